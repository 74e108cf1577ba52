/*
 * Reply holding one data object with two lists, ld and urban, whose entries both carry a name and
 * a code string. The two entry types have the same fields but are separate classes, and only
 * UrbanBean has setters, so only its entries can be built or edited in code.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.nearbyservice;

import java.util.List;

public class NearbyServiceBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Either list stays null if never set; nothing here swaps in an empty list, so iterating
         * needs a null check.
         */
        private List<LdBean> ld;
        private List<UrbanBean> urban;

        public List<LdBean> getLd() {
            return ld;
        }

        public List<UrbanBean> getUrban() {
            return urban;
        }

        public static class LdBean {
            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }
        }

        public static class UrbanBean {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
