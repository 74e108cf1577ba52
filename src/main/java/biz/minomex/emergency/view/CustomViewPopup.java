/*
 * Builds, in code, a focusable popup with one text row per person. Each row shows the name, plus
 * the distance when it is not null. Tapping a row dismisses the popup, then passes that person's
 * phone number to the listener. showPopupWindow places the popup below the anchor or just above
 * it.
 */
package biz.minomex.emergency.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import biz.minomex.emergency.fragment.model.PersionBean;

import java.util.List;

/**
 * Popup listing the people of a rescue (name and distance); tapping one hands its phone number to
 * the listener.
 */
public class CustomViewPopup {

    public PopupWindow popupWindow;
    private PhoneListener listener;

    public interface PhoneListener {
        void getPhoneItem(String phone);
    }

    public CustomViewPopup(Context context, View anchor, List<PersionBean> list) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = dp(context, 12);
        for (final PersionBean bean : list) {
            TextView row = new TextView(context);
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(Color.parseColor("#434343"));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Two spaces separate name and distance; a null distance leaves only the name.
            row.setText(bean.getName() + (bean.getDistance() == null ? "" : "  " + bean.getDistance()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is gone before the listener runs.
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.getPhoneItem(bean.getPhone());
                    }
                }
            });
            content.addView(row);
        }
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that, together with setOutsideTouchable, a touch outside
        // dismisses the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * below: under the anchor (panels at the top of the map), otherwise above it.
     */
    public void showPopupWindow(View anchor, boolean below) {
        if (below) {
            popupWindow.showAsDropDown(anchor);
        } else {
            View content = popupWindow.getContentView();
            // The content has not been laid out before its first show, so it is measured here to
            // get its height. With the anchor's top at y 900 and a content height of 300, the
            // popup starts at y 600.
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - content.getMeasuredHeight());
        }
    }

    public void setListener(PhoneListener listener) {
        this.listener = listener;
    }

    private static int dp(Context context, int dp) {
        // Converts dp to pixels with the display density, so 12dp at density 2 gives 24.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
