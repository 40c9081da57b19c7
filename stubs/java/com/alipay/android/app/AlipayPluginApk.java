package com.alipay.android.app;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the Alipay secure-pay plugin apk that the Alipay SDK ships for apps to install when
 * the Alipay service is missing. It writes a small placeholder file, not an installable package.
 */
public final class AlipayPluginApk {
	public static void writeTo(File file) throws IOException {
		FileOutputStream out = new FileOutputStream(file);
		out.write("alipay plugin stand-in".getBytes("UTF-8"));
		out.close();
	}
}
