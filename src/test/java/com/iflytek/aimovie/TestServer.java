/*
 * Starts the stub server on first use, and on every call resets it to the seed and configures
 * AppConfig and MovieApi against it. The static server lives as long as the test JVM, so all tests
 * share one server and one port. The aimovie.server property is set before AppConfig.init runs
 * here.
 */
package com.iflytek.aimovie;

import com.iflytek.aimovie.core.AppConfig;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.stub.StubServer;

import java.nio.file.Paths;

import org.robolectric.RuntimeEnvironment;

/**
 * Starts the stub server (stubs/server) once on a free loopback port, sets aimovie.server to it and points
 * AppConfig and MovieApi at it as GlobalApp does; each call resets the server's state to the seed. Tests call TestServer.start() first and read the server's
 * state (server.rows("order"), server.pin(mobile)...) from the object it returns.
 * An area adds its functions in its own stubs/server/.../XxxFunctions.java (one line in Areas.java) and its
 * rows in stubs/server/seed.txt: see StubServer's comment.
 */
public final class TestServer {
	private static StubServer server;

	public static synchronized StubServer start() throws Exception {
		if (server == null) {
			// Port 0 lets the system choose a free port; port() reads back the one actually bound.
			server = new StubServer(Paths.get(StubServer.SEED));
			server.start(0);
			System.setProperty("aimovie.server", "http://127.0.0.1:" + server.port());
		}
		// Runs on every call, not only the first, so rows written by an earlier test are gone.
		server.reset();
		AppConfig config = AppConfig.getInstance();
		config.init(RuntimeEnvironment.getApplication());
		// Any test that pointed MovieApi elsewhere, such as MovieApiTest's cut server, is undone
		// by the next call here.
		MovieApi.configure(config.secret, config.serverUrl, config.account, config.password);
		return server;
	}
}
