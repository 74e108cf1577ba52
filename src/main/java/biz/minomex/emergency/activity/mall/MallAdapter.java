/*
 * Renders the list of MallBean.DataBean items as grid cells showing name, price and image. The
 * price is formatted to two decimals, and the image is loaded with Glide from a server path built
 * from the bean. Clicking a cell posts that bean on the default EventBus, where MallActivity picks
 * it up. The adapter keeps the list it is given and reads it on every bind.
 */
package biz.minomex.emergency.activity.mall;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.R;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MallAdapter extends RecyclerView.Adapter<MallAdapter.MainHolder> {
	private Context mContext;
	private List<MallBean.DataBean> mBeans ;
	private final DecimalFormat df;
	public MallAdapter(Context context, List<MallBean.DataBean> beans) {
		mContext = context;
		mBeans = beans;
		// Always two decimal places with at least one integer digit, for example 5 becomes "5.00"
		// and 0.5 becomes "0.50".
		df = new DecimalFormat("#0.00");
	}

	@NonNull
	@Override
	public MainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext)
				.inflate(R.layout.item_layout_mall, parent, false);
		return new MainHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull final MainHolder holder, final int position) {
		final MallBean.DataBean dataBean = mBeans.get(position);
		holder.tvName.setText(dataBean.getName());
		double price = dataBean.getPrice();
		String p = df.format(price);
		// The formatted price is prefixed with the fullwidth yen sign (U+FFE5).
		holder.tvPrice.setText("\uffe5"+p);
		// The bean's image path is appended directly to the server base.
		String u =  "http://203.0.113.10:8080"+dataBean.getImg();
		try {
			// Any exception thrown while starting the Glide load is caught and printed, so binding
			// continues without an image.
			Glide.with(mContext).load(u).into(holder.img);
		} catch (Exception e) {
			e.printStackTrace();
		}

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Posts the bean captured for this position, so the receiver gets the item that
				// was tapped.
				EventBus.getDefault().post(dataBean);
			}
		});
	}

	@Override
	public int getItemCount() {
		return mBeans.size();
	}

	public  class MainHolder extends RecyclerView.ViewHolder {
		public TextView tvName,tvPrice;
		public ImageView img;
		public MainHolder(@NonNull View itemView) {
			super(itemView);
			tvName = itemView.findViewById(R.id.tv_mall_name);
			tvPrice = itemView.findViewById(R.id.tv_mall_price);
			img = itemView.findViewById(R.id.img_mall_img);
		}
	}
}
