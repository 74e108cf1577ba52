/*
 * Displays warehousing records as rows showing creation time, detail text and a status label. It
 * posts the tapped record on EventBus for whichever subscriber is registered. It shows the list it
 * is handed, and reFreshData swaps in a new reference and redraws every row.
 */
package biz.minomex.emergency.activity.storagelist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.StroListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StorageListAdapter extends RecyclerView.Adapter<StorageListAdapter.SLViewHolde> {
    private Context mContext;
    /**
     * Not copied: the caller's list is read directly, so changes made by the caller appear at the
     * next notify.
     */
    private List<StroListBean.DataBean> mBeans;
  private final SimpleDateFormat dateFormat;

    public StorageListAdapter(Context mContext, List<StroListBean.DataBean> beans) {
      this.mContext = mContext;
      this.mBeans = beans;
      // Built once and reused for every bound row.
      dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
    }

  public void reFreshData(List<StroListBean.DataBean> beans) {
    mBeans = beans;
    this.notifyDataSetChanged();
  }

  @NonNull
  @Override
  public SLViewHolde onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_slist, parent, false);
    return new SLViewHolde(view);
  }

  @Override
  public void onBindViewHolder(@NonNull SLViewHolde holder, int position) {
    StroListBean.DataBean dataBean = mBeans.get(position);
    // creationTime must be a string of epoch milliseconds, parsed by Long.valueOf. For example,
    // "0" is the epoch instant, shown in the device's default time zone.
    holder.dateText.setText(dateFormat.format((new Date(Long.valueOf(dataBean.getCreationTime())))));
    holder.detailText.setText(dataBean.getDetailed());
    String status;
    // Codes "1" to "3" get their own labels; every other value, including the "5" filter, falls to
    // 审核不通过.
    switch (dataBean.getStatus()) {
//      提交审核
      case "1":
        status = "提交审核";
        break;
//      审核通过
      case "2":
        status = "审核通过";
        break;
//      设备出库
      case "3":
        status = "设备出库";
        break;
      default:
        status = "审核不通过";
    }
    holder.statusText.setText(status);
    // The listener is replaced on each bind, so a recycled row posts its current record.
    holder.itemLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        EventBus.getDefault().post(dataBean);
      }
    });
  }

  @Override
  public int getItemCount() {
    return mBeans.size();
  }

  /**
   * Holds the four row views, looked up once per inflated row.
   */
  class SLViewHolde extends RecyclerView.ViewHolder {

    TextView dateText;
    TextView detailText;
    TextView statusText;
    LinearLayout itemLayout;


    public SLViewHolde(@NonNull View itemView) {
      super(itemView);
      dateText = (TextView) itemView.findViewById(R.id.tv_02);
      detailText = (TextView) itemView.findViewById(R.id.tv_04);

      statusText = (TextView) itemView.findViewById(R.id.tv_05);
      itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);

    }
  }
}
