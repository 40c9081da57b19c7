/* Stand-in for part of the Baidu push SDK (not served by any registry): only the members the app calls. */
package com.baidu.sdk.common.util.log;

import android.util.Log;

public class PushLogger {
    public static void info(String tag, String msg) { Log.i(tag, msg); }
    public static void error(String tag, String msg) { Log.e(tag, msg); }
    public static void warn(String tag, String msg) { Log.w(tag, msg); }
    public static void debug(String tag, String msg) { Log.d(tag, msg); }
}
