/*
 * Shows a bottom sheet for rating and commenting on an item identified by id and type, either to
 * submit a new comment or to display a saved one. The constructor builds the dialog and shows it
 * at once. In view-only mode it fetches the saved comment and locks the inputs; otherwise it
 * counts typed characters and gates the submit button on a 150-character limit. Both the submit
 * and the fetch go through AppInfor, which builds the URL and sends the map with the app token.
 * Its mode argument tells the shared callback how to handle the reply.
 */
package biz.minomex.emergency.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.IBinder;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.modifynow.ListenerEvent;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.thread.ThreadPoolUtil;
import biz.minomex.emergency.view.RatingBar;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CommentDialog implements View.OnClickListener, TextWatcher {

    private Context mContext;
    private Dialog dialog;
    /**
     * Sent as "type" in both the fetch and the submit requests.
     */
    private int type;
    private String id;
    private EditText etContent;
    private Button btn;
    private RatingBar ratingBar;
    private TextView tvNum, tvCNum;
    /**
     * The score sent on submit; it stays 5 unless the rating bar reports a change.
     */
    private int starSize = 5;
    private LinearLayout ll01, ll02;
    private static final String TAG = "CommentDialog";
    private boolean viewOnly = false;

    /**
     * Constructing the object is enough to display the dialog, since initView shows it before
     * returning.
     */
    public CommentDialog(Context context, View view, String id, boolean viewOnly, int type) {
        this.mContext = context;
        this.id = id;
        this.type = type;
        this.viewOnly = viewOnly;
        initView();
    }

    private void initView() {
        dialog = new Dialog(mContext, R.style.DialogTheme);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_comment, null);
        dialog.setContentView(contentView);

        ImageView imgCancle = contentView.findViewById(R.id.img_cancle);
        imgCancle.setOnClickListener(this);
        btn = contentView.findViewById(R.id.btn_troub_result);
        tvCNum = contentView.findViewById(R.id.tv_num);
        LinearLayout ll_t = contentView.findViewById(R.id.ll_t);
        btn.setOnClickListener(this);

        tvNum = contentView.findViewById(R.id.tv_com_num);
        etContent = contentView.findViewById(R.id.et_content);

        ll01 = contentView.findViewById(R.id.ll_com_01);
        ll02 = contentView.findViewById(R.id.ll_com_02);
//        获取屏幕高度
        int height = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);

        // Full width and half the screen height, e.g. 960 pixels on a display 1920 pixels tall.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height / 2);


        showDialog(dialog);

        ratingBar = contentView.findViewById(R.id.rb);


        initData();
    }

    private void initData() {

        // View-only mode requests the saved comment (mode 2) instead of watching the text, so the
        // counter is set only from the fetched reply.
        if (viewOnly) {
            HashMap map = new HashMap();
            map.put("type", type);
            map.put("id", id);
            String category = "comment/info";
            AppInfor(category, map, 2);
        } else {
            etContent.addTextChangedListener(this);
        }

        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {

            @Override
            public void onRatingChange(float ratingCount) {
                // The rating is truncated, so 3.5 becomes 3; a count outside 1 to 5 leaves the
                // label empty.
                int count = (int) ratingCount;
                starSize = count;
                String ratingText = "";
                switch (count) {
                    case 1:
                        ratingText = "非常不满意";
                        break;
                    case 2:
                        ratingText = "不太满意";
                        break;
                    case 3:
                        ratingText = "满意";
                        break;
                    case 4:
                        ratingText = "还算满意";
                        break;
                    case 5:
                        ratingText = "非常满意";
                        break;
                }
                tvNum.setText(ratingText);
                Log.d(TAG, "ratingCount:" + ratingCount);
            }
        });
    }

    private void showDialog(Dialog dialog) {
        dialog.show();
        // Once these are set, back presses and outside taps no longer close the dialog, leaving
        // the cancel image as the way out here.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void disDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // This local id is the clicked view's id; the item id sent to the server is this.id.
        int id = v.getId();
        switch (id) {

            case R.id.img_cancle:
                disDialog();
                // Posts a ListenerEvent of type 24 after dismissing.
                EventBus.getDefault().post(new ListenerEvent(24));
                break;

            case R.id.btn_troub_result:

                // Sends whatever text is present together with the current star count, using
                // submit mode 1.
                String content = etContent.getText().toString();

                HashMap paramss = new HashMap();
                paramss.put("type", type);
                paramss.put("id", this.id);
                paramss.put("evaluate", starSize);
                paramss.put("comment", content);
                AppInfor("comment", paramss, 1);

                // Requires the dialog's context to be an Activity, or the cast fails.
                hideKeyBoard((Activity) mContext);
                break;
        }

    }

    /**
     * 根据接口名拼接URL并发起请求
     */
    public void AppInfor(String category, HashMap map, int type) {

        // The category is turned into a full API URL: "comment" for submit and "comment/info" for
        // fetch.
        String url = APICommon.getApiWebUrl(category);
        LogUtil.e(CommentDialog.class.getSimpleName(), url);
        httpNetRequest(url, map, type);
    }

    /**
     * 网络请求
     */

    private void httpNetRequest(String url, HashMap map, int type) {
        // The mode parameter shadows the field type, which travels in the map instead.
        HttpUtil.doApiReQuest(AppApplication.TOKEN, url, map, new ApiCallBack() {
            @Override
            public void onSuccess(String infos) {

                Log.d(TAG, "评论:" + infos);
                final CommentBean commentBean = GsonUtil.GsonToBean(infos, CommentBean.class);

                CommentBean.DataBean data;
                switch (type) {
                    case 1:
                        // Only a reply code of 100 swaps the form (ll01) for the second panel
                        // (ll02), and that swap is posted to the UI thread.
                        if (commentBean.getCode() == 100) {
                            ThreadPoolUtil.runTaskInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    ll01.setVisibility(View.GONE);
                                    ll02.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                        break;
                    case 2:
                        data = commentBean.getData();

                        // A non-zero score means a comment was saved, so the form is filled with
                        // it and locked; a zero score leaves the form untouched.
                        if (data.getEvaluate() != 0) {
                            int evaluate = data.getEvaluate();
                            String comment = data.getComment();
                            etContent.setText(comment);
                            // Runs before the button is made unclickable, because getTextNumber
                            // re-enables it for lengths 1 to 150.
                            getTextNumber(comment.length());
                            ratingBar.setClickable(false);
                            ratingBar.setStar(evaluate);
                            btn.setClickable(false);
                            // The field stays focusable, but the soft keyboard is dismissed
                            // whenever it gains focus or is pressed.
                            etContent.setOnFocusChangeListener(focus_listener_noIM);
                            etContent.setOnTouchListener(touch_listener_noIM);
                            etContent.setFocusable(true);
                            btn.setBackground(mContext.getResources().getDrawable(R.drawable.shape_login_btn_bg));
                            etContent.setBackground(mContext.getResources().getDrawable(R.drawable.text_back_bg_select_normal00));
                            etContent.setTextColor(mContext.getResources().getColor(R.color.c_gray_9));
                            btn.setText("已提交");
                        }

                        break;
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.e(TAG, "comment request failed:" + msg);
                ThreadPoolUtil.runTaskInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private View.OnFocusChangeListener focus_listener_noIM = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                hideIM(v);
            }
        }
    };

    private View.OnTouchListener touch_listener_noIM = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideIM(v);
            }
            // Returning false lets the EditText still handle the touch after the keyboard is
            // hidden.
            return false;
        }
    };

    public static void hideKeyBoard(Activity activity) {

        // Uses the height check below; the toggle runs only when a keyboard appears to be open, so
        // it closes the keyboard rather than opening it.
        boolean isShown = isKeyboardShown(activity.getWindow().getDecorView().getRootView());

        if (isShown) {
            InputMethodManager inputManagers = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManagers.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    private static boolean isKeyboardShown(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // Compares the space below the visible frame with 100 dp, e.g. density 3 gives a 300-pixel
        // threshold, and a 700-pixel gap counts as shown.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    private void hideIM(View edit) {
        try {
            InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder windowToken = edit.getWindowToken();
            // A view not attached to a window has no token, so nothing is hidden in that case.
            if (windowToken != null) {
                im.hideSoftInputFromWindow(windowToken, 0);
            }

        } catch (Exception e) {
            String log = "failed:" + e.getMessage();
            Log.e("HideInputMethod", log);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit recomputes the counter from the full length.
        int length = s.length();

        getTextNumber(length);

    }

    private void getTextNumber(int length) {
        String lengthStr = "";
        // Over 150 the count turns red and the button is disabled, e.g. 151 shows "151/150"; 0 is
        // grey and leaves the button as it was; 1 to 150 enables it.
        if (length > 150) {

            btn.setBackgroundResource(R.drawable.shape_login_btn_orange_bg_pressed);
            btn.setClickable(false);
            lengthStr = "<font color='#FF0000'>" + length + "</font>/150";

        } else if (length == 0) {

            lengthStr = "<font color='#8a8a8a'>" + length + "</font>/150";

        } else {
            lengthStr = "<font color='#434343'>" + length + "</font>/150";
            btn.setBackgroundResource(R.drawable.shape_login_btn_orange_bg);
            btn.setClickable(true);

        }

        // Html.fromHtml applies the font colour to the count only.
        tvCNum.setText(Html.fromHtml(lengthStr));
    }
}
