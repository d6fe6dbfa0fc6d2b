package com.dalvirex.ciwuapp.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ViewUtils {

    /**
     * Opens the soft keyboard for the EditText; delayed, since during onCreate the window has no
     * focus yet.
     */
    public static void showSoftInput(Context context, final EditText editText) {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posted on the EditText, so it runs on the UI thread after 300 ms. SHOW_IMPLICIT does not
        // force the keyboard open.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
    }
}
