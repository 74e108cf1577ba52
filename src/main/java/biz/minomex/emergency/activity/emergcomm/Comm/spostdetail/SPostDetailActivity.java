/*
 * Shows the detail of one community post and lets the user sign up for it. initActivityView finds
 * the post ID, either from the "id" extra or from the DataBean passed as "event", and asks the
 * presenter for the detail, which returns through showData. The sign-up button calls communityAdd,
 * and its outcome comes back through success or error. When the stored codeType is "3", the button
 * opens SPostDetailDialog instead, and the dialog's choice returns over EventBus to mainEvent.
 * Links tapped in the post's HTML open inside the same WebView, and back walks that history before
 * closing.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.spostdetail;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.emergcomm.Comm.servicepost.ServicePostBean;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.util.ToastWUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SPostDetailActivity extends MVPBaseActivity<SPostDetailContract.View, SPostDetailPresenter> implements SPostDetailContract.View {
    private static final String TAG = "SPostDetailActivity";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout llLayout;
    @BindView(R.id.tv_ctitle)
    TextView tvCTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.wview)
    WebView wvEmeContent;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private String id;
    private String codeType;

    private ServicePostBean.DataBean bean;

    @Override
    protected void initActivityView() {

        EventBus.getDefault().register(this);
        getPresenter().SPostDetailPresenter(this);
        // An empty or absent "id" makes the code fall back to the "event" Parcelable that the list
        // fragment supplies.
        id = getIntent().getStringExtra("id");
        if(TextUtils.isEmpty(id)){
            bean = getIntent().getParcelableExtra("event");
            Log.d(TAG, bean.toString());
            id = bean.getId();
        }
        getPresenter().communityInfo(id);

        // codeType is read once here and compared later in backOnclick.
        codeType = Tool.getValue(SPostDetailActivity.this,"codeType");

    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setVisibility(View.GONE);
    }

    @Override
    public void showData(SPostDetailBean.DataBean data) {
        tvCTitle.setText(data.getTitle());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvContent.setText(f.format(new Date(Long.valueOf(data.getCreationTime()))));
        // A signup value of "1" gives the button the same disabled, signed-up look that success()
        // sets after a new sign-up.
        if(data.getSignup().equals("1")){
            btnLogin.setBackgroundResource(R.drawable.shape_login_btn_orange_bg_pressed);
            btnLogin.setText("已报名");
            btnLogin.setClickable(false);
        }
        // Loads the post body as HTML with no base URL and UTF-8 encoding.
        wvEmeContent.loadDataWithBaseURL(null,data.getContent(),"text/html", "UTF-8",null);
        wvEmeContent.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("EmergLearnActivity","url:"+url);
                tvTitle.setText("");
                llLayout.setVisibility(View.GONE);
                view.loadUrl(url);
                return true;
            }
        });


    }


    @Override
    public void success() {
        ToastWUtils.showShortMessage(SPostDetailActivity.this,"已报名，请等候短信通知");
        btnLogin.setText("已报名");
        btnLogin.setClickable(false);
        btnLogin.setBackgroundResource(R.drawable.shape_login_btn_orange_bg_pressed);
    }

    @OnClick({R.id.img_back, R.id.btn_login})
    public void backOnclick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                this.onBackPressed();
                break;
            case R.id.btn_login:
                // Users whose codeType is "3" get the dialog and no sign-up request; the dialog
                // displays itself when constructed.
                if(codeType.equals("3")) {
                    SPostDetailDialog dialog = new SPostDetailDialog(SPostDetailActivity.this);
                }else{
                    getPresenter().communityAdd(id);
                }
                break;

        }
    }

    @Override
    public void error(String data) {
        ToastWUtils.showShortMessage(SPostDetailActivity.this,data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(SPostDetailEvent event){
        // Runs on the main thread: true opens MainActivity on top of this screen, and false closes
        // this screen.
        if(event.type){
            startActivity(new Intent(SPostDetailActivity.this, MainActivity.class));
        }else{
            finish();
        }

    }
    @Override
    public void onBackPressed() {
        // Back first walks the WebView history and shows the header row again; it closes the
        // activity only once there is no page to go back to.
        if (wvEmeContent.canGoBack()) {
            wvEmeContent.goBack();
            llLayout.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    protected  void onDestroy(){
        super.onDestroy();
        // Matches the register call in initActivityView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_s_post_detail;
    }
}
