/*
 * Declares the MVP contract for the staff screen. The presenter loads an unfiltered first page or
 * role-filtered pages and hands results to showData or showRoleData. It styles filter buttons by
 * calling back into setOnClick.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.commstaff;

import android.widget.TextView;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

import java.util.List;

public class CommStaffContract {

    public interface View extends BaseView {

        void showData(CommStaffBean.DataBean data);

        void showRoleData(List<CommStaffBean.DataBean.UserBean> user);

        void setOnClick(TextView tv, int back_bgRes, int colorRes);
    }

    public interface Presenter extends BasePresenter<View> {

        void communityUser(int page);

        void communityUserList(int role, int page);

        void setOnClickFalse(TextView tv);

        void setOnClickTrue(TextView tv);
    }
}
