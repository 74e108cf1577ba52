/*
 * Shows the user's message list and sends a tapped message to the warning screen, a community post
 * screen or a group chat. On each onStart the presenter fetches the list, and the result comes
 * back through showResult, which rebuilds the adapter and registers this activity as its click
 * listener. When the screen is started with extra Type 1 it does not fill the list. Instead it
 * looks for the first entry of type "2", may open it, and closes itself; if no such entry exists,
 * an empty list is shown. onDestroy posts a ListenerEvent with code 22 on the default EventBus.
 */
package biz.minomex.emergency.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.chat.ChatActivity;
import biz.minomex.emergency.activity.emergcomm.Comm.spostdetail.SPostDetailActivity;
import biz.minomex.emergency.activity.emergwarn.EmergWarnActivity;
import biz.minomex.emergency.activity.modifynow.ListenerEvent;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.util.ToastWUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息列表，按消息类型进入预警、社区帖子或应急聊天室
 */
public class MessageActivity extends MVPBaseActivity<MessageContract.View, MessagePresenter>
        implements MessageContract.View, MessageAdapter.MessageListener {

    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlv_message)
    RecyclerView rlvMessage;
    private MessageAdapter adapter;
    private List<MessageBean.DataBean> data = new ArrayList<>();
    private int type;
    private String key;

    @Override
    protected void initActivityView() {
        // A missing extra gives 0, which takes the normal list path in showResult.
        type = getIntent().getIntExtra("Type", 0);
        // Gives this view to the presenter. It must run before onStart calls addPeople, because
        // the presenter's loading and result callbacks use the stored view.
        getPresenter().MessagePresenter(this);
    }


    @Override
    protected void initActivityOperate() {
        tvTitle.setText("消息");

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning from a chat, post or warning screen reloads the
        // list.
        getPresenter().addPeople();
    }

    @OnClick(R.id.img_back)
    public void backOnClick(View view) {
        finish();
    }

    @Override
    public void showResult(List<MessageBean.DataBean> result) {
        // data is the same list the adapter holds, and clearing it first stops repeated loads from
        // adding duplicate rows.
        data.clear();
        // An empty result shows the placeholder text, and execution still goes on to install an
        // empty adapter.
        if (result.size() == 0) {
            rlvMessage.setVisibility(View.GONE);
            llNone.setVisibility(View.VISIBLE);
            tvNone.setText("您的消息列表暂无消息~~");

        }
        if (type == 1) {//进入紧急预警，找到预警信息后关闭界面
            //紧急预警
            for (MessageBean.DataBean map : result) {
                if (map.getType().equals("2")) {
                    if (map.getTitle().equals(key)) {
                        getIntetntEmW(map);
                    }
                    finish();
                    return;
                }
            }
        } else {
            data.addAll(result);
        }
        // A new adapter is built for every result instead of notifying the old one.
        adapter = new MessageAdapter(this, data);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rlvMessage.setLayoutManager(manager);
        rlvMessage.setAdapter(adapter);

        adapter.setListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new ListenerEvent(22));
    }

    //Type 设置点击事件操作
    @Override
    public void onClickListener(MessageBean.DataBean dataBean, boolean openChat) {
        // Types carry a "$0" or "$1" suffix; in the adapter "$0" hides the red dot and "$1" shows
        // it. All notice, warning and activity variants open the warning screen.
        switch (dataBean.getType()) {
            case "1$1":
            case "2$1":
            case "1$0":
            case "2$0":
            case "4$0":
            case "4$1":
                //紧急预警
                getIntetntEmW(dataBean);
                break;
            case "5$0":
            case "5$1":
                //小区信息
                getPresenter().info(dataBean.getId());
                showH5(dataBean.getContent(), null);
                break;
            case "3"://聊天室
                String title = dataBean.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    //id
                    title.substring(0, title.indexOf("$"));
                    //nick
                    title.substring(title.indexOf("$") + 1, title.length());
                }
                Intent intent = new Intent(this, ChatActivity.class);
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setType(TIMConversationType.Group);
                // The group id is the part of the title before the first "$", so "abc$xyz" gives
                // "abc". A title without "$" makes indexOf return -1, and substring then throws.
                String id = dataBean.getTitle();
                chatInfo.setId(id.substring(0, id.indexOf("$")));
                chatInfo.setChatName(dataBean.getContent());
                intent.putExtra("info", true);
                intent.putExtra("chatInfo", chatInfo);
                // openChat is false when the row showed a 小应提醒 tip, which the adapter shows when
                // the last group message could not be loaded. In that case only a toast appears.
                if (openChat) {
                    startActivityForResult(intent, 2);
                } else {
                    ToastWUtils.showShortMessage(this, "打开聊天室失败");
                }
                break;
        }

    }

    /**
     * 进入紧急预警 页面
     *
     * @param map Bean
     */
    public void getIntetntEmW(MessageBean.DataBean map) {
        Intent intent = new Intent(this, EmergWarnActivity.class);
        Bundle bundle = new Bundle();
        // The bean goes in as a Parcelable under "dataBean" for EmergWarnActivity to read.
        bundle.putParcelable("dataBean", map);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showH5(String url, String type) {
        Intent intent = new Intent(this, SPostDetailActivity.class);
        intent.putExtra("id", url);
        startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_message;
    }
}
