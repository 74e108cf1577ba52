/*
 * Declares the two halves of the nearby-service screen: what the fragment must show and how it
 * styles text views, and which requests and styling helpers the presenter offers. Drawable and
 * colour resources flow from presenter to view through setOnClick.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.nearbyservice;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class NearbyServiceContract {

    public interface View extends BaseView{
        void showData(NearbyServiceBean.DataBean dataBean);
        void showDataList(List<NearbyServiceBean.DataBean.LdBean> mBeans);

        TextView getTVall();
        void setOnClick(TextView view,int i,int i1);
    }

    public interface Presenter extends BasePresenter<View>{
        void communityNearby();
        void nearbyList(String region,String type,int page);

        void getaVoid(Drawable drawable);
        void setOnClickFalse(TextView view);
        void setOnClickTrue(TextView view);
    }
}
