/*
 * Slides a view along the y axis by a fixed distance and back, using two translate animations
 * built once and then reused. A new start is refused while one is running: state becomes STARTED
 * when either animation starts and goes back to NORMAL in onAnimationEnd, which both animations
 * report to this object.
 */
package com.dalvirex.ciwuapp.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.dalvirex.ciwuapp.enu.STATE;

/**
 * 动画上下平移一定距离
 */
public class AnimationUtils implements Animation.AnimationListener {
    TranslateAnimation animation_up;
    TranslateAnimation animation_down;
    private STATE state = STATE.NORMAL;

    /**
     * @param movedistance 移动的距离
     */
    public AnimationUtils(int movedistance, int duration) {
        init(movedistance, duration);
    }

    public void init(int movedistance, int duration) {
        // Up runs y from 0 to movedistance and down runs it back; fillAfter keeps the view at the
        // end offset, so a view moved by startUp stays there until startDown runs.
        animation_up = new TranslateAnimation(0f, 0f, 0f, movedistance);
        animation_up.setDuration(duration);
        animation_up.setFillAfter(true);
        animation_down = new TranslateAnimation(0f, 0f, movedistance, 0f);
        animation_down.setDuration(duration);
        animation_down.setFillAfter(true);
        animation_up.setAnimationListener(this);
        animation_down.setAnimationListener(this);
    }

    /**
     * 开始向上移动
     */
    public boolean startUp(View v) {
        // Returns false and starts nothing while either animation from this object is still
        // running, so the caller can tell the request was ignored.
        if (state == STATE.STARTED) {
            return false;
        } else {
            state = STATE.STARTED;
            v.startAnimation(animation_up);
            return true;
        }
    }

    /**
     * 开始向下移动
     */
    public boolean startDown(View v) {
        if (state == STATE.STARTED) {
            return false;
        } else {
            state = STATE.STARTED;
            v.startAnimation(animation_down);
            return true;
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        state = STATE.NORMAL;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
