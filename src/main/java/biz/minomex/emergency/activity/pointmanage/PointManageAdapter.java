/*
 * Shows points records in a RecyclerView, with one item_layout_point_manage row for each list
 * element. onBindViewHolder fills the five TextViews from the ListBean at that position. The type
 * given at construction decides whether a row shows an amount in yuan or a number of hours. The
 * list is held by reference, so getItemCount follows its current size.
 */
package biz.minomex.emergency.activity.pointmanage;

import android.content.Context;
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

public class PointManageAdapter extends RecyclerView.Adapter<PointManageAdapter.PointManageViewHolder> {


    private Context mContent;
    private List<PointManageBean.DataBean.ListBean> mBeans;
    private int type;
    /**
     * One formatter for the adapter, reused for every row; the pattern gives year-month-day with
     * no time part.
     */
    private final SimpleDateFormat df;


    public PointManageAdapter(Context mContent, List<PointManageBean.DataBean.ListBean> mBeans,
                              int type) {
        this.mContent = mContent;
        this.mBeans = mBeans;
        this.type = type;
        this.df = new  SimpleDateFormat("yyyy-MM-dd");
    }

    @NonNull
    @Override
    public PointManageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContent).inflate(R.layout.item_layout_point_manage, parent, false);
        return new PointManageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PointManageViewHolder holder, int position) {
        // Type 3 labels the row as an amount and any other type as hours; the value line below
        // picks the matching field and unit.
        holder.tv11.setText(type == 3 ? "金额:" : "时数:");
        PointManageBean.DataBean.ListBean listBean = mBeans.get(position);
        holder.tv01.setText(listBean.getName());
        // creationTime is used as milliseconds since the epoch and formatted in the device's
        // default time zone.
        holder.tv02.setText(df.format(new Date(Long.valueOf(listBean.getCreationTime()))));
        // For example, a price of 50 with type 3 shows "50元", and a score of 2 with another type
        // shows "2小时".
        holder.tv03.setText(type == 3 ? listBean.getPrice() + "元" : listBean.getScore() + "小时");
        holder.tv04.setText(String.valueOf(listBean.getJifen()));
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    /**
     * Holds the five row views so binding does not call findViewById each time.
     */
    class PointManageViewHolder extends RecyclerView.ViewHolder {

        public TextView tv11;
        public TextView tv01;
        public TextView tv02;
        public TextView tv03;
        public TextView tv04;

        public PointManageViewHolder(@NonNull View itemView) {
            super(itemView);
            tv11 = itemView.findViewById(R.id.tv_11);
            tv01 = itemView.findViewById(R.id.tv_01);
            tv02 = itemView.findViewById(R.id.tv_02);
            tv03 = itemView.findViewById(R.id.tv_03);
            tv04 = itemView.findViewById(R.id.tv_04);
        }
    }
}
