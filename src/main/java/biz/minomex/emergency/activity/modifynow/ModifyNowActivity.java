/*
 * Hosts a two-pane screen for one of two flows, picked by the boolean "type" intent extra:
 * changing the login phone number (true) or applying as a volunteer (false). The top pane always
 * shows IdenInfoFragment. The bottom pane is swapped in response to ListenerEvent codes that
 * arrive over EventBus, posted by the fragments or by this activity. The field type keeps the last
 * code handled, so the back key can step back from step 2 to step 1 instead of closing.
 * initActivityOperate relies on isAppoval and TYPE, which initActivityView sets.
 */
package biz.minomex.emergency.activity.modifynow;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.common.Constants;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AppInforFragment;
import biz.minomex.emergency.fragment.Modif.btm.cellphone.CellPhoneFragment;
import biz.minomex.emergency.fragment.Modif.btm.theresult.TheResultFragment;
import biz.minomex.emergency.fragment.Modif.btm.unrauthen.UnrAuthenFragment;
import biz.minomex.emergency.fragment.Modif.btm.verified.VerifiedFragment;
import biz.minomex.emergency.fragment.Modif.top.ideninfo.IdenInfoFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifyNowActivity extends MVPBaseActivity<ModifyNowContract.View, ModifyNowPresenter> implements ModifyNowContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * Kept so that event code 1 can show the same VerifiedFragment instance again. It is only
     * assigned when the user was verified at setup.
     */
    private VerifiedFragment fragment;
    /**
     * Flow flag from the intent. It is true for the phone-change flow and false, the default, for
     * the volunteer application.
     */
    private boolean TYPE;
    /**
     * Approval status read through Tool at setup and compared against a fixed marker string to
     * pick the first bottom fragment.
     */
    private String isAppoval;

    /**
     * Last ListenerEvent code handled, starting at 1. onBackPressed reads it to decide between
     * stepping back and finishing.
     */
    private int type = 1;

    @Override
    public int getLayoutResId() {

        return R.layout.activity_modify_now;
    }

    @Override
    protected void initActivityView() {
        isAppoval = Tool.getValue(this, Constants.isAppoval);
        getPresenter().ModifyNowPresenter(this);
        // Registration pairs with the unregister in onDestroy. Without it MainOnClick1 would
        // receive no events.
        EventBus.getDefault().register(this);
        TYPE = getIntent().getBooleanExtra("type", false);
    }

    @Override
    protected void initActivityOperate() {

        tvTitle.setText(TYPE ? "修改登录手机号" : "申请成为志愿者");

        Bundle bundle = new Bundle();
        // The same flow flag is handed to the top fragment as its arguments.
        bundle.putBoolean("type",TYPE);

        setShowFragment(R.id.fl_new_top, new IdenInfoFragment(),bundle);

        // Verified users start on VerifiedFragment; everyone else starts on UnrAuthenFragment.
        if (isAppoval.equals("已实名")) {
            fragment = new VerifiedFragment();
            setShowFragment(R.id.fl_new_btm, fragment, null);
        } else {
            setShowFragment(R.id.fl_new_btm, new UnrAuthenFragment(), null);
        }


    }


    /**
     * Runs on the main thread because it changes views and commits fragment transactions. Code 1
     * shows the stored verified fragment, 2 shows the next step for the current flow, 3 shows the
     * result page, and 4 or 5 close the screen. Any other code, such as 99 from onActivityResult,
     * only updates type. Example: code 2 with TYPE true shows CellPhoneFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainOnClick1(ListenerEvent event) {
        Log.d("ModifyNowActivity", "点击1：" + event.getType());
        type = event.getType();
        switch (event.getType()) {
            case 1://实名认证
                imgBack.setVisibility(View.VISIBLE);
                setShowFragment(R.id.fl_new_btm, fragment, null);
                break;
            case 2:
                imgBack.setVisibility(View.VISIBLE);

                if(TYPE){//修改手机号
                    setShowFragment(R.id.fl_new_btm,new CellPhoneFragment(),null);
                }else{//申请做志愿者
                    setShowFragment(R.id.fl_new_btm, new AppInforFragment(), null);
                }

                break;
            case 3://显示结果
                // The result page gets the flow flag plus the event's result code and message.
                Bundle bundle = new Bundle();
                bundle.putBoolean("type",TYPE);
                bundle.putInt("result",event.getResult());
                bundle.putString("message",event.getMessage());
                setShowFragment(R.id.fl_new_btm, new TheResultFragment(),bundle);
                // The back image is hidden on the result page. The system back key still finishes
                // the screen, because type is now 3.
                imgBack.setVisibility(View.GONE);
                break;
            case 4: //返回
            case 5:
                finish();
                break;
        }
    }


    // 设置fragment
    public void setShowFragment(int viewId, Fragment fragment, Bundle bundle) {//显示fragment
        // Replaces whatever sits in the viewId container with the given fragment and attaches
        // bundle as its arguments. A null bundle means no arguments.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fragment.setArguments(bundle);
        transaction.replace(viewId, fragment);
        // Allowing state loss lets an event-driven swap go through even after the activity has
        // saved its state. The cost is that the swap may be dropped if the activity is restored.
        transaction.commitAllowingStateLoss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.img_back)
    public void getOnClick(View view) {
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // On step 2, back posts code 1, so MainOnClick1 shows the verified fragment again and
        // resets type to 1. In every other state, back closes the screen.
        if (type == 2) {
            EventBus.getDefault().post(new ListenerEvent(1));
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("ModifyNowActivity", "resultCode:" + resultCode);
        // Every returning result is rebroadcast as code 99, whatever its request and result codes,
        // for any registered subscriber. This activity's own handler only records it in type.
        EventBus.getDefault().post(new ListenerEvent(99));
    }
}
