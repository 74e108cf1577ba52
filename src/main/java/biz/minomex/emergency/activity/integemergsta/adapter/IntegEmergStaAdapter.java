/*
 * Feeds a RecyclerView with a header row, the goods items and a footer row. Items are shifted by
 * one for the header: with n goods there are n + 2 rows and item k sits at position k + 1, and
 * with no goods the count is 0 and neither header nor footer appears. Header and footer views come
 * from the caller. Each item row loads its image with Glide, shows the name and supplier id, and
 * opens ProductDetailsActivity on a tap.
 */
package biz.minomex.emergency.activity.integemergsta.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.integemergsta.model.ItemInventoryBean;
import biz.minomex.emergency.activity.productdetails.ProductDetailsActivity;
import biz.minomex.emergency.util.LogUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class IntegEmergStaAdapter extends RecyclerView.Adapter<IntegEmergStaAdapter.MainViewHolder> {
    public final static int TYPE_HEADER = 0;  //说明是带有Header的
    public final static int TYPE_FOOTER = 1;  //说明是带有Footer的
    public final static int TYPE_NORMAL = 2;  //说明是不带有header和footer的
    private Context mContext;
    private List<ItemInventoryBean.DataBean> mBeans;
    private View mHeaderView;
    private View mFootView;

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        this.mHeaderView = headerView;
        notifyItemInserted(0);
    }
    public void setFootView(View footView) {
        this.mFootView = footView;
        // Reports the insert at the current last position, which is where getItemViewType places
        // the footer.
        notifyItemInserted(getItemCount() - 1);
    }

    public IntegEmergStaAdapter(Context context, List<ItemInventoryBean.DataBean> bean) {
        mContext = context;
        mBeans = bean;
    }

    /**
     * With 3 goods, position 0 is the header, 4 is the footer and 1 to 3 are items.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        if (position == getItemCount() - 1) return TYPE_FOOTER;
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        //header与footer直接使用设置进来的View
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new MainViewHolder(mHeaderView);
        }
        if (mFootView != null && viewType == TYPE_FOOTER) {
            return new MainViewHolder(mFootView);
        }
        // Reached for item rows, and also for a header or footer type when no view of that kind
        // was set.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.item_layout_integ, null, false);
        return new MainViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        // Header and footer rows are fixed views and need no binding.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        //除去header = 减1
        final ItemInventoryBean.DataBean dataBean = mBeans.get(position - 1);
        // The item's image path is appended to a fixed server base.
        String imgUrl = "http://203.0.113.10:8080/" + dataBean.getImg();
        Glide.with(mContext).load(imgUrl).into(holder.img);
        holder.tvName.setText(dataBean.getName());
        holder.tvNum.setText("数量:" + dataBean.getSupplierId() + "");
        // Captures this row's item, so a tap opens the details for the item bound at that moment
        // and passes it under the key dataBean.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("IntegEmergStaAdapter", "i" + position + "---->" + dataBean.toString());
                Intent intent = new Intent(mContext, ProductDetailsActivity.class);
                intent.putExtra("dataBean", dataBean);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * The count adds 2 only when there is at least one item: 5 items give 7 rows, and none give 0.
     */
    @Override
    public int getItemCount() {
        return mBeans.size() > 0 ? mBeans.size() + 2 : 0;
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        ImageView img;
        TextView tvName;
        TextView tvNum;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            // Header and footer views don't carry the item ids, so their holders keep all four
            // fields null. onBindViewHolder returns early for those positions and never reads
            // them.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFootView) {
                return;
            }
            ll = itemView.findViewById(R.id.ll_item);
            img = itemView.findViewById(R.id.img_item_layout_integ);
            tvName = itemView.findViewById(R.id.img_item_layout_name);
            tvNum = itemView.findViewById(R.id.tv_item_layout_num);
        }
    }

}
