/*
 * A dialog of five NumberPicker columns (year, month, day, hour, minute) for choosing a moment
 * between a begin and an end timestamp; the choice is returned through Callback. The constructor
 * builds the dialog once. show() parses the starting text, trims it and fills the columns. Each
 * scroll goes through onValueChange, which edits the shared Calendar mSelected and then calls
 * updatePickers to clamp it and re-range every column. Confirm hands mSelected's milliseconds to
 * the callback. onDestroy must be the last call, because show() and the dialog setters use
 * mPickerDialog.
 */
package biz.minomex.emergency.fragment.Modif.reportinspec.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 日期选择对话框：年、月、日（可选时、分），可选范围为 begin 到 end
 */
public class CustomDatePicker implements NumberPicker.OnValueChangeListener {

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    /**
     * Calendar field for each column, in column order: mPickers[i] always edits FIELDS[i], and
     * indexes 3 and 4 (hour, minute) are the columns that setCanShowPreciseTime hides.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    private Context mContext;
    private Callback mCallback;
    private Calendar mBegin = Calendar.getInstance();
    private Calendar mEnd = Calendar.getInstance();
    /**
     * The current choice. Pickers only display it, and every change is written here before the
     * pickers are refreshed.
     */
    private Calendar mSelected = Calendar.getInstance();
    private NumberPicker[] mPickers = new NumberPicker[FIELDS.length];
    private Dialog mPickerDialog;
    /**
     * When false, show() parses date-only text and zeroes hour and minute.
     */
    private boolean mCanShowPreciseTime = true;
    /**
     * Read only in updatePickers, so a change takes effect at the next show() or scroll.
     */
    private boolean mScrollLoop = true;

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mContext = context;
        mCallback = callback;
        mBegin.setTimeInMillis(beginTimestamp);
        mEnd.setTimeInMillis(endTimestamp);
        initView();
    }

    private void initView() {
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            mPickers[i] = new NumberPicker(mContext);
            // Keeps the picker's child views from taking focus, so values change by scrolling
            // rather than typing.
            mPickers[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mPickers[i].setOnValueChangedListener(this);
            row.addView(mPickers[i]);
        }
        TextView cancel = newButton("取消");
        TextView confirm = newButton("确定");
        LinearLayout bar = new LinearLayout(mContext);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(row);

        mPickerDialog = new Dialog(mContext);
        mPickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPickerDialog.setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPickerDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports mSelected as the last updatePickers call left it, already clamped to
                // begin and end.
                mCallback.onTimeSelected(mSelected.getTimeInMillis());
                mPickerDialog.dismiss();
            }
        });
    }

    private TextView newButton(String text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // setPadding takes raw pixels, not dp.
        tv.setPadding(0, 30, 0, 30);
        return tv;
    }

    /**
     * @param dateText 初始选中的日期文本，格式同 DateFormatUtils
     */
    public void show(String dateText) {
        // str2Long gives 0 for null or unparsable text, and 0 is taken as no date, so the current
        // time is used. Date-only text while precise time is on fails the longer pattern and also
        // falls back to now.
        long time = DateFormatUtils.str2Long(dateText, mCanShowPreciseTime);
        mSelected.setTimeInMillis(time != 0 ? time : System.currentTimeMillis());
        if (!mCanShowPreciseTime) {
            mSelected.set(Calendar.HOUR_OF_DAY, 0);
            mSelected.set(Calendar.MINUTE, 0);
        }
        // Drops seconds and milliseconds so the value matches the minute-level columns.
        mSelected.set(Calendar.SECOND, 0);
        mSelected.set(Calendar.MILLISECOND, 0);
        updatePickers();
        mPickerDialog.show();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        for (int i = 0; i < FIELDS.length; i++) {
            if (picker == mPickers[i]) {
                // 先置为1号，避免切换年月时日期溢出到下个月
                int day = mSelected.get(Calendar.DAY_OF_MONTH);
                mSelected.set(Calendar.DAY_OF_MONTH, 1);
                // The month column shows 1 to 12 while Calendar months run 0 to 11, hence newVal -
                // 1.
                mSelected.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? newVal - 1 : newVal);
                // For any column but the day, the old day is restored, capped at the new month's
                // length: day 31 moved to a 28-day February becomes 28. When the day column itself
                // changed, the new day stands.
                if (FIELDS[i] != Calendar.DAY_OF_MONTH) {
                    mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
            }
        }
        updatePickers();
    }

    /**
     * 把选中时间限制在范围内，并按上一级的取值设置每一列的范围
     */
    private void updatePickers() {
        // Clamps first so the range logic below starts from a time inside begin and end.
        if (mSelected.before(mBegin)) {
            mSelected.setTimeInMillis(mBegin.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
        // atBegin and atEnd stay true only while every higher field matches begin's or end's. Only
        // then is this column limited by begin's or end's value; otherwise it gets the calendar's
        // full range. Example: begin in March of year Y, selected year Y gives a month column
        // starting at 3; selected year Y+1 starts it at 1.
        boolean atBegin = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = atBegin ? mBegin.get(field) : mSelected.getActualMinimum(field);
            int max = atEnd ? mEnd.get(field) : mSelected.getActualMaximum(field);
            NumberPicker picker = mPickers[i];
            // The minimum is dropped to 0 before the new maximum and raised afterwards, so the
            // picker never holds a minimum above its maximum between the two calls.
            picker.setMinValue(0);
            picker.setMaxValue(max + offset);
            picker.setMinValue(min + offset);
            // Set after the range, so the value always falls inside it.
            picker.setValue(mSelected.get(field) + offset);
            picker.setWrapSelectorWheel(mScrollLoop);
            // Updated after this column is filled, so it only narrows the columns that follow.
            atBegin &= mSelected.get(field) == mBegin.get(field);
            atEnd &= mSelected.get(field) == mEnd.get(field);
        }
    }

    public void setCancelable(boolean cancelable) {
        mPickerDialog.setCancelable(cancelable);
    }

    /**
     * 是否显示时和分
     */
    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        mCanShowPreciseTime = canShowPreciseTime;
        // Only hides the columns. mSelected keeps its hour and minute until show() runs with
        // precise time off.
        mPickers[3].setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
        mPickers[4].setVisibility(canShowPreciseTime ? View.VISIBLE : View.GONE);
    }

    public void setScrollLoop(boolean canLoop) {
        mScrollLoop = canLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        // 0 turns the window animation off.
        mPickerDialog.getWindow().setWindowAnimations(canShowAnim ? android.R.style.Animation_Dialog : 0);
    }

    public void onDestroy() {
        if (mPickerDialog != null) {
            mPickerDialog.dismiss();
            mPickerDialog = null;
        }
    }
}
