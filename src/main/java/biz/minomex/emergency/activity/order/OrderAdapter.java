/*
 * Renders one row per order. Each row shows the name, the labelled order number, the total
 * formatted to two decimals after a currency sign, and an image that Glide loads from a fixed
 * server base plus the row's relative path. Tapping a row's button posts that row's DataBean on
 * the default EventBus, and OrderActivity turns it into a PurchaseActivity launch.
 */
package biz.minomex.emergency.activity.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.R;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MainHolder> {
    private Context mContext;

    private final DecimalFormat df;
    /**
     * The list reference is stored as given, with no copy made here, so the caller's list backs
     * the rows.
     */
    private List<OrderBean.DataBean> mBeans;

    public OrderAdapter(Context context, List<OrderBean.DataBean> mData) {
        this.mContext = context;
        this.mBeans = mData;
        // The pattern "#0.00" always prints two decimals and at least one integer digit. For
        // example, 5 becomes "5.00" and 12.5 becomes "12.50".
        df = new DecimalFormat("#0.00");
    }

    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_order, parent, false);
        return new MainHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainHolder holder, int position) {
        OrderBean.DataBean dataBean = mBeans.get(position);
        holder.tvName.setText(dataBean.getName());
        holder.tvCode.setText("订单编号：" + dataBean.getNo());
        String total = df.format(dataBean.getTotal());
        holder.tvPrice.setText("￥" + total);

        // The image path from the order is appended to a fixed server base to form the URL.
        String url = "http://203.0.113.1:8080/" + dataBean.getImg();
        Glide.with(mContext).load(url).into(holder.img);

        // A fresh listener is set on every bind and captures this position's bean, so a recycled
        // holder posts the row it currently shows.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(dataBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the stored list's current size.
        return mBeans.size();
    }

    public class MainHolder extends RecyclerView.ViewHolder {

        public TextView tvCode, tvPrice, tvName;
        public ImageView img;
        public Button btn;

        /**
         * Child views are looked up once per holder and reused on every bind.
         */
        public MainHolder(@NonNull View itemView) {
            super(itemView);
            btn = itemView.findViewById(R.id.btn_pur_result);
            img = itemView.findViewById(R.id.img_item_order);
            tvCode = itemView.findViewById(R.id.tv_item_order_code);
            tvName = itemView.findViewById(R.id.tv_item_order_name);
            tvPrice = itemView.findViewById(R.id.tv_item_order_price);
        }
    }

}
