/*
 * Orders map keys by their Integer values, ascending; a key that is not an Integer throws
 * ClassCastException.
 */
package com.iflytek.aimovie.widgets;

import java.util.Comparator;

final class KeyOrderComparator implements Comparator {
	
	KeyOrderComparator(SeatMapLayout layout) {
	}

	@Override
	public final int compare(Object o1, Object o2) {
		return ((Integer) o1).compareTo((Integer) o2);
	}
}
