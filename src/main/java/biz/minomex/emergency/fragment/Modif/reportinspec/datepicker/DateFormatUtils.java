/*
 * Converts between timestamps and the two text patterns used by the date picker. Each call builds
 * a new SimpleDateFormat, with Locale.CHINA fixing the locale and the default time zone applied.
 */
package biz.minomex.emergency.fragment.Modif.reportinspec.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期文本与时间戳互转："yyyy-MM-dd"，showTime 时为 "yyyy-MM-dd HH:mm"
 */
public class DateFormatUtils {

    private static final String PATTERN_DATE = "yyyy-MM-dd";
    private static final String PATTERN_TIME = "yyyy-MM-dd HH:mm";

    public static String long2Str(long timestamp, boolean showTime) {
        return new SimpleDateFormat(showTime ? PATTERN_TIME : PATTERN_DATE, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * @return 时间戳，无法解析时为 0
     */
    public static long str2Long(String dateStr, boolean showTime) {
        try {
            // Null text throws NullPointerException inside parse and is caught, so null yields 0
            // just as unparsable text does.
            return new SimpleDateFormat(showTime ? PATTERN_TIME : PATTERN_DATE, Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
