/*
 * Holds the JSON reply of the extract request. InspectionMapPresenter parses the response body
 * into InMapBean with GsonUtil and checks code. It then passes the nested DataBean to the view's
 * showExtract. DataBean carries one inspection record as plain strings. InspectionMapActivity
 * keeps that record and later copies its fields one by one into an InspectionBean.DataBean for
 * InspectionPlanActivity. Field names must match the JSON keys for the parser to fill them, so a
 * renamed field no longer picks up its value.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspectionmap;

import java.io.Serializable;

class InMapBean {

    /**
     * The presenter forwards data only when this equals 100; any other value drops the reply
     * without the view hearing of it.
     */
    private int code;
    /**
     * May be null when the reply carries no record; showExtract treats null the same as a handled
     * record and opens a fresh plan.
     */
    private DataBean data;
    private int status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Every field is a String, including the status and time fields, so callers compare them as
     * text, for example status against "2".
     */
    public static class DataBean implements Serializable {

        private String available;
        private String creationTime;
        private String existing;
        private String founder;
        private String guarantee;
        private String guaranteeImg;
        private String handle;
        private String handleImg;
        private String id;
        private String no;
        private String patrolImg;
        private String problem;
        private String remarks;
        private String site;
        /**
         * InspectionMapActivity treats "2" as a handled record. Any other value makes it keep the
         * record and show InspectionDialog.
         */
        private String status;
        private String gid;
        /**
         * 目标时间
         */
        private String targetTime;
        /**
         * 维修人
         */
        private String repairUser;
        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }
        public String getTargetTime() {
            return targetTime;
        }

        public void setTargetTime(String targetTime) {
            this.targetTime = targetTime;
        }
        /**
         * repairUser is the only field of this class that the activity does not copy into
         * InspectionBean.DataBean; it travels as a separate "repairUser" extra instead.
         */
        public String getRepairUser() {
            return repairUser;
        }

        public void setRepairUser(String repairUser) {
            this.repairUser = repairUser;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getFounder() {
            return founder;
        }

        public void setFounder(String founder) {
            this.founder = founder;
        }
        public String getAvailable() {
            return available;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }




        public String getExisting() {
            return existing;
        }

        public void setExisting(String existing) {
            this.existing = existing;
        }

        public String getGuarantee() {
            return guarantee;
        }

        public void setGuarantee(String guarantee) {
            this.guarantee = guarantee;
        }

        public String getGuaranteeImg() {
            return guaranteeImg;
        }

        public void setGuaranteeImg(String guaranteeImg) {
            this.guaranteeImg = guaranteeImg;
        }

        public String getHandle() {
            return handle;
        }

        public void setHandle(String handle) {
            this.handle = handle;
        }

        public String getHandleImg() {
            return handleImg;
        }

        public void setHandleImg(String handleImg) {
            this.handleImg = handleImg;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPatrolImg() {
            return patrolImg;
        }

        public void setPatrolImg(String patrolImg) {
            this.patrolImg = patrolImg;
        }

        public String getProblem() {
            return problem;
        }

        public void setProblem(String problem) {
            this.problem = problem;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
