/*
 * HTTP helper for the pay channel: post sends one form field named requestData and returns the
 * reply body, and download copies a URL into a local file. Both call configureProxy first, which
 * picks up the system default proxy when an available mobile network is active. The constructor
 * replaces the process-wide default HTTPS hostname verifier with PlatformHostnameVerifier. That
 * verifier forwards every check to the default it replaced.
 */
package com.iflytek.aimovie.pay.channel.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public final class HttpClient {
	
	private int connectTimeout = 30000;
	private int readTimeout = 30000;
	
	/**
	 * configureProxy only ever assigns a new Proxy and never clears this field. Once set, later
	 * requests keep going through it even off mobile data.
	 */
	Proxy proxy = null;

	Context context;

	public HttpClient(Context context) {
		this.context = context;
		// The default applies to every HttpsURLConnection created afterwards in the process, not
		// only to this client's.
		HttpsURLConnection.setDefaultHostnameVerifier(new PlatformHostnameVerifier(this));
	}
	
	// uses the system proxy when connected over a mobile network
	private void configureProxy() {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		// Only an available mobile connection qualifies; with no active network or on Wi-Fi, proxy
		// keeps its current value.
		boolean enable = (info != null) && (info.isAvailable()) && (info.getType() == ConnectivityManager.TYPE_MOBILE);
		if (enable) {
			String host = android.net.Proxy.getDefaultHost();
			int port = android.net.Proxy.getDefaultPort();
			// A null default host means the system has no proxy configured, so none is set.
			if(host != null){
				InetSocketAddress sa = new InetSocketAddress(host, port);
			proxy = new Proxy(Proxy.Type.HTTP, sa);
			}
		}
	}
	/**
	 * post 提交
	 */
	public final String post(String requestData, String url) {
		// post returns the reply body with its line breaks removed by PayUtils.readStream, or null
		// if any I/O step throws.
		configureProxy();

		String readStream = null;
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("requestData", requestData));

		HttpURLConnection connection = null;
		try {
			// The entity form-encodes the pair; for example, the value a b&c goes into the body as
			// requestData=a+b%26c.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "utf-8");
			URL urls = new URL(url);
			if (proxy != null) {
				connection = (HttpURLConnection) urls.openConnection(proxy);
			} else {
				connection = (HttpURLConnection) urls.openConnection();
			}
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);

			connection.setDoOutput(true);
			connection.addRequestProperty("Content-type",
					"application/x-www-form-urlencoded;charset=utf-8");

			connection.connect();

			OutputStream os = connection.getOutputStream();
			entity.writeTo(os);
			os.flush();

			InputStream is = connection.getInputStream();
			readStream = PayUtils.readStream(is);

		} catch (IOException e) {
			e.printStackTrace();

		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	
		return readStream;
	}
	
	/**
	 * 下载文件
	 */
	public final boolean download(String url, String filePath) {
		// download returns true only after the whole body has been copied to filePath.
		configureProxy();

		boolean result = false;
		URL urls = null;
		HttpURLConnection connection = null;
		FileOutputStream Fos = null;

		try {
			urls = new URL(url);
			if (proxy != null) {
				connection = (HttpURLConnection) urls.openConnection(proxy);
			} else {
				connection = (HttpURLConnection) urls.openConnection();
			}
			connection.setConnectTimeout(connectTimeout);
			connection.setReadTimeout(readTimeout);
			connection.setDoInput(true);
			connection.connect();
			InputStream is = connection.getInputStream();
			File file = new File(filePath);
			// createNewFile does nothing if the file already exists; the FileOutputStream opened
			// next truncates it in either case.
			file.createNewFile();
			Fos = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int redLen;
			while ((redLen = is.read(buffer)) > 0) {
				Fos.write(buffer, 0, redLen);
			}
			Fos.close();
			is.close();
			result = true;
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// This close covers the exception path; on the normal path the stream is already
			// closed, and closing it again has no effect.
			try {
				if (Fos != null) {
					Fos.close();
				}
			} catch (IOException e) {
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
		return result;
	}

}
