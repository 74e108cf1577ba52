/*
 * Wraps the created request's id together with a nested im object carrying its group id. Callers
 * reach the group through getData().getIm().getGroupId(), and each level is null when never
 * filled.
 */
package biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean;

/**
 * Reply of seekHelp/add: the new help request and its IM group.
 */
public class AddBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private ImBean im;

        public String getId() {
            return id;
        }

        public ImBean getIm() {
            return im;
        }

        public static class ImBean {
            private String groupId;

            public String getGroupId() {
                return groupId;
            }
        }
    }
}
