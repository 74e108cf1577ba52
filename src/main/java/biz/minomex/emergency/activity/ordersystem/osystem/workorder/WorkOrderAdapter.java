/*
 * Shows a list of work orders as rows of creation time, number, site and a styled status label.
 * The activity picks which list to show by calling refreshList. Each refresh posts a
 * WorkOrderEvent with the new size so the activity can toggle its empty panel. A tapped row posts
 * its DataBean on EventBus rather than calling the activity directly.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.workorder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import biz.minomex.emergency.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkOrderAdapter extends RecyclerView.Adapter<WorkOrderAdapter.WorkOrderViewHodler> {

    private Context mContext;
    private List<WorkOrderBean.DataBean> data;
    private final SimpleDateFormat df;

    public WorkOrderAdapter(Context context,List<WorkOrderBean.DataBean> list) {
        mContext = context;
        data = list;
        df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    }

    /**
     * This stores the given list itself, so later changes to it by the activity show up after the
     * next notify.
     */
    public void refreshList(List<WorkOrderBean.DataBean> list) {
        this.data = list;
        Log.d("WorkOrderAdapter","type:"+list.size());
        EventBus.getDefault().post(new WorkOrderEvent(list.size()));
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WorkOrderViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_work_order, parent, false);
        return new WorkOrderViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final WorkOrderViewHodler hodler, int position) {
        final WorkOrderBean.DataBean dataBean = data.get(position);
        // creationTime is a string of epoch milliseconds. Long.valueOf parses it, and df formats
        // it in the device's default time zone.
        String dateTime = df.format(new Date(Long.valueOf(dataBean.getCreationTime())));
        hodler.tv01.setText(dateTime);
        hodler.tv02.setText(dataBean.getNo());
        hodler.tv03.setText(dataBean.getSite());
        // The activity passes only lists of status "5", "4" or "3", so each row hits one case. "5"
        // and "4" share the same styling.
        switch (dataBean.getStatus()){
            case "5"://已办结
                setTextView(hodler.tv04,"已办结", R.drawable.btn_back_bg_select_06_pressed, R.color.login_btn);
                break;
            case "4"://已检修
                setTextView(hodler.tv04,"已检修", R.drawable.btn_back_bg_select_06_pressed, R.color.login_btn);
                break;
            case "3"://待办
                setTextView(hodler.tv04,"待办", R.drawable.shape_login_btn_orange_bg_lf, R.color.c_orange_4);
                break;
        }
        // A new listener is set on every bind, so a recycled row posts the bean it currently
        // shows, not an earlier one.
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(dataBean);
            }
        });
    }

    private void setTextView(TextView view,String text, int drawable, int color) {
        view.setText(text);
        view.setBackground(mContext.getResources().getDrawable(drawable));
        view.setTextColor(mContext.getResources().getColor(color));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class WorkOrderViewHodler extends RecyclerView.ViewHolder {

        public TextView tv01, tv02, tv03, tv04;

        /**
         * The four views are looked up once per holder, so binding a row does no lookups.
         */
        public WorkOrderViewHodler(@NonNull View itemView) {
            super(itemView);
            tv01 = itemView.findViewById(R.id.tv_01);
            tv02 = itemView.findViewById(R.id.tv_02);
            tv03 = itemView.findViewById(R.id.tv_03);
            tv04 = itemView.findViewById(R.id.tv_04);
        }
    }
}
