/*
 * A process-wide singleton created by the first getInstance call, which also loads UserPrefs and
 * AppConfig, configures ImageLoader, records the package version in SessionState, starts
 * LogManager, configures MovieApi and clears the temporary disk cache. After that it gives typed
 * getters and setters over PreferenceStore's default file, plus a separate file for the auto-reply
 * flag. Values are stored as strings and converted on read, for example booleans as "1" or "0".
 * Two lists are kept only in memory and are lost when the process ends.
 */
package com.iflytek.aimovie.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.Logger;
import com.iflytek.aimovie.widgets.model.Notice;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import local.cache.disk.DataCache;

import java.util.ArrayList;

public final class GlobalApp
{
	/**
	 * Created once and never reset. The Context from the first call is kept for the rest of the
	 * process, so callers pass getApplicationContext().
	 */
	private static GlobalApp instance;

	private Context context = null;
	/**
	 * Created lazily by getCachedItems. cachedList, by contrast, is only set from outside and
	 * stays null until setCachedList is called.
	 */
	private ArrayList cachedItems = null;
	private ArrayList cachedList;
	
	private GlobalApp(Context paramContext)
	{
		context = paramContext;
	}
	
	public static GlobalApp getInstance(Context paramContext)
	{
		if (instance == null)
		{
			// The instance is assigned before the setup below, so any getInstance call made during
			// setup returns it and does not start a second setup.
			instance = new GlobalApp(paramContext);
			Logger.logInfo("appinit", "GlobalApp 初始化");
			GlobalApp globalApp = instance;
			try
			{
				UserPrefs.getInstance().load(globalApp.context);
				AppConfig.getInstance().init(globalApp.context);
				Context context = globalApp.context;
				// Universal Image Loader keeps a single size per image in memory, names disk cache
				// files by MD5 hash, and loads the most recent request first (LIFO).
				ImageLoaderConfiguration imagesDisplayOption = new ImageLoaderConfiguration.Builder(context)
						.denyCacheImageMultipleSizesInMemory()
						.diskCacheFileNameGenerator(new Md5FileNameGenerator())
						.tasksProcessingOrder(QueueProcessingType.LIFO)
						.build();
				ImageLoader imageLoaderInstance = ImageLoader.getInstance();
				imageLoaderInstance.init(imagesDisplayOption);
				// getPackageInfo throws NameNotFoundException for an unknown package. The catch
				// below then skips LogManager, MovieApi setup and clearCache, but the instance is
				// still returned.
				PackageInfo packageInfo = globalApp.context
						.getPackageManager().getPackageInfo(
								globalApp.context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
				SessionState sessionState = SessionState.getInstance();
				// versionName is also passed to LogManager.
				sessionState.versionCode = packageInfo.versionCode;
				sessionState.versionName = packageInfo.versionName;
				sessionState.packageName = packageInfo.packageName;
				LogManager.getInstance().init(globalApp.context,
						sessionState.versionName);
				MovieApi.configure(AppConfig.getInstance().secret,
						AppConfig.getInstance().serverUrl,
						AppConfig.getInstance().account,
						AppConfig.getInstance().password);
				globalApp.clearCache();
			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}
		return instance;
	}
	
	public final void clearCache()
	{
		Logger.logInfo("cache", "Clear all cache.");
		DataCache.get(context, "aimovie_temp").clear();
	}
	
	/**
	 * Stored as text, for example 12.5f becomes "12.5". getKnowledgeSource and
	 * resetKnowledgeSource must use the same "KownledgeSource" key.
	 */
	public final void setKnowledgeSource(float knowledgeSource)
	{
		PreferenceStore.savePref(context, "KownledgeSource",
				String.valueOf(knowledgeSource));
	}
	
	public final void setTelcom(Boolean telcom)
	{
		// A null Boolean throws NullPointerException on unboxing.
		PreferenceStore.savePref(context, "IsTelcom",
				telcom ? "1" : "0");
	}
	
	public final void setUserState(String userState)
	{
		// An unchanged status sends nothing and writes nothing. A new status sends the
		// "AiMovieMemberStateBroadcastAction" broadcast with the status as "data" and then saves
		// it. A null argument throws.
		if (!userState.equals(this.getUserState()))
		{
			Intent localIntent = new Intent();
			localIntent.setAction("AiMovieMemberStateBroadcastAction");
			localIntent.putExtra("data", userState);
			context.sendBroadcast(localIntent);
			PreferenceStore.savePref(context, "UserState", userState);
		}
	}
	
	public final void setCachedList(ArrayList paramArrayList)
	{
		cachedList = paramArrayList;
	}
	
	public final void setPopSuggestMember(boolean paramBoolean)
	{
		String str = "0";
		if (paramBoolean)
			str = "1";
		PreferenceStore.savePref(context, "PopSuggestMember", str);
	}

	public final Float getKnowledgeSource()
	{
		// The default "-1" is the marker syncKnowledgeBalance treats as not yet loaded. A stored
		// value that is not a number makes parseFloat throw.
		return Float.parseFloat(PreferenceStore.getPref(context, "KownledgeSource", "-1"));
	}

	public final void setIntegralBalance(float integralBalance)
	{
		PreferenceStore.savePref(context, "IntegralBalance",
				String.valueOf(integralBalance));
	}
	
	public final void setAutoReply(Boolean paramBoolean)
	{
		// The flag and the time it was set go to their own file, so PreferenceStore.clearAll,
		// which clears only the default file, leaves them in place.
		PreferenceStore.savePrefInFile(context, "aimovie_required_auto_reply",
				"RequiredAutoReply", paramBoolean ? "1" : "0");
		PreferenceStore.savePrefInFile(context, "aimovie_required_auto_reply",
				"RequiredAutoReplyDate",
				String.valueOf(System.currentTimeMillis()));
		Logger.logInfo("autosms", "设置自动回复标志:" + paramBoolean);
	}

	public final void setBirthdate(String birthdate)
	{
		PreferenceStore.savePref(context, "Birthdate", birthdate);
	}
	
	public final void resetKnowledgeSource()
	{
		PreferenceStore.savePref(context, "KownledgeSource", "-1");
	}
	
	public final void setOrderPopUi(String paramString)
	{
		PreferenceStore.savePref(context, "OrderPopUi", paramString);
	}

	public final Float getIntegralBalance()
	{
		return Float.parseFloat(PreferenceStore.getPref(context, "IntegralBalance", "0"));
	}
	
	public final void setMemberRights(String memberRights)
	{
		PreferenceStore.savePref(context, "MemberRights", memberRights);
	}
	
	public final ArrayList getCachedItems()
	{
		if (this.cachedItems == null) cachedItems = new ArrayList();
		return cachedItems;
	}

	public final void setAutoPopAct(String paramString)
	{
		PreferenceStore.savePref(context, "AutoPopAct", paramString);
	}
	
	public final ArrayList getCachedList()
	{
		// Returns null until setCachedList has been called.
		return cachedList;
	}
	
	public final void setNormalBookingSuccessTip(String normalBookingSuccessTip)
	{
		PreferenceStore.savePref(context, "NormalBookingSuccessTip", normalBookingSuccessTip);
	}

	public final String getUserState()
	{
		return PreferenceStore.getPref(context, "UserState", "");
	}

	public final void setLoggedOut()
	{
		// Stores status "1" through setUserState, so a broadcast is sent only if the stored status
		// was different.
		setUserState("1");
	}
	
	public final String getBirthdate()
	{
		String birthdate = PreferenceStore.getPref(context, "Birthdate", "");
		return birthdate;
	}

	public final Boolean isTelcom()
	{
		return PreferenceStore.getPref(context, "IsTelcom", "0").equals("1");
	}

	public final Notice getOrderPopUi()
	{
		// With no stored value, Notice is built from the empty JSON object "{}".
		String json = PreferenceStore.getPref(context, "OrderPopUi",
				"{}");
		return new Notice(json);
	}

	public final String getMemberRights()
	{
		String memberRights = PreferenceStore.getPref(context, "MemberRights", "");
		return memberRights;
	}
	
	public final String getAutoPopAct()
	{
		return PreferenceStore.getPref(context, "AutoPopAct", "");
	}

	public final String getNormalBookingSuccessTip()
	{
		return PreferenceStore.getPref(context, "NormalBookingSuccessTip", "");
	}

	public final Boolean isPopSuggestMember()
	{
		return PreferenceStore.getPref(context, "PopSuggestMember", "0").equals("1");
	}

	public final Boolean isAutoReplyRequired()
	{
		boolean isRequired = PreferenceStore.getPrefInFile(context, "aimovie_required_auto_reply", "RequiredAutoReply", "0").equals("1");

		long time = Long.parseLong(PreferenceStore.getPrefInFile(context, "aimovie_required_auto_reply", "RequiredAutoReplyDate", "0"));
		// The interval is in milliseconds, and the log shows whole seconds.
		long interval = System.currentTimeMillis() - time;
		Logger.logInfo("autosms", "时间间隔:" + interval / 1000 + "秒");
		// True only if the flag is "1" and at most 900000 ms have passed. A flag set 600000 ms ago
		// gives true, and 900001 ms gives false. A timestamp later than the current clock gives a
		// negative interval, which also passes.
		if(interval <= 900000 && isRequired) return true;
		return false;
	}

	/** 知识币余额（同 getKnowledgeSource） */
	public final Float getKnowledgeBalance()
	{
		return getKnowledgeSource();
	}
}
