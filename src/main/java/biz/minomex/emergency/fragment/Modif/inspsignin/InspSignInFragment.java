/*
 * Shows a sign-in panel whose clicks become InspectionMapEvent posts on the default EventBus, and
 * whose name label is filled when an event of type 4 arrives on that bus. The fragment registers
 * with the bus in initFragmentOperate and unregisters in onDestroy, so it receives events only
 * between those two calls. A boolean "type" argument read at setup changes the button text. The
 * bound views must already be set when initFragmentOperate runs, since it may write to btn_signin.
 */
package biz.minomex.emergency.fragment.Modif.inspsignin;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.ordersystem.osystem.inspectionmap.InspectionMapEvent;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 签到
 **/
public class InspSignInFragment extends MVPBaseFragment<InspSignInContract.View,
        InspSignInPresenter> implements InspSignInContract.View{

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_signin)
    TextView btn_signin;

    /**
     * Copied once from the arguments at setup. When true, the button text is replaced; otherwise
     * the layout's own text stays.
     */
    private boolean type;

    /**
     * Needs an arguments Bundle, because getArguments() is used directly. A missing "type" key
     * falls back to false.
     */
    @Override
    protected void initFragmentOperate() {
        //获得传递过来的数值
        type = getArguments().getBoolean("type", false);
        EventBus.getDefault().register(this);
        if(type){
            btn_signin.setText("更改位置");
        }
    }

    /**
     * One handler for three views: the image posts event type 1, the button posts type 2 and the
     * name label posts type 3. Whichever subscriber receives the event decides what each type
     * means.
     */
    @OnClick({R.id.img_mian_origin, R.id.btn_signin, R.id.tv_name})
    public void signOnClick(View view){
        switch (view.getId()){
            case R.id.img_mian_origin:
                EventBus.getDefault().post(new InspectionMapEvent(1));
                break;
            case R.id.tv_name:
                EventBus.getDefault().post(new InspectionMapEvent(3));
                break;
            case R.id.btn_signin:
                Log.d("InspectionMapActivity", "signOnClick: InspectionMapActivity");
                EventBus.getDefault().post(new InspectionMapEvent(2));
                break;
        }
    }

    /**
     * Runs on the main thread because it writes to tvName. Only type 4 is handled; every other
     * type is ignored, including types 1 to 3, which this fragment posts and also receives itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainOnClick1(InspectionMapEvent data){
        switch (data.type){
            case 4:
                tvName.setText(data.name);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initFragmentOperate. Without it the bus would keep a
        // reference to the destroyed fragment and keep delivering events to it.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 控制当前布局使用的布局文件
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_insp_sign_in;
    }
}
