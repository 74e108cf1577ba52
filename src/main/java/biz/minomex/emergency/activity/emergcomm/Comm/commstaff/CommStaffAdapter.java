/*
 * Shows community staff rows in a RecyclerView, with an optional header view always in slot 0.
 * Position 0 always reports the header type. Every other position is bound to a UserBean at its
 * layout position minus one, through getRealPosition. The adapter keeps the list reference it is
 * given. refreshView swaps that reference and redraws every row.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.commstaff;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.util.PhotoUtils;

import java.util.List;

public class CommStaffAdapter extends RecyclerView.Adapter<CommStaffAdapter.CSfViewHodler> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 2;
    private Context context;
    private View mHeaderView;
    private List<CommStaffBean.DataBean.UserBean> mBeans;

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);//mHeaderView有值后通知第0条更新数据
    }

    /**
    * 方法说明：构造方法
    */
    public CommStaffAdapter(Context context, List<CommStaffBean.DataBean.UserBean> mBeans) {
        this.context = context;
        this.mBeans = mBeans;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list show
     * up on the next redraw.
     */
    public void refreshView(List<CommStaffBean.DataBean.UserBean> list){
        this.mBeans = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CSfViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The stored header view is reused only when one has been set. Without a header, position
        // 0 inflates an ordinary row.
        if(mHeaderView != null && i == TYPE_HEADER){
            return new CSfViewHodler(mHeaderView);
        }
        View inflate = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_comm_staff_content, viewGroup, false);
        return new CSfViewHodler(inflate);
    }

    /**
     * Turns a layout position into a list index. With a header, layout position 3 maps to mBeans
     * index 2; without one, the two are equal.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position-1;
    }

    @Override
    public void onBindViewHolder(@NonNull CSfViewHodler MViewHolder, int i) {
        // Header holders never look up tv01 to tv03, so binding has to stop here before those null
        // fields are used.
        if (getItemViewType(i) == TYPE_HEADER) {
            return;
        }
        final int pos = getRealPosition(MViewHolder);
        CommStaffBean.DataBean.UserBean crBean = mBeans.get(pos);
        MViewHolder.tv01.setText(crBean.getAccountName());
        MViewHolder.tv02.setText(PhotoUtils.phoneRepla(crBean.getPhone()));
        String str = "";
        // Role codes "1" to "5" map to fixed staff labels. Any other code leaves the third column
        // empty.
        switch (crBean.getRole()){
            case "1":str="管理人员";
                break;
            case "2":str="项目管理";
                break;
            case "3":str="社会人士";
                break;
            case "4":str="志愿者";
                break;
            case "5":str="责任志愿者";
                break;
            default:break;
        }
        MViewHolder.tv03.setText(str);
    }

    @Override
    public int getItemCount() {
        // The extra row is the header slot at position 0.
        return mBeans.size() + 1;
    }

    //对不同的Type对应的view进行判断的方法
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    /**
     * Row holder. For the header view it skips the id lookups, so its three text fields stay null.
     */
    class CSfViewHodler extends RecyclerView.ViewHolder {

        public TextView tv01;
        public TextView tv02;
        public TextView tv03;

        public CSfViewHodler(@NonNull View itemView) {
            super(itemView);
            //如果是headview直接退出判断
            if (itemView == mHeaderView) {
                return;
            }
            tv01 = (TextView) itemView.findViewById(R.id.tv01);
            tv02 =  (TextView) itemView.findViewById(R.id.tv02);
            tv03 =  (TextView) itemView.findViewById(R.id.tv03);
        }
    }
}
