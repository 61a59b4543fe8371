package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in (stubs/) for the Lottie animation view. Its art is a plain placeholder: a solid square
 * that fades in over one second when e() plays it; h.d.c are the listeners of its start and end.
 */
public class LottieAnimationView extends ImageView {

    public final LottieDrawable h = new LottieDrawable();

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(h);
    }

    /** Plays the animation. */
    public void e() {
        h.d.start();
    }

    public static class LottieDrawable extends ColorDrawable {
        public final LottieValueAnimator d = new LottieValueAnimator(this);

        LottieDrawable() {
            super(0xFF43A047);
        }
    }

    public static class LottieValueAnimator extends ValueAnimator {
        public final Set<Animator.AnimatorListener> c = new CopyOnWriteArraySet<>();

        LottieValueAnimator(LottieDrawable drawable) {
            setFloatValues(0f, 1f);
            setDuration(1000);
            addUpdateListener(animation -> drawable.setAlpha((int) (255 * animation.getAnimatedFraction())));
            addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    for (Animator.AnimatorListener listener : c) {
                        listener.onAnimationStart(animation);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    for (Animator.AnimatorListener listener : c) {
                        listener.onAnimationEnd(animation);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    for (Animator.AnimatorListener listener : c) {
                        listener.onAnimationCancel(animation);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    for (Animator.AnimatorListener listener : c) {
                        listener.onAnimationRepeat(animation);
                    }
                }
            });
        }
    }
}
