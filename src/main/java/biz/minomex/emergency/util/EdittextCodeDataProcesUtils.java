/*
 * Builds a TextWatcher that calls the registered listener after every change to the field's text.
 * Only afterTextChanged acts, and the watcher changes no view itself.
 */
package biz.minomex.emergency.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Watcher for the code field: tells the listener of every change, which styles the button itself.
 */
public class EdittextCodeDataProcesUtils {
    private EditableListener listener;

    public void setEditableListener(EditableListener listener) {
        this.listener = listener;
    }

    public TextWatcher getBtnType(EditText editText, Context context, Button btn) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener field is read again on each change, so a listener set after
                // getBtnType still hears later edits. With no listener set, changes are ignored.
                if (listener != null) {
                    listener.phoneListener();
                }
            }
        };
    }

    public interface EditableListener {
        void phoneListener();
    }
}
