/*
 * Reads only the status of each notice under data.ts. Any other notice fields are dropped, and ts
 * is null when never filled.
 */
package biz.minomex.emergency.fragment.volunteer.btm.sliunlock.model;

import java.util.List;

/**
 * Fallback shape of seekHelp/rescue: only the notice statuses.
 */
public class TypeBeanA {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<TsBean> ts;

        public List<TsBean> getTs() {
            return ts;
        }

        public static class TsBean {
            private String status;

            public String getStatus() {
                return status;
            }
        }
    }
}
