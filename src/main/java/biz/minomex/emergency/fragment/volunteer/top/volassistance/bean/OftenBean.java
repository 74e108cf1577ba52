/*
 * Holds a three-part reply under data: a list of notices, an untyped map of members, and a ZsBean.
 * The toString methods chain downward, so logging the top object prints the whole tree. SHBean
 * gives a typed view of one member, but nothing here converts sh into it.
 */
package biz.minomex.emergency.fragment.volunteer.top.volassistance.bean;

import java.util.List;
import java.util.Map;

/**
 * seekHelp/often: notices (ts), members on the rescue (sh) and reinforcement state (zs).
 */
public class OftenBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "OftenBean{data=" + data + '}';
    }

    public static class DataBean {
        private List<TsBean> ts;
        /**
         * Untyped map: values must be cast before use, and none is turned into SHBean here.
         */
        private Map<String, Object> sh;
        private ZsBean zs;

        public List<TsBean> getTs() {
            return ts;
        }

        public Map<String, Object> getSh() {
            return sh;
        }

        public ZsBean getZs() {
            return zs;
        }

        @Override
        public String toString() {
            // zs prints through its own toString, or as "null" when unset.
            return "DataBean{ts=" + ts + ", sh=" + sh + ", zs=" + zs + '}';
        }

        public static class TsBean {
            private String id;
            private String helpId;
            private String status;
            private String content;
            /**
             * A notice field named data, separate from the outer data and held as a string.
             */
            private String data;

            public String getId() {
                return id;
            }

            public String getHelpId() {
                return helpId;
            }

            public String getStatus() {
                return status;
            }

            public String getContent() {
                return content;
            }

            public String getData() {
                return data;
            }

            @Override
            public String toString() {
                return "TsBean{id='" + id + "', helpId='" + helpId + "', status='" + status + "', content='"
                        + content + "', data='" + data + "'}";
            }
        }

        public static class SHBean {
            private String name;
            private String phone;
            private String status;
            private String latitude;
            private String longitude;
            /**
             * Held as text, like every field here; its values are not interpreted.
             */
            private String assist;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getStatus() {
                return status;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getAssist() {
                return assist;
            }

            @Override
            public String toString() {
                // Includes phone and coordinates, so any log of an SHBean records them.
                return "SHBean{name='" + name + "', phone='" + phone + "', status='" + status + "', latitude='"
                        + latitude + "', longitude='" + longitude + "', assist='" + assist + "'}";
            }
        }
    }
}
