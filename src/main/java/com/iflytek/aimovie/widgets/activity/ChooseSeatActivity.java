/*
 * Lets the user pick seats for the order passed in the serializable "OrderInfo" extra, then hands
 * the order on to BookingActivity. Loading is a chain of background tasks started by
 * loadUserState, loadSeatLayout and loadDisabledSeat. Each shows the shared LoadingDialog and
 * stores its handle in mRollback, so onDestroy cancels the one started last. drawLayout fills the
 * HallMap from the schedule for the order's showing date and picks the first zone. It then builds
 * a zone spinner when there are several zones, or loads the disabled seats directly when there is
 * one. A "SmartSeatFlag" extra changes the placeholder image and the tip text.
 */
package com.iflytek.aimovie.widgets.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.iflytek.aimovie.R;
import com.iflytek.aimovie.service.domain.info.HallSession;
import com.iflytek.aimovie.service.domain.info.OrderInfo;
import com.iflytek.aimovie.service.domain.info.OrderSeat;
import com.iflytek.aimovie.service.domain.info.ScheduleItem;
import com.iflytek.aimovie.service.domain.info.ScheduleList;
import com.iflytek.aimovie.service.domain.info.SeatInfo;
import com.iflytek.aimovie.service.domain.parser.SeatPlanParser;
import com.iflytek.aimovie.util.BackgroundTask;
import com.iflytek.aimovie.util.CommonUtils;
import com.iflytek.aimovie.util.DialogUtils;
import com.iflytek.aimovie.widgets.HallMap;
import com.iflytek.aimovie.widgets.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ChooseSeatActivity extends BasePopActivity {

	OrderInfo mOrderInfo;

	// 场次信息
	ScheduleList mSeatPlan = null;

	HallMap mHallMap = null;

	private Spinner mZoneSpinner = null;

	SeatPlanParser mSeatPlanRet = null;

	TextView txtViewSeatSelect = null;

	HallSession mCurRequest = new HallSession();

	Map mSeatSaleInfo = new HashMap();

	private Button imgButtonBooking = null;

	private View seatTip = null;

	private View seatTipZone = null;

	String mCurZoneId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_seat);
		// The launcher must supply an OrderInfo under this key, because initView reads its fields
		// right away with no null check.
		mOrderInfo = (OrderInfo) getIntent().getExtras().getSerializable(
				"OrderInfo");
		// A missing extra gives false, the normal seat mode.
		mSmartSeatFlag = getIntent().getBooleanExtra("SmartSeatFlag", false);
		initView();
		loadUserState();
	}

	boolean mSmartSeatFlag = false;

	/**
	 * 初始化view
	 * 
	 */
	private void initView() {

		// 帝王座模式下替换座位提示文字
		if (mSmartSeatFlag) {
			((TextView) findViewById(R.id.seat_tip_text)).setText("帝王座");
			((TextView) findViewById(R.id.seat_tip_text2)).setText("帝王座");
		}

		// Both tips stay hidden until initZoneSpinner knows whether the hall has one zone or
		// several.
		seatTip = findViewById(R.id.seattip);
		seatTip.setVisibility(View.GONE);
		seatTipZone = findViewById(R.id.seattipzone);
		seatTipZone.setVisibility(View.GONE);

		dialog = new LoadingDialog(this);

		dialog.setOnCancelListener(new ChooseSeatCancelListener(this));

		((TextView) findViewById(R.id.order_film_name))
				.setText(mOrderInfo.filmName);

		String strTemp = String.format("%s %s",
				CommonUtils.formatShowDate(this, mOrderInfo.showingDate),
				mOrderInfo.showingTime);
		((TextView) findViewById(R.id.order_screening_time)).setText(strTemp);
		((TextView) findViewById(R.id.order_film_dimensional))
				.setText(mOrderInfo.filmDimensional);
		((TextView) findViewById(R.id.order_hall_name))
				.setText(mOrderInfo.hallName);

		mHallMap = (HallMap) findViewById(R.id.the_hall);
		if (mSmartSeatFlag) {
			mHallMap.init(R.drawable.placeholder_invalid_smart);
		} else {
			mHallMap.init(R.drawable.placeholder_invalid);

		}

		mHallMap.setCinemaName(mOrderInfo.cinemaName);
		mHallMap.setHallName(mOrderInfo.hallName);
		mHallMap.setOnHallMapListener(new ChooseSeatSelectListener(this));

		mZoneSpinner = (Spinner) findViewById(R.id.zoneselectspinner);
		txtViewSeatSelect = (TextView) findViewById(R.id.txtViewSeatDetail);
		imgButtonBooking = (Button) findViewById(R.id.id_text_booking);
		imgButtonBooking.setOnClickListener(new ChooseSeatBookingClickListener(
				this));

		// The cap starts at 4 and is lowered to the order detail's maximum when there is a detail.
		// For example, a detail maximum of 2 gives 2, and a maximum of 6 stays at 4. The HallMap
		// is only given the cap when a detail exists.
		mMaxLimitOrderCount = 4;
		if (mOrderInfo.detail != null) {
			mMaxLimitOrderCount = Math.min(mMaxLimitOrderCount, mOrderInfo.detail.getMaxCount());

			mHallMap.setSeatMaxCount(mMaxLimitOrderCount);
		}
	}

	/**
	 * 初始化spinner
	 * 
	 */
	private void initZoneSpinner() {
		// init zone spinner
		List zoneIds = mHallMap.getZoneIds();

		// With several zones, loading the seats for a zone is left to ZoneSelectedListener.
		// Otherwise the current zone is loaded here and its disabled seats are requested at once.
		if (zoneIds.size() > 1) { // 有多个区
			seatTipZone.setVisibility(View.VISIBLE);

			ArrayAdapter spinAdapter = new ArrayAdapter(this, R.layout.spinner);
			spinAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

			Iterator iZone = zoneIds.iterator();
			while (iZone.hasNext()) {
				String zoneID = (String) iZone.next();
				String zoneItem = String.format(getString(R.string.seat_area),
						zoneID);
				spinAdapter.add(zoneItem);
			}
			mZoneSpinner.setAdapter(spinAdapter);
			mZoneSpinner.setOnItemSelectedListener(new ZoneSelectedListener(
					this, zoneIds));
		} else {
			seatTip.setVisibility(View.VISIBLE);
			mHallMap.loadDefaultSeat(mCurZoneId, !mSmartSeatFlag);
			loadDisabledSeat();
		}
	}

	/**
	 * 查询禁用的座位
	 * 
	 */
	final void loadDisabledSeat() {

		// 加载废座等

		dialog.setMessage(getString(R.string.info_seat_request));
		dialog.show();

		// Replaces mRollback, so onDestroy cancels this request and not an earlier task in the
		// chain.
		mRollback = BackgroundTask.run(new ChooseSeatRequestTask(this));
	}

	/**
	 * 加载拉取座位图
	 * 
	 */
	final void loadSeatLayout() {

		dialog.setMessage(getString(R.string.info_seat));
		dialog.show();

		mRollback = BackgroundTask.run(new ChooseSeatPlanTask(this));

	}

	BackgroundTask mRollback;

	/**
	 * 已选择座位信息
	 * 
	 */
	List mSelectedSeats = new ArrayList();

	/**
	 * 加载用户状态
	 * 
	 */
	private void loadUserState() {
		dialog.setMessage(getString(R.string.info_seat_usr));
		dialog.show();
		mRollback = BackgroundTask.run(new ChooseSeatUserInfoTask(this));
	}

	LoadingDialog dialog;

	/**
	 * activity销毁时回收
	 */
	protected void onDestroy() {

		if (mRollback != null) {
			mRollback.cancel();
		}
		// drawable回收
		System.gc();
		super.onDestroy();
	}

	/**
	 * mSeatPlan must already be set before this runs. loadMap must come before getZoneIds, since
	 * the zone list is read back from the map just loaded.
	 */
	final void drawLayout() {
		ScheduleItem curScheduleItem = mSeatPlan
				.findSchedule(mOrderInfo.showingDate);

		mHallMap.loadMap(curScheduleItem.getSessions());

		// The first zone is the default one, and gotoBooking later files the seats under this id.
		mCurZoneId = (String) mHallMap.getZoneIds().get(0);

		mHallMap.loadDefaultSeat(mCurZoneId, !mSmartSeatFlag);

		// In the single-zone case initZoneSpinner calls loadDefaultSeat again for the same zone
		// and then requests the disabled seats.
		initZoneSpinner();

	}

	/**
	 * 去下单，管理座位信息
	 * 
	 */
	final void gotoBooking() {
		// With nothing selected, a toast is shown and the user stays on this screen.
		if (mSelectedSeats.size() > 0) {

			ArrayList<OrderSeat> orderSeatList = new ArrayList<OrderSeat>();
			Iterator<SeatInfo> iSeat = mSelectedSeats.iterator();

			while (iSeat.hasNext()) {
				SeatInfo seat = iSeat.next();
				// Each OrderSeat is built from the same order, and requireNonNull throws at once
				// if mOrderInfo is null.
				OrderSeat orderSeat = new OrderSeat(Objects.requireNonNull(mOrderInfo));
				orderSeat.rowId = seat.rowId;
				orderSeat.colId = seat.colId;
				orderSeatList.add(orderSeat);
			}
			// All chosen seats are stored under the current zone only.
			mOrderInfo.setSeats(mCurZoneId, orderSeatList);

			Intent intent = new Intent(ChooseSeatActivity.this,
					BookingActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("OrderInfo", mOrderInfo);
			bundle.putSerializable("SmartSeatFlag", mSmartSeatFlag);
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			DialogUtils.showShortToast(ChooseSeatActivity.this,
					R.string.no_select_seat_tip);

		}
	}

	/**
	 * Static, so the value is shared by every instance of this activity. Each initView resets it
	 * to 4 before applying the cap.
	 */
	static int mMaxLimitOrderCount = 4;

	final void toastSeatMaxTip() {
		// The format string gets the current cap. For example, with a cap of 2 the toast shows 2.
		DialogUtils.showShortToast(ChooseSeatActivity.this, String.format(
				getString(R.string.select_seat_max_tip),
				mMaxLimitOrderCount));
	}
}
