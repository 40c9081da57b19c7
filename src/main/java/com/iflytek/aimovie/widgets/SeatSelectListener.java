package com.iflytek.aimovie.widgets;

import java.util.List;

/**
 * 选座的监听器
 * 
 */
public interface SeatSelectListener {

	/**
	 * 座位选择改变的时候的通知,参数为更改后的座位
	 *
	 * @param selectSeat:更改后的座位列表
	 */
    public void onSeatChanged(List selectSeat);

	/**
	 * 超过了限制点选的数量的时候的通知
	 *
	 * @param uiMax 最大个数
	 * @param uiRemain 剩余的选座的数量
	 */
    public void onMaxCountLimit(int uiMax, int uiRemain);

    
}
