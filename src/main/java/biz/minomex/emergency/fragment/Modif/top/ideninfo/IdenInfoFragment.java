/*
 * Shows a step indicator whose lines, dots and labels are recoloured as events arrive on the
 * default EventBus. The fragment subscribes when it is set up and unsubscribes in onDestroy. Each
 * ListenerEvent type selects one of three fixed colour states. The boolean "type" argument chooses
 * which pair of step labels is shown.
 */
package biz.minomex.emergency.fragment.Modif.top.ideninfo;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.modifynow.ListenerEvent;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdenInfoFragment extends MVPBaseFragment<IdenInfoContract.View, IdenInfoPresenter>
        implements IdenInfoContract.View {
    @BindView(R.id.view_02)
    View v2;
    @BindView(R.id.view_03)
    View v3;
    @BindView(R.id.view_04)
    View v4;
    @BindView(R.id.view_05)
    View v5;
    @BindView(R.id.img_02)
    ImageView img02;
    @BindView(R.id.img_03)
    ImageView img03;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @Override
    protected void initFragmentOperate() {
        // Registered here and unregistered in onDestroy, so events are received only between setup
        // and destruction.
        EventBus.getDefault().register(this);

        // A missing "type" key reads as false, which picks the second pair of labels.
        boolean type = getArguments().getBoolean("type");
        tv02.setText((type) ? "验证新手机号" : "输入申请资料");
        tv03.setText((type) ? "修改结果" : "等待审核");

    }
    @Override
    public int getLayout() {
        return R.layout.fragment_iden_info;
    }

    /**
     * 接收EventBus传过来的参数
     */
    //一定要加注解，不然接收不到
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainOnClick(ListenerEvent event) {
        Log.d(IdenInfoFragment.class.getSimpleName(), "点击1：" + event.getType());

        // Only types 1, 2 and 3 change the indicator; any other type, such as 24, is logged and
        // otherwise ignored.
        switch (event.getType()) {
            case 1:
                getVerified();
                break;
            case 2:
                getNewPhone();
                break;
            case 3:
                getTheResult();
                break;
        }
    }
    /******************************验证身份******************************/
    private void getVerified() {
        // Puts every line, dot and label into its non-highlighted state.
        showViewOrange(v2, false);
        showViewOrange(v3, false);
        showViewOrange(v4, false);
        showViewOrange(v5, false);

        showImageViewOrange(img02, false);
        showImageViewOrange(img03, false);

        showTextViewOrange(tv02, false);
        showTextViewOrange(tv03, false);

    }
    /******************************修改新手机号******************************/
    private void getNewPhone() {
        // Highlights the first half (v2, v3, img02, tv02) and leaves the second half plain.
        showViewOrange(v2, true);
        showViewOrange(v3, true);
        showViewOrange(v4, false);
        showViewOrange(v5, false);

        showImageViewOrange(img02, true);
        showImageViewOrange(img03, false);

        showTextViewOrange(tv02, true);
        showTextViewOrange(tv03, false);

    }
    /******************************修改结果******************************/
    private void getTheResult () {
        // Highlights every element.
        showViewOrange(v2, true);
        showViewOrange(v3, true);
        showViewOrange(v4, true);
        showViewOrange(v5, true);

        showImageViewOrange(img02, true);
        showImageViewOrange(img03, true);

        showTextViewOrange(tv02, true);
        showTextViewOrange(tv03, true);

    }
    private void showViewOrange (View view,boolean isShowOrange){
        // true selects c_orange_4 as the background colour, false selects login_btn.
        view.setBackgroundColor(getResources().getColor(isShowOrange ? R.color.c_orange_4 : R.color.login_btn));
    }
    private void showImageViewOrange (ImageView imageView,boolean isShowOrange){
        // true shows spot_01_select, false shows spot_01_select_01.
        imageView.setImageResource(isShowOrange ? R.drawable.spot_01_select : R.drawable.spot_01_select_01);
    }
    private void showTextViewOrange (TextView textView,boolean isShowOrange){
        // true selects c_gray_9 as the text colour, false selects login_btn.
        textView.setTextColor(getResources().getColor(isShowOrange ? R.color.c_gray_9 : R.color.login_btn));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initFragmentOperate.
        EventBus.getDefault().unregister(this);
    }

}
