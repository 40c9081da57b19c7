package com.iflytek.aimovie.stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The client interface (core/AppConfig.clientInterfaceUrl): the update check answers the newest "version" row
 * above the app's versionCode as the JSON core/UpdateDialog reads (empty when the app is current), and the
 * download answers that version's package. Web pages for the in-app shell: /page/NAME from the "page" rows.
 */
final class ClientFunctions implements StubServer.Area {
	static final String CLIENT = "/ManagerUI/Parts/Common/ClientInterface.ashx";

	public void register(final StubServer s) {
		s.page(CLIENT, ex -> {
			String query = ex.getRequestURI().getQuery();
			int have = Integer.parseInt(param(query, "versionCode"));
			Map<String, String> newest = null;
			synchronized (s) {
				for (Map<String, String> v : s.rows("version")) {
					int code = Integer.parseInt(v.get("versionCode"));
					if (code > have && (newest == null || code > Integer.parseInt(newest.get("versionCode")))) {
						newest = v;
					}
				}
			}
			if ("download".equals(param(query, "action"))) {
				reply(ex, newest == null ? 404 : 200, "application/vnd.android.package-archive",
						newest == null ? "" : "aimovie " + newest.get("name"));
			} else if (newest == null) {
				reply(ex, 200, "text/plain; charset=utf-8", "");
			} else {
				String url = "http://" + ex.getRequestHeaders().getFirst("Host") + CLIENT + "?action=download&versionCode=" + have;
				reply(ex, 200, "application/json; charset=utf-8", "{\"type\":1,\"url\":\"" + url + "\",\"desc\":\""
						+ newest.get("desc") + "\",\"name\":\"" + newest.get("name") + "\"}");
			}
		});
		s.page("/page/", ex -> {
			Map<String, String> page = s.find("page", "name", ex.getRequestURI().getPath().substring(6));
			if (page == null) {
				reply(ex, 404, "text/html; charset=utf-8", "<html><body>页面不存在</body></html>");
			} else {
				reply(ex, 200, "text/html; charset=utf-8", "<html><head><title>" + page.get("title")
						+ "</title></head><body>" + page.get("body") + "</body></html>");
			}
		});
	}

	static String param(String query, String name) {
		for (String pair : query.split("&")) {
			if (pair.startsWith(name + "=")) {
				return pair.substring(name.length() + 1);
			}
		}
		return "";
	}

	static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
		byte[] out = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}
}
