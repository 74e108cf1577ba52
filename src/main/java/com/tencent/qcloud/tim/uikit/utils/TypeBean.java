/*
 * Holds one parsed seekHelp/rescue answer: a status, two ids and a list of notice entries. Each
 * entry carries its coordinates as text, content and an untyped data value. DataBeanType gives the
 * name and phone shape that the class comment says data holds as text. Only ts has a setter; every
 * other field is read through its getter.
 */
package com.tencent.qcloud.tim.uikit.utils;

import java.util.List;

/**
 * seekHelp/rescue: the volunteer's state and the notices (ts) to act on.
 */
public class TypeBean {

    /**
     * Stays null until a parser fills it, so callers of getData must handle null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "TypeBean{data=" + data + '}';
    }

    public static class DataBean {
        private int status;
        private String hid;
        private String rid;
        private List<TsBean> ts;

        public int getStatus() {
            return status;
        }

        public String getHid() {
            return hid;
        }

        public String getRid() {
            return rid;
        }

        public List<TsBean> getTs() {
            return ts;
        }

        /**
         * The only setter in the bean, so callers can replace or filter the notice list after
         * parsing.
         */
        public void setTs(List<TsBean> ts) {
            this.ts = ts;
        }

        @Override
        public String toString() {
            return "DataBean{status=" + status + ", hid='" + hid + "', rid='" + rid + "', ts=" + ts + '}';
        }

        public static class TsBean {
            private String id;
            private String helpId;
            private String status;
            private String assist;
            /**
             * Latitude and longitude are kept as strings, so a caller must parse them before using
             * them as map coordinates.
             */
            private String latitude;
            private String longitude;
            private String content;
            /**
             * Typed as Object because its shape varies; DataBeanType is the structure to read out
             * of it.
             */
            private Object data;

            public String getId() {
                return id;
            }

            public String getHelpId() {
                return helpId;
            }

            public String getStatus() {
                return status;
            }

            public String getAssist() {
                return assist;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getContent() {
                return content;
            }

            public Object getData() {
                return data;
            }

            @Override
            public String toString() {
                // Leaves out latitude and longitude, so log lines built from toString never show
                // an entry's position.
                return "TsBean{id='" + id + "', helpId='" + helpId + "', status='" + status + "', assist='"
                        + assist + "', content='" + content + "', data=" + data + '}';
            }

            /**
             * The JSON object held as text in data.
             */
            public static class DataBeanType {
                private String phone;
                private String name;

                public String getPhone() {
                    return phone;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
