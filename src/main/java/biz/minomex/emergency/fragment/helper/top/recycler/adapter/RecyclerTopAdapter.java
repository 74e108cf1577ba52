/*
 * Shows a list of type entries as tabs, highlights one of them and reports the tapped entry's
 * index, detail and code to a registered listener. Selection is held in isClicks, which has one
 * flag per entry and is built in the constructor. A click clears every flag, sets its own and
 * rebinds all rows through notifyDataSetChanged. onBindViewHolder then gives the set flag orange
 * text and an orange underline, and every other row gray text on white. setItemInfo must be called
 * before the first click, because the click handler calls the listener directly.
 */
package biz.minomex.emergency.fragment.helper.top.recycler.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.loginvcode.model.LoginResultBean;

import java.util.ArrayList;
import java.util.List;

public class RecyclerTopAdapter extends RecyclerView.Adapter<RecyclerTopAdapter.MainViewHolder> {
    private List<LoginResultBean.DataBean.DictQzlxBean> mBeans;
    private Context mContext;
    /**
     * Holds one selection flag per entry, in the same order as mBeans. Its size is fixed at
     * construction, so entries added to mBeans later have no flag.
     */
    private List<Boolean> isClicks;
    private ItemClickListener itemInfo;
    /**
     * When true, titles are drawn at text size 14. The two-argument constructor leaves it false.
     */
    private boolean isfo;
    public RecyclerTopAdapter(List<LoginResultBean.DataBean.DictQzlxBean> beans, Context context) {
        this.mBeans = beans;
        this.mContext = context;
        isClicks = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            isClicks.add(false);
        }
    }
    public RecyclerTopAdapter(List<LoginResultBean.DataBean.DictQzlxBean> beans, Context context,boolean isfo) {
        this.mBeans = beans;
        this.isfo = isfo;
        this.mContext = context;
        isClicks = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            isClicks.add(false);
        }
    }
    private View inflate;
    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        inflate = LayoutInflater.from(mContext).inflate(R.layout.item_main_type, null);
        MainViewHolder viewHolder = new MainViewHolder(inflate);
        // If nothing is selected yet, the first entry is selected, so the first tab starts out
        // highlighted.
        if (!isClicks.contains(true)) isClicks.set(0, true);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final MainViewHolder holder, final int position) {
        holder.tvTitle.setText(mBeans.get(position).getDetail());
        if(isfo){
            holder.tvTitle.setTextSize(14);
        }
        holder.viewHor.setBackground(mContext.getResources().getDrawable(R.color.white_01));
        holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.c_gray_9));
        holder.llType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting this one keeps a single selection. The full
                // notifyDataSetChanged also rebinds the row that lost its highlight.
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                isClicks.set(position, true);
                notifyDataSetChanged();
                // position is the value this holder was bound with. For example, tapping the third
                // tab reports index 2 with that entry's detail and code.
                itemInfo.setItemInfo(position,mBeans.get(position).getDetail(),mBeans.get(position).getCode());
            }
        });
        // The colors are set again in both branches, so a recycled holder never keeps the previous
        // row's highlight.
        if (isClicks.get(position)) {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.c_orange_4));
            holder.viewHor.setBackground(mContext.getResources().getDrawable(R.color.c_orange_4));
        } else {
            holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.c_gray_9));
            holder.viewHor.setBackground(mContext.getResources().getDrawable(R.color.white_01));
        }
    }


    @Override
    public int getItemCount() {
        // Equal to mBeans.size(). An empty list gives 0 rows.
        return mBeans.size() > 0 ? mBeans.size() : 0;
    }

    public interface ItemClickListener{
        void setItemInfo(int index,String typeTitle,String typeCode);
    }

    public void setItemInfo(ItemClickListener itemInfo){
        this.itemInfo = itemInfo;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;
        public View viewHor;
        public RelativeLayout llType;

        public MainViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_item_title);
            viewHor = itemView.findViewById(R.id.view_hor);
            llType = itemView.findViewById(R.id.ll_type);
        }
    }
}
