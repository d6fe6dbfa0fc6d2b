/*
 * Base fragment that inflates the layout id from setLayoutId and then runs initView, addListener
 * and initData on the new root, in that order. It also provides one lazily created LoadingDialog,
 * view lookup on the root, and activity starts that carry a Bundle.
 */
package com.dalvirex.baseproject;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvirex.baseproject.utils.LoadingDialog;

/**
 * Inflates setLayoutId(), then runs initView, addListener and initData on the new root.
 */
public abstract class BaseFragment extends Fragment {
	private View rootView;
	private LoadingDialog dialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(setLayoutId(), container, false);
		initView(rootView);
		addListener();
		initData(rootView);
		return rootView;
	}

	public abstract int setLayoutId();

	public abstract void initView(View view);

	public abstract void initData(View view);

	public void addListener() {

	}

	/**
	 * Works only after onCreateView has set rootView. Before that, rootView is null and this call
	 * throws.
	 */
	public View fingView(int id) {
		return rootView.findViewById(id);
	}

	public void showDialog(DialogInterface.OnDismissListener listener) {
		// The dialog is created on first use and then reused, so repeated calls show the same
		// window.
		if (dialog == null) {
			dialog = new LoadingDialog(getActivity(), R.style.selectorDialog);
		}
		dialog.showDialog(listener);
	}

	public void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * The Bundle goes under the extra "data"; it may be null.
	 */
	public void gotoActivity(Class<?> clz, Bundle data) {
		Intent intent = new Intent(getActivity(), clz);
		intent.putExtra("data", data);
		startActivity(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Closes a dialog that is still showing, so it does not outlive the fragment.
		dismissDialog();
	}
}
