/*
 * Holds a reply's data object, whose content and founder strings are exposed through getters only;
 * nothing here ever sets them.
 */
package biz.minomex.emergency.activity.emergwarn;

public class EmergWarnBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String founder;

        public String getContent() {
            return content;
        }

        public String getFounder() {
            return founder;
        }
    }
}
