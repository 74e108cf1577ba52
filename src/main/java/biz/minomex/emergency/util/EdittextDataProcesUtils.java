package biz.minomex.emergency.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Watcher for the phone field: shows the clear icon while there is text and tells the screen of
 * every change, which styles the button itself.
 */
public class EdittextDataProcesUtils {

    public EdittextDataProcesUtils(Context context) {
    }

    public TextWatcher getBtnType(EditText editText, final EditableListener listener, final ImageView imgDel, Button btn) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                imgDel.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                listener.phoneListener();
            }
        };
    }

    public interface EditableListener {
        void phoneListener();
    }
}
