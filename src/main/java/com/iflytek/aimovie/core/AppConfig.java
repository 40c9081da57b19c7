/*
 * Holds process-wide client configuration in one eagerly created singleton whose fields stay empty
 * until init is called with a Context. init builds both service endpoints from one base server,
 * taken from the aimovie.server system property when it is set. It then applies the build switch
 * and the test-server switch in that order, and the test switch replaces only serverUrl, leaving
 * clientInterfaceUrl on the base server.
 */
package com.iflytek.aimovie.core;

import android.content.Context;

public final class AppConfig 
{
	public static final Boolean USE_TEST_SERVER = false;
	public static final Boolean ENABLE_DEBUG = false;
	public static final Boolean ENABLE_LOG = true;

	public static boolean isJarBuild()
	{
		return "MAINBUILD".equals("PARTNERBUILD");
	}

	private static AppConfig instance = new AppConfig();
	public String serverUrl = "";
	public String account = "";
	public String password = "";
	public String secret = "";
	public String clientInterfaceUrl = "";
	private Context context = null;


	private AppConfig()
	{
	}

	public static AppConfig getInstance()
	{
		return instance;
	}

	public void init(Context ctx)
	{
		context = ctx;
		String server = System.getProperty("aimovie.server", "http://203.0.113.10");
		serverUrl = server + "/PubInterface/COLService.asmx";
		account = "YOUR_CTI_CREDENTIAL";
		password = "YOUR_CTI_CREDENTIAL";
		secret = "YOUR_SECRET";
		clientInterfaceUrl = server + "/ManagerUI/Parts/Common/ClientInterface.ashx";


		if ("MAINBUILD".equals("PARTNERBUILD"))
		{
			account = "YOUR_CTI_JAR_CREDENTIAL";
			password = "YOUR_CTI_JAR_CREDENTIAL";
			secret = "YOUR_SECRET";
		}

		if (USE_TEST_SERVER) {
			serverUrl = System.getProperty("aimovie.server", "http://203.0.113.20") + "/PubInterface/COLService.asmx";
		}
	}
}
