/*
 * Writes a verbose-level Android log line with a fixed tag and prefix.
 */
package app.velnenia;

import android.util.Log;

public final class ApiLogger {
	public static void logVerbose(String msg) {
		Log.v("UhomesApiServiceV2", "VelneniaApiServiceV2 " + msg);
	}
}
