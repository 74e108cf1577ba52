/*
 * Parses numeric text, giving 0.0 for empty or null, and counts non-overlapping occurrences of one
 * string in another.
 */
package biz.minomex.emergency.util;

import android.text.TextUtils;

public class StringUtils {
    public static double getStringDouble(String str){
        if(TextUtils.isEmpty(str))return 0.0;
        return Double.valueOf(str);
    }

    /*
	 * 统计 str2 在 str1 中出现的次数
	 */
    public static int countStr(String str1, String str2) {
        int counter = 0;
        while (str1.contains(str2)) {
            // Skipping past each match keeps counts non-overlapping: "aaaa" with "aa" gives 2.
            str1 = str1.substring(str1.indexOf(str2) + str2.length());
            counter++;
        }
        return counter;
    }

}
