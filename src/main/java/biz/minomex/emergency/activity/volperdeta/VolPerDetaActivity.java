/*
 * Shows one person passed in the "event" Parcelable extra: name, phone, avatar and a role label.
 * Tapping the phone row opens the dialer. initActivityView reads the extra and initActivityOperate
 * fills the views, so the extra is read before any field is used. If the extra is missing, event
 * stays null and the first getter call throws.
 */
package biz.minomex.emergency.activity.volperdeta;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.volunteer.VolunteerBean;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

public class VolPerDetaActivity extends MVPBaseActivity<VolPerDetaContract.View, VolPerDetaPresenter>
        implements VolPerDetaContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_vol_per)
    ImageView imgVol;
    @BindView(R.id.tv_vol_per_name)
    TextView tvName;
    @BindView(R.id.tv_vol_per_sex)
    TextView tvSex;
    @BindView(R.id.tv_vol_per_tell)
    TextView tvTell;
    @BindView(R.id.tv_vol_per_type)
    TextView tvType;

    /**
     * The person shown on this screen. It is set once from the intent and read by both the display
     * code and the dial action.
     */
    private VolunteerBean.DataBean.UserBean event;

    @Override
    protected void initActivityView() {
        tvTitle.setText("");
        event = getIntent().getParcelableExtra("event");
    }

    @Override
    protected void initActivityOperate() {
        tvName.setText(event.getAccountName());
        tvTell.setText(event.getPhone());
        // The avatar is requested only when nickname holds a path. That path is appended to the
        // server base address and Glide loads it asynchronously into imgVol; otherwise the
        // layout's default image stays.
        if (!TextUtils.isEmpty(event.getNickname())){
            String url = "http://203.0.113.10:8080/" + event.getNickname();
            Glide.with(this).load(url).into(imgVol);
        }


        String type = "";
        // Maps role codes "1" through "5" to fixed labels. Any other code leaves type empty, so
        // tvType shows blank. A null role throws NullPointerException in a string switch.
        switch (event.getRole()) {
            case "1":
                type = "管理人员";
                break;
            case "2":
                type = "项目管理";
                break;
            case "3":
                type = "社会人士";
                break;
            case "4":
                type = "志愿者";
                break;
            case "5":
                type = "责任志愿者";
                break;
        }
        tvType.setText(type);
    }

    @OnClick({R.id.img_back, R.id.ll_vol_per})
    public void onClickBack(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_vol_per:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. For example, phone 12345 becomes the URI tel:12345.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + event.getPhone()));
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_vol_per_deta;
    }
}
