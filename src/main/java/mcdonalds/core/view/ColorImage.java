package mcdonalds.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.Styleables;

/**
 * View that can change the color of image to the specified.
 */
public class ColorImage extends ImageView {

    /**
     * Color for the additional image shading.
     */
    public int imageColor;

    public ColorImage(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.COLOR_IMAGE, 0, 0);
        // The tint is applied only when the attribute is set; otherwise the image keeps its own
        // colours and imageColor stays 0.
        if (typedArray.hasValue(0)) {
            setImageColor(typedArray.getColor(0, 0));
        }
        typedArray.recycle();
    }

    /**
     * Get the image color set.
     *
     * @return Current image color.
     */
    public int getImageColor() {
        return imageColor;
    }

    /**
     * Set the color for image to a specified color.
     *
     * @param color The color to set the image to.
     */
    public void setImageColor(final int color) {
        // Edit-mode previews skip tinting and leave imageColor unchanged.
        if (isInEditMode()) {
            return;
        }

        this.imageColor = color;

        // SRC_IN keeps the image's alpha and replaces its colours with the given one.
        setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }
}
