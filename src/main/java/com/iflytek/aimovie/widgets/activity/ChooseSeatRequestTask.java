/*
 * Background task that loads the seat sale state for the zone currently chosen in the seat
 * chooser. doWork builds request parameters from the activity's order info plus mCurZoneId and
 * stores the reply in a fresh HallSession on the activity. onSuccess turns the reply into show
 * seats, caches that session in mSeatSaleInfo under the zone id, overlays the seats on the hall
 * map and shows the seat-limit tip. mCurZoneId is read both when the request is built and again
 * when the result is cached and drawn.
 */
package com.iflytek.aimovie.widgets.activity;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.HallSession;
import com.iflytek.aimovie.service.domain.info.SeatRequestParams;
import com.iflytek.aimovie.service.remote.MovieApi;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.util.TaskCallback;

final class ChooseSeatRequestTask implements TaskCallback
{

	/**
	 * 构造选座请求任务
	 */
	ChooseSeatRequestTask(ChooseSeatActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void doWork()
	{
		SeatRequestParams seatParams = new SeatRequestParams();
		seatParams.cinemaId = activity.mOrderInfo.cinemaId;
		seatParams.seqNo = activity.mOrderInfo.seqNo;
		seatParams.sectionId = activity.mCurZoneId;
		seatParams.showDate = activity.mOrderInfo.showingDate;
		seatParams.showTime = activity.mOrderInfo.showingTime;
		seatParams.hallId = activity.mOrderInfo.hallId;
		seatParams.cinemaLinkId = activity.mOrderInfo.cinemaLinkId;

		seatParams.filmId = activity.mOrderInfo.filmId;

		// Each request fills a new HallSession, so the entry cached for an earlier zone keeps that
		// zone's seats.
		this.activity.mCurRequest = new HallSession();

		// Smart-seat mode calls querySeatDetails and the other mode calls querySeatStatus. The hall
		// map below gets the opposite flag.
		if (activity.mSmartSeatFlag)
			this.activity.mCurRequest.hallInfo = MovieApi
					.querySeatDetails(seatParams);
		else
			this.activity.mCurRequest.hallInfo = MovieApi
					.querySeatStatus(seatParams);
	}

	@Override
	public final void onError(Exception e)
	{
		e.printStackTrace();
		DialogUtils.showShortToast(activity,
				R.string.warning_not_timeout);
		activity.dialog.dismiss();
	}

	@Override
	public final void onSuccess()
	{
		activity.dialog.dismiss();
		// A parse failure closes the seat chooser, unlike a failed status, which only shows the
		// message and leaves the screen open.
		if (activity.mCurRequest.hallInfo.isParsed())
		{
			DialogUtils.showShortToast(activity,
					R.string.warning_parse_fail);
			activity.finish();
			return;
		}
		if (!activity.mCurRequest.hallInfo.isSuccess())
		{
			// 获取失败，提示错误信息
			DialogUtils.showShortToast(activity,
					activity.mCurRequest.hallInfo.userMsg);
			return;
		} 
		else
		{
			// 解析成功后则进行座位讯息变换
			activity.mCurRequest.seatInfo = activity.mCurRequest.hallInfo
					.getShowSeats();
			// A reply that yields no show seats is neither cached nor drawn, yet the seat-limit
			// tip below is still shown.
			if (activity.mCurRequest.seatInfo != null)
			{
			    activity.mSeatSaleInfo.put(activity.mCurZoneId, activity.mCurRequest);
			    activity.mHallMap.loadReverseSeat(activity.mCurZoneId, activity.mCurRequest.seatInfo, !activity.mSmartSeatFlag);
			}

			// 提示可选座位上限
			activity.toastSeatMaxTip();
		}
	}

	final ChooseSeatActivity activity;

}
