/*
 * Shows one aid station's name and address, and turns button taps into ListenerEvent posts. Setup
 * registers on EventBus, reads the station from the "dataBean" Parcelable argument and fills the
 * views. Later, an AidStationBean.DataBean event swaps the current station, while a StaInfoEvent
 * replaces only the address text. The stored dataBean supplies the id sent with the record and
 * volunteer events. The address text on screen is also sent with the volunteer event.
 */
package biz.minomex.emergency.fragment.Modif.stainfo;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.activity.modifynow.ListenerEvent;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;
import biz.minomex.emergency.util.GetAddressUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StaInfoFragment extends MVPBaseFragment<StaInfoContract.View, StaInfoPresenter> implements StaInfoContract.View {

    @BindView(R.id.tv_sta_name)
    TextView tvName;
    @BindView(R.id.tv_sta_add)
    TextView tvAdd;
    @BindView(R.id.ll_isvisi)
    LinearLayout llIsVisi;

    private GetAddressUtil instance;
    private AidStationBean.DataBean dataBean;

    @Override
    protected void initFragmentOperate() {

        EventBus.getDefault().register(this);

        // The arguments must hold a "dataBean" Parcelable; setInfoBean dereferences it right away,
        // so a missing one fails here.
        dataBean = getArguments().getParcelable("dataBean");
        Log.d("StaInfoFragment", "dataBean:" + dataBean);
        setInfoBean(dataBean);

        // Codes 1, 2 and 5 show the ll_isvisi block and 3 and 4 hide it; any other value leaves
        // the layout's own visibility. A String switch throws on null, so getValue must return a
        // non-null value.
        switch (Tool.getValue(context, "codeType")) {
            case "1":
                llIsVisi.setVisibility(View.VISIBLE);
                break;
            case "2":
                llIsVisi.setVisibility(View.VISIBLE);
                break;
            case "3":
                llIsVisi.setVisibility(View.GONE);
                break;
            case "4":
                llIsVisi.setVisibility(View.GONE);
                break;
            case "5":
                llIsVisi.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Both handlers share a name, and EventBus picks by parameter type: a posted
     * AidStationBean.DataBean lands here, and a StaInfoEvent goes to the overload below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainOnClick1(AidStationBean.DataBean dataBean) {
        //收到回调
        Log.d("StaInfoFragment", dataBean.toString());
        // This also replaces the stored station, so later button taps use this station's id.
        setInfoBean(dataBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainOnClick1(StaInfoEvent staInfoEvent) {
        Log.d("StaInfoFragment", staInfoEvent.toString());
        String adInfo = staInfoEvent.adInfo;
        // Every "null" substring is removed, so "nullMain St 5" becomes "Main St 5".
        if (adInfo.contains("null")) {//判断获地址信息是否包含null
            adInfo = adInfo.replace("null", "");
        }
        tvAdd.setText(adInfo);
    }


    private void setInfoBean(AidStationBean.DataBean dataBean) {
        this.dataBean = dataBean;
        tvName.setText(dataBean.getName());

        // String concatenation turns a null part into the text "null". For example, a null region
        // with the address "Main St" gives "nullMain St", which the replace turns into "Main St".
        String info = dataBean.getRegion() + dataBean.getAddress();
        if (info.contains("null")) {
            info = info.replace("null", "");
        }
        tvAdd.setText(info);

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_sta_info;
    }

    /**
     * Each button maps to its own ListenerEvent code from 16 to 19. Only the record and volunteer
     * codes also carry the station id.
     */
    @OnClick({R.id.img_sta_info, R.id.btn_jilu, R.id.tv_zhiyuanzhe, R.id.img_mian_origin})
    public void infoOnClick(View view) {

        switch (view.getId()) {
            case R.id.img_sta_info://详细信息
                EventBus.getDefault().post(new ListenerEvent(16));
                break;
            case R.id.btn_jilu://采集终端

                EventBus.getDefault().post(new ListenerEvent(17, dataBean.getId()));
                break;
            case R.id.tv_zhiyuanzhe://志愿者
                // Sends the address as currently displayed, which may have come from a
                // StaInfoEvent rather than from the station bean.
                String address = tvAdd.getText().toString();
                EventBus.getDefault().post(new ListenerEvent(18, dataBean.getId(), address));
                break;
            case R.id.img_mian_origin://面源
                EventBus.getDefault().post(new ListenerEvent(19));
                break;


        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
