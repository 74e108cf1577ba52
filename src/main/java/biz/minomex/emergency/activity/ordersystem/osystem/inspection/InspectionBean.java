/*
 * Response model for an inspection list: a code and a list of DataBean records. DataBean is a
 * mutable record of seventeen strings: number, status, founder, site, two times, problem and
 * handling text, remarks, three image fields and gid. It can be built empty and filled through
 * setters, passed between screens as a Parcelable, and printed whole with toString.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * /wos/wos 巡检列表
 */
public class InspectionBean {

    /**
     * Response status code; this class does not check its value.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String id;
        private String no;
        private String status;
        private String founder;
        private String site;
        private String creationTime;
        /**
         * Both times are plain strings, so no parsing or format check happens here.
         */
        private String targetTime;
        private String problem;
        private String existing;
        private String available;
        private String handle;
        private String guarantee;
        private String remarks;
        private String patrolImg;
        private String handleImg;
        private String guaranteeImg;
        private String gid;

        /**
         * Empty record for code that fills fields one by one through the setters; every field
         * starts as null.
         */
        public DataBean() {
        }

        /**
         * Seventeen readString calls must match the seventeen writeString calls below in order. A
         * field added to one method but not the other shifts every later value into the wrong
         * field.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            no = in.readString();
            status = in.readString();
            founder = in.readString();
            site = in.readString();
            creationTime = in.readString();
            targetTime = in.readString();
            problem = in.readString();
            existing = in.readString();
            available = in.readString();
            handle = in.readString();
            guarantee = in.readString();
            remarks = in.readString();
            patrolImg = in.readString();
            handleImg = in.readString();
            guaranteeImg = in.readString();
            gid = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in declaration order from id to gid, the same order the Parcel constructor
            // reads.
            dest.writeString(id);
            dest.writeString(no);
            dest.writeString(status);
            dest.writeString(founder);
            dest.writeString(site);
            dest.writeString(creationTime);
            dest.writeString(targetTime);
            dest.writeString(problem);
            dest.writeString(existing);
            dest.writeString(available);
            dest.writeString(handle);
            dest.writeString(guarantee);
            dest.writeString(remarks);
            dest.writeString(patrolImg);
            dest.writeString(handleImg);
            dest.writeString(guaranteeImg);
            dest.writeString(gid);
        }

        @Override
        public int describeContents() {
            // The parcel carries only strings and no file descriptors, hence 0.
            return 0;
        }

        /**
         * Android calls this static creator to rebuild records and arrays from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * id, no and status have setters but no getters in this class, so their values come back
         * out only through the Parcel and toString.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFounder() {
            return founder;
        }

        public void setFounder(String founder) {
            this.founder = founder;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getTargetTime() {
            return targetTime;
        }

        public void setTargetTime(String targetTime) {
            this.targetTime = targetTime;
        }

        public String getProblem() {
            return problem;
        }

        public void setProblem(String problem) {
            this.problem = problem;
        }

        public String getExisting() {
            return existing;
        }

        public void setExisting(String existing) {
            this.existing = existing;
        }

        public String getAvailable() {
            return available;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public String getHandle() {
            return handle;
        }

        public void setHandle(String handle) {
            this.handle = handle;
        }

        public String getGuarantee() {
            return guarantee;
        }

        public void setGuarantee(String guarantee) {
            this.guarantee = guarantee;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getPatrolImg() {
            return patrolImg;
        }

        public void setPatrolImg(String patrolImg) {
            this.patrolImg = patrolImg;
        }

        public String getHandleImg() {
            return handleImg;
        }

        public void setHandleImg(String handleImg) {
            this.handleImg = handleImg;
        }

        public String getGuaranteeImg() {
            return guaranteeImg;
        }

        public void setGuaranteeImg(String guaranteeImg) {
            this.guaranteeImg = guaranteeImg;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        @Override
        public String toString() {
            // Lists all seventeen fields by name; null fields print as "null".
            return "DataBean{id=" + id + ", no=" + no + ", status=" + status + ", founder=" + founder
                    + ", site=" + site + ", creationTime=" + creationTime + ", targetTime=" + targetTime
                    + ", problem=" + problem + ", existing=" + existing + ", available=" + available
                    + ", handle=" + handle + ", guarantee=" + guarantee + ", remarks=" + remarks
                    + ", patrolImg=" + patrolImg + ", handleImg=" + handleImg + ", guaranteeImg=" + guaranteeImg
                    + ", gid=" + gid + "}";
        }
    }
}
