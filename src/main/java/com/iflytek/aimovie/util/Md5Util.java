/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, using the platform default
 * charset. Any exception, including one from null input, yields null.
 */
package com.iflytek.aimovie.util;

import java.security.MessageDigest;

/** MD5摘要工具 */
public final class Md5Util {

	/**
	 * 得到一个信息的摘要
	 * @param src 待取摘要的字符串
	 * @return 摘要结果
	 */
	public static final String md5(String src) {
	    char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' }; // 用来将字节转换成 16 进制表示的字符
		try {
			byte[] strTemp = src.getBytes();
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp);
			byte[] md = mdTemp.digest();
			int j = md.length;
			char[] str = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) { // 将每个字节转换为两个十六进制字符
				byte byte0 = md[i];
				// The byte is sign-extended, but >>> 4 followed by & 0xf keeps only bits 4 to 7,
				// so byte -1 gives index 15, which is 'f'.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			return new String(str); // 返回十六进制表示的摘要
		} catch (Exception e) {
		}
		return null;
	}
}
