/*
 * Inflates a clock-face layout into itself and builds two endlessly repeating linear rotation
 * animators, one for each hand. The minute hand completes a turn 24 times as often as the hour
 * hand, and both take their timing from a duration read from styled attributes. The animators are
 * created here but not started.
 */
package mcdonalds.core.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Styleables;
import com.ralnotra.quavaza.R;

/**
 * Clock view with rotation animators for its hour and minute hands.
 */
public class ExpireClock extends RelativeLayout {

    public RelativeLayout holder;

    public ObjectAnimator hourAnimator;

    public ObjectAnimator minuteAnimator;

    public ExpireClock(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final TypedArray attrArray = context.getTheme().obtainStyledAttributes(
                attrs, Styleables.EXPIRE_CLOCK, 0, R.style.GMA_Lite_ExpireClock);

        View.inflate(context, R.layout.layout_expire_clock, this);
        holder = (RelativeLayout) findViewById(R.id.expire_clock_holder);

        final ImageView clockCircle = (ImageView) findViewById(R.id.expire_clock_circle);
        final ImageView clockMinute = (ImageView) findViewById(R.id.expire_clock_minute);
        final ImageView clockHour = (ImageView) findViewById(R.id.expire_clock_hour);

        // Attribute 0 defaults to true. Only an explicit false switches the circle and both hands
        // to dark drawables.
        if (!attrArray.getBoolean(0, true)) {
            clockCircle.setImageResource(R.drawable.clock_circle_dark);
            clockHour.setImageResource(R.drawable.clock_stroke_dark);
            clockMinute.setImageResource(R.drawable.clock_stroke_dark);
        }

        // Set up animation
        final int duration = attrArray.getInteger(1, 10000);
        // Every attribute read must come before this recycle.
        attrArray.recycle();

        hourAnimator = ObjectAnimator.ofFloat(clockHour, View.ROTATION, 0, 360);
        hourAnimator.setDuration(duration);
        hourAnimator.setInterpolator(new LinearInterpolator());
        // With INFINITE repeats the hand keeps turning until the animator is cancelled or ended.
        hourAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        minuteAnimator = ObjectAnimator.ofFloat(clockMinute, View.ROTATION, 0, 360);
        // Example: the default 10000 ms gives a minute-hand turn of 416 ms, because integer
        // division drops the fraction.
        minuteAnimator.setDuration(duration / 24);
        minuteAnimator.setInterpolator(new LinearInterpolator());
        minuteAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    public RelativeLayout getHolder() {
        return holder;
    }
}
