/*
 * Builds and shows no-title dialogs from layout resources, keeping a single dialog in a static
 * field. Each builder dismisses the dialog still showing before it replaces the field, so opening
 * one closes the one before. The two delete confirmations share the same sizing and button wiring
 * and report taps through DialogClickListener.
 */
package com.dalvirex.ciwuapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dalvirex.baseproject.utils.ScreenUtils;
import com.dalvirex.ciwuapp.R;

public class DialogUtils {
    /**
     * Shared by every method here and by the click handlers, which always act on the most recently
     * created dialog, not necessarily the one they were attached to.
     */
    private static Dialog dialog;

    /**
     * Builds the dialog but does not show it; showDialog calls this and then show.
     */
    public static Dialog initDialog(Context context, int resId) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context);
        dialog.setCancelable(true);
        // The back key can cancel the dialog, but a touch outside cannot.
        dialog.setCanceledOnTouchOutside(false);
        // Has to come before setContentView, because Android throws if a window feature is
        // requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(context).inflate(resId, null);
        dialog.setContentView(view);
        return dialog;
    }

    public static void showDialog(Context context, int resId) {
        initDialog(context, resId);
        dialog.show();
    }

    public static Dialog showFooterDelte(Context context, final DialogClickListener listener) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(context).inflate(R.layout.item_footer_delete, null);
        dialog.setContentView(view);

        int width = ScreenUtils.getScreenWidth(context);
        int height = ScreenUtils.getScreenHeight(context) - ScreenUtils.getStatusBarHeight(context);
        // Size is 4/5 of the screen width and 76/127 of the height below the status bar; with 1080
        // width and 1920 - 60 = 1860 height that gives 864 by 1113 after integer division.
        dialog.getWindow().setLayout(width * 4 / 5, height * 76 / 127);

        View cancle = dialog.findViewById(R.id.footer_delete_cancle);
        View ok = dialog.findViewById(R.id.footer_delete_ok);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog itself before notifying, while ok hands the dialog to
                // the listener and leaves dismissing it to that listener.
                dialog.dismiss();
                listener.cancle();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ok(dialog);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Same flow as showFooterDelte but inflates fav_delete, which has to contain the
     * footer_delete_cancle and footer_delete_ok ids or findViewById returns null.
     */
    public static Dialog showFavDelete(Context context, final DialogClickListener listener) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(context).inflate(R.layout.fav_delete, null);
        dialog.setContentView(view);

        int width = ScreenUtils.getScreenWidth(context);
        int height = ScreenUtils.getScreenHeight(context) - ScreenUtils.getStatusBarHeight(context);
        dialog.getWindow().setLayout(width * 4 / 5, height * 76 / 127);

        View cancle = dialog.findViewById(R.id.footer_delete_cancle);
        View ok = dialog.findViewById(R.id.footer_delete_ok);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.cancle();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ok(dialog);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Callbacks for the two delete dialogs.
     */
    public interface DialogClickListener {
        public void cancle();

        public void ok(Dialog dialog);
    }
}
