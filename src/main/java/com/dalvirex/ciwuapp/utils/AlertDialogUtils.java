/*
 * Shows a two-button confirm dialog and routes each button press to a DialogListener callback.
 */
package com.dalvirex.ciwuapp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogUtils {

    /**
     * Two-button confirm dialog; the buttons go to listener.Dialogok and Dialogcancel.
     */
    public static void showDialog(String title, String msg, String ok, String cancel, Context context, final DialogListener listener) {
        // The context must be able to host a dialog, such as an Activity, and listener must be
        // non-null, because both click handlers call it without a check.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.Dialogok();
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.Dialogcancel();
                    }
                })
                .show();
    }

    /**
     * Dismissing the dialog without pressing a button, for example with back, calls neither
     * method.
     */
    public interface DialogListener {
        void Dialogok();

        void Dialogcancel();
    }
}
