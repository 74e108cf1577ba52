/*
 * Command-line routine that splits a string of "id:num" pairs separated by commas and prints each
 * id and number.
 */
package biz.minomex.emergency;

public class TEXT {

    public static void main(String[] args) {
        String aa="aa454ba2-8326-46c4-ae0d-faa9bc4dd39d:3";
        // For example, with "a:1,b:2" getCount returns 1, so the loop runs for i = 0 and 1, two
        // pieces. The sample value has no comma, so it goes to the else branch: the id is
        // everything before ':' and num is "3".
        int ints = getCount(aa, ",");
        if (ints > 0) {
            for (int i = 0; i <= ints; i++) {
                int d = aa.indexOf(",");
                System.out.println("shuliao" + "  " + "--" + d);
                if (d > 1) {
                    String bb = aa.substring(0, d);
                    int c = bb.indexOf(":");
                    String id = bb.substring(0, c);
                    String num = bb.substring(c + 1);
                    // Removing the consumed piece and its comma puts the next pair at the start of
                    // aa.
                    aa = aa.replace(bb + ",", "");
                    System.out.println("id" + "--" + id);
                    System.out.println("num" + "--" + num);
                } else {
                    int c = aa.indexOf(":");
                    String id = aa.substring(0, c);
                    String num = aa.substring(c + 1);
                    System.out.println("id" + "--" + id);
                    System.out.println("num" + "--" + num);
                }
            }
        } else {
            int c = aa.indexOf(":");
            String id = aa.substring(0, c);
            String num = aa.substring(c + 1);
            System.out.println("id" + "--" + id);
            System.out.println("num" + "--" + num);
        }
        System.out.println(ints);
    }
    /**
     * Counts non-overlapping matches by moving past each one. For "a:1,b:2": a comma is found at
     * 3, so the search restarts at 4, finds nothing, and the method returns 1.
     */
    public static int getCount(String src, String matchStr) {
        // Blank input returns 0. An empty matchStr would also keep subIndex from advancing, so the
        // loop would never end.
        if (src == null || matchStr == null || "".equals(src.trim()) || "".equals(matchStr.trim()))
            return 0;
        int cnt = 0;
        int subIndex = 0;
        while (true) {
            subIndex = src.indexOf(matchStr, subIndex);
            if (subIndex == -1)
                return cnt;
            subIndex = subIndex + matchStr.length();
            cnt++;
        }
    }
}
