/*
 * Holds the volunteer's state under data: three id strings, an integer status, and ts as an
 * untyped Object. ts may therefore hold a list or anything else and needs conversion before use.
 */
package biz.minomex.emergency.fragment.volunteer.top.volassistance.bean;

/**
 * seekHelp/rescue read as the volunteer's state: help id, rescue id, assist id and notices.
 */
public class VolAssistanceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "VolAssistanceBean{data=" + data + '}';
    }

    public static class DataBean {
        private String hid;
        private String rid;
        private String assist;
        /**
         * An int, unlike the string statuses in the notice beans; 0 when never filled.
         */
        private int status;
        private Object ts;

        public String getHid() {
            return hid;
        }

        public String getRid() {
            return rid;
        }

        public String getAssist() {
            return assist;
        }

        public int getStatus() {
            return status;
        }

        public Object getTs() {
            return ts;
        }

        @Override
        public String toString() {
            return "DataBean{hid='" + hid + "', rid='" + rid + "', assist='" + assist + "', status=" + status
                    + ", ts=" + ts + '}';
        }
    }
}
