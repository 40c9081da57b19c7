/*
 * Captures the HTTPS default hostname verifier in effect when it is constructed, and forwards
 * every verify call to it. HttpClient installs it as the new default, so hostname checks behave as
 * they did before.
 */
package com.iflytek.aimovie.pay.channel.impl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class PlatformHostnameVerifier implements javax.net.ssl.HostnameVerifier {

	final HttpClient owner;

	// the verifier that was the default before this one was installed
	private final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

	PlatformHostnameVerifier(HttpClient owner) {
		this.owner = owner;
	}

	@Override
	public final boolean verify(String hostname,
			SSLSession session) {
		return platformVerifier.verify(hostname, session);
	}

}
