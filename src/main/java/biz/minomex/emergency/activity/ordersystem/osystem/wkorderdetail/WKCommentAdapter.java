/*
 * Binds order comments to list rows showing an avatar, the openId text, a formatted creation time
 * and the comment body. An empty cid falls back to a bundled worker icon; otherwise cid is
 * appended to a fixed server address and loaded with Glide. The creation time arrives as a string
 * of epoch milliseconds, which is parsed and formatted with one shared pattern.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.wkorderdetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.R;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WKCommentAdapter extends RecyclerView.Adapter<WKCommentAdapter.WKViewHodler> {

    private Context mContext;
    private List<WkOrderDetailBean.DataBean.CommentBean> comment;
    /**
     * Formats in the device's default time zone. One instance is reused for every bind, and
     * binding runs on the main thread.
     */
    private final SimpleDateFormat df;

    public WKCommentAdapter(Context mContext, List<WkOrderDetailBean.DataBean.CommentBean> comment) {
        this.mContext = mContext;
        this.comment = comment;
        df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }


    @NonNull
    @Override
    public WKViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_comment_list, parent, false);
        return new WKViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final WKViewHodler hodler, final int position) {
        WkOrderDetailBean.DataBean.CommentBean bean = comment.get(position);

        // TextUtils.isEmpty treats both null and "" as no avatar.
        if(TextUtils.isEmpty(bean.getCid())){
            hodler.img.setImageResource(R.mipmap.icon_worker);
        }else{
            // cid is appended unchanged after host and port, so a value like /img/a.png forms the
            // full image address.
            String imgUrl="http://203.0.113.10:8080"+bean.getCid();
            Glide.with(mContext).load(imgUrl).into(hodler.img);//加载
        }

        hodler.tv01.setText(bean.getOpenId());
        // creationTime must be a decimal count of milliseconds; for example, 0 formats as
        // 1970-01-01 00:00:00 in UTC. Non-numeric text throws NumberFormatException.
        hodler.tv02.setText(df.format(new Date(Long.parseLong(bean.getCreationTime()))));
        hodler.tv03.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return comment.size();
    }

    class WKViewHodler extends RecyclerView.ViewHolder {


        public ImageView img;
        public TextView tv01;
        public TextView tv02;
        public TextView tv03;

        public WKViewHodler(@NonNull View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            tv01 = (TextView) itemView.findViewById(R.id.tv01);
            tv02 = (TextView) itemView.findViewById(R.id.tv02);
            tv03 = (TextView) itemView.findViewById(R.id.tv03);
        }
    }


}
