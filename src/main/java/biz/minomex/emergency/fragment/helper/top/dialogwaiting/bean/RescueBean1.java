/*
 * Wraps a list of notices under data.ts, each with id, status and content strings.
 */
package biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean;

import java.util.List;

/**
 * seekHelp/sh (and the rescue fallback) when no help request is running: the notice list.
 */
public class RescueBean1 {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null, not empty, when never filled, so callers must check before iterating.
         */
        private List<TsBean> ts;

        public List<TsBean> getTs() {
            return ts;
        }

        public static class TsBean {
            private String id;
            /**
             * Kept as text, so comparisons need string equality, not ==.
             */
            private String status;
            private String content;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
