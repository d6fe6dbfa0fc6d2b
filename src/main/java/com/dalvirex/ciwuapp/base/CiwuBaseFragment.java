package com.dalvirex.ciwuapp.base;

import android.content.Intent;
import android.os.Bundle;

import com.dalvirex.baseproject.BaseFragment;
import com.dalvirex.baseproject.net.callback.GActivityCallback;

/**
 * Base of the app's fragments: no-op network callbacks and a launcher whose result comes back to
 * this fragment's own onActivityResult.
 */
public abstract class CiwuBaseFragment extends BaseFragment implements GActivityCallback {

    /**
     * The Bundle goes under "data", the key CiwuBaseActivity.getActivityData reads. getActivity()
     * must be non-null, so call this only while the fragment is attached.
     */
    public void gotoActForresult(Class<?> clz, Bundle data, int requestCode) {
        Intent intent = new Intent(getActivity(), clz);
        intent.putExtra("data", data);
        startActivityForResult(intent, requestCode);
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
