/*
 * Parses an ActivityInfo's startTime and endTime, written as yyyy-MM-dd HH:mm:ss, and reformats
 * them to minute precision, dropping the seconds. Each instance owns its SimpleDateFormat objects,
 * which are not thread-safe, so one instance should not be used from several threads at once.
 */
package com.iflytek.aimovie.util;

import com.iflytek.aimovie.service.domain.info.ActivityInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** 放映时间格式化 */
public final class ShowTimeFormatter {

    /** 标准格式化器 */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /** 短时间格式化器 */
    private SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /** 活动信息 */
    private ActivityInfo info;

    public ShowTimeFormatter(ActivityInfo info) {
        this.info = info;
    }

    public final String formatTime(boolean start) {
        Date date = start ? parseStartTime() : parseEndTime();
        // A time that cannot be parsed shows as "-".
        return date == null ? "-" : minuteFormat.format(date);
    }

    public final Date parseStartTime() {
        try {
            return dateTimeFormat.parse(info.startTime);
        } catch (ParseException e) {
            return null;
        }
    }

    public final Date parseEndTime() {
        try {
            return dateTimeFormat.parse(info.endTime);
        } catch (ParseException e) {
            return null;
        }
    }
}
