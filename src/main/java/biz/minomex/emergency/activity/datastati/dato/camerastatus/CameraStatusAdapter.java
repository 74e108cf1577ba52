/*
 * Feeds aid station rows to a RecyclerView, with an optional header at position 0. While a header
 * is set, every position is shifted by one: the count grows by one, position 0 reports the header
 * type, and binding subtracts one to reach the data index. The header holder reuses the single
 * header view and gets no text views. Each content row shows one station's name and region.
 */
package biz.minomex.emergency.activity.datastati.dato.camerastatus;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.main.model.AidStationBean;

import java.util.List;

public class CameraStatusAdapter
    extends RecyclerView.Adapter<CameraStatusAdapter.CameraStatusViewHodler> {
    // 两个type，一个是头View，一个是内容项
    public static final int TYPE_HEADER = 0;
    /**
     * Used only as the "not header" type; any value other than TYPE_HEADER would behave the same
     * here.
     */
    public static final int TYPE_NORMAL = 2;

    /**
     * Null means no header, and positions then map one to one onto data.
     */
    private View mHeaderView; // 头文件VIEW

    private List<AidStationBean.DataBean> data;
    private Context context;

    // 设置头文件写到这里
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Tells the RecyclerView that a row appeared at position 0, so the existing rows shift
        // down by one.
        notifyItemInserted(0);
    }

    public CameraStatusAdapter(Context context, List<AidStationBean.DataBean> data) {
        this.context = context;
        // data must be non-null, because getItemCount reads its size.
        this.data = data;
    }

    // 创建ViewHolder，这里我们分为两种ViewHolder，一个用来展示内容一个用来当头文件使用
    @NonNull @Override
    public CameraStatusAdapter.CameraStatusViewHodler onCreateViewHolder(@NonNull ViewGroup parent,
        int viewType) {
        // 首先判断是否有头文件，如果有头文件并且当前viewType为头文件类型那么这时我们应该创建headerView
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            // The same header view object goes to the holder. The holder constructor recognises it
            // by identity and skips the text lookups.
            return new CameraStatusViewHodler(mHeaderView);
        }
        // 创建内容View
        View layout = LayoutInflater.from(context).inflate(R.layout.item_layout_camera_status, parent, false);
        return new CameraStatusAdapter.CameraStatusViewHodler(layout);
    }

    // 绑定数据，只处理内容项
    @Override
    public void onBindViewHolder(@NonNull CameraStatusAdapter.CameraStatusViewHodler holder, int position) {
        // 首先判断getItemViewType的类型，如果getItemViewType返回的是TYPE_HEADER,那么不对该ViewHolder进行任何操作
        if (getItemViewType(position) == TYPE_HEADER)
            return;// 跳出程序，不往下运行
        // 得到真正的数据源
        int realPosition = getRealPosition(holder);
        // Uses the holder's layout position rather than the position argument. With a header,
        // layout position 3 maps to data index 2.
        final AidStationBean.DataBean dataBean = data.get(realPosition);
        holder.tv01.setText(dataBean.getName());
        holder.tv02.setText(dataBean.getRegion());
    }

    // 获取真正的位置，有HeaderView的position需要减一
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // With a header, layout position 1 gives index 0, the first station. Without one, the
        // position is used as is.
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // For example, 5 stations plus a header give 6 rows.
        return mHeaderView == null ? data.size() : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 如果这个位置是0，并且有头文件，那么返回TYPE_HEADER
        if (mHeaderView != null && position == 0) return TYPE_HEADER;
        // Every row except a header at position 0 is a content row.
        return TYPE_NORMAL;
    }

    public class CameraStatusViewHodler extends RecyclerView.ViewHolder {

        public TextView tv01, tv02;

        public CameraStatusViewHodler(@NonNull View itemView) {
            super(itemView);
            // 判断是否是HeaderView
            if (itemView == mHeaderView) {
                return;
            }
            tv01 = (TextView) itemView.findViewById(R.id.tv_camera_01);
            tv02 = (TextView) itemView.findViewById(R.id.tv_camera_02);
        }
    }
}
