/*
 * Describes the work-order list reply: a result code and a list of rows, each with an id, number,
 * status, site and creation time kept as read-only Strings. Nothing here gives data a default, so
 * callers should check getData for null before iterating.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.workorder;

import java.util.List;

/**
 * /wos/wo 工单列表
 */
public class WorkOrderBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String no;
        private String status;
        private String site;
        private String creationTime;

        public String getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public String getStatus() {
            return status;
        }

        public String getSite() {
            return site;
        }

        public String getCreationTime() {
            return creationTime;
        }
    }
}
