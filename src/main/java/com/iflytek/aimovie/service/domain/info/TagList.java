/*
 * Label and raw item list for a group of tags, both starting empty.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;
import java.util.ArrayList;

public final class TagList implements Serializable {
	public String label = "";
	public ArrayList items = new ArrayList();
}
