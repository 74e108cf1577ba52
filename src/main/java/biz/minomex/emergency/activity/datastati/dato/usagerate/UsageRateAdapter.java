/*
 * Feeds station rows to a RecyclerView, with one optional header view at position 0 ahead of them.
 * Position 0 always reports the header type. Other positions map to data indexes by subtracting
 * one when a header is set, so binding skips the header and fills each row from the matching
 * DataBean.
 */
package biz.minomex.emergency.activity.datastati.dato.usagerate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import biz.minomex.emergency.R;

import java.util.List;

public class UsageRateAdapter extends RecyclerView.Adapter<UsageRateAdapter.UsageViewHodler> {

    //头部与普通项两个类型标志
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 2;

    private Context context;

    private List<UsageRateBean.DataBean> data;

    private View mHeaderView;//头布局

    //添加头部
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Notifies attached observers that an item was inserted at position 0.
        notifyItemInserted(0);
    }

    public UsageRateAdapter(Context context, List<UsageRateBean.DataBean> data) {
        this.context = context;
        this.data = data;

    }

    @NonNull
    @Override
    public UsageViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // A header type with no header view set falls through and inflates an ordinary row.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new UsageViewHodler(mHeaderView);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_usage_rate, parent, false);
        return new UsageViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UsageViewHodler holder, int position) {
        // The header holder has no TextViews looked up, so it must return here before touching
        // them.
        if (getItemViewType(position) == TYPE_HEADER) return;

        final int pos = getRealPosition(holder);
        UsageRateBean.DataBean datab = data.get(pos);
        holder.tvName.setText(datab.getName());//站体名
        holder.tvNum.setText(datab.getDescribe()+"次");//站体使用率
        holder.tvAdd.setText(datab.getRegion()+datab.getAddress());//站体位置

    }


    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // With a header set, layout position 1 maps to data index 0.
        return mHeaderView == null ? position : position - 1;
    }
    @Override
    public int getItemCount() {
        // Counts one slot beyond the data for the header, so three stations give four items.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    class UsageViewHodler extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvNum;
        public TextView tvAdd;


        public UsageViewHodler(@NonNull View itemView) {
            super(itemView);
            // The header view skips the row lookups, which leaves its three TextViews null.
            if (itemView == mHeaderView) return;
            tvAdd = itemView.findViewById(R.id.tv_item_stage_add);
            tvName = itemView.findViewById(R.id.tv_item_stage_name);
            tvNum = itemView.findViewById(R.id.tv_item_stage_num);
        }

    }

}
