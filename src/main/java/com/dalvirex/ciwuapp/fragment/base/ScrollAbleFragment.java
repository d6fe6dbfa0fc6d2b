/*
 * Gives BaseFragment subclasses the scrollable-container and network-callback interfaces with
 * empty bodies, so a subclass overrides only the hooks it uses. setLayoutId returns 0 here, so a
 * subclass that shows a layout overrides it.
 */
package com.dalvirex.ciwuapp.fragment.base;

import android.view.View;

import com.dalvirex.baseproject.BaseFragment;
import com.dalvirex.baseproject.net.callback.GActivityCallback;
import com.dalvirex.scrollablayoutlib.ScrollableHelper;

public abstract class ScrollAbleFragment extends BaseFragment implements ScrollableHelper.ScrollableContainer,GActivityCallback {
    @Override
    public void onResult(int resultCode, Object... obj) {

    }

    @Override
    public int setLayoutId() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData(View view) {

    }

    @Override
    public void success(Object obj, int requestCode) {

    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {

    }

    @Override
    public void onNetStart() {
        // Calls the fragment lifecycle onStart, not a network hook.
        super.onStart();

    }

    @Override
    public void onNetFinish() {

    }
}
