/*
 * Binds each message bean to a row: a formatted time, an icon, label and red dot chosen by type,
 * and for chat-room entries a preview of the latest group message loaded asynchronously from the
 * IM SDK. Each row's content TextView is tagged with its bean, so a late callback can tell whether
 * a recycled row still shows the same message. Taps go to the registered MessageListener, together
 * with a flag worked out from the text on screen. setListener must be called before any row is
 * tapped.
 */
package biz.minomex.emergency.activity.message;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.TimeUtil;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {
    private static final String TAG = "MessageAdapter";
    private Context mContext;
    /**
     * Holds the caller's list by reference, so changes made by the activity to its list show up
     * here.
     */
    private List<MessageBean.DataBean> data;

    private MessageListener listener;

    public MessageAdapter(Context context, List<MessageBean.DataBean> list) {
        this.mContext = context;
        this.data = list;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_a, parent, false);
        return new MessageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MessageHolder messageHolder, int position) {
        final MessageBean.DataBean dataBean = data.get(position);
        //时间Time
        String time = dataBean.getCreationTime();
        String creationTime = dataBean.getCreationTime();
        // Drops the last three characters before parsing as a long, so "123456789" becomes 123456.
        // A string shorter than three characters makes substring throw, and any non-digit makes
        // Long.valueOf throw NumberFormatException.
        time = creationTime.substring(0, creationTime.length() - 3);
        String chatTime = TimeUtil.getChatTimeStr1(Long.valueOf(time));
        messageHolder.tvTime.setText(chatTime);
        // The tag lets the getTIMInstance callbacks check that the row is still bound to this bean
        // after it has been recycled.
        messageHolder.tvContent.setTag(dataBean);
        // Maps the type string to codes 0 to 8. An unknown type stays -1, matches no case below,
        // and keeps whatever icon and text the recycled holder already had.
        int type = -1;
        switch (dataBean.getType()) {
            case "1$0":
                type = 0;//系统公告
                break;
            case "1$1":
                type = 1;//系统公告
                break;
            case "4$0":
                type = 2;//活动
                break;
            case "4$1":
                type = 3;//活动
                break;
            case "5$0":
                type = 4;//小区问题中心
                break;
            case "5$1":
                type = 5;//小区问题中心
                break;
            case "2$0":
                type = 6;//应急预警
                break;
            case "2$1":
                type = 7;//应急预警
                break;
            case "3":
                type = 8;//聊天室消息
                break;
        }
        switch (type) {
            case 0://系统公告
            case 1:
                // The "$0" variant hides the red dot and the "$1" variant shows it; the three
                // cases below follow the same rule.
                messageHolder.imgRed.setVisibility("1$0".equals(dataBean.getType()) ? View.GONE : View.VISIBLE);
                messageHolder.imgTitle.setImageResource(R.mipmap.icon_announcement);
                messageHolder.tvName.setText("系统公告");
                messageHolder.tvContent.setText(dataBean.getTitle());
                break;
            case 4://小区问题贴
            case 5:
                messageHolder.imgRed.setVisibility("5$0".equals(dataBean.getType()) ? View.GONE : View.VISIBLE);
                messageHolder.imgTitle.setImageResource(R.mipmap.icon_announcement);
                messageHolder.tvName.setText("社区消息");
                messageHolder.tvContent.setText(dataBean.getTitle());
                break;
            case 2://活动
            case 3:
                messageHolder.imgRed.setVisibility("4$0".equals(dataBean.getType()) ? View.GONE : View.VISIBLE);
                messageHolder.imgTitle.setImageResource(R.mipmap.icon_announcement);
                messageHolder.tvName.setText("活动消息");
                messageHolder.tvContent.setText(dataBean.getTitle());
                break;
            case 6://应急预警
            case 7:
                messageHolder.imgRed.setVisibility("2$0".equals(dataBean.getType()) ? View.GONE : View.VISIBLE);
                messageHolder.imgTitle.setImageResource(R.mipmap.icon_warning);
                messageHolder.tvName.setText("应急预警");
                messageHolder.tvContent.setText(dataBean.getTitle());
                break;
            case 8://聊天室
                messageHolder.imgTitle.setImageResource(R.mipmap.icon_chatroom);
                String chatName;
                // Room names longer than five characters are cut, so "ABCDEFG" becomes
                // "ABCDE...应急聊天室". An empty name gives "-应急聊天室".
                if (TextUtils.isEmpty(dataBean.getContent())) {
                    chatName = "-应急聊天室";
                } else {
                    if (dataBean.getContent().length() <= 5) {
                        chatName = dataBean.getContent() + "-应急聊天室";
                    } else {
                        chatName = dataBean.getContent().substring(0, 5) + "..." + "应急聊天室";
                    }
                }
                messageHolder.tvName.setText(chatName);
                String title = dataBean.getTitle();
                // Only a title that contains "$" starts the fetch, using the part before it as the
                // group id. Otherwise tvContent keeps its previous text.
                if (!TextUtils.isEmpty(title) && title.contains("$")) {
                    title = title.substring(0, title.indexOf("$"));
                    Log.d(TAG, "title:" + title);
                    getTIMInstance(title, messageHolder.tvContent, dataBean);
                }
                break;

        }

        messageHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String content = messageHolder.tvContent.getText().toString();
                LogUtil.d(TAG, "setOnClickListener:" + content);
                // openChat is false only when the text contains both "小应提醒" and the full-width
                // comma, which matches the tip set in onError. The empty-history tip uses ASCII
                // commas, so it gives true.
                boolean openChat = !(content.contains("小应提醒") && content.contains("，"));

                // listener is not null-checked here, so setListener must have been called before
                // the first tap.
                listener.onClickListener(dataBean, openChat);

            }
        });
    }

    /**
     * Asks the IM SDK for the single newest message of the group conversation with the given id
     * and writes a preview into tvContent when it arrives. Each callback compares tvContent's tag
     * with dataBean by reference and skips the update if the row has since been bound to another
     * bean.
     */
    private void getTIMInstance(String content, final TextView tvContent, final MessageBean.DataBean dataBean) {
        // A one-element array, so the anonymous callback can assign to it.
        final String[] tip = new String[1];
        final TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, content);
        TIMConversationExt ext = new TIMConversationExt(conversation);
        ext.getMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {

            // If the sender id has no "_", name stays empty and the preview looks like "：hello".
            private String name = "";

            @Override
            public void onError(int code, String desc) {
                LogUtil.d(TAG, "get message failed. code: " + code + " errmsg: " + desc);
                tip[0] = "小应提醒：志愿者即将到达您的位置救助您，志愿者到达前，请勿随意移动哦~";
                if (tvContent.getTag() != dataBean) return;
                tvContent.setText(tip[0]);
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                LogUtil.d(TAG, "msgs:" + timMessages);
                if (timMessages.size() > 0) {
                    for (TIMMessage msg : timMessages) {
                        Log.d(TAG, "msg:" + msg);
                        // Stores the message's custom int on the bean before the tag check, so the
                        // bean is updated even when the row now shows another item.
                        dataBean.setText(String.valueOf(msg.getCustomInt()));
                        if (tvContent.getTag() != dataBean) continue;
                        //如果是自己的消息
                        if (msg.isSelf()) {
                            LogUtil.d(TAG, "msg.getElement(0).getType():" + msg.getElement(0).getType());
                            //根据消息元素的类型进行处理
                            switch (msg.getElement(0).getType()) {
                                case Text://文本消息
                                    TIMTextElem textElem = (TIMTextElem) msg.getElement(0);
                                    tvContent.setText("我：" + textElem.getText());
                                    break;
                                case Image:
                                    tvContent.setText("我：[图片]");
                                    break;
                                case Sound:
                                    tvContent.setText("我：[语音]");
                                    break;
                                case Face:
                                    tvContent.setText("我：[表情]");
                                    break;
                            }
                        } else {
                            LogUtil.d(TAG, "别人发送的数据:" + msg.getSender());
                            String sender = msg.getSender();
                            // A sender id is cut at the first "_", so "abc_123" is shown as "abc".
                            if (sender.contains("_")) {
                                name = sender.substring(0, sender.indexOf("_"));
                            }
                            Log.d(TAG, "msg.getElement(0).getType():" + msg.getElement(0).getType());
                            switch (msg.getElement(0).getType()) {
                                case Text://文本消息
                                    TIMTextElem textElem = (TIMTextElem) msg.getElement(0);
                                    tvContent.setText(name + "：" + textElem.getText());
                                    break;
                                case Image:
                                    tvContent.setText(name + "：[图片]");
                                    break;
                                case Sound:
                                    tvContent.setText(name + "：[语音]");
                                    break;
                                case Face:
                                    tvContent.setText(name + "：[表情]");
                                    break;
                                // Falls through to default, which only breaks. Element types not
                                // listed leave the text unchanged.
                                case GroupTips:
                                    tvContent.setText("系统消息");
                                default:
                                    break;
                            }
                        }
                        LogUtil.d(TAG, "onSuccess:" + msg.toString());
                    }
                } else {
                    tip[0] = "小应提醒：志愿者即将到达您的位置救助您,志愿者到达前,请勿随意移动哦~";
                    if (tvContent.getTag() != dataBean) return;
                    tvContent.setText(tip[0]);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Gives the same value as data.size().
        return data.size() > 0 ? data.size() : 0;
    }


    /**
     * Looks up the row's child views once, so binding does not repeat findViewById.
     */
    class MessageHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        ImageView imgRed;
        ImageView imgTitle;
        TextView tvName;
        TextView tvTime;
        TextView tvContent;

        public MessageHolder(@NonNull View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
            imgRed = (ImageView) itemView.findViewById(R.id.img_red);
            imgTitle = (ImageView) itemView.findViewById(R.id.img_item_title);
            tvName = (TextView) itemView.findViewById(R.id.tv_item_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_item_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_item_content);
        }
    }

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }


    public interface MessageListener {
        public void onClickListener(MessageBean.DataBean dataBean, boolean openChat);
    }
}
