/*
 * Adapter for a grid of image slots whose count is set apart from the image data. Images come from
 * a map keyed by slot index written as a decimal string. Each bind resets the slot to a
 * placeholder and, if the map holds a path for that index, loads it against a fixed server base
 * with Glide. A click on a slot posts a MechaStorageEvent carrying the adapter's type and the slot
 * position. addBitmap swaps the map and addView changes the count; both redraw the whole list.
 */
package biz.minomex.emergency.fragment.Modif.reportinspec;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.ordersystem.osystem.mechastorage.MechaStorageEvent;
import biz.minomex.emergency.util.thread.ThreadPoolUtil;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 巡查记录
 */
public class ReportInspec07Adapter extends RecyclerView.Adapter<ReportInspec07Adapter.View07Holder>{
    /**
     * For example, key "0" fills the first slot. Slots with no key keep the placeholder.
     */
    private HashMap<String, String> mBitmaps;  //存取的url,序号为索引,用于点击事件查找所在位置
    private Context context;
    /**
     * Independent of mBitmaps.size() unless addBitmap is called with updateCount true, so the grid
     * may show more slots than there are images.
     */
    private int itemCount;   //列表的条目数
    /**
     * Passed unchanged into every click event, so one event class can serve several grids.
     */
    private int type;        //类型,在点击更换图标时才有意义

    /**
     * @param mBitmaps 需要显示的图片集
     * @param type     类型(更换图标的)
     * @param count    界面的条目数
     */
    public ReportInspec07Adapter(Context context, int count, HashMap<String,String> mBitmaps, int type) {
        this.context = context;
        this.itemCount = count;
        this.type = type;
        this.mBitmaps = mBitmaps;
    }

    /**
     * 用于增加图片使用
     */
    public void addBitmap(HashMap<String,String> mBitmaps,boolean updateCount){
        this.mBitmaps = mBitmaps;
        if(updateCount){
            this.itemCount = mBitmaps.size();
        }
        notifyDataSetChanged();
    }

    /**
     * 用于加载中动态扩充栏位使用
     */
    public void addView(int count){
        this.itemCount = count;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public View07Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_07, viewGroup, false);
        return new View07Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final View07Holder view07Holder, final int position) {
        // Needed because holders are recycled. Without the clear and reset, a slot with no path
        // could keep showing the image of the row it was last used for.
        Glide.clear(view07Holder.img);
        view07Holder.img.setImageResource(R.drawable.icon_image);
        try{
            // Walks every entry and compares each key with the position string, so position 3
            // matches only key "3". Any exception in the loop is caught below, leaving the
            // placeholder.
            for (Map.Entry<String, String> entry : mBitmaps.entrySet()) {
                if (entry.getKey().equals(String.valueOf(position))){
                    final String url = entry.getValue();
                    Log.d("ReportInspec07Adapter",url);
                    // A key mapped to null leaves the placeholder in place.
                    if(url!=null){
                        ThreadPoolUtil.runTaskInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                // The stored value is appended to a fixed base address, so map
                                // values must be paths relative to that base.
                                Glide.with(context).load("http://203.0.113.10:8080/" +url).into(view07Holder.img);
                            }
                        });
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The position is captured at bind time, so the event carries the index this holder had
        // when it was last bound.
        view07Holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MechaStorageEvent(type,position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Holds the row's single ImageView, looked up once when the row is inflated.
     */
    class View07Holder extends RecyclerView.ViewHolder {
        public ImageView img;

        public View07Holder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img_item_);
        }
    }
}
