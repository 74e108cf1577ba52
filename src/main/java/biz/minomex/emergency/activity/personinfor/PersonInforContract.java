/*
 * Declares the two sides of the personal-information screen. View shows loading state, app info,
 * lists and a cropped photo. Presenter issues the matching requests and handles activity results.
 */
package biz.minomex.emergency.activity.personinfor;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AddBean;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AppInfoBean;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.RequestBean;

import java.util.List;

public class PersonInforContract {

    public interface View extends BaseView {

        void nextActivity();

        void AppInfor(AppInfoBean.DataBean bean);

        void showListData(List<AddBean.DataBean> data, int type);

        ImageView getImg();

        void cropPhoto(Uri uri);
    }

    public interface Presenter extends BasePresenter<View> {

        void AppInfor();

        /**
         * type comes back unchanged with the result in showListData, so one View method can serve
         * several list requests.
         */
        void provLevel(String url, int type, int code);

        void upApply(RequestBean requestBean);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void UploadImage(String imgBase64);

        void exitUser(String accountName, String sex);
    }
}
