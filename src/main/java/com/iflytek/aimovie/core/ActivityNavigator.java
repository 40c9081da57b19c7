/*
 * Static helpers that open the app's screens and run a few account actions. Most methods build an
 * explicit Intent for one target screen, put domain objects into a Bundle under fixed string keys
 * that the receiving screen reads back, and start it from the given Context. The seat, share and
 * balance methods read UserPrefs.loginNum first, and an empty number leads to the login screen, a
 * toast or a false result instead. The sync and refresh methods call MovieApi directly and copy
 * what it returns into GlobalApp's stored state. activityStack records pushed Activities so that
 * finishAllActivities can close them together.
 */
package com.iflytek.aimovie.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.ActivityInfo;
import com.iflytek.aimovie.service.domain.info.CinemaInfo;
import com.iflytek.aimovie.service.domain.info.FeedItem;
import com.iflytek.aimovie.service.domain.info.FilmInfo;
import com.iflytek.aimovie.service.domain.info.FilmPassInfo;
import com.iflytek.aimovie.service.domain.info.OrderInfo;
import com.iflytek.aimovie.service.domain.info.PayRecordInfo;
import com.iflytek.aimovie.service.domain.info.ShowingInfo;
import com.iflytek.aimovie.service.domain.info.UserInfo;
import com.iflytek.aimovie.service.domain.parser.BalanceResponse;
import com.iflytek.aimovie.service.domain.parser.UserBalanceParser;
import com.iflytek.aimovie.service.domain.parser.UserInfoParser;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.LoadingDialog;
import com.iflytek.aimovie.widgets.activity.ActDetailActivity;
import com.iflytek.aimovie.widgets.activity.AiCinemaDetailActivity;
import com.iflytek.aimovie.widgets.activity.AiFilmDetailActivity;
import com.iflytek.aimovie.widgets.activity.AiQryShowActivity;
import com.iflytek.aimovie.widgets.activity.ChooseSeatActivity;
import com.iflytek.aimovie.widgets.activity.FeedbackActivity;
import com.iflytek.aimovie.widgets.activity.InformationDetailActivity;
import com.iflytek.aimovie.widgets.activity.OpenMemberActivity;
import com.iflytek.aimovie.widgets.activity.PayForDepositMembershipActivity;
import com.iflytek.aimovie.widgets.activity.PayForFilmPassActivity;
import com.iflytek.aimovie.widgets.activity.SucceedActActivity;
import com.iflytek.aimovie.widgets.activity.SucceedActivity;
import com.iflytek.aimovie.widgets.activity.SucceedForDepositMernbershipActivity;
import com.iflytek.aimovie.widgets.activity.SucceedForFilmPassActivity;
import com.iflytek.aimovie.widgets.activity.UpgradeMembershipActivity;
import com.iflytek.aimovie.widgets.activity.UserLoginActivity;
import com.iflytek.aimovie.widgets.activity.film.QryFilmByCinemaActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityNavigator
{
	/**
	 * Sent as the "RemainSecond" extra by payFilmPass and payDepositMembership, and read at call
	 * time. It is public, static and not final, so any assignment changes every later payment
	 * screen.
	 */
	public static int defaultRemainSecond = 600;

	/**
	 * Holds the Activities registered through pushActivity until popActivity or
	 * finishAllActivities removes them. Each entry is a reference kept alive for as long as it
	 * stays in this list.
	 */
	private static ArrayList activityStack = new ArrayList();// 活动管理器

	/**
	 * Only the exact string "1" gives true, so "true", " 1" or "" give false. A null argument
	 * throws NullPointerException.
	 */
	public static Boolean parseFlag(String valueString)
	{
		// 字符串为"1"时返回true
		return valueString.equals("1");
	}

	/**
	 * 终知所有Activity
	 */
	public static void finishAllActivities()
	{
		Iterator localIterator = activityStack.iterator();
		while (localIterator.hasNext())
		{
			Activity localActivity = (Activity) localIterator.next();
			localActivity.finish();
		}

		// The list is cleared once after the loop instead of removing entries inside it, because
		// changing the list while its iterator runs would throw ConcurrentModificationException.
		activityStack.clear();
	}

	/**
	 * 加入ACTIVITY
	 */
	public static void pushActivity(Activity paramActivity)
	{
		// The contains check keeps each Activity in the list at most once, so pushing twice and
		// popping once leaves no entry behind.
		if (!activityStack.contains(paramActivity))
			activityStack.add(paramActivity);
	}

	/*
	 * 支付影卷,携带返回值跳转跳转
	 */
	public static void payFilmPassForResult(Activity paramActivity,
			FilmPassInfo paramFilmPassInfo, int remainSecond, int requestCode)
	{
		Intent localIntent = new Intent(paramActivity,
				PayForFilmPassActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("Bundle_Key_SimpleFilmPass",
				paramFilmPassInfo);
		localIntent.putExtra("RemainSecond", remainSecond);
		localIntent.putExtras(localBundle);
		// The result comes back to paramActivity's onActivityResult with this requestCode, and the
		// RemainSecond given here replaces defaultRemainSecond.
		paramActivity.startActivityForResult(localIntent, requestCode);
	}

	/**
	 * 调转到登录界面
	 */
	public static void startUserLogin(Context paramContext)
	{
		Intent localIntent = new Intent(paramContext, UserLoginActivity.class);
		// paramContext must be an Activity, otherwise the cast throws ClassCastException. The
		// result is returned with request code 0.
		int requestCode = 0;
		((Activity) paramContext).startActivityForResult(localIntent,
				requestCode);
	}

	/**
	 * 查看推荐活动详情
	 */
	public static void openInfoItem(Context paramContext, FeedItem paramFeedItem)
	{
		// The constant is compared first, so a null type falls through to the notice branch and
		// does not throw.
		if ("ACTIVITY".equals(paramFeedItem.getType()))
		{
			Intent localIntent = new Intent(paramContext, ActDetailActivity.class);
			Bundle localBundle = new Bundle();
			localBundle.putSerializable("Act", paramFeedItem.getActivity());
			localIntent.putExtras(localBundle);
			// FLAG_ACTIVITY_NEW_TASK allows the start even when the context is not an Activity.
			localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			paramContext.startActivity(localIntent);
		}
		else
		{
			// A notice opens its detail screen, whose action button follows the notice's link.
			Intent localIntent = new Intent(paramContext, InformationDetailActivity.class);
			localIntent.putExtra("Information", paramFeedItem);
			localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			paramContext.startActivity(localIntent);
		}
	}

	/**
	 * 选座功能
	 */
	public static void startChooseSeat(Context paramContext,
			ShowingInfo paramShowingInfo, CinemaInfo paramCinemaInfo,
			FilmInfo paramFilmDetail, ActivityInfo paramActivity,
			boolean paramBoolean)
	{
		// The first call to GlobalApp.getInstance loads UserPrefs, so this makes sure loginNum has
		// been read before it is checked.
		GlobalApp.getInstance(paramContext.getApplicationContext());
		// An empty login number skips the whole order setup and jumps to startUserLogin at the
		// end.
		if (!UserPrefs.getInstance().loginNum.equals(""))
		{
			double totalPrice = paramShowingInfo.getTotalPrice();
			// ticketPrice, serviceFee and extraFee are numeric strings. For example "35" becomes
			// 35.0, while a null or non-numeric value throws and no screen opens.
			double ticketPrice = Double
					.parseDouble(paramShowingInfo.ticketPrice);
			double serviceFee = Double
					.parseDouble(paramShowingInfo.serviceFee);
			double extraFee = Double.parseDouble(paramShowingInfo.extraFee);
			OrderInfo localOrderInfo = new OrderInfo(paramCinemaInfo.cinemaId,
					paramCinemaInfo.cinemaLinkId,
					paramShowingInfo.hallId,
					paramShowingInfo.hallName, paramShowingInfo.filmId,
					paramShowingInfo.seqNo,
					paramCinemaInfo.cinemaName,
					paramFilmDetail.filmName,
					paramShowingInfo.dimensional,
					paramShowingInfo.getShowDateTime(), totalPrice, ticketPrice,
					serviceFee, extraFee, paramShowingInfo.totalCount,
					paramShowingInfo.soldCount);
			// The numeric per... fields are assigned here no matter what the constructor does
			// with the same numbers.
			localOrderInfo.perOriginalPrice = paramShowingInfo.getTotalPrice();
			localOrderInfo.perTicketPrice = Double.parseDouble(paramShowingInfo.ticketPrice);
			localOrderInfo.perServiceFee = Double.parseDouble(paramShowingInfo.serviceFee);
			localOrderInfo.perAdditionalFee = Double.parseDouble(paramShowingInfo.extraFee);
			// The promotion activity is optional. Without it, actId, actName and detail stay as
			// the constructor left them.
			if (paramActivity != null)
			{
				localOrderInfo.actId = paramActivity.id;
				localOrderInfo.actName = paramActivity.title;
				// ChooseSeatActivity takes the activity's seat limit from detail.
				localOrderInfo.detail = paramActivity;
			}
			Intent localIntent = new Intent(paramContext,
					ChooseSeatActivity.class);
			Bundle localBundle = new Bundle();
			localBundle.putSerializable("OrderInfo", localOrderInfo);
			localBundle.putBoolean("SmartSeatFlag", paramBoolean);
			localIntent.putExtras(localBundle);
			paramContext.startActivity(localIntent);
			return;
		}
		// Reached only when no user is logged in. startUserLogin then requires paramContext to be
		// an Activity.
		startUserLogin(paramContext);
	}

	/**
	 * 能看看影院的详情信息
	 */
	public static void startCinemaDetail(Context paramContext,
			CinemaInfo paramCinemaInfo)
	{
		// The bundle receives the object returned by copy(), not the caller's paramCinemaInfo.
		CinemaInfo localCinemaInfo = paramCinemaInfo.copy();
		Intent localIntent = new Intent(paramContext,
				AiCinemaDetailActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("CinemaSimpleInfo", localCinemaInfo);
		localIntent.putExtras(localBundle);
		paramContext.startActivity(localIntent);
	}

	/**
	 * 电影院
	 */
	public static void startCinemaFilmList(Context paramContext,
			CinemaInfo paramCinemaInfo, ActivityInfo paramAct)
	{
		CinemaInfo localCinemaInfo = paramCinemaInfo.copy();
		Intent localIntent = new Intent(paramContext,
				QryFilmByCinemaActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("CinemaSimpleInfo", localCinemaInfo);
		// "Act" is added only when an activity is given, so the film list screen finds the key
		// absent otherwise.
		if (paramAct != null)
			localBundle.putSerializable("Act", paramAct);
		localIntent.putExtras(localBundle);
		paramContext.startActivity(localIntent);
	}

	/**
	 * Opens the showing list for a promotion activity with the smart-seat flag off.
	 */
	public static void startShowWithAct(Context paramContext,
			CinemaInfo paramCinemaInfo, FilmInfo paramFilmDetail,
			ActivityInfo paramActivity)
	{
		startShowQueryActivity(paramContext, paramCinemaInfo, paramFilmDetail,
				paramActivity, false);
	}

	/**
	 * 查看电影院相关电影的信息
	 */
	private static void startShowQueryActivity(Context paramContext,
			CinemaInfo paramCinemaInfo, FilmInfo paramFilmDetail,
			ActivityInfo paramActivity, boolean paramBoolean)
	{
		// Shared by startShowWithAct (flag false) and startShowWithSmartSeat (no activity). Unlike
		// startCinemaDetail, the CinemaInfo is put in the bundle as passed.
		Intent localIntent = new Intent(paramContext, AiQryShowActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("CinemaSimpleInfo", paramCinemaInfo);
		localBundle.putSerializable("FilmDetail", paramFilmDetail);
		localBundle.putBoolean("SmartSeatFlag", paramBoolean);
		if (paramActivity != null)
			localBundle.putSerializable("Act", paramActivity);
		localIntent.putExtras(localBundle);
		paramContext.startActivity(localIntent);
	}

	public static void startShowWithSmartSeat(Context paramContext,
			CinemaInfo paramCinemaInfo, FilmInfo paramFilmDetail,
			boolean paramBoolean)
	{
		startShowQueryActivity(paramContext, paramCinemaInfo, paramFilmDetail,
				null, paramBoolean);
	}

	/**
	 * 查看电影信息
	 */
	public static void startFilmDetail(Context paramContext,
			FilmInfo paramFilmDetail, boolean paramBoolean)
	{
		Intent localIntent = new Intent(paramContext,
				AiFilmDetailActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("FilmDetail", paramFilmDetail);
		localBundle.putBoolean("SmartSeatFlag", paramBoolean);
		localIntent.putExtras(localBundle);
		paramContext.startActivity(localIntent);
	}

	public static void payFilmPass(Context paramContext,
			FilmPassInfo filmPassInfo)
	{
		Intent localIntent = new Intent(paramContext,
				PayForFilmPassActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("Bundle_Key_SimpleFilmPass", filmPassInfo);
		localIntent.putExtra("RemainSecond", defaultRemainSecond);
		localIntent.putExtras(localBundle);
		paramContext.startActivity(localIntent);
	}

	public static void payDepositMembership(Context paramContext,
			PayRecordInfo depositMembership)
	{
		Intent localIntent = new Intent(paramContext,
				PayForDepositMembershipActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("Bundle_Key_SimpleDepositMembership",
				depositMembership);
		localIntent.putExtra("RemainSecond", defaultRemainSecond);
		localIntent.putExtras(localBundle);
		paramContext.startActivity(localIntent);
	}

	/**
	 * 分享活动，
	 */
	public static void shareActivity(Context paramContext, String guid)
	{
		GlobalApp.getInstance(paramContext.getApplicationContext());
		String mobileNumber = UserPrefs.getInstance().loginNum;
		// Without a login the share request is not sent, and only a toast asks the user to log in.
		if (mobileNumber.equals(""))
		{
			DialogUtils.showShortToast(paramContext, R.string.please_to_login);
		}
		else
		{
			LoadingDialog localLoadingDialog = new LoadingDialog(paramContext);
			localLoadingDialog.setMessage(paramContext
					.getString(R.string.share_is_processing));
			localLoadingDialog.show();
			// The dialog shown above is closed by ShareTask in onSuccess or onError, not here.
			BackgroundTask.execute(new ShareTask(guid, "活动分享", mobileNumber,
					localLoadingDialog, paramContext));
		}
	}

	public static void showActSucceed(Context paramContext,
			String orderId, String actId)
	{
		Intent localIntent = new Intent(paramContext, SucceedActActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("KEY_ORDERID", orderId);
		localBundle.putSerializable("KEY_ACTIID", actId);
		localIntent.putExtras(localBundle);
		paramContext.startActivity(localIntent);
	}

	public static void showOrderSuccess(Context paramContext,
			OrderInfo paramOrderInfo)
	{
		// An order linked to an activity (non-null and non-empty actId) opens the activity success
		// screen with only the two ids. Any other order sends the whole OrderInfo to
		// SucceedActivity.
		if ((paramOrderInfo.actId != null) && (!paramOrderInfo.actId.equals("")))
		{
			ActivityNavigator.showActSucceed(paramContext, paramOrderInfo.orderId,
					paramOrderInfo.actId);
			return;
		}
		Intent localIntent = new Intent(paramContext, SucceedActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("OrderInfo", paramOrderInfo);
		localIntent.putExtras(localBundle);
		paramContext.startActivity(localIntent);
	}

	public static void popActivity(Activity paramActivity)
	{
		// Removing an Activity that was never pushed does nothing.
		if (activityStack.contains(paramActivity))
			activityStack.remove(paramActivity);
	}

	public static void shareSoftware(Context paramContext)
	{
		GlobalApp.getInstance(paramContext.getApplicationContext());
		String mobileNumber = UserPrefs.getInstance().loginNum;

		if (mobileNumber.equals(""))
		{
			DialogUtils.showShortToast(paramContext, R.string.please_to_login);
		}
		else
		{
			LoadingDialog loadingDialog = new LoadingDialog(paramContext);
			loadingDialog.setMessage(paramContext
					.getString(R.string.share_is_processing));
			loadingDialog.show();
			// As in shareActivity, SoftwareShareTask closes the loading dialog when the request
			// ends.
			BackgroundTask.execute(new SoftwareShareTask(mobileNumber,
					loadingDialog, paramContext));
		}
	}

	public static void showFilmPassSucceed(Context paramContext,
			FilmPassInfo filmPass)
	{
		Intent localIntent = new Intent(paramContext,
				SucceedForFilmPassActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable(
				"Bundle_Key_FilmPassOrderInfo", filmPass);
		localIntent.putExtras(localBundle);
		paramContext.startActivity(localIntent);
	}

	public static void showDepositSucceed(Context paramContext,
			PayRecordInfo depositMembership)
	{
		Intent localIntent = new Intent(paramContext,
				SucceedForDepositMernbershipActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("Bundle_Key_SimpleDepositMembership",
				depositMembership);
		localIntent.putExtras(localBundle);
		paramContext.startActivity(localIntent);
	}

	public static void shareText(Context paramContext, String chooserTitle,
			String shareText)
	{
		// An implicit ACTION_SEND for plain text. chooserTitle serves as both the subject extra
		// and the title of the system chooser.
		Intent localIntent = new Intent("android.intent.action.SEND");
		localIntent.setType("text/plain");
		localIntent.putExtra("android.intent.extra.SUBJECT", chooserTitle);
		localIntent.putExtra("android.intent.extra.TEXT", shareText);
		paramContext.startActivity(Intent.createChooser(localIntent,
				chooserTitle));
	}

	/**
	 * 获取美积分
	 */
	public static boolean syncKnowledgeBalance(Context paramContext,
			String paramString)
	{
		String userId = UserPrefs.getInstance().loginNum;
		// A blank id falls back to the logged-in number, and if both are empty the method returns
		// false without any request.
		if (paramString.equals(""))
			paramString = userId;
		if (!paramString.equals(""))
		{
			// getKnowledgeSource returns -1 until a value is stored or after resetKnowledgeSource.
			// Any other stored value, such as 12.5, counts as already synced and returns true with
			// no network call.
			if (GlobalApp.getInstance(paramContext.getApplicationContext())
					.getKnowledgeSource().floatValue() != -1.0F)
				return true;
			// Reached only while the stored value is -1. A failed query leaves it at -1, so the
			// next call asks the server again.
			UserBalanceParser localKnowledgeParser = MovieApi.queryUserBalance(paramString);
			if (localKnowledgeParser.isSuccess())
			{
				GlobalApp.getInstance(paramContext.getApplicationContext())
						.setKnowledgeSource(localKnowledgeParser.balance);
				return true;
			}
		}
		return false;
	}

	public static void openFeedback(Context context)
	{
	    Intent intent = new Intent(context, FeedbackActivity.class);
	    context.startActivity(intent);
	}
	
	/**
	 * 获取积分余额
	 */
	public static boolean syncMemberCard(Context context, String memberId)
	{
		String user = UserPrefs.getInstance().loginNum;
		// Same id fallback as syncKnowledgeBalance, but there is no cached-value check, so every
		// call with a usable id queries the server.
		if (memberId.equals("")) memberId = user;
		if (!memberId.equals(""))
        {
			BalanceResponse remoteBalanceResponse = MovieApi.queryCouponDetail(memberId);
			if (remoteBalanceResponse.isSuccess())
			{
				GlobalApp.getInstance(context.getApplicationContext())
						.setIntegralBalance(remoteBalanceResponse.balance);
				return true;
			}
		}
		return false;
	}

	public static void refreshCurrentUser(Context paramContext)
	{
		// The empty string makes refreshUserInfo use the logged-in number.
		refreshUserInfo(paramContext, "");
	}

	public static void refreshUserInfo(Context paramContext,
			String paramString)
	{
		String userId = UserPrefs.getInstance().loginNum;
		if (paramString.equals(""))
			paramString = userId;
		// Unlike the sync methods, an empty id is not checked here and is sent to the server as it
		// is. On failure no stored value changes.
		UserInfoParser localUserInfoParser = MovieApi.queryUserInfo(paramString);
		if (localUserInfoParser.isSuccess())
		{
			UserInfo userInfo = localUserInfoParser.getUserInfo();
			UserPrefs.getInstance().setUserIid(userInfo.userIid);
			GlobalApp.getInstance(paramContext.getApplicationContext())
					.setBirthdate(userInfo.birthdate);
			GlobalApp.getInstance(paramContext.getApplicationContext())
					.setOrderPopUi(userInfo.orderPopUi);
			GlobalApp.getInstance(paramContext.getApplicationContext())
					.setMemberRights(userInfo.routineMemberRightsBenefits);
			GlobalApp.getInstance(paramContext.getApplicationContext())
					.setTelcom(userInfo.telcom);
			GlobalApp.getInstance(paramContext.getApplicationContext())
					.setNormalBookingSuccessTip(userInfo.normalBookingSuccessTip);
			// setUserState broadcasts only when the status differs from the stored one.
			GlobalApp.getInstance(paramContext.getApplicationContext())
					.setUserState(userInfo.userStatus);
			GlobalApp.getInstance(paramContext.getApplicationContext())
					.setKnowledgeSource(userInfo.getKnowledgeSource());
		}
	}

	public static void openMemberChannel(Context paramContext,
			String paramString)
	{
		Intent localIntent = new Intent(paramContext,
				OpenMemberActivity.class);
		Bundle localBundle = new Bundle();
		// The channel string goes to OpenMemberActivity under "KEY_CHANNEL", and the Activity
		// decides how to use it.
		localBundle.putString("KEY_CHANNEL", paramString);
		localIntent.putExtras(localBundle);
		paramContext.startActivity(localIntent);
	}

	public static void openUpgradeMembership(Context paramContext,
			String paramString)
	{
		Intent localIntent = new Intent(paramContext,
				UpgradeMembershipActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putString("UpgradeMembership", paramString);
		localIntent.putExtras(localBundle);
		paramContext.startActivity(localIntent);
	}
}
