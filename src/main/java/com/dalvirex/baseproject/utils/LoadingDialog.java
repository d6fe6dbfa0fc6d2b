/*
 * Modal dialog that loops a four-frame AnimationDrawable in an ImageView. Its own dismiss listener
 * stops the animation and then forwards to the listener given to the latest showDialog call.
 */
package com.dalvirex.baseproject.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.dalvirex.baseproject.R;

/**
 * Modal loading dialog cycling the loding0..loding3 frames; the listener given to showDialog is
 * called when it is dismissed.
 */
public class LoadingDialog extends Dialog {
	private static final int[] FRAMES = {R.drawable.loding0, R.drawable.loding1, R.drawable.loding2, R.drawable.loding3};
	private AnimationDrawable animation;
	private DialogInterface.OnDismissListener listener;

	public LoadingDialog(Context context, int themeResId) {
		super(context, themeResId);
		setContentView(R.layout.dialog);
		setCanceledOnTouchOutside(false);
		animation = new AnimationDrawable();
		for (int frame : FRAMES) {
			// Each frame shows for 150 ms, so one loop of the four frames takes 600 ms.
			animation.addFrame(ContextCompat.getDrawable(context, frame), 150);
		}
		animation.setOneShot(false);
		((ImageView) findViewById(R.id.loading_imag)).setImageDrawable(animation);
		// The internal listener is set through super. If a caller later uses setOnDismissListener
		// directly, this listener is replaced and the animation is no longer stopped on dismiss.
		super.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				animation.stop();
				if (listener != null) {
					listener.onDismiss(dialog);
				}
			}
		});
	}

	public void showDialog(DialogInterface.OnDismissListener listener) {
		// Each call replaces the previous listener, and null means no callback on dismiss.
		this.listener = listener;
		show();
		animation.start();
	}
}
