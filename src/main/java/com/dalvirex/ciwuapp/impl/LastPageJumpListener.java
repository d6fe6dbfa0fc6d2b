/*
 * Calls latpageScrolled when the user drags on the last page of a ViewPager.
 * onPageScrollStateChanged arms canJump only when a drag starts while the selected page is
 * lastIndex, and any other state change disarms it. onPageScrolled fires the callback when the
 * position is lastIndex with zero offset and canJump is set, then disarms it so one drag fires at
 * most once.
 */
package com.dalvirex.ciwuapp.impl;

import android.support.v4.view.ViewPager;

import com.dalvirex.baseproject.utils.LogUtils;

public abstract class LastPageJumpListener implements ViewPager.OnPageChangeListener {
    private int lastIndex;
    private int oldpage=-1;
    private boolean canJump;
    private int curPosition;
    public LastPageJumpListener(int lastIndex){
        this.lastIndex = lastIndex;
    }
    public void setLastIndex(int lastIndex){
        this.lastIndex = lastIndex;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the first call for each new position is examined; repeated calls reporting the same
        // position are ignored.
        if (oldpage!=position){
            LogUtils.e("onPageScrolled position:"+position);
            if (position==lastIndex&&positionOffset==0&&positionOffsetPixels==0&&canJump){
                latpageScrolled();
                canJump=false;
            }
            oldpage=position;
        }
    }

    @Override
    public void onPageSelected(int position) {
        this.curPosition=position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LogUtils.e("onPageScrollStateChanged state:"+state);
        if (state==ViewPager.SCROLL_STATE_DRAGGING&&curPosition==lastIndex){
            canJump=true;
        }else {
            canJump=false;
        }
    }
    public abstract void latpageScrolled();

}
