/*
 * Orders ShowingInfo items in place by their time field, read as an integer, with a nested pass
 * that swaps any pair found out of order.
 */
package com.iflytek.aimovie.service.domain.parser;

import com.iflytek.aimovie.service.domain.info.ShowingInfo;

import java.util.ArrayList;

final class ShowingTimeSorter implements ShowingSorter {

    final SortedShowingListParser owner;
    ShowingInfo tempShowing;
    /**
     * Scratch values kept in fields between comparisons; a null time leaves the previous number in
     * place instead of resetting it.
     */
    String timeText;
    int currentTime;
    int nextTime;
    
    ShowingTimeSorter(SortedShowingListParser owner) {
        this.owner = owner;
        timeText = null;
        currentTime = 0;
        nextTime = 0;
    }

    @Override
    public final void sort(ArrayList list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = i + 1; j < list.size(); j++) {
                timeText = ((ShowingInfo) list.get(i)).time;
                if (timeText != null) {
                    currentTime = Integer.parseInt(timeText.trim());
                }
                timeText = ((ShowingInfo) list.get(j)).time;
                if (timeText != null) {
                    nextTime = Integer.parseInt(timeText.trim());
                }

                // Each outer pass leaves the smallest remaining time at index i: times 1930, 900
                // and 1400 end as 900, 1400 and 1930, and equal times are not swapped.
                if (currentTime > nextTime) {
                    tempShowing = ((ShowingInfo) list.get(j));
                    list.set(j, list.get(i));
                    list.set(i, tempShowing);
                }
            }
        }
    }
}
