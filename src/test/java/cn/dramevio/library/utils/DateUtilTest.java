/*
 * Checks DateUtil's relative ages, dates and durations against the texts in the application's
 * resources, with now taken from the system clock.
 */
package cn.dramevio.library.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** DateUtil's texts come from the date_* strings that aapt compiled into the resource table. */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void relativeAgeUsesTheWholeLargestUnit() {
        long now = System.currentTimeMillis();
        // 150 minutes back gives 2 hours, so the largest unit is cut down to whole units and not
        // rounded up to 3.
        assertEquals("2小时前", DateUtil.DataFromNow(context, now - 150 * 60 * 1000L));
        assertEquals("3天前", DateUtil.DataFromNow(context, now - 3 * 24 * 3600 * 1000L - 1000));
        // A time a minute ahead of now gets the same text as the present moment instead of a
        // negative age.
        assertEquals("刚刚", DateUtil.DataFromNow(context, now + 60 * 1000L));
    }

    @Test
    public void earlierDayOfThisYearGetsMonthAndDayFromTheResources() {
        Calendar day = Calendar.getInstance();
        // Moves three days back, or three days forward when today is among the first three days of
        // the year, so the chosen day is never today and stays in this year.
        day.add(Calendar.DAY_OF_YEAR, day.get(Calendar.DAY_OF_YEAR) > 3 ? -3 : 3);
        String expected = String.format("%02d月%02d日", day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        assertEquals(expected, DateUtil.FormatDate(context, day.getTimeInMillis()));
        assertEquals("0秒", DateUtil.formatDuration(context, 0));
        // 3605 seconds gives 1 hour and 5 seconds, and the zero minute part is left out of the
        // text.
        assertEquals("1小时5秒", DateUtil.formatDuration(context, 3605));
    }
}
