/*
 * Serializable row and column id pair for one booked seat, with a final reference to its order;
 * toString prints only the row and column.
 */
package com.iflytek.aimovie.service.domain.info;

import java.io.Serializable;

public final class OrderSeat implements Serializable {
	final OrderInfo order;
	public String rowId;
	public String colId;
	@Override
	public String toString() {
		return "OrderSeat [RowId=" + rowId + ", ColId=" + colId + "]";
	}
	public OrderSeat(OrderInfo order) {
		this.order = order;
	}
	public OrderSeat(OrderInfo order, String rowId, String colId) {
		this.order = order;
		this.rowId = rowId;
		this.colId = colId;
	}
}
