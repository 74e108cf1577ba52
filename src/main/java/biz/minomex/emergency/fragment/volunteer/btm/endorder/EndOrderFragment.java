/*
 * Shows a finished rescue to the volunteer and sends the screen's actions to a HelperRescueImp
 * host. onFragmentViewCreated reads the help address, requester name and distance from the
 * arguments into fields. initFragmentOperate then writes those fields to the views, together with
 * the current address from GetAddressUtil. Taps on the phone, message and comment controls only
 * call the host. rescueImp therefore has to be set through setRescueImp before initFragmentOperate
 * or any click.
 */
package biz.minomex.emergency.fragment.volunteer.btm.endorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;
import biz.minomex.emergency.fragment.helper.btm.helperrescue.HelperRescueImp;
import biz.minomex.emergency.util.GetAddressUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class EndOrderFragment extends MVPBaseFragment<EndOrderContract.View, EndOrderPresenter> implements EndOrderContract.View {
    @BindView(R.id.tv_home_wait_add)
    TextView tvAdd;
    @BindView(R.id.tv_home_wait_volunteer)
    TextView tvVolunteer;
    @BindView(R.id.tv_home_wait_distance)
    TextView tvDistance;
    @BindView(R.id.rl_telphone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_wait_unread_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_end_name)
    TextView TvName;
    @BindView(R.id.tv_name_type)
    TextView TvNameType;
    @BindView(R.id.img_ave)
    ImageView ImgAve;

    private HelperRescueImp rescueImp;
    private String positionAdd;
    private String helperLocationAdd;
    private String volAdd;

    private String name;
    private String distane;
    private GetAddressUtil instance;

    public void setRescueImp(HelperRescueImp rescueImp) {
        this.rescueImp = rescueImp;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_end_order;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // getArguments must not be null here. The distance is stored under the key "distance_",
        // underscore included.
        positionAdd = getArguments().getString("PositionAdd");
        name = getArguments().getString("name");
        distane = getArguments().getString("distance_");
        helperLocationAdd = getArguments().getString("helperLocationAdd");
        volAdd = getArguments().getString("volAdd");
        instance = GetAddressUtil.getInstance(context);
    }

    @Override
    protected void initFragmentOperate() {
        tvAdd.setText(positionAdd);
        // The volunteer line takes its text from the GetAddressUtil instance and not from the
        // arguments.
        tvVolunteer.setText(instance.getAddStr());
        tvDistance.setText(distane);
        TvNameType.setText("求助者");
        TvName.setText(name);
        // Every requester gets the same fixed avatar.
        ImgAve.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_everyman));
        // Showing the screen calls commentOrder(false). Tapping btn_comment calls
        // commentOrder(true).
        rescueImp.commentOrder(false);
    }

    @OnClick({R.id.rl_telphone, R.id.rl_wait_massege, R.id.rl_end_massege, R.id.rl_end_telphone, R.id.btn_comment})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_telphone:
            case R.id.rl_end_telphone:
                // Both phone controls open the same popup, anchored at rlPhone.
                rescueImp.showPopupWindow(rlPhone, null,false, true);
                break;
            case R.id.rl_wait_massege:
            case R.id.rl_end_massege:
                // Both message controls start a TIM message through the host.
                rescueImp.TimSendMessage();
                break;
            case R.id.btn_comment:
                rescueImp.commentOrder(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
