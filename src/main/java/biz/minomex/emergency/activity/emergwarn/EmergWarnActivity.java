/*
 * Shows one message in detail: a header with title and formatted time above a WebView rendering
 * the message's HTML. The message arrives either as a parcelable extra, or, when a non-empty "key"
 * extra is given, by fetching the user's message list through the presenter and keeping entries
 * whose title equals key. Each chosen message goes through setBeanContent, which asks the
 * presenter for its details, and the presenter answers in showH5 with the HTML and a founder
 * value. Links tapped in that HTML either open EmergLearnActivity or load in place with the header
 * hidden, and back undoes that.
 */
package biz.minomex.emergency.activity.emergwarn;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.emerglearn.EmergLearnActivity;
import biz.minomex.emergency.activity.message.MessageBean;
import biz.minomex.emergency.activity.modifynow.ListenerEvent;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.util.TimeUtil;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmergWarnActivity extends MVPBaseActivity<EmergWarnContract.View, EmergWarnPresenter> implements EmergWarnContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_emerg_title)
    TextView tvEmeTitle;
    @BindView(R.id.tv_emerg_time)
    TextView tvEmeTime;
    @BindView(R.id.wv_emerg_content)
    WebView wvEmeContent;

    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    private MessageBean.DataBean dataBean;
    private String type;
    private String key;
    private String result;

    @OnClick(R.id.img_back)
    public void backOnClick(View view) {
        onBackPressed();
    }

    @Override
    protected void initActivityView() {
        // Reads the extra named "dataBean"; it may be absent when the screen is opened by key.
        dataBean = getIntent().getExtras().getParcelable("dataBean");
        // Posts event code 22 to EventBus subscribers each time this screen is set up.
        EventBus.getDefault().post(new ListenerEvent(22));
        key = getIntent().getStringExtra("key");
        // Registers this view with the presenter; it must run before addPeople or info, which call
        // back through it.
        getPresenter().EmergWarnPresenter(this);
        // A bean that comes with a non-empty key takes the else branch here, and
        // initActivityOperate still shows that bean as well.
        if (dataBean != null && TextUtils.isEmpty(key)) {
            // Type codes map to header text: "1$0" or "1$1" give the first title, "4$0" or "4$1"
            // the second, and any other code, e.g. "2$0", the third.
            if (dataBean.getType().equals("1$0") || dataBean.getType().equals("1$1")) {
                type = "系统公告";
            } else if (dataBean.getType().equals("4$0") || dataBean.getType().equals("4$1")) {
                type = "活动消息";
            } else {
                type = "应急预警";
            }
        } else {
            type = "应急预警";
            getPresenter().addPeople();  //拉取消息列表，按key查找消息
        }
        tvTitle.setText(type);
    }

    @Override
    protected void initActivityOperate() {
        if (dataBean != null) {
            setBeanContent(dataBean);
        }
    }

    private void setBeanContent(MessageBean.DataBean bean) {
        getPresenter().info(bean.getId());
        tvEmeTitle.setText(bean.getTitle());
        // Drops the last three digits of the numeric creationTime before parsing, which divides it
        // by 1000: "12345678" becomes 12345, which TimeUtil then formats.
        String chatTimeStr1 = TimeUtil.getChatTimeStr1(Long.valueOf(bean.getCreationTime().substring(0, bean.getCreationTime().length() - 3)));
        tvEmeTime.setText(chatTimeStr1);
    }

    @Override
    public void showH5(String content, String result) {
        // Kept as the founder value that decides whether the special link opens the learning
        // screen.
        this.result = result;
        Log.d("EmergWarnActivity", "result:" + result);
        wvEmeContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        // Each call installs a fresh client, replacing any earlier one.
        wvEmeContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("EmergWarnActivity", "url:" + url);
                // Only this exact link, and only when a founder was returned, opens
                // EmergLearnActivity with a URL ending in founder/USERID and isStudy false; any
                // other link opens here.
                if ("http://app.rescue.example/".equals(url) && !TextUtils.isEmpty(result)) {
                    String H5URL = "http://203.0.113.10:8080/activitys/info/" + result + "/" + AppApplication.USERID;
                    Intent intent = new Intent(EmergWarnActivity.this, EmergLearnActivity.class);
                    Log.d("EmergWarnActivity", H5URL);
                    intent.putExtra("Url", H5URL);
                    intent.putExtra("isStudy", false);
                    startActivity(intent);
                } else {
                    // Clears the title and hides the header so the page fills the screen; loading
                    // in place adds WebView history that onBackPressed relies on.
                    tvTitle.setText("");
                    llLayout.setVisibility(View.GONE);
                    view.loadUrl(url);
                }
                // True stops WebView's own navigation, so only the explicit loadUrl above changes
                // the page.
                return true;//截取url
            }
        });
    }


    @Override
    public void showResult(List<MessageBean.DataBean> dataBeanList) {
        // Every entry whose title equals key is shown, so duplicates trigger one detail request
        // each and the last response wins; no match leaves the screen empty.
        for (MessageBean.DataBean bean : dataBeanList) {
            if (bean.getTitle().equals(key)) {
                setBeanContent(bean);
            }
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        showLoadingDiaLog();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        dismissLoadingDialog();
    }

    @Override
    public void onBackPressed() {
        //点击到H5界面了
        if (wvEmeContent.canGoBack()) {
            // Steps back in page history and restores the header and title hidden when a link
            // loaded; the activity only finishes once there is no history.
            wvEmeContent.goBack();
            llLayout.setVisibility(View.VISIBLE);
            tvTitle.setText(type);
        } else {
            finish();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_emerg_warn;
    }


}
