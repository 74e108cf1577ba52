/*
 * Binds order rows for the order list. Each row shows the order type, creation time, number,
 * mobile id, status and chat room. Because view holders are reused, the status view is reset to
 * the styling saved when the holder was created, and then restyled only for completed orders.
 * Tapping a row posts that order on EventBus for OrderFormActivity to open.
 */
package biz.minomex.emergency.activity.orderform;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import biz.minomex.emergency.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderFormAdapter extends RecyclerView.Adapter<OrderFormAdapter.OrderFormViewHodler> {
    /**
     * The caller's list is stored as given; getItemCount reads its size on every call.
     */
    private List<OrderFormBean.DataBean> data;
    private Context mContext;
    //定义时间格式
    private final SimpleDateFormat df;

    public OrderFormAdapter(Context context, List<OrderFormBean.DataBean> dataBeans) {
        mContext = context;
        data = dataBeans;
        //定义时间格式
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @NonNull
    @Override
    public OrderFormViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent and false takes the row's layout params from the parent without
        // attaching the view here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_order, parent, false);

        return new OrderFormViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderFormViewHodler hodler, @SuppressLint("RecyclerView") int position) {
        OrderFormBean.DataBean dataBean = data.get(position);
        // Type "1" gets one label and every other type gets the other.
        hodler.tv011.setText(dataBean.getType().equals("1") ? "求助单" : "救助单");
        hodler.tv01.setText(df.format(new Date(Long.valueOf(dataBean.getCreationTime()))));
        hodler.tv02.setText(dataBean.getNo());
        hodler.tv03.setText(dataBean.getMobileId());
        // Holders are recycled, so the saved default color and background are restored first;
        // otherwise a row reused after a "3" status would keep the orange styling.
        hodler.tv04.setTextColor(hodler.tv04DefaultColors);
        hodler.tv04.setBackgroundDrawable(hodler.tv04DefaultBackground);
        switch (dataBean.getStatus()) {
            case "1":
                hodler.tv04.setText("发起求救");
                break;
            case "2":
                hodler.tv04.setText("救助中");

                break;
            // Only status "3" changes color and background; statuses outside "1" to "5" keep
            // whatever text the recycled view last showed.
            case "3":
                hodler.tv04.setText("已完成");
                hodler.tv04.setTextColor(mContext.getResources().getColor(R.color.c_orange_4));
                hodler.tv04.setBackgroundResource(R.drawable.shape_login_btn_orange_bg_lf);
                break;
            case "4":
                hodler.tv04.setText("已退出");
                break;
            case "5":
                hodler.tv04.setText("已取消");
                break;
        }
        hodler.tv05.setText(dataBean.getChatroom());
        // A new listener is set on each bind, so the posted bean is always the row's current one.
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the row's text views and the status view's original colors and background.
     */
    class OrderFormViewHodler extends RecyclerView.ViewHolder {
        public TextView tv011;
        public TextView tv01;
        public TextView tv02;
        public TextView tv03;
        public TextView tv04;
        public TextView tv05;
        private ColorStateList tv04DefaultColors;
        private Drawable tv04DefaultBackground;

        public OrderFormViewHodler(@NonNull View itemView) {
            super(itemView);
            tv011 = itemView.findViewById(R.id.tv_011);
            tv01 = itemView.findViewById(R.id.tv_01);
            tv02 = itemView.findViewById(R.id.tv_02);
            tv03 = itemView.findViewById(R.id.tv_03);
            tv04 = itemView.findViewById(R.id.tv_04);
            // Captured at creation, before any bind restyles the view, so these are the layout's
            // own defaults.
            tv04DefaultColors = tv04.getTextColors();
            tv04DefaultBackground = tv04.getBackground();
            tv05 = itemView.findViewById(R.id.tv_05);
        }
    }
}
