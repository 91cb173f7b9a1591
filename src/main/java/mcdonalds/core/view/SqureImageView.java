package mcdonalds.core.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * SqureImageView is an ImageView that measures itself as a square,
 * sized by the exact width of its parent or by the width of its bitmap
 */
public class SqureImageView extends ImageView {
    public int forcedSize = -1;

    public SqureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        // An exact width sets the square's side, for example 320 gives 320×320.
        if(parentWidthMode == MeasureSpec.EXACTLY)
            forcedSize = parentWidth;

        // If the width is wrap_content, make the real size be the image size, capped at the available width
        if(parentWidthMode == MeasureSpec.AT_MOST && getDrawable() instanceof BitmapDrawable && forcedSize < Math.min(((BitmapDrawable)getDrawable()).getBitmap().getWidth(), parentWidth))
            forcedSize = Math.min(((BitmapDrawable)getDrawable()).getBitmap().getWidth(), parentWidth);

        // Has forced size, use this
        if(forcedSize != -1) {
            parentWidth = forcedSize;
            parentWidthMode = MeasureSpec.EXACTLY;
            parentHeight = forcedSize;
            parentHeightMode = MeasureSpec.EXACTLY;
        }

        // With no forced size, for example when unspecified on the first pass, the incoming specs
        // pass through unchanged.
        int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(parentWidth, parentWidthMode);
        int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(parentHeight, parentHeightMode);
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec);
    }

}
