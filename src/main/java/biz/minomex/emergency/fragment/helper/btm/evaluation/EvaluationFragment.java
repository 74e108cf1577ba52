/*
 * Shows the closing screen of a rescue. It displays a name trimmed to a fixed display width and
 * forwards the phone, message and comment taps to a HelperRescueImp host. The host must be
 * injected through setRescueImp before the view is created, because onFragmentViewCreated calls
 * comment(false) on it. onFragmentViewCreated also reads the name from the "perBeans" argument,
 * and initFragmentOperate then trims that name with getTextLength and bSubstring.
 */
package biz.minomex.emergency.fragment.helper.btm.evaluation;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;
import biz.minomex.emergency.fragment.helper.btm.helperrescue.HelperRescueImp;

import butterknife.BindView;
import butterknife.OnClick;

public class EvaluationFragment extends MVPBaseFragment<EvaluationContract.View, EvaluationPresenter>
        implements EvaluationContract.View {
    @BindView(R.id.tv_wait_unread_num)
    TextView tvPhoneNum;
    @BindView(R.id.rl_end_telphone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_end_name)
    TextView tvEndname;
    private HelperRescueImp rescueImp;
    private String perBeans;

    /**
     * Every click and onFragmentViewCreated dereference rescueImp, so it has to be set before the
     * fragment's view is created.
     */
    public void setRescueImp(HelperRescueImp rescueImp) {
        this.rescueImp = rescueImp;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_evaluation;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // The name stored here is what initFragmentOperate trims; if it is still null there, the
        // exception path leaves the label empty.
        perBeans = getArguments().getString("perBeans");
        rescueImp.comment(false);
    }

    @Override
    protected void initFragmentOperate() {
        String contents = "";
        try {
            // A character above code 255 counts as two units. For example, ten CJK characters
            // measure 20, which exceeds 18, so the label shows the first nine plus "...". Any
            // exception, such as a null name failing in getTextLength, leaves contents as the
            // empty string.
            contents = getTextLength(perBeans) <= 18 ? perBeans :
                    bSubstring(perBeans, 18) + "...";
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvEndname.setText(contents);
    }

    /**
     * The phone row passes a null volunteer list to the host popup. The comment button sends
     * comment(true), the counterpart of the comment(false) sent when the view was created.
     */
    @OnClick({R.id.rl_end_telphone, R.id.rl_end_massege, R.id.btn_comment})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_end_telphone:
                rescueImp.showPopupWindow(rlPhone, null, false, true);
                break;
            case R.id.rl_end_massege:
                rescueImp.TimSendMessage();
                break;
            case R.id.btn_comment:
                rescueImp.comment(true);
                break;
        }
    }

    /**
     * Returns display width: one unit per character up to code 255 and two per character above it,
     * so "ab中" measures 4.
     */
    public static int getTextLength(String text) {
        int textLen = text.length();
        int selectedLen = 0;
        for (int i = 0; i < textLen; i++) {
            if ((int) text.charAt(i) > 255) {
                selectedLen += 2;
            } else {
                selectedLen++;
            }
        }
        return selectedLen;
    }

    /**
     * 截取一段字符的长度,不区分中英文,如果数字不正好，则少取一个字符位
     *
     * @param message 原字符串
     * @param length  需要截取的长度
     * @return 返回的字符串
     * @throws Exception
     */
    public static String bSubstring(String message, int length) throws Exception {
        // The "Unicode" charset gives UTF-16 with a two-byte order mark, high byte first. The loop
        // counts every low byte but only nonzero high bytes, so an ASCII character adds one unit
        // and a wide character adds two.
        byte[] buf = message.getBytes("Unicode");
        int newLen = 0;
        // 跳过开头两个字节的字节序标记
        int i = 2;
        // The loop stops as soon as newLen reaches length or the bytes run out, leaving i one past
        // the last byte counted.
        for (; i < buf.length && newLen < length; i++) {
            if (i % 2 == 1) {
                newLen++;
            } else {
                if (buf[i] != 0) {
                    newLen++;
                }
            }
        }
        // An odd i means only the high byte of a wide character was counted. Example: "ab中文" with
        // length 3 exits at i=7 after counting the high byte of 中 at index 6. Stepping back to 6
        // returns "ab" rather than half a character.
        if (i % 2 == 1) {
            // 如果所取的长度正好是半个中文，则向左移一位来确保不出现半个中文
            if (buf[i - 1] != 0) {
                i--;
            } else {
                i++;
            }
        }
        // Decoding with the same charset reads the retained order mark, so only the whole
        // characters before index i come back.
        return new String(buf, 0, i, "Unicode");
    }
}
