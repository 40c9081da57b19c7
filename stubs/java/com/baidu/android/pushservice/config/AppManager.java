/* Stand-in for part of the Baidu push SDK (not served by any registry): only the members the app calls. */
package com.baidu.android.pushservice.config;

import android.content.Context;

public class AppManager {
    private static final AppManager instance = new AppManager();

    public static AppManager getInstance(Context context) { return instance; }

    public AppInfo getAppInfo(String appId) { return null; }
}
