/*
 * Defines the storage list exchange: the presenter fetches one page by page index and status
 * filter, and the view receives the parsed records of that page.
 */
package biz.minomex.emergency.activity.storagelist;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.StroListBean;

import java.util.List;

public class StorageListContract {
    public interface View extends BaseView {
        void drawMapSite(List<StroListBean.DataBean> beans);
    }

    public interface Presenter extends BasePresenter<StorageListContract.View> {
        void warehousingList(String limit,String statuw);
    }
}
