/*
 * Supplies people to the volunteer grid. When isfo is true it shows every item; when false it
 * shows at most fifteen people followed by a footer slot. getItemCount caps the count at 16 once
 * there are more than fifteen items, getItemViewType marks the last position as the footer, and
 * onCreateViewHolder uses the footer view if one was set. Binding fills the name, approval badge
 * and avatar, and each item tap posts its UserBean on EventBus.
 */
package biz.minomex.emergency.activity.volunteer;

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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VolunteerAdapter extends RecyclerView.Adapter<VolunteerAdapter.MainHolder> {
    private Context mContext;
    private List<VolunteerBean.DataBean.UserBean> mBeans;
    // 定义两个常量
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL = 2;
    //定义的foot布局
    private View mFootView;
    /**
     * When true, every item is listed, with no cap and no footer type.
     */
    private boolean isfo;

    public VolunteerAdapter(Context context, List<VolunteerBean.DataBean.UserBean> beans,boolean isFo) {
        mContext = context;
        mBeans = beans;
        isfo  = isFo;
    }

    /**
     * Stores the view used for footer holders. If it is never set, onCreateViewHolder uses the
     * normal item layout for that slot.
     */
    public void setFootView(View footView){
        mFootView = footView;
        notifyItemInserted(getItemCount()-1);
    }

    @Override
    public int getItemViewType(int position) {
        // With isfo false, the last position is always typed as footer. For example, with 10 items
        // position 9 is TYPE_FOOTER, but it gets a normal holder and is bound as a person, because
        // the early return below needs more than fifteen items.
        if(!isfo && position == (getItemCount()-1)) {
            return TYPE_FOOTER;

        }
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer view itself becomes the holder's itemView. Its id lookups find nothing, so
        // the holder's image and name fields are null; footer positions return before they are
        // used.
        if(mFootView != null && viewType == TYPE_FOOTER){
            return new MainHolder(mFootView);
        }
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_layout_volunteer, parent, false);
        return new MainHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MainHolder holder, int position) {
        // This early return keeps the footer slot from being filled with the sixteenth person's
        // data and from getting an item click handler.
        if (mBeans.size()>15 && !isfo){
            if (getItemViewType(position) == TYPE_FOOTER){
                return;
            }
        }


        VolunteerBean.DataBean.UserBean userBean = mBeans.get(position);

        // The badge shows only when isAppoval is exactly "1"; null or any other value hides it.
        holder.imgIsAppoval.setVisibility("1".equals(userBean.getIsAppoval())?View.VISIBLE:View.GONE);

        // trim strips surrounding whitespace from the name; a null account name throws here.
        holder.tvName.setText(userBean.getAccountName().trim());

        if (!TextUtils.isEmpty(userBean.getNickname())){
            String url = "http://203.0.113.10:8080/" + userBean.getNickname();
            Glide.with(mContext).load(url).into(holder.imgVol);
        } else {
            Glide.clear(holder.imgVol);
            holder.imgVol.setImageResource(R.drawable.icon_image);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting the bean lets the activity's subscriber open the detail page without the
                // adapter referring to it.
                EventBus.getDefault().post(userBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (isfo){
            return mBeans.size();
        }
        // For example, 20 items give 16 (fifteen people plus the footer), while 15 items give 15
        // and no footer.
        return mBeans.size()>15?16:mBeans.size();
    }

    /**
     * Holds an item's three child views; in the footer holder they are null and never bound.
     */
    public class MainHolder extends RecyclerView.ViewHolder {
        public ImageView imgVol;
        public ImageView imgIsAppoval;
        public TextView tvName;

        public MainHolder(@NonNull View itemView) {
            super(itemView);
            imgVol = itemView.findViewById(R.id.img_item_vol);
            imgIsAppoval = itemView.findViewById(R.id.img_item_isAppoval);
            tvName = itemView.findViewById(R.id.tv_item_name);
        }
    }
}
