package app.scratch;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Rising coin that reports to its listener whether it was touched or reached the top unpopped.
 */
public class ScratchCardView extends AppCompatImageView implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;
    public boolean popped;
    public PopListener listener;

    public ScratchCardView(int image,Context context,int dp) {
        super(context, null, 0);
        // The context must implement PopListener, or this cast throws ClassCastException.
        listener = (ScratchCardView.PopListener) context;
        setImageResource(image);
        // Width is half the height, both given in dp.
        setLayoutParams(new ViewGroup.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp/2, context.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics())));
    }

    // Moves the view from the given y position to 0 over the given duration.
    public void startAnimation(int y, int duration) {
        // A new animator is created per call. startAnimation must run before any touch or
        // setPopped(true), because the animator is used there without a null check.
        animator = new ValueAnimator();
        animator.setDuration(duration);
        animator.setFloatValues(y, 0.0f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setTarget(this);
        animator.addListener(this);
        animator.addUpdateListener(this);
        animator.start();
    }


    /**
     * Every event is consumed. Only the first ACTION_DOWN pops the card.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!popped) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                listener.onPopChanged(this, true);
                // popped is set before cancel(), so the cancel callback does not also report
                // false.
                popped = true;
                animator.cancel();
                return true;
            }
        }
        return true;
    }


    public void setPopped(boolean popped) {
        this.popped = popped;
        if (popped) {
            animator.cancel();
        }
    }

    public void onAnimationStart(Animator animator) {
    }

    /**
     * Reports false only if the card was never popped.
     */
    public void onAnimationEnd(Animator animator) {
        if (!popped) {
            listener.onPopChanged(this, false);
        }
    }

    public void onAnimationCancel(Animator animator) {
        if (!popped) {
            listener.onPopChanged(this, false);
        }
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        setY((Float) valueAnimator.getAnimatedValue());
    }


    /**
     * isPopped is true when the card was touched, and false when its animation stopped without a touch.
     */
    public interface PopListener {
        void onPopChanged(ScratchCardView scratchCardView, boolean isPopped);
    }

}
