/*
 * Shows a full-width dialog at the bottom of the screen with three buttons and reports taps on two
 * of them through CameraDialogListener, passing back the int given to showTypeDialog. setListener
 * must be called before the user taps either reporting button, because the click handlers call the
 * listener without a null check.
 */
package biz.minomex.emergency.activity.personinfor;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import biz.minomex.emergency.R;

public class InfoCameraDialog {

    private Context mContext;

    /**
     * Replaced on every showTypeDialog call, so the handlers dismiss the dialog built by the
     * latest call.
     */
    private Dialog dialog;

    private CameraDialogListener listener;

    public InfoCameraDialog(Context context) {
        this.mContext = context;
    }

    /**
     * The type argument is not read here; the handlers capture it and pass it on unchanged.
     */
    public void showTypeDialog(final int type) {
        dialog = new Dialog(mContext, R.style.DialogTheme);
        View inflate = View.inflate(mContext, R.layout.dialog_select_photo, null);
        dialog.setContentView(inflate);

        Window window = dialog.getWindow();
        // 设置显示位置和动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // 保证按钮可以水平满屏
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showDialog(dialog);

        TextView tvFrom = (TextView) inflate.findViewById(R.id.tv_select_gallery);
        TextView tvPhoto = (TextView) inflate.findViewById(R.id.tv_select_camera);
        TextView tvCance = (TextView) inflate.findViewById(R.id.tv_select_cancel);

        tvFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on tv_select_gallery reports true and a tap on tv_select_camera reports
                // false; the listener runs before the dismiss.
                listener.dialogListener(true, type);
                dialog.dismiss();
            }
        });

        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.dialogListener(false, type);
                dialog.dismiss();
            }
        });

        tvCance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without notifying the listener.
                dialog.dismiss();
            }
        });
    }

    private void showDialog(Dialog dialog) {
        dialog.show();
        // Back presses and outside touches cannot close the dialog, so only the three buttons can.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setListener(CameraDialogListener listener) {
        this.listener = listener;
    }

    public interface CameraDialogListener {
        void dialogListener(boolean isSelect, int type);
    }
}
