/*
 * Carries one flag from SPostDetailDialog's buttons to SPostDetailActivity over EventBus.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.spostdetail;

/**
 * type 为 true 时前往首页，否则关闭详情页
 */
public class SPostDetailEvent {
    public boolean type;

    public SPostDetailEvent(boolean type) {
        this.type = type;
    }
}
