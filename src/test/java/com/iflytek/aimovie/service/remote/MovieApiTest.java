package com.iflytek.aimovie.service.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.iflytek.aimovie.TestServer;
import com.iflytek.aimovie.service.domain.parser.CityInfo;
import com.iflytek.aimovie.service.domain.parser.CityListParser;
import com.iflytek.aimovie.stub.StubServer;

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
		CityListParser parser = MovieApi.loadPlaceList(RuntimeEnvironment.getApplication());
		assertFalse(parser.isParsed());
		assertTrue(parser.isSuccess());
		assertEquals(server.rows("city").size(), parser.getCities().size());
		assertEquals("北京", ((CityInfo) parser.getCities().get(1)).cityName);
	}
}
