/*
 * Wraps six request values in a SOAP 1.1 envelope and posts it through XmlRequest. The SOAPAction
 * header is set once, in the constructor.
 */
package com.iflytek.aimovie.net.client;

import com.iflytek.aimovie.net.XmlRequest;

/** Sends one signed request to the COLService endpoint as a SOAP IntegrateMethod call. */
public final class ApiClient extends XmlRequest {

	public ApiClient(String endpoint) {
		super(endpoint);
		// Set after super(endpoint), which is where the inherited connection comes from.
		connection.setRequestProperty("SOAPAction", "\"http://tempuri.org/IntegrateMethod\"");
	}

	public String execute(String userId, String userPass, String nonce, String signature, String methodCode, String content) {
		requestBody = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<IntegrateMethod xmlns=\"http://tempuri.org/\">"
				+ element("userId", userId) + element("userPass", userPass) + element("nonce", nonce)
				+ element("signature", signature) + element("methodCode", methodCode) + element("content", content)
				+ "</IntegrateMethod></soap:Body></soap:Envelope>";
		// Returns whatever send() produces for this request body.
		return send();
	}

	private static String element(String name, String value) {
		// "&" is replaced first so that the entities added afterwards are not escaped again. For
		// example, "a<b&c" becomes "a&lt;b&amp;c", and a null value becomes an empty element.
		String text = value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return "<" + name + ">" + text + "</" + name + ">";
	}
}
