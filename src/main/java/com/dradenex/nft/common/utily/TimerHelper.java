package com.dradenex.nft.common.utily;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time strings from the server, such as canExchangeTime, are local times written as
 * "yyyy-MM-dd HH:mm:ss".
 */
public class TimerHelper {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 时间字符串转毫秒
     */
    public static long getTime(String time) throws ParseException {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time).getTime();
    }

    /**
     * 距离指定时间的倒计时，如 "2天 03:04:05"，不足一天时为 "03:04:05"，已过时为 "00:00:00"
     */
    public static String getTimeCountDown(String time) throws ParseException {
        long left = Math.max(0, (getTime(time) - new Date().getTime()) / 1000);
        long day = left / 86400;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", left % 86400 / 3600, left % 3600 / 60, left % 60);
        return day > 0 ? day + "天 " + hms : hms;
    }
}
