/*
 * Routes every uncaught exception of the process through one handler that uploads the stack trace
 * and then passes the exception to whichever default handler init replaced.
 */
package com.lorlatix.gelinmeige;

import android.content.Context;
import android.util.Log;

import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;

/**
 * Default handler for uncaught exceptions: sends the stack trace to the server, then hands the
 * exception on to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final CrashHandler INSTANCE = new CrashHandler();
	/**
	 * The handler that init found installed; null when there was none, and then nothing more
	 * happens after the upload.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// A second init (a new Application in the same process) keeps the first previous handler.
		if (current != this) {
			// Read before the swap, so it holds the prior handler rather than this one; otherwise
			// the chain would call itself forever.
			defaultHandler = current;
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		new LorlaTixNetEnginClient().uploadLodMessage(Log.getStackTraceString(ex), null);
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
