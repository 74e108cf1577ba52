package biz.minomex.emergency.util;

/**
 * Masks numbers for display: 13812345678 -> 138****5678, an ID card keeps its first and last four.
 */
public class PhotoUtils {

    public static String phoneRepla(String phone) {
        return phone == null ? null : phone.replaceAll("(?<=\\d{3})\\d(?=\\d{4})", "*");
    }

    public static String IDRepla(String id) {
        return id == null ? null : id.replaceAll("(?<=\\w{4})\\w(?=\\w{4})", "*");
    }
}
