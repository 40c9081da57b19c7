/*
 * Calls MovieApi against the seeded stub server and checks the parsers it returns. It covers the
 * city list, user info and notices, and the server's errors for an unknown function code and a bad
 * signature. It also covers a truncated gzip answer and XML details such as escaped ampersands and
 * seat column numbering. The stub's secret and MovieApi's server URL are shared state, changed
 * only inside tests that restore or reconfigure them.
 */
package com.iflytek.aimovie.service.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.core.AppConfig;
import com.iflytek.aimovie.service.domain.info.Information;
import com.iflytek.aimovie.service.domain.info.MovieZone;
import com.iflytek.aimovie.service.domain.info.SeatInfo;
import com.iflytek.aimovie.service.domain.parser.CityInfo;
import com.iflytek.aimovie.service.domain.parser.CityListParser;
import com.iflytek.aimovie.service.domain.parser.InformationListParser;
import com.iflytek.aimovie.service.domain.parser.PayCompletionResponse;
import com.iflytek.aimovie.service.domain.parser.PayOrderParser;
import com.iflytek.aimovie.service.domain.parser.SeatPlanParser;
import com.iflytek.aimovie.service.domain.parser.UserInfoParser;
import com.iflytek.aimovie.service.domain.request.PinOrderRequest;
import com.iflytek.aimovie.stub.StubServer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MovieApiTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestServer.start();
	}

	@Test
	public void cityListHasEveryCityOfTheSeed() {
		CityListParser parser = MovieApi.loadCityList(RuntimeEnvironment.getApplication());
		// isParsed is false on this good answer and true for the cut gzip answer below, so it
		// marks a failed read; isSuccess gives the server's result.
		assertFalse(parser.isParsed());
		assertTrue(parser.isSuccess());
		// One city per city row of the seed, counted from the server itself so the check follows
		// seed.txt.
		assertEquals(server.rows("city").size(), parser.getCities().size());
		assertEquals("北京", ((CityInfo) parser.getCities().get(1)).cityName);
	}

	@Test
	public void userInfoOfTheMobile() {
		UserInfoParser parser = MovieApi.queryUserInfo("13800000001");
		assertTrue(parser.isSuccess());
		assertEquals("U0001", parser.getUserInfo().userIid);
		assertEquals("1990-01-01", parser.getUserInfo().birthdate);
	}

	@Test
	public void noticesOfTheRegion() {
		// Region 340100, type 电影票 and two categories in one comma-separated string. The seed holds
		// two matching notices, the first with an activity attached.
		InformationListParser parser = MovieApi.loadInformationList(RuntimeEnvironment.getApplication(), "340100", "电影票", "公告,客户端公告");
		assertEquals(2, parser.getInformations().size());
		Information first = (Information) parser.getInformations().get(0);
		assertEquals("新片首映活动", first.informationContent);
		assertTrue(first.hasActivity());
		assertFalse(((Information) parser.getInformations().get(1)).hasActivity());
	}

	@Test
	public void unknownFunctionCodeAnswersTheServersMessage() {
		// Function code 9999 is one the stub does not know. Its error text becomes userMsg and
		// isSuccess is false.
		PayCompletionResponse parser = MovieApi.queryRedeemInfo(new PinOrderRequest("9999", "O1", ""));
		assertFalse(parser.isSuccess());
		assertEquals("不支持的功能号9999", parser.userMsg);
	}

	@Test
	public void badSignatureAnswersTheServersMessage() {
		// The stub now checks signatures with a secret the app does not have, so verification
		// fails. The finally block puts back the secret the other tests rely on, since the server
		// object is shared.
		server.secret = "OTHER";
		try {
			UserInfoParser parser = MovieApi.queryUserInfo("13800000001");
			assertFalse(parser.isSuccess());
			assertEquals("签名校验失败", parser.userMsg);
			// On a failed answer no user info is built.
			assertNull(parser.getUserInfo());
		} finally {
			server.secret = "YOUR_SECRET";
		}
	}

	@Test
	public void aCutGzipAnswerIsAFailedCall() throws Exception {
		// Port 0 picks any free loopback port, for a server separate from the stub.
		HttpServer cut = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		cut.createContext("/", ex -> {
			// Announces exactly 3 bytes: the two gzip magic bytes and the deflate method byte. The
			// stream then ends, so decompression runs out of input.
			ex.sendResponseHeaders(200, 3);
			ex.getResponseBody().write(new byte[] {0x1f, (byte) 0x8b, 8});
			ex.close();
		});
		cut.start();
		AppConfig config = AppConfig.getInstance();
		// No restore is needed, because the next TestServer.start in setUp points MovieApi back at
		// the stub.
		MovieApi.configure(config.secret, "http://127.0.0.1:" + cut.getAddress().getPort() + "/", config.account, config.password);
		try {
			// The failed read shows up as isParsed being true, instead of an exception reaching
			// the caller.
			assertTrue(MovieApi.queryUserInfo("13800000001").isParsed());
		} finally {
			cut.stop(0);
		}
	}

	@Test
	public void textWithAnEscapedAmpersandIsKeptWhole() {
		PayCompletionResponse parser = new PayCompletionResponse();
		// An entity inside text must come back as one string, A&B, not cut at the decoded
		// ampersand.
		assertTrue(parser.parseXml("<result><ResultCode>0000</ResultCode><UserMsg>A&amp;B</UserMsg></result>"));
		assertEquals("A&B", parser.userMsg);
		PayOrderParser order = new PayOrderParser();
		// Same rule for a URL in order XML, where &amp; separates the query parameters.
		assertTrue(order.parseOrderXml("<order><BACKMERCHANTURL>http://h/n?a=1&amp;b=2</BACKMERCHANTURL></order>"));
		assertEquals("http://h/n?a=1&b=2", order.getOrder().backMerchantUrl);
	}

	@Test
	public void seatColumnsStartAtOneHoweverOftenRead() {
		SeatPlanParser parser = new SeatPlanParser();
		// Section 01 lists columns 5 and 6, which are to be numbered from 1 in reading order.
		assertTrue(parser.parseXml("<result><seatplan><effective><section id=\"01\"><seat columnNum=\"5\"/><seat columnNum=\"6\"/>"
				+ "</section></effective></seatplan></result>"));
		// The plan is read once here and again below; the second read must not renumber the seats,
		// so columns 5 and 6 still give 1 and 2.
		parser.getSeatPlan();
		List<SeatInfo> seats = ((MovieZone) parser.getSeatPlan().items.get(0).sessions.get(0)).seatList;
		assertEquals(1, seats.get(0).colNum);
		assertEquals(2, seats.get(1).colNum);
	}
}
