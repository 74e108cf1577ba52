/*
 * Lists per-entry volunteer figures in a RecyclerView, with an optional header view at position 0.
 * Data positions are shifted by one to make room for the header. getItemViewType marks position 0
 * as the header, onCreateViewHolder returns the supplied header view for it, and getRealPosition
 * maps a layout position back to a list index. Each normal row shows the entry's date and two
 * colored counts.
 */
package biz.minomex.emergency.activity.datastati.dato.numberof;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import biz.minomex.emergency.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NumberOfAdapter extends RecyclerView.Adapter<NumberOfAdapter.NumberOfViewHodler> {


    /**
     * 第一个item，头部
     */
    public static final int TYPE_HEADER = 0;
    /**
     * 正常的item
     */
    public static final int TYPE_NORMAL = 2;
    /**
     * head view
     */
    private View mHeaderView;

    /**
     * The insertion notice tells an attached RecyclerView to lay out the new first row.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    private Context context;
    private List<NumberOfBean.DataBean> data;
    private final SimpleDateFormat df;

    public NumberOfAdapter(Context context, List<NumberOfBean.DataBean> dataBeans) {
        this.context = context;
        this.data = dataBeans;

        df = new SimpleDateFormat("yyyy-MM-dd");
    }

    @NonNull
    @Override
    public NumberOfViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 0 with no header set falls through and inflates a normal row.
        if (mHeaderView != null && i == TYPE_HEADER) {
            return new NumberOfViewHodler(mHeaderView);
        }

        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_number_of, viewGroup, false);
        return new NumberOfViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NumberOfViewHodler viewHodler, int i) {

        // Header holders have null text fields, so they must be skipped before binding.
        if (getItemViewType(i) == TYPE_HEADER) return;
        // With a header set, layout position 3 maps to data index 2.
        final int pos = getRealPosition(viewHodler);

        NumberOfBean.DataBean dataBean = data.get(pos);

        // creationTime is a string of epoch milliseconds; a non-numeric value throws
        // NumberFormatException.
        String text = df.format(new Date(Long.valueOf(dataBean.getCreationTime())));
        viewHodler.tvTime.setText(text);


        // The counts are wrapped in a colored font tag, which Html.fromHtml renders as styled
        // text.
        String text1 = "新增责任志愿者<font color='#F46C39'> " + dataBean.getRylx() + " </font>人";
        String text2 = "新增普通志愿者<font color='#F46C39'> " + dataBean.getRole() + " </font>人";

        viewHodler.tv01.setText(Html.fromHtml(text1));
        viewHodler.tv02.setText(Html.fromHtml(text2));
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }


    @Override
    public int getItemCount() {
        // One extra slot is always counted for position 0, so an empty list still yields one row.
        return data.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        return TYPE_NORMAL;
    }

    class NumberOfViewHodler extends RecyclerView.ViewHolder {

        public TextView tvTime;
        public TextView tv01;
        public TextView tv02;

        public NumberOfViewHodler(@NonNull View itemView) {
            super(itemView);
            // Header holders skip the lookups and keep their TextView fields null.
            if (itemView == mHeaderView) {
                return;
            }
            tvTime = itemView.findViewById(R.id.tv_item_time);
            tv01 = itemView.findViewById(R.id.tv_item_01);
            tv02 = itemView.findViewById(R.id.tv_item_02);
        }
    }
}
