package com.iflytek.aimovie.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Stands in for the COLService server (POST /PubInterface/COLService.asmx) that MovieApi calls through
 * net.client.ApiClient: checks the envelope's account and signature (nonce + md5(nonce + secret + content)),
 * dispatches on methodCode and answers the result document (ResultCode, UserMsg, ResultCount, rows) inside
 * IntegrateMethodResult. Every answer is computed from in-memory tables seeded from seed.txt beside this file.
 *
 * How an area adds its functions: write its own file here, e.g. FilmFunctions implements Area, whose
 * register(s) calls s.on("1111", call -> ...) per function code; then add ONE line "new FilmFunctions()," to
 * Areas.java. In a function: call.param("regionId") reads an attribute of methodParameter,
 * call.content the whole methodParameter element, s.rows("film") / s.find("film", "filmId", id) the state,
 * s.insert("order", row) adds a row, call.row("film", map) writes <film a="..".../>, call.fail(code, msg) an error.
 * Seed rows: one line each in seed.txt, "table<TAB>key=value<TAB>key=value..."; '#' starts a comment line.
 * Pin codes: s.issuePin(key) makes one and keeps it; tests read it with server.pin(key). reset() goes back to the seed.
 * Run: java -cp target/test-classes com.iflytek.aimovie.stub.StubServer PORT [seed file]
 */
public final class StubServer {

	/** One screen area's functions. */
	public interface Area {
		void register(StubServer s);
	}

	/** One function code's answer. */
	public interface Function {
		void answer(Call call) throws Exception;
	}

	public static final String SEED = "stubs/server/seed.txt";
	public static final String PATH = "/PubInterface/COLService.asmx";
	public static final String OK = "0000";

	/** What the app sends (core/AppConfig): account, password, signing secret. */
	public String account = "YOUR_CTI_CREDENTIAL";
	public String password = "YOUR_CTI_CREDENTIAL";
	public String secret = "YOUR_SECRET";

	private final Map<String, Function> functions = new HashMap<String, Function>();
	private final Map<String, HttpHandler> pages = new HashMap<String, HttpHandler>();
	private final Map<String, List<Map<String, String>>> tables = new HashMap<String, List<Map<String, String>>>();
	private final Map<String, String> pins = new HashMap<String, String>();
	private final Random random = new Random();
	private HttpServer http;

	private final Path seed;

	public StubServer(Path seed) throws IOException {
		this.seed = seed;
		reset();
		for (Area area : Areas.ALL) {
			area.register(this);
		}
	}

	/** Back to the seed: tables reloaded from the data file, pins forgotten. */
	public synchronized void reset() throws IOException {
		tables.clear();
		pins.clear();
		for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
			if (line.trim().length() == 0 || line.startsWith("#")) {
				continue;
			}
			String[] cells = line.split("\t");
			Map<String, String> row = new LinkedHashMap<String, String>();
			for (int i = 1; i < cells.length; i++) {
				int eq = cells[i].indexOf('=');
				row.put(cells[i].substring(0, eq), cells[i].substring(eq + 1));
			}
			insert(cells[0], row);
		}
	}

	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer(Paths.get(args.length > 1 ? args[1] : SEED));
		server.start(Integer.parseInt(args[0]));
		System.out.println("stub server on http://127.0.0.1:" + server.port());
	}

	public synchronized void start(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext(PATH, this::handle);
		for (Map.Entry<String, HttpHandler> page : pages.entrySet()) {
			http.createContext(page.getKey(), page.getValue());
		}
		http.start();
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public void on(String code, Function f) {
		functions.put(code, f);
	}

	/** A path besides the service's (the client interface, web pages), answered by the handler. */
	public void page(String path, HttpHandler handler) {
		pages.put(path, handler);
	}

	// ---- state ----

	public synchronized List<Map<String, String>> rows(String table) {
		List<Map<String, String>> rows = tables.get(table);
		if (rows == null) {
			rows = new ArrayList<Map<String, String>>();
			tables.put(table, rows);
		}
		return rows;
	}

	/** Rows of the table whose key holds value. */
	public synchronized List<Map<String, String>> select(String table, String key, String value) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : rows(table)) {
			if (value != null && value.equals(row.get(key))) {
				found.add(row);
			}
		}
		return found;
	}

	/** First row of the table whose key holds value, or null. */
	public synchronized Map<String, String> find(String table, String key, String value) {
		List<Map<String, String>> found = select(table, key, value);
		return found.isEmpty() ? null : found.get(0);
	}

	public synchronized Map<String, String> insert(String table, Map<String, String> row) {
		rows(table).add(row);
		return row;
	}

	/** Issues a 6-digit pin under the key (e.g. a mobile number); no SMS leaves the machine. */
	public synchronized String issuePin(String key) {
		String pin = String.valueOf(100000 + random.nextInt(900000));
		pins.put(key, pin);
		return pin;
	}

	/** The last pin issued under the key, or null: tests read it here. */
	public synchronized String pin(String key) {
		return pins.get(key);
	}

	// ---- protocol ----

	/** One call: its parameters in, its result document out. */
	public static final class Call {
		public final StubServer server;
		public final String code;
		public final Element content;
		public String resultCode = OK;
		public String userMsg = "成功";
		public int count;
		public final StringBuilder body = new StringBuilder();

		Call(StubServer server, String code, Element content) {
			this.server = server;
			this.code = code;
			this.content = content;
		}

		/** Attribute of methodParameter, "" when absent. */
		public String param(String name) {
			return content.getAttribute(name);
		}

		public void fail(String resultCode, String userMsg) {
			this.resultCode = resultCode;
			this.userMsg = userMsg;
		}

		/** Writes one element with the row's cells as attributes; counts it. */
		public void row(String element, Map<String, String> cells) {
			body.append('<').append(element);
			for (Map.Entry<String, String> e : cells.entrySet()) {
				body.append(' ').append(e.getKey()).append("=\"").append(escape(e.getValue())).append('"');
			}
			body.append("/>");
			count++;
		}

		/** Writes an element with text: <name>text</name>. */
		public void text(String element, String text) {
			body.append('<').append(element).append('>').append(escape(text)).append("</").append(element).append('>');
		}

		String document() {
			return "<result><ResultCode>" + resultCode + "</ResultCode><UserMsg>" + escape(userMsg)
					+ "</UserMsg><ResultCount>" + count + "</ResultCount>" + body + "</result>";
		}
	}

	public static String escape(String s) {
		if (s == null) {
			return "";
		}
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replace("\n", "&#10;");
	}

	public static String md5(String s) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}

	private static Element parse(byte[] xml) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Document d = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
		return d.getDocumentElement();
	}

	private static String child(Element e, String localName) {
		NodeList list = e.getElementsByTagNameNS("*", localName);
		return list.getLength() == 0 ? "" : list.item(0).getTextContent();
	}

	/** Answers one call; the document of the result. */
	String answer(byte[] envelope) throws Exception {
		Element env = parse(envelope);
		String code = child(env, "methodCode");
		String content = child(env, "content");
		String nonce = child(env, "nonce");
		Call call = new Call(this, code, parse(content.getBytes(StandardCharsets.UTF_8)));
		Function f = functions.get(code);
		if (!account.equals(child(env, "userId")) || !password.equals(child(env, "userPass"))
				|| nonce.length() != 16 || !md5(nonce + secret + content).equals(child(env, "signature"))) {
			call.fail("1001", "签名校验失败");
		} else if (f == null) {
			call.fail("1002", "不支持的功能号" + code);
		} else {
			synchronized (this) {
				f.answer(call);
			}
		}
		return call.document();
	}

	private void handle(HttpExchange ex) throws IOException {
		String result;
		try {
			result = answer(ex.getRequestBody().readAllBytes());
		} catch (Exception e) {
			e.printStackTrace();
			result = "<result><ResultCode>1003</ResultCode><UserMsg>" + escape(String.valueOf(e)) + "</UserMsg></result>";
		}
		byte[] out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Body><IntegrateMethodResponse xmlns=\"http://tempuri.org/\"><IntegrateMethodResult>" + escape(result)
				+ "</IntegrateMethodResult></IntegrateMethodResponse></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}
}
