/*
 * Turns Unix timestamps in seconds into short display labels relative to the device's current
 * time, derives an age from an ID number, and parses yyyy-MM-dd text into epoch milliseconds. Each
 * timestamp formatter steps one Calendar back through fixed boundaries: today's midnight, then
 * yesterday's midnight, then January 1 of this year. It returns the first format whose boundary
 * lies before the timestamp. The year, month, day and yesterday wording comes from app string
 * resources through AppApplication, so the application instance must exist before these methods
 * are called.
 */
package biz.minomex.emergency.util;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    private TimeUtil() {

    }


    /**
     * 转换时间
     *
     **/
    public static String getTimeStr(long time) {
        // Zero means no time is set and yields an empty label.
        if (time == 0) {
            return "";
        }
        Calendar date = Calendar.getInstance();
        // The input is in seconds, but Calendar needs milliseconds.
        date.setTimeInMillis(time * 1000);
        Date date1 = date.getTime();
        Calendar now = Calendar.getInstance();// 获取当前日期
        // Anything later than 23:59 today counts as future and gets the full year-month-day form.
        now.set(Calendar.HOUR_OF_DAY, 23);
        now.set(Calendar.MINUTE, 59);
        if (now.before(date)) {// 未来 显示年月日
            return new SimpleDateFormat("yyyy" + AppApplication.getInstance().getResources().getString(R.string.time_year) + "MM" + AppApplication.getInstance().getResources().getString(R.string.time_month) + "dd" + AppApplication.getInstance().getResources().getString(R.string.time_day)).format(date1);
        }

        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        // A time since midnight today shows only the time of day, e.g. 14:05.
        if (now.before(date)) {
            return new SimpleDateFormat("HH:mm").format(date1);
        } else {
            // Moving back one day makes the boundary yesterday's midnight, so a time between it
            // and today's midnight shows just the yesterday word.
            now.add(Calendar.DAY_OF_MONTH, -1);// 设置为前一天
            if (now.before(date)) {
                return AppApplication.getInstance().getResources().getString(R.string.time_yesterday);
            }
        }
        // This is reached only from the else branch, so adding a day restores today's midnight
        // before snapping to January 1 of the current year. Times earlier this year show month and
        // day without padding, and older times show the full date.
        now.add(Calendar.DAY_OF_MONTH, 1);
        now.set(Calendar.DAY_OF_MONTH, 1);
        now.set(Calendar.MONTH, 0);
        if (now.before(date)) {
            return new SimpleDateFormat("M" + AppApplication.getInstance().getResources().getString(R.string.time_month) + "d" + AppApplication.getInstance().getResources().getString(R.string.time_day)).format(date1);
        }
        return new SimpleDateFormat("yyyy" + AppApplication.getInstance().getResources().getString(R.string.time_year) + "MM" + AppApplication.getInstance().getResources().getString(R.string.time_month) + "dd" + AppApplication.getInstance().getResources().getString(R.string.time_day)).format(date1);

    }

    /**
     * 转换时间
     *
     **/
    public static String getChatTimeStr(long time) {
        if (time == 0) {
            return "";
        }
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time * 1000);
        Date date1 = date.getTime();
        Calendar now = Calendar.getInstance();// 获取当前日期
        // Unlike getTimeStr, the boundary here is the current instant, so any timestamp at or
        // after now gets the full date.
        if (!now.after(date)) {// 未来 显示年月日
            return new SimpleDateFormat("yyyy" + AppApplication.getInstance().getResources().getString(R.string.time_year) + "MM" + AppApplication.getInstance().getResources().getString(R.string.time_month) + "dd" + AppApplication.getInstance().getResources().getString(R.string.time_day)).format(date1);
        }

        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        if (now.before(date)) {
            return new SimpleDateFormat("HH:mm").format(date1);
        } else {
            now.add(Calendar.DAY_OF_MONTH, -1);// 设置为前一天
            if (now.before(date)) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                // Chat labels keep the clock time, e.g. the yesterday word followed by 09:30.
                return AppApplication.getInstance().getResources().getString(R.string.time_yesterday) + " " + format.format(date1);
            }
        }
        // This restores today's midnight and then moves to January 1. Labels from this year append
        // HH:mm, and so does the older full-date form.
        now.add(Calendar.DAY_OF_MONTH, 1);
        now.set(Calendar.DAY_OF_MONTH, 1);
        now.set(Calendar.MONTH, 0);
        if (now.before(date)) {
            return new SimpleDateFormat("M" + AppApplication.getInstance().getResources().getString(R.string.time_month) + "d" + AppApplication.getInstance().getResources().getString(R.string.time_day) + " HH:mm").format(date1);
        }
        return new SimpleDateFormat("yyyy" + AppApplication.getInstance().getResources().getString(R.string.time_year) + "MM" + AppApplication.getInstance().getResources().getString(R.string.time_month) + "dd" + AppApplication.getInstance().getResources().getString(R.string.time_day) + " HH:mm").format(date1);

    }

    /**
     * 转换时间
     *
     **/
    public static String getChatTimeStr1(long time) {
        if (time == 0) {
            return "";
        }
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time * 1000);
        Date date1 = date.getTime();
        Calendar now = Calendar.getInstance();// 获取当前日期
        // The boundaries match getChatTimeStr, but future times also include HH:mm.
        if (!now.after(date)) {// 未来 显示年月日
            return new SimpleDateFormat("yyyy" + AppApplication.getInstance().getResources().getString(R.string.time_year) + "MM" + AppApplication.getInstance().getResources().getString(R.string.time_month) + "dd" + AppApplication.getInstance().getResources().getString(R.string.time_day) + " HH:mm").format(date1);
        }

        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        if (now.before(date)) {
            return new SimpleDateFormat("HH:mm").format(date1);
        } else {
            now.add(Calendar.DAY_OF_MONTH, -1);// 设置为前一天
            if (now.before(date)) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                return AppApplication.getInstance().getResources().getString(R.string.time_yesterday) + " " + format.format(date1);
            }
        }
        now.add(Calendar.DAY_OF_MONTH, 1);
        now.set(Calendar.DAY_OF_MONTH, 1);
        now.set(Calendar.MONTH, 0);
        if (now.before(date)) {
            // This is the other difference from getChatTimeStr: labels from this year include the
            // year, with month and day unpadded.
            return new SimpleDateFormat("yyyy" + AppApplication.getInstance().getResources().getString(R.string.time_year) + "M" + AppApplication.getInstance().getResources().getString(R.string.time_month) + "d" + AppApplication.getInstance().getResources().getString(R.string.time_day) + " HH:mm").format(date1);
        }
        return new SimpleDateFormat("yyyy" + AppApplication.getInstance().getResources().getString(R.string.time_year) + "MM" + AppApplication.getInstance().getResources().getString(R.string.time_month) + "dd" + AppApplication.getInstance().getResources().getString(R.string.time_day) + " HH:mm").format(date1);

    }

    //计算年龄
    public static int IdNOToAge(String identityCard) {
        int len = identityCard.length();
        // An 18-character ID holds the four-digit birth year at indices 6–9. Age is the current
        // year minus that year, so month and day are ignored, and the result is one higher than
        // the exact age until the birthday.
        if (len == 18) {
            String idCardDateStr = identityCard.substring(6, 10);//获得身份证中的出生年份
            int idCardDateInt = Integer.parseInt(idCardDateStr);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            Date currDate = new Date();
            String currDateStr = sdf.format(currDate);
            int currDateInt = Integer.parseInt(currDateStr);

            return currDateInt - idCardDateInt;
        } else {
            // For any other length, the two characters at indices 6–7 are parsed and returned
            // directly.
            return Integer.parseInt(identityCard.substring(6, 8));
        }
    }

    /**
     * 日期格式字符串转换成时间戳
     *
     * @param date_str 字符串日期
     * @return 毫秒时间戳字符串
     */
    public static String dateToStamp(String date_str) {
        // Parsing uses the device's default time zone, so the result is that day's local midnight
        // as epoch milliseconds in decimal text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(date_str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return String.valueOf(date.getTime());
    }
}
