/*
 * Plain record whose fields are all strings. KnowledgePackageListBuilder groups these by ruleType
 * and keeps only consumeStatus "0". KnowledgePackage sums cost as a float.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;

/** A knowledge-package (bean) consume record (9102). */
public final class BeanConsumeInfo implements Serializable {
	public String iid;
	public String mobile;
	public String relationKey;
	public String relationDesc;
	public String cost;
	public String ifConsume;
	public String ruleType;
	public String consumeDate;
	public String createTime;
	public String consumeStatus;
	public String remark;
}
