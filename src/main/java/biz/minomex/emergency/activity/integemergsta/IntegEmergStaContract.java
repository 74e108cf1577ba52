/*
 * Pairs the station screen's view, which receives the parsed goods list in equipMent, with the
 * presenter, whose equipMent() starts that request.
 */
package biz.minomex.emergency.activity.integemergsta;

import biz.minomex.emergency.activity.integemergsta.model.ItemInventoryBean;
import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class IntegEmergStaContract {

    public interface View extends BaseView{
        void equipMent(List<ItemInventoryBean.DataBean> bean);
    }

    public interface Presenter extends BasePresenter<View> {
        //获取物品详情
        void equipMent();
    }
}
