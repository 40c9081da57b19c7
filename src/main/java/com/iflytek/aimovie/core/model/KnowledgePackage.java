/*
 * Mutable holder for one package's labels and its pending consume records. Both unlock state and
 * the pending coin total are derived from that list.
 */
package com.iflytek.aimovie.core.model;

import com.iflytek.aimovie.service.domain.info.BeanConsumeInfo;

import java.io.Serializable;
import java.util.ArrayList;

/** 知识包：同一规则类型的知识，持有尚未兑换的记录 */
public class KnowledgePackage implements Serializable {
	public String name = "";
	public String title = "";
	public String typeName = "";
	public String description = "";
	public boolean hidden;
	public boolean limited;
	/**
	 * Exposed through getKnowledgeInfos; callers such as the builder add records to it directly.
	 */
	private final ArrayList<BeanConsumeInfo> knowledgeInfos = new ArrayList<BeanConsumeInfo>();

	/**
	 * Unlocked exactly when at least one pending record is held.
	 */
	public boolean isUnlocked() {
		return hasKnowledge();
	}

	public ArrayList<BeanConsumeInfo> getKnowledgeInfos() {
		return knowledgeInfos;
	}

	public boolean hasKnowledge() {
		return !knowledgeInfos.isEmpty();
	}

	/** 待兑换的知识币 */
	public float getWillCount() {
		float count = 0;
		for (BeanConsumeInfo info : knowledgeInfos) {
			// Each cost must parse as a float. A null cost throws NullPointerException and
			// non-numeric text throws NumberFormatException. For example, costs "5" and "2.5" give
			// 7.5.
			count += Float.parseFloat(info.cost);
		}
		return count;
	}
}
