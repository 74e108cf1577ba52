/*
 * Lists the goods for one cabinet kind in a RecyclerView and lets the user tick items. Confirm
 * sends the ticked goods ids as one comma-separated string to a ScanLoginListener; cancel calls
 * helpSeek. The constructor inflates and sizes the dialog. initData(goodsList, worldId) sets the
 * title and adapter, pre-checks the first row and then calls setShowDialog and showDialog. The
 * adapter reports selections back through ScanAdapterOrder, which overwrites goodId.
 */
package biz.minomex.emergency.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.dialog.adapter.GoodsBean;
import biz.minomex.emergency.dialog.adapter.ScanDetailsAdapter;
import biz.minomex.emergency.util.ToastWUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanDetailsDialog implements View.OnClickListener, ScanDetailsAdapter.ScanAdapterListener {
    private AlertDialog mDialog;
    private Context mContext;
    private TextView tvTel;
    private TextView tvCall;
    private TextView tvCancel;
    private RelativeLayout rlvScanDialog;
    /**
     * goodId starts as the first item's id in initData. ScanAdapterOrder replaces it, and each
     * confirm appends to it. The string sent to the listener is built separately.
     */
    private String goodId = "";
    private RecyclerView rlv;
    private ScanDetailsAdapter adapter;
    private View view;
    private Display display;
    private WindowManager.LayoutParams lp;


    public ScanDetailsDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_scan_details, null);
        rlvScanDialog = view.findViewById(R.id.rlv_scan_dialog);
        tvTel = (TextView) view.findViewById(R.id.tv_dialog_tel);
        tvCall = (TextView) view.findViewById(R.id.tv_dialog_call);
        tvCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        rlv = (RecyclerView) view.findViewById(R.id.rlv_dialog);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(view);
        mDialog = builder.create();

        // display and lp are kept as fields. The cast needs an Activity context.
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        lp = mDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = (int) (display.getWidth() * 0.5); //设置宽度
        mDialog.getWindow().setAttributes(lp);

    }

    /**
     * goodsList must not be empty, because get(0) below throws IndexOutOfBoundsException on an
     * empty list. A worldId outside 1 to 5 leaves the title empty.
     */
    public void initData(List<GoodsBean.DataBean> goodsList, int worldId) {
        String stringTitle = "";
        // 1AED 2急救箱 3急救设备 4消防柜 5大门
        switch (worldId) {
            case 1:
                stringTitle = "AED";
                break;
            case 2:
                stringTitle = "急救箱";
                break;
            case 3:
                stringTitle = "急救设备";
                break;
            case 4:
                stringTitle = "消防柜";
                break;
            case 5:
                stringTitle = "大门";
                break;
        }

        tvTel.setText(stringTitle);
        // A new adapter is created for each call, replacing the list shown before.
        adapter = new ScanDetailsAdapter(mContext, goodsList);
        adapter.setListener(this);
        // Position 0 is marked checked so the dialog opens with one item already selected.
        adapter.setItemChecked(0, true);
        LinearLayoutManager loyl = new LinearLayoutManager(mContext);
        loyl.setOrientation(OrientationHelper.VERTICAL);
        rlv.setLayoutManager(loyl);
        rlv.setAdapter(adapter);
        goodId = goodsList.get(0).getGoodsId();
        // The buttons must be bound before showing, because their handlers read the adapter just
        // assigned above.
        setShowDialog();
        showDialog();
    }

    public void setShowDialog() {
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel calls helpSeek before dismissing; setListener must have been called
                // first.
                listener.helpSeek();
                disDialog();
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuffer stringBuffer = new StringBuffer();
                String names = "";
                //获取勾选信息
                ArrayList<GoodsBean.DataBean> items = adapter.getSelectedItem();
                if (items != null && items.size() > 0) {
                    for (GoodsBean.DataBean dataBean : items) {
                        stringBuffer.append(dataBean.getGoodsId() + ",");
                        // The ids are appended with no separator. For example, goodId "12" with
                        // ticked ids "12" and "15" becomes "121215".
                        goodId = goodId + dataBean.getGoodsId();
                        names = names + dataBean.getGoodsName();
                    }
                }

                String string = stringBuffer.toString();
                // With nothing ticked, a toast is shown and the dialog stays open, because the
                // return skips dismissal.
                if (TextUtils.isEmpty(string)) {
                    ToastWUtils.showShortMessage(mContext, "请选择物品");
                    return;
                }

                // This drops the trailing comma: ids "12" and "15" build "12,15," and send
                // "12,15".
                String substring = string.substring(0, string.length() - 1);
                listener.ScanLoginOrder(substring);
                disDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    public void disDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void showDialog() {
        if (mDialog != null && !mDialog.isShowing()) {
            // Exceptions from show are printed and swallowed, so initData returns normally even if
            // the window could not open.
            try {
                mDialog.show();
                mDialog.setCancelable(false);
                mDialog.setCanceledOnTouchOutside(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private ScanLoginListener listener;

    public void setListener(ScanLoginListener listener) {
        this.listener = listener;
    }

    public interface ScanLoginListener {
        void ScanLoginOrder(String id);

        void helpSeek();
    }

    @Override
    public void ScanAdapterOrder(String goodsId) {
        goodId = goodsId;
    }
}
