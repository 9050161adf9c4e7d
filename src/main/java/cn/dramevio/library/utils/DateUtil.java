/*
 * Static helpers that turn epoch milliseconds, Date values or second counts into display strings,
 * plus one that parses a timestamp string back to milliseconds. Relative labels such as today,
 * yesterday or N days ago come from Android string resources read through the passed Context.
 * Calendar comparisons use the device's default time zone, while the string parser fixes GMT+08.
 * The methods share no state, and the private constructor blocks instantiation.
 */
package cn.dramevio.library.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.dramevio.library.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    private DateUtil() {
    }

    /**
     * Picks the largest unit that the elapsed time strictly exceeds and truncates by integer
     * division. For example, 90,000,000 ms ago is over a day and gives 1 plus the day-ago text,
     * while exactly 24 h falls through to the hour branch and gives 24 hours. A time at or after
     * now returns the never text.
     */
    public static String DataFromNow(Context context, long time) {
        long now = Calendar.getInstance().getTimeInMillis();
        long cha = now - time;
        String timeText = "";
        if (cha > 24 * 3600 * 1000) {
            timeText = cha / (24 * 3600 * 1000) + context.getString(R.string.date_day_ago);
        } else {
            if (cha > 3600 * 1000) {
                timeText = cha / (3600 * 1000) + context.getString(R.string.date_hour_ago);
            } else {
                if (cha > 60 * 1000) {
                    timeText = cha / (60 * 1000) + context.getString(R.string.date_min_ago);
                } else {
                    if (cha > 0) {
                        timeText = cha / 1000 + context.getString(R.string.date_sec_ago);
                    } else {
                        return context.getString(R.string.date_never);
                    }
                }
            }
        }
        return timeText;
    }

    @SuppressLint("SimpleDateFormat")
    public static String Date_to_String(Date date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        String time = df.format(date);
        return time;
    }

    public static String FormatDate(Context context, long rawValue) {
        Calendar valueCal = Calendar.getInstance();
        valueCal.setTimeInMillis(rawValue);
        StringBuilder sDate = new StringBuilder();
        String datePattern = "yyyy-MM-dd HH:mm";
        Calendar now = Calendar.getInstance();
        // Dates in another year get no label and keep the full yyyy-MM-dd HH:mm pattern.
        if (now.get(Calendar.YEAR) == valueCal.get(Calendar.YEAR)) {
            int n = now.get(Calendar.DAY_OF_YEAR);
            int v = valueCal.get(Calendar.DAY_OF_YEAR);
            if (n == v) {
                sDate.append(context.getString(R.string.date_today) + "  ");
            } else if (--n == v) {
                sDate.append(context.getString(R.string.date_yesterday) + "  ");
            } else {
                // Same year but older than yesterday: month and day only, joined with the
                // localized month and day words, with no time.
                datePattern = "MM" + context.getString(R.string.date_month) + "dd" + context.getString(R.string.date_day);
            }
        }
        SimpleDateFormat sFormat = new SimpleDateFormat(datePattern, Locale.CHINA);
        sDate.append(sFormat.format(valueCal.getTime()));
        return sDate.toString();
    }

    /**
     * Splits a second count into hours, minutes and seconds and zero-pads each to two digits. For
     * example, 3725 gives 01:02:05. Hours above 99 print all their digits.
     */
    public static String formatCallTime(long time) {
        StringBuilder timeBuilder = new StringBuilder();
        long h = time / 3600;
        time = time - h * 3600;
        long m = time / 60;
        long s = time % 60;
        if (h > 0) {
            if (h < 10) {
                timeBuilder.append("0");
            }
            timeBuilder.append(h).append(":");
        } else {
            timeBuilder.append("00:");
        }
        if (m > 0) {
            if (m < 10) {
                timeBuilder.append("0");
            }
            timeBuilder.append(m).append(":");
        } else {
            timeBuilder.append("00:");
        }
        if (s > 0) {
            if (s < 10) {
                timeBuilder.append("0");
            }
            timeBuilder.append(s);
        } else {
            timeBuilder.append("00");
        }
        return timeBuilder.toString();
    }

    public static long formatDateTime(String date) {
        long result = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            // Reads the string as GMT+08 wall time whatever the device zone. On a ParseException
            // the stack trace is printed and 0 is returned, so callers cannot tell a failure from
            // the epoch.
            result = sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatDateTime(Context context, long rawValue, String pattern) {
        String dateFormat = "";
        Calendar valueCal = Calendar.getInstance();
        valueCal.setTimeInMillis(rawValue);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        dateFormat += format.format(valueCal.getTime());
        return dateFormat;
    }

    public static String formatDateTimeLong(Context context, long rawValue) {
        String datePattern = "yyyy-MM-dd HH:mm";
        return formatDateTime(context, rawValue, datePattern);
    }

    public static String formatDateTimeShort(Context context, long rawValue) {
        long systemTime = Calendar.getInstance().getTimeInMillis();
        return formatDateTimeShort(context, rawValue, systemTime);
    }

    /**
     * systemTime is the reference "now" compared against; the two-argument overload passes the
     * current clock.
     */
    public static String formatDateTimeShort(Context context, long rawValue, long systemTime) {
        String datePattern;
        Calendar valueCal = Calendar.getInstance();
        valueCal.setTimeInMillis(rawValue);
        StringBuilder sDate = new StringBuilder();
        datePattern = "yyyy年MM月dd日";
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(systemTime);
        // 比较年
        if (now.get(Calendar.YEAR) == valueCal.get(Calendar.YEAR)) {
            datePattern = "HH:mm";
            int timeNow = now.get(Calendar.DAY_OF_YEAR);
            int timeSourceDate = valueCal.get(Calendar.DAY_OF_YEAR);
            int timeNowYear = now.get(Calendar.YEAR);
            int timeSourceYear = valueCal.get(Calendar.YEAR);
            if (timeNow == timeSourceDate) {
                // 今天：只显示时间
            } else if ((timeNow - 1) == timeSourceDate) {
                sDate.append(context.getString(R.string.date_yesterday) + " ");
            } else if ((timeNow - 2) == timeSourceDate) {
                sDate.append(context.getString(R.string.date_before_yesterday) + " ");
            } else if (timeNowYear == timeSourceYear) {
                datePattern = "MM月dd日";
            } else {
                datePattern = "yyyy-MM-dd";
            }
        }
        SimpleDateFormat sFormat = new SimpleDateFormat(datePattern, Locale.CHINA);
        sDate.append(sFormat.format(valueCal.getTime()));
        return sDate.toString();
    }

    /**
     * Treats duration as seconds and leaves out zero units. For example, 3725 gives 1, 2 and 5
     * each followed by its hour, minute and second word, and 60 gives only the minute part.
     * Exactly 0 is forced to 0 seconds so the result is not empty.
     */
    public static String formatDuration(Context context, long duration) {
        String time = "";
        long h = duration / 3600;
        long m = (duration - h * 3600) / 60;
        long s = duration % 60;
        if (h > 0) {
            time += h + context.getString(R.string.date_hour);
        }
        if (m > 0) {
            time += m + context.getString(R.string.date_min);
        }
        if (s > 0) {
            time += s + context.getString(R.string.date_sec);
        }
        if (duration == 0) {
            time = "0" + context.getString(R.string.date_sec);
        }
        return time;
    }
}
