/*
 * Named tag value with a nested TagList, all starting empty.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;

public final class TagInfo implements Serializable {
	public String name = "";
	public String value = "";
	public TagList tagList = new TagList();
}
