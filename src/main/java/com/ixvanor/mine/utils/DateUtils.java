/*
 * Parses yyyy-MM-dd HH:mm:ss strings and reformats them, either into a given pattern or into an
 * age relative to now.
 */
package com.ixvanor.mine.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具, 时间字符串格式为 yyyy-MM-dd HH:mm:ss
 */
public class DateUtils {

    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    private static Date parse(String time) {
        try {
            // A new formatter is made for each call, so no SimpleDateFormat instance is shared
            // between threads; null input gives null.
            return time == null ? null : new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** 按pattern格式化, 解析失败原样返回 */
    public static String getFormatDate(String pattern, String createTime) {
        Date date = parse(createTime);
        return date == null ? createTime : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 相对现在: 刚刚 / N分钟前 / N小时前 / N天前(30天内), 更早显示 yyyy-MM-dd; 解析失败原样返回 */
    public static String getDifferenceFormatDate(String createTime) {
        Date date = parse(createTime);
        if (date == null)
            return createTime;
        // Example: a time 90 minutes ago gives 5,400,000 ms, which is past HOUR, so 1小时前. A future
        // time gives a negative diff and 刚刚.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE)
            return "刚刚";
        if (diff < HOUR)
            return diff / MINUTE + "分钟前";
        if (diff < DAY)
            return diff / HOUR + "小时前";
        if (diff < 30 * DAY)
            return diff / DAY + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
