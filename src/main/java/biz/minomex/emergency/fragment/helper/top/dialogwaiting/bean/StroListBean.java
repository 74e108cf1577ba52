/*
 * Holds a status code and a list of stored records, each with id, site, founder, good, detailed,
 * status and creation time as strings. Only DataBean is Serializable, so a single record can be
 * placed in an Intent extra but the outer list holder cannot.
 */
package biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Storage-in list; an entry is passed in an Intent for editing.
 */
public class StroListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class's shape, and
     * changing the fields changes it.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String site;
        private String founder;
        private String good;
        private String detailed;
        private String status;
        private String creationTime;

        public String getId() {
            return id;
        }

        public String getSite() {
            return site;
        }

        public String getFounder() {
            return founder;
        }

        public String getGood() {
            return good;
        }

        public String getDetailed() {
            return detailed;
        }

        public String getStatus() {
            return status;
        }

        public String getCreationTime() {
            return creationTime;
        }
    }
}
