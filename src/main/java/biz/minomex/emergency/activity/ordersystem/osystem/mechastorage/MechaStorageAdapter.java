/*
 * Shows a fixed number of image tiles in a RecyclerView and loads each tile's picture from a map
 * of string-keyed positions to relative paths. The count and the map are set through the
 * constructor and replaced by addView and addBitmap, and each replacement redraws every row.
 * Binding a row resets its image to a placeholder and then loads the path whose key equals the row
 * position. A tap on a row posts a MechaStorageEvent with that position on the default EventBus.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.mechastorage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.util.thread.ThreadPoolUtil;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MechaStorageAdapter extends RecyclerView.Adapter<MechaStorageAdapter.View07Holder> {
    private Context context;
    /**
     * Keys are row positions written as decimal strings, so position 3 matches key "3", and values
     * are paths appended to a fixed server base. This reference is the caller's own map, so later
     * edits by the caller show up on the next bind.
     */
    private HashMap<String, String> mBitmaps;
    /**
     * Independent of the map's size. Positions with no entry in the map simply keep the
     * placeholder.
     */
    private int itemCount;

    public MechaStorageAdapter(Context context, int itemCount, HashMap<String, String> mBitmaps) {
        this.context = context;
        this.mBitmaps = mBitmaps;
        this.itemCount = itemCount;
    }

    public void addBitmap(HashMap<String, String> mBitmaps) {
        this.mBitmaps = mBitmaps;
        this.notifyDataSetChanged();
    }

    public void addView(int itemCount) {
        this.itemCount = itemCount;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MechaStorageAdapter.View07Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_07, viewGroup, false);
        return new View07Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MechaStorageAdapter.View07Holder view07Holder, final int i) {
        // Clears any pending load on a recycled holder and then shows the placeholder. This stops
        // a row from briefly showing, or later receiving, the previous row's image.
        Glide.clear(view07Holder.img);
        view07Holder.img.setImageResource(R.drawable.icon_image);
        try {
            // Scans every entry rather than calling get(). A null map throws NullPointerException
            // here, which the catch below absorbs, leaving every row on the placeholder.
            for (Map.Entry<String, String> entry : mBitmaps.entrySet()) {
                if (entry.getKey().equals(String.valueOf(i))) {
                    final String url = entry.getValue();
                    Log.d("MechaStorageAdapter", url);
                    // A null value for a matching key skips loading and leaves the placeholder icon.
                    if (url != null) {
                        // The load is passed to ThreadPoolUtil.runTaskInUIThread. The holder is
                        // captured, so if it is recycled before the task runs, the image lands in
                        // whatever row it then shows.
                        ThreadPoolUtil.runTaskInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                Glide.with(context).load("http://203.0.113.10:8080/" + url).into(view07Holder.img);
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        view07Holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position goes into the event's type field through the one-argument
                // constructor, so pos stays 0.
                EventBus.getDefault().post(new MechaStorageEvent(i));
            }
        });
    }


    @Override
    public int getItemCount() {
        return itemCount;
    }

    class View07Holder extends RecyclerView.ViewHolder {
        public ImageView img;

        public View07Holder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so onBindViewHolder avoids a findViewById on every bind.
            img = itemView.findViewById(R.id.img_item_);
        }
    }
}
