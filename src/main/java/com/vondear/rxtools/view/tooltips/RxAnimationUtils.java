/*
 * Builds property animators that show or hide a view by animating alpha and both scale axes
 * together, without starting them. The caller must start the returned ObjectAnimator and may add
 * further listeners to it.
 */
package com.vondear.rxtools.view.tooltips;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;

class RxAnimationUtils {

    /**
     * 弹出动画：透明度和缩放从0到1
     */
    static ObjectAnimator popup(View subject, long duration) {
        // Alpha is zeroed and the view made visible before the animator is built, so a GONE view
        // can take part in the animation and does not flash fully opaque before the first frame.
        subject.setAlpha(0f);
        subject.setVisibility(View.VISIBLE);
        PropertyValuesHolder p0 = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("scaleX", 0, 1);
        PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("scaleY", 0, 1);

        ObjectAnimator popup = ObjectAnimator.ofPropertyValuesHolder(subject, p0, p1, p2);
        popup.setDuration(duration);
        // The overshoot lets the scale pass 1 briefly before it settles, which gives the pop
        // effect.
        popup.setInterpolator(new OvershootInterpolator());
        return popup;
    }

    /**
     * 收起动画：透明度和缩放从1到0，结束后隐藏View
     */
    static ObjectAnimator popout(View subject, long duration, final AnimatorListenerAdapter listener) {
        PropertyValuesHolder p0 = PropertyValuesHolder.ofFloat("alpha", 1, 0);
        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("scaleX", 1, 0);
        PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("scaleY", 1, 0);

        ObjectAnimator popup = ObjectAnimator.ofPropertyValuesHolder(subject, p0, p1, p2);
        popup.setDuration(duration);
        // The end callback hides the view first and then tells the optional listener. Only
        // onAnimationEnd is forwarded, so the listener's other callbacks are never called from
        // here.
        popup.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                subject.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        // This interpolator first moves briefly away from the target and then passes it before
        // settling.
        popup.setInterpolator(new AnticipateOvershootInterpolator());
        return popup;
    }

}
