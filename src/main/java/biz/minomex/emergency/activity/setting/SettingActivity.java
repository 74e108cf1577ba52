/*
 * Settings screen that shows the user's real-name status, opens the phone-change, real-name and
 * about screens, and signs the user out. initActivityView reads the status string from storage.
 * initActivityOperate uses it to pick between a label and an entry icon, and the real-name click
 * uses it too. The string is replaced when the real-name screen returns. Sign-out posts an event,
 * clears stored user data, asks the presenter to report the user offline when the administrator
 * flag is set, and opens the login screen.
 */
package biz.minomex.emergency.activity.setting;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.about.AboutActivity;
import biz.minomex.emergency.activity.index.IndexOActivity;
import biz.minomex.emergency.activity.login.LoginActivity;
import biz.minomex.emergency.activity.modifynow.ListenerEvent;
import biz.minomex.emergency.activity.modifyphone.ModifyPhoneActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.common.Constants;
import biz.minomex.emergency.util.AppManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends MVPBaseActivity<SettingContract.View,SettingPresenter>implements SettingContract.View{

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_sett_real)
    TextView tvReal;
    @BindView(R.id.img_sett_real)
    ImageView imgSettReal;

    /**
     * Cached real-name status text read from storage. "未实名" and "实名失败" mark a user who may still
     * start verification; any other value is shown as plain text.
     */
    private String isAppoval;

    @Override
    protected void initActivityView() {
        // Hands this view to the presenter so its request callbacks can call hideLoading later.
        getPresenter().SettingPresenter(this);

        isAppoval = Tool.getValue(this, Constants.isAppoval);
    }
    @Override
    protected void initActivityOperate() {
        tvTitle.setText("设置");

        // Unverified or failed users see the entry icon instead of a label. A status such as "审核中"
        // is shown as the label text and the icon is hidden.
        if (isAppoval.equals("未实名") || isAppoval.equals("实名失败")) {
            imgSettReal.setVisibility(View.VISIBLE);
            tvReal.setVisibility(View.GONE);
        }else {
            tvReal.setText(isAppoval);
            imgSettReal.setVisibility(View.GONE);
            tvReal.setVisibility(View.VISIBLE);
        }

    }
    @OnClick({R.id.img_back,R.id.ll_sett_login_phone,R.id.ll_sett_about
    ,R.id.ll_sett_signout,R.id.ll_sett_real})
    public void getOnClick(View view){
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_sett_login_phone://修改手机号
                startActivity(new Intent(this,ModifyPhoneActivity.class));
                break;
            case R.id.ll_sett_real://实名认证
                // Only users not yet verified, or whose verification failed, can open the
                // verification flow; for other statuses the click does nothing. It is started for
                // a result so that onActivityResult runs when it closes.
                if (isAppoval.equals("未实名") || isAppoval.equals("实名失败")) {
                    startActivityForResult(new Intent(this, IndexOActivity.class), 99);
                }
                break;
            case R.id.ll_sett_about://关于我们
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ll_sett_signout://退出登录
                getfinish();
                break;
        }
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void getfinish() {
        // Notifies EventBus subscribers with code 4 before the stored user data below is cleared.
        EventBus.getDefault().post(new ListenerEvent(4));
        Tool.commit(this, "userid", "");
        AppManager.finishCurrentActivity();
        startActivity(new Intent(this, LoginActivity.class));
        // Only administrator sessions send the offline request. The presenter builds it from
        // AppApplication's static user id, cid and token, not from the stored values cleared here.
        if (AppApplication.ISADMINISTRATOR){
            getPresenter().offlineLocation();//退出登录
        }
        Tool.remove(this,"bean");
        Tool.remove(this,"ISADMINISTRATOR");
        // These three flags are set back to true rather than removed, so the next login starts
        // with them set.
        Tool.commit(this, "shimingdengdaishenhe", true);
        Tool.commit(this, "shimingdengbuquanyitijiao", true);
        Tool.commit(this, "shimingdengshibaiyingxiang", true);
        Tool.remove(this,"keyValue");
        Tool.remove(this,"codeType");
        Tool.remove(this,"name");
        Tool.remove(this,"sex");
        Tool.remove(this,"titleImage");
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result marks the status as under review ("审核中"), both in storage and on
        // screen. It hides the entry icon, and the click check then blocks a second start from
        // here. It then posts event 99.
        Tool.commit(this, Constants.isAppoval,"审核中");
        isAppoval = "审核中";
        tvReal.setText(isAppoval);
        imgSettReal.setVisibility(View.GONE);
        tvReal.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new ListenerEvent(99));
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }
}
