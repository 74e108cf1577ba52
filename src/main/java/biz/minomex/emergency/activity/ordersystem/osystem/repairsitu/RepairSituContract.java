/*
 * Defines the repair-report screen contract: the presenter submits a repair, uploads an image and
 * handles activity results, and the view reports success or failure and shows or crops images.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.repairsitu;

import android.content.Intent;
import android.net.Uri;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;

public class RepairSituContract {
    public interface Presenter extends BasePresenter<View> {

        void wosRepair(String idRepair, String content, String imageUrl);

        void UploadImage(String reportImg);

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface View extends BaseView {

        void success();

        void Failure(String eroor);

        void setImageView(String url);

        void cropPhoto(Uri uri);
    }
}
