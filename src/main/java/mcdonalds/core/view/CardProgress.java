/*
 * Circular progress view that draws a full background ring, a progress arc starting at the top,
 * and centered text built from a format string. Styled attributes set the initial paints.
 * onSizeChanged later replaces the text size, stroke width and shadow radius with values derived
 * from the view width. setProgress and setMaxProgress each rebuild the text, its bounds and the
 * sweep angle, then invalidate, so onDraw only reads cached values.
 */
package mcdonalds.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.Styleables;
import com.ralnotra.quavaza.R;

/**
 * View that displays the current progress on a card item out of its total progress.
 */
public class CardProgress extends View {

    /**
     * Holds the measured bounds of progressText so onDraw can center the text vertically without
     * measuring again.
     */
    public final Rect textBounds = new Rect();

    // Paint variables
    public Paint backgroundPaint;

    public Paint progressPaint;

    public Paint textPaint;

    public String progressText = "";

    public String progressFormat;

    public float shadowRadius;

    public int maxProgress;

    public int progress;

    public final RectF arcBounds = new RectF();

    /**
     * Angle in degrees of the progress arc. It stays 0 until updateProgress first runs.
     */
    public float sweepAngle;

    public CardProgress(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint(Paint.SUBPIXEL_TEXT_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        // Set up values
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Styleables.CARD_PROGRESS, 0, R.style.GMA_Lite_CardProgress);
        try {
            // Indices follow Styleables.CARD_PROGRESS. The stroke width defaults to 10 when the
            // attribute is unset.
            final float strokeWidth = typedArray.getDimension(7, 10.0F);
            backgroundPaint.setStrokeWidth(strokeWidth);
            progressPaint.setStrokeWidth(strokeWidth);

            final int backgroundColor = typedArray.getColor(0, 0);
            backgroundPaint.setColor(backgroundColor);

            final int progressColor = typedArray.getColor(1, 0);
            progressPaint.setColor(progressColor);

            final int textColor = typedArray.getColor(4, 0);
            textPaint.setColor(textColor);

            textPaint.setTextSize(typedArray.getDimensionPixelSize(5, 0));

            progressFormat = typedArray.getString(6);

            shadowRadius = typedArray.getDimension(3, 0.0F);
            final int shadowColor = typedArray.getColor(2, 0);

            // setShadow picks a software layer only when this radius is positive.
            progressPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            setShadow(true);
        } finally {
            typedArray.recycle();
        }
    }

    public final void updateProgress() {
        // progressFormat must be non-null before the first setter call. The format receives
        // progress and then maxProgress as its arguments.
        progressText = String.format(progressFormat, Integer.valueOf(progress),
                Integer.valueOf(maxProgress));
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        // The float cast avoids integer division. Example: progress 3 and maxProgress 12 give 90
        // degrees. With maxProgress 0 the division yields Infinity or NaN instead of throwing.
        sweepAngle = (float) progress / maxProgress * 360f;
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final float width = canvas.getWidth();
        final float height = canvas.getHeight();
        final float midX = width / 2;
        final float midY = height / 2;
        // The radius leaves room for half the stroke (width/9 after onSizeChanged) and for the
        // shadow. Example: width 180 and shadowRadius 3 give 90 - 10 - 3 = 77.
        final float radius = midX - width / 9.0F / 2 - shadowRadius;

        // Center canvas
        canvas.translate(midX, midY);

        // Draw circle
        canvas.save();
        // Rotating by -90 makes arc angle 0 point up, so the progress arc grows clockwise from the
        // top.
        canvas.rotate(-90);
        arcBounds.set(-radius, -radius, radius, radius);
        canvas.drawArc(arcBounds, 0, 360, false, backgroundPaint);
        canvas.drawArc(arcBounds, 0, sweepAngle, false, progressPaint);
        // restore undoes only the rotation, so the text is drawn upright at the translated center.
        // Offsetting the baseline by -exactCenterY centers it vertically.
        canvas.restore();

        // Draw text
        canvas.drawText(progressText, 0, -textBounds.exactCenterY(), textPaint);
    }

    @Override
    public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Pre-compute sizes (integer division)
        textPaint.setTextSize(w / 4);
        // Example: width 180 gives text size 45, stroke 20 and shadowRadius 3, with fractions
        // dropped by integer division.
        final float strokeWidth = w / 9;
        progressPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setStrokeWidth(strokeWidth);

        // Bounds are measured here for the new text size, and again whenever the text changes.
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);

        // This value feeds the radius in onDraw only. progressPaint's shadow layer keeps the
        // radius set in the constructor.
        shadowRadius = w / 60;
    }

    public void setMaxProgress(final int maxProgress) {
        this.maxProgress = maxProgress;
        // Each setter redraws at once. Setting maxProgress before progress avoids a zero divisor
        // in between.
        updateProgress();
    }

    public void setProgress(final int progress) {
        this.progress = progress;
        updateProgress();
    }

    public void setShadow(final boolean enabled) {
        // The paint is passed as the layer paint in both branches.
        if (enabled && shadowRadius > 0) {
            setLayerType(LAYER_TYPE_SOFTWARE, progressPaint);
        } else {
            setLayerType(LAYER_TYPE_HARDWARE, progressPaint);
        }
    }
}
