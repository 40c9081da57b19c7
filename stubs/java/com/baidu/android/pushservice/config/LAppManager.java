/* Stand-in for part of the Baidu push SDK (not served by any registry): only the members the app calls. */
package com.baidu.android.pushservice.config;

import android.content.Context;

public class LAppManager {
    private static final LAppManager instance = new LAppManager();

    public static LAppManager getInstance(Context context) { return instance; }

    public LAppInfo getLAppInfo(String appId) { return null; }
}
