package biz.minomex.emergency.util;

import java.io.UnsupportedEncodingException;

/**
 * Pinyin initials of Chinese characters, from the GB2312 position of the first-level characters
 * (which are ordered by pinyin).
 */
public class LanguageConvent {
    // Start of each initial's block, as area * 100 + position; the last entry ends the Z block.
    private static final int[] STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String INITIALS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /**
     * Upper-case initial of the first character; ASCII is upper-cased, other characters come back as
     * they are.
     */
    public static String getFirstChar(String s) {
        if (s == null || s.isEmpty()) {
            return "";
        }
        String c = s.substring(0, 1);
        try {
            byte[] b = c.getBytes("GB2312");
            if (b.length == 2) {
                int code = ((b[0] & 0xff) - 160) * 100 + (b[1] & 0xff) - 160;
                for (int i = 0; i < INITIALS.length(); i++) {
                    if (code >= STARTS[i] && code < STARTS[i + 1]) {
                        return String.valueOf(INITIALS.charAt(i));
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return c.toUpperCase();
    }
}
