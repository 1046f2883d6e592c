/*
 * Touching SERVER runs the static block, which starts the stub server on a port the system picks
 * (port 0) and only then sets lorlatix.server. A failed start throws ExceptionInInitializerError,
 * and every later use of the class then fails as well.
 */
package com.lorlatix.gelinmeige;

import com.lorlatix.stubserver.StubServer;

import java.io.IOException;

/** Starts the stub server (stubs/server/data.json) once per JVM, or per Robolectric sandbox, on a free port and points URLContent at it: use TestServer.SERVER before URLContent loads. */
public final class TestServer {
	public static final StubServer SERVER;

	static {
		try {
			SERVER = StubServer.start(0, "stubs/server/data.json");
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
		System.setProperty("lorlatix.server", "127.0.0.1:" + SERVER.port());
	}

	private TestServer() {
	}
}
