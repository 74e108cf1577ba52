/*
 * Binds a list of inspection records to rows of layout_item_inspection, showing creation time,
 * site and founder in three text views. A click on a row posts its DataBean on the default
 * EventBus rather than calling the activity directly, so whichever subscriber is registered
 * decides what happens. The adapter keeps the constructor's list itself, and getItemCount reads
 * that list's current size.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspection;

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

import org.greenrobot.eventbus.EventBus;

public class InspectionAdapter extends RecyclerView.Adapter<InspectionAdapter.InspViewHodler> {
    private Context mContext;
    private List<InspectionBean.DataBean> data;
    /**
     * One formatter is shared by all rows; SimpleDateFormat is not thread-safe, but RecyclerView
     * binds rows on the UI thread.
     */
    private final SimpleDateFormat df;

    public InspectionAdapter(Context context, List<InspectionBean.DataBean> dataBeans) {
        mContext = context;
        data = dataBeans;

        // Formats in the device's default locale and time zone; for example, 0 ms in UTC prints as
        // 1970年01月01日 00:00:00.
        df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    }

    @NonNull
    @Override
    public InspViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_inspection, viewGroup, false);
        return new InspViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InspViewHodler inspViewHodler, int i) {
        final InspectionBean.DataBean dataBean = data.get(i);
        // The creation time is read as a long of milliseconds since the epoch, which is the unit
        // Date(long) takes.
        inspViewHodler.tv01.setText(
                df.format(
                        new Date(
                                Long.valueOf(
                                        dataBean.getCreationTime()))));
        inspViewHodler.tv02.setText(dataBean.getSite());
        inspViewHodler.tv03.setText(dataBean.getFounder());

        // Each bind sets a new listener that replaces the one from the row's previous item, so a
        // recycled row posts the record it currently shows.
        inspViewHodler.itemView.setOnClickListener(new View.OnClickListener() {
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
    class InspViewHodler extends RecyclerView.ViewHolder {
        public TextView tv01;
        public TextView tv02;
        public TextView tv03;

        public InspViewHodler(@NonNull View itemView) {
            super(itemView);
            tv01 = itemView.findViewById(R.id.tv_item_01);
            tv02 = itemView.findViewById(R.id.tv_item_02);
            tv03 = itemView.findViewById(R.id.tv_item_03);
        }
    }
}
