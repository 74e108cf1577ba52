/*
 * Describes the work-order detail reply as a tree: a top-level code beside a DataBean. That
 * DataBean holds one WoBean (the order's number, status, creator, site, times, and guarantee and
 * repair text with their image fields), a list of nested CommentBean entries and a SiteBean. Every
 * field is read-only, and every WoBean and CommentBean value is a String, so times and status
 * arrive exactly as sent, unparsed.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.wkorderdetail;

import java.util.List;

/**
 * /wos/info 工单详情
 */
public class WkOrderDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private WoBean wo;
        /**
         * Inside DataBean the simple name CommentBean resolves to the nested class declared below,
         * not to the package-level CommentBean that only holds a code.
         */
        private List<CommentBean> comment;
        private SiteBean site;

        public WoBean getWo() {
            return wo;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public SiteBean getSite() {
            return site;
        }

        public static class WoBean {
            private String no;
            private String status;
            private String founder;
            private String site;
            private String creationTime;
            private String guarantee;
            private String guaranteeImg;
            private String repair;
            private String repairImg;
            private String repairTime;

            public String getNo() {
                return no;
            }

            public String getStatus() {
                return status;
            }

            public String getFounder() {
                return founder;
            }

            public String getSite() {
                return site;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public String getGuarantee() {
                return guarantee;
            }

            public String getGuaranteeImg() {
                return guaranteeImg;
            }

            public String getRepair() {
                return repair;
            }

            public String getRepairImg() {
                return repairImg;
            }

            public String getRepairTime() {
                return repairTime;
            }
        }

        public static class CommentBean {
            private String id;
            private String cid;
            private String openId;
            private String content;
            private String creationTime;

            public String getId() {
                return id;
            }

            public String getCid() {
                return cid;
            }

            public String getOpenId() {
                return openId;
            }

            public String getContent() {
                return content;
            }

            public String getCreationTime() {
                return creationTime;
            }
        }

        /**
         * No fields are declared, so no site data can be read from it; callers can only test
         * getSite for null.
         */
        public static class SiteBean {
        }
    }
}
