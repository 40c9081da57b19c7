/*
 * Helpers: readStream joins every line of a stream and closes it, and parseParams turns key=value
 * entries into a JSONObject.
 */
package com.iflytek.aimovie.pay.channel.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public final class PayUtils {
	
	public static String readStream(InputStream is) {
		// Decodes with the platform default charset, and readLine drops line breaks, so a
		// multi-line body comes back as one line.
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		try {
			String line = null;
			while ((line = reader.readLine()) != null)
				sb.append(line);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	
	public static JSONObject parseParams(String params, String sep) {
		JSONObject obj = new JSONObject();
		try {
			String[] ps = params.split(sep);
			for (int i = 0; i < ps.length; i++) {
				String[] item = ps[i].split("=");
				// Taking everything after the first '=' keeps any later '=' in the value; for
				// example, with sep "&", "a=1&b=x=y" gives a:"1" and b:"x=y". sep is a regex. An
				// entry without '=' throws and ends the loop, keeping the pairs already added.
				obj.put(item[0], ps[i].substring(item[0].length() + 1));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
}
