/*
 * Serializable key and value pair of strings, both starting empty.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;

public final class KeyValue implements Serializable {
	public String key = "";
	public String value = "";
}
