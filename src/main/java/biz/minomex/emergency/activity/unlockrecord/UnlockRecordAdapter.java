/*
 * Renders the flat list built by the activity, in which header items show only a date and record
 * items show a time, the mobile id and the id. The list is held by reference, so the activity's
 * in-place changes appear after it calls notifyDataSetChanged. There is a single view type: every
 * holder contains both the date text and the record row, and binding switches which of the two is
 * visible.
 */
package biz.minomex.emergency.activity.unlockrecord;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;


public class UnlockRecordAdapter extends RecyclerView.Adapter<UnlockRecordAdapter.UnLockViewHolder> {
    /**
     * Shared with the activity rather than copied; the activity owns its contents.
     */
    private List<UnlockBean.DataBean.ListBean> mBeans;
    private Context mContext;
    /**
     * Time-of-day format only; the day itself comes from the header items in the list.
     */
    private final SimpleDateFormat df;

    public UnlockRecordAdapter(Context mContext,List<UnlockBean.DataBean.ListBean> mBeans) {
        this.mBeans = mBeans;
        this.mContext = mContext;
        df = new SimpleDateFormat("HH:mm:ss");
    }

    @NonNull
    @Override
    public UnLockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent applies the layout_width and layout_height of the item root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_unlock,parent,false);
        return new UnLockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UnLockViewHolder holder, int position) {
        UnlockBean.DataBean.ListBean listBean = mBeans.get(position);
        // Items carrying a date are day headers; the rest are unlock records
        if(!TextUtils.isEmpty(listBean.getData())){
            holder.tvDate.setText(listBean.getData());
            // Both branches set both visibilities because a holder used for a header may later be
            // recycled for a record and the reverse.
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.llUnlock.setVisibility(View.GONE);
        }else{
            holder.tvDate.setVisibility(View.GONE);
            holder.llUnlock.setVisibility(View.VISIBLE);
            String createTime = listBean.getCreateTime();
            // createTime is parsed as epoch milliseconds; a value that is not numeric makes
            // Long.valueOf throw.
            Date date = new Date(Long.valueOf(createTime));
            holder.tvTime.setText(df.format(date));
            holder.tvName.setText(listBean.getMobileId());
            holder.tvPhone.setText(listBean.getId());
        }


    }

    @Override
    public int getItemCount() {
        // Counts headers and records together, as they share one list.
        return mBeans.size();
    }


    /**
     * Caches the views of one row so binding avoids repeated lookups.
     */
    public class UnLockViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDate;
        public TextView tvName;
        public TextView tvTime;
        public TextView tvPhone;
        public LinearLayout llUnlock;

        public UnLockViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_item_restime_time);
            tvName = itemView.findViewById(R.id.tv_item_unlock_name);
            tvTime = itemView.findViewById(R.id.tv_item_unlock_time);
            tvPhone = itemView.findViewById(R.id.tv_item_unlock_phone);
            llUnlock = itemView.findViewById(R.id.ll_unlock_);
        }
    }
}
