/*
 * Shows the final message of the change flow and uses the fragment arguments to choose what its
 * single button does. With type true and result 1, the button logs the user out. It clears stored
 * login values, sends the leave request when the account is an administrator, posts ListenerEvent
 * 4 and opens the login screen. In every other case the button opens the main screen, stores 2
 * under isVapply and posts ListenerEvent 5.
 */
package biz.minomex.emergency.fragment.Modif.btm.theresult;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.login.LoginActivity;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.modifynow.ListenerEvent;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;
import biz.minomex.emergency.common.Constants;
import biz.minomex.emergency.util.AppManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import org.greenrobot.eventbus.EventBus;

public class TheResultFragment extends MVPBaseFragment<TheResultContract.View, TheResultPresenter> implements TheResultContract.View {

    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.img_result)
    ImageView imgResult;
    private boolean type;
    private int result;
    @Override
    public int getLayout() {
        return R.layout.fragment_the_result;
    }

    @Override
    protected void initFragmentOperate() {
        // getArguments() must be non-null. Absent keys read as false and 0, so a bundle without
        // them gives the under-review message.
        type = getArguments().getBoolean("type");
        result = getArguments().getInt("result");
        String message;
        if (type) {
            if (result==1){
                message= "您已成功修改登录手机号，请重新登录“微应急”账号";
                btnLogin.setText("重新登录");
            }else{
                message=getArguments().getString("message");
                imgResult.setImageResource(R.mipmap.icon_none);
                btnLogin.setText("好的,返回首页");
                // Clearing type makes a failed change take the home branch on click instead of the
                // logout branch.
                type=false;
            }
        } else {
            message="您的申请资料已提交，\n审核结果会在1-3个工作日内通知您";
            btnLogin.setText("好的,返回首页");
        }
        tvPrompt.setText(message);
        // Runs after the texts are set and before any click can reach offlineLocation, whose
        // callback uses the view.
        getPresenter().TheResultPresenter(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.btn_login})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                if (type) {
                    Tool.commit(context, "userid", "");
                    if (AppApplication.ISADMINISTRATOR) {
                        // The leave request is only started; the activity finishes right after
                        // without waiting for its reply.
                        getPresenter().offlineLocation();
                    }
                    Tool.remove(context, "ISADMINISTRATOR");
                    Tool.commit(context, "shimingdengdaishenhe", true);
                    Tool.commit(context, "shimingdengbuquanyitijiao", true);
                    Tool.commit(context, "shimingdengshibaiyingxiang", true);
                    Tool.remove(context, "keyValue");
                    Tool.remove(context, "codeType");
                    EventBus.getDefault().post(new ListenerEvent(4));
                    AppManager.finishCurrentActivity();
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    startActivity(new Intent(context, MainActivity.class));
                    Tool.commit(context, Constants.isVapply, "2");
                    EventBus.getDefault().post(new ListenerEvent(5));
                }
                break;
            default:
        }
    }
}
