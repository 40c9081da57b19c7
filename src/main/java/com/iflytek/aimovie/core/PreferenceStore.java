/*
 * Static string get and save helpers over Android SharedPreferences. An empty or null file name
 * means the default file "aimovie_cache". Each call looks up the named file again and stores it in
 * the shared static prefs field before reading or writing, and writes use commit so they finish
 * before the method returns.
 */
package com.iflytek.aimovie.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceStore
{
    /**
     * Reassigned on every call by initPrefs, so it holds whichever file the latest call named.
     */
    private static SharedPreferences prefs;
    private static String cacheName = "aimovie_cache";

    public static String getPref(Context paramContext, String key, String defaultValue)
    {
        return getPrefInFile(paramContext, "", key, defaultValue);
    }

    public static String getPrefInFile(Context paramContext, String fileName, String key, String defaultValue)
    {
        initPrefs(paramContext, fileName);
        return prefs.getString(key, defaultValue);
    }

    public static void clearAll(Context paramContext)
    {
        initPrefs(paramContext, "");
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        // Only the default file is cleared, and files named in savePrefInFile calls keep their
        // data.
        editor.commit();
    }

    private static void initPrefs(Context paramContext, String paramString)
    {
        String fileName = paramString;
        if ((fileName == null) || (fileName.equals("")))
            fileName = cacheName;
        // 每次按文件名取对应的SharedPreferences，避免指定文件被忽略
        prefs = paramContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static boolean savePref(Context paramContext, String key, String value)
    {
        return savePrefInFile(paramContext, "", key, value);
    }

    public static boolean savePrefInFile(Context paramContext, String fileName, String key, String value)
    {
        initPrefs(paramContext, fileName);
        SharedPreferences.Editor localEditor = prefs.edit();
        localEditor.putString(key, value);
        // commit writes synchronously and returns false if the write fails. savePref passes that
        // result on.
        return localEditor.commit();
    }
}
