/*
 * Shows a custom toast from any thread, cancelling the one this class showed before. It keeps its
 * own shared toast and lock, separate from ToastUtils, and centres the
 * view_toast_character_layoutw layout on screen with no offset. Each call goes to ThreadPoolUtils,
 * whose task posts to a main-looper Handler. setToast then builds and shows the toast on the main
 * thread while holding synObj.
 */
package biz.minomex.emergency.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import biz.minomex.emergency.R;
import biz.minomex.emergency.util.thread.ThreadPoolUtils;

public class ToastWUtils {
	private static Handler handler = new Handler(Looper.getMainLooper());
	private static Toast toast = null;
	private static Object synObj = new Object();

	public static void showShortMessage(final Context context, final Object msg) {
		showMessage(context, msg, Toast.LENGTH_SHORT);
	}

	public static void showLongMessage(final Context context, final Object msg) {
		showMessage(context, msg, Toast.LENGTH_LONG);
	}

	private static void showMessage(final Context ctx, final Object msg,
                                    final int showTime) {
		ThreadPoolUtils.execute(new Runnable() {

			@Override
			public void run() {
				handerPostToast(ctx, msg, showTime);
			}
		});
	}

	private static void handerPostToast(final Context ctx, final Object msg,
                                        final int showTime) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				setToast(ctx, msg, showTime);
			}
		});
	}

	private static void setToast(Context context, Object msg, int showTime) {
		if (context == null) {
			return;
		}
		// Holding synObj makes cancelling the old toast and storing the new one a single step on
		// the shared field, so the newest toast replaces the earlier one.
		synchronized (synObj) {
			cancelCurrentToast();

			View view = LayoutInflater.from(context).inflate(
					R.layout.view_toast_character_layoutw, null);
			TextView tvMsg = (TextView) view.findViewById(R.id.tv_toast_msg);
			setToastMsg(tvMsg, msg);

			toast = new Toast(context);
			toast.setView(view);
			toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER, 0, 0);
			toast.setDuration(showTime);
			toast.show();

		}

	}

	private static void setToastMsg(TextView view, Object msg) {
		if (view != null) {
			if (msg instanceof Integer) {
				// An Integer is read as a string resource ID, and anything else is cast to
				// CharSequence.
				view.setText((Integer) msg);
			} else {
				view.setText((CharSequence) msg);
			}
		}
	}

	private static void cancelCurrentToast() {
		if (toast != null) {
			toast.cancel();
		}
	}

}
