/*
 * Gives the app's activities one fixed start-up order and shared helpers. onCreate sets the
 * content, binds views, then calls initView, addListener and initData in that order, so views
 * exist before listeners or data loading touch them. Screens pass arguments as a Bundle under the
 * "data" extra, which gotoActivity writes and getActivityData reads. One loading dialog is created
 * lazily, reused by showDialog, and closed by dismissDialog or onDestroy. The network callbacks
 * are empty, so a subclass overrides only the ones it needs.
 */
package com.dalvirex.ciwuapp.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.baseproject.utils.LoadingDialog;
import com.dalvirex.ciwuapp.R;

/**
 * Base of the app's activities: content from setLayoutId (or setLayoutView when it is 0), then
 * ButterKnife binding, initView, addListener and initData.
 */
public abstract class CiwuBaseActivity extends FragmentActivity implements GActivityCallback {

    /**
     * Created on the first showDialog call and reused for the rest of the activity's life.
     */
    private LoadingDialog dialog;

    public abstract int setLayoutId();

    /**
     * Used only when setLayoutId returns 0.
     */
    public abstract View setLayoutView();

    public abstract void initView();

    public abstract void initData();

    public void addListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = setLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            setContentView(setLayoutView());
        }
        // Binding must come after setContentView, because the views have to exist first. initView
        // can then use the bound fields.
        ButterKnife.bind(this);
        initView();
        addListener();
        initData();
    }

    /**
     * The Bundle passed under the "data" extra; null when the launcher gave none.
     */
    public Bundle getActivityData() {
        return getIntent().getBundleExtra("data");
    }

    public void gotoActivity(Class<?> clz, Bundle data) {
        Intent intent = new Intent(this, clz);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    public void showDialog(DialogInterface.OnDismissListener listener) {
        if (dialog == null) {
            dialog = new LoadingDialog(this, R.style.selectorDialog);
        }
        dialog.showDialog(listener);
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that is still showing before the activity goes away, then releases the
        // view bindings.
        dismissDialog();
        ButterKnife.unbind(this);
    }

    @Override
    public void success(Object obj, int requestCode) {

    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {

    }

    @Override
    public void onResult(int resultCode, Object... obj) {

    }

    @Override
    public void onNetStart() {

    }

    @Override
    public void onNetFinish() {

    }
}
