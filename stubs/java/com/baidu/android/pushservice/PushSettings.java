/* Stand-in for part of the Baidu push SDK (not served by any registry): only the members the app calls. */
package com.baidu.android.pushservice;

import android.content.Context;

public class PushSettings {
    public static boolean isLogEnabled() { return false; }
    public static boolean isDebugMode() { return false; }
    public static boolean isDebugMode(Context context) { return false; }
}
