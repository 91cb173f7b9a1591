/*
 * Custom view that draws a circular badge: a shifted drop shadow, a white disc and a translucent
 * gloss gradient. On top come a faint waves texture, a logo shadow, a shine gradient masked to the
 * logo's shape, and a title with a subtitle beneath it. setTilt stores clamped tilt values and
 * invalidates, and onDraw uses them to move the shadow, gloss, shine and text shadows. Paths,
 * gradients and logo bounds are built lazily from the canvas size and dropped in onSizeChanged;
 * the offscreen shine bitmap is rebuilt whenever its size differs from the canvas.
 */
package mcdonalds.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.Drawables;
import com.SubtitleTextPaint;
import com.TitleTextPaint;

public class Badge extends View {
    public Bitmap          logoBitmap;

    public Path            boundsPath;

    public Rect            logoBounds;

    public int             padding;

    public LinearGradient  shineGradient;

    public int[]           shineColors;

    public float[]         shinePositions;

    public LinearGradient  glossGradient;

    public int[]           glossColors;

    public float[]         glossPositions;

    public Paint           shadowPaint;

    public Paint           wavePaint;

    public Paint           shinePaint;

    public Paint           glossPaint;

    public Paint           circlePaint;

    public Paint           titlePaint;

    public Paint           subtitlePaint;

    public int             titleOffset;

    public int             subtitleOffset;

    public Bitmap          offscreenBitmap;

    public int             logoOffset;

    public Bitmap          wavesBitmap;

    public Paint           maskPaint;

    public Paint           logoPaint;

    public int             shadowOffset;

    public Path            shadowPath;

    public Badge(final Context context) {
        super(context);
        initialize();
    }

    public Badge(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public Badge(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    /**
     * Called by each constructor. Sizes are converted from dp (TypedValue unit 1) to pixels and
     * truncated by the int cast; for example, at density 2, 1.8dp gives 3.6, which is stored as 3.
     */
    public final void initialize() {
        this.padding = (int) TypedValue.applyDimension(1, 8, this.getResources().getDisplayMetrics());
        this.titleOffset = (int) TypedValue.applyDimension(1, 12, this.getResources().getDisplayMetrics());
        this.subtitleOffset = (int) TypedValue.applyDimension(1, 13, this.getResources().getDisplayMetrics());
        this.logoOffset = (int) TypedValue.applyDimension(1, 1.5f, this.getResources().getDisplayMetrics());
        this.shadowOffset = (int) TypedValue.applyDimension(1, 1.8f, this.getResources().getDisplayMetrics());

        int sdkInt = Build.VERSION.SDK_INT;

        this.titlePaint = new TitleTextPaint(this, Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        this.subtitlePaint = new SubtitleTextPaint(this, Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);

        // Colors and positions pair by index, so both arrays must keep the same length (nine
        // here), with positions rising from 0 to 1.
        glossColors = new int[] { 0xffffe6b1, 0xfffffde7, 0xffd09b27, 0xfff3e85c, 0xff797563, 0xff628a66, 0xff005678, 0xff549fd7, 0xffbcd9f2 };
        glossPositions = new float[] { 0f, 0.11f, 0.25f, 0.4f, 0.64f, 0.74f, 0.87f, 0.93f, 1f };
        this.circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(0xffffffff);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(0x1a000000);

        glossPaint = new Paint();
        glossPaint.setAntiAlias(true);
        glossPaint.setAlpha(170);

        wavesBitmap = BitmapFactory.decodeResource(getResources(), Drawables.waves);
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);
        wavePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        wavePaint.setAlpha(20);

        // Every shine color is fully opaque, so filling the offscreen bitmap with it each frame
        // replaces the previous frame before masking.
        shineColors = new int[] { 0xfffffde7, 0xffd09b27, 0xfff3e85c, 0xff797563, 0xff628a66, 0xff005678, 0xff549fd7, 0xffbcd9f2 };
        shinePositions = new float[] { 0f, 0.25f, 0.4f, 0.64f, 0.74f, 0.87f, 0.93f, 1f };
        logoBitmap = BitmapFactory.decodeResource(getResources(), Drawables.mcd_logos);
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        // DST_IN keeps existing offscreen pixels only where the drawn logo is opaque, so the shine
        // survives only in the logo's shape.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        logoPaint = new Paint();
        logoPaint.setAntiAlias(true);
        logoPaint.setColor(0x4D000000);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shapes and gradients below are built from the canvas size, so a new size builds them again.
        this.clipPath = null;
        // offscreenBitmap is not reset here, because drawShine compares its size to the canvas on
        // every draw.
        this.shadowPath = null;
        this.glossGradient = null;
        this.shineGradient = null;
        this.logoBounds = null;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        int mWidth = canvas.getWidth();
        int mHeight = canvas.getHeight();
        // A zero-sized canvas would make drawShine call Bitmap.createBitmap with a zero dimension,
        // which throws, so drawing stops here.
        if (mWidth == 0 || mHeight == 0) {
            return;
        }

        this.titlePaint.setTextSize(mWidth / 20);
        this.subtitlePaint.setTextSize(mWidth / 10);

        // The radius uses the width only; for example, width 200 with padding 16 px gives a circle
        // of radius 84 centered on the canvas.
        if (this.clipPath == null) {
            this.clipPath = new Path();
            this.clipPath.addCircle(mWidth / 2, mHeight / 2, mWidth / 2 - this.padding, Path.Direction.CCW);
        }
        if (shadowPath == null) {
            shadowPath = new Path();
            shadowPath.addCircle(mWidth / 2, mHeight / 2, mWidth / 2 - this.padding, Path.Direction.CCW);
        }

        // The cached path is shifted by a sixth of the tilt, with y inverted, then shifted back so
        // it stays centered for the next frame; tiltX 60 moves the shadow 10 px right.
        float offsetX = tiltX / 6;
        float offsetY = tiltY / 6;
        shadowPath.offset(offsetX, -offsetY);
        canvas.drawPath(shadowPath, shadowPaint);
        shadowPath.offset(-offsetX, offsetY);

        canvas.drawPath(this.clipPath, this.circlePaint);
        int w = canvas.getWidth();
        int h = canvas.getHeight();

        if (glossGradient == null) {
            // The gradient reaches two to three canvas sizes past each edge, and the tilt
            // translation below slides its bands across the disc.
            glossGradient = new LinearGradient(-w * 2, -h * 2.5f, w * 3, h * 3, glossColors, glossPositions, Shader.TileMode.CLAMP);
        }

        // Only the upper end is capped: tiltX 80 gives 30 * 25 = 750 and tiltX -80 gives -2000; y
        // uses -tiltY, capped at 40.
        float x = Math.min(30, tiltX) * 25;
        float y = Math.min(40, -tiltY) * 25;

        Matrix localMatrix = new Matrix();
        localMatrix.setTranslate(x, y);

        glossGradient.setLocalMatrix(localMatrix);

        glossPaint.setShader(glossGradient);
        canvas.drawPath(this.clipPath, glossPaint);

        // From here on, every draw on canvas in this pass is limited to the disc, including the
        // waves, logo shadow, shine and text.
        canvas.clipPath(this.clipPath);
        canvas.drawBitmap(wavesBitmap, null, canvas.getClipBounds(), wavePaint);

        this.drawShine(canvas);

        // The text shadow's x offset is -tiltX/6, held within plus or minus shadowOffset; tiltX 60
        // gives -10, which is clamped to -3 when shadowOffset is 3 px.
        float drop = Math.min(Math.max(-tiltX / 6, -shadowOffset), shadowOffset);
        // Title size is width/2.7 (200 px gives about 74); the subtitle baseline sits half that
        // size plus subtitleOffset below the center.
        float titleSize = mWidth / 2.7f;
        this.titlePaint.setTextSize(titleSize);
        this.titlePaint.setShadowLayer(1, drop, -shadowOffset, 0x26000000);
        canvas.drawText(this.title, mWidth / 2, mHeight / 2 + this.titleOffset, this.titlePaint);

        this.subtitlePaint.setTextSize(mWidth / 5);
        this.subtitlePaint.setShadowLayer(1, drop, -shadowOffset, 0x26000000);
        canvas.drawText(this.subtitle, mWidth / 2, titleSize / 2 + mHeight / 2 + this.subtitleOffset, this.subtitlePaint);

    }

    /**
     * Empty by default, so no text is drawn until setTitles runs; setTitles does not invalidate,
     * so new text appears on the next redraw.
     */
    public String title = "";

    public String subtitle = "";

    public void setTitles(final String title, final String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public Path clipPath;

    public void drawShine(final Canvas canvas) {
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        // Rebuilt on first use or when the canvas size changes; boundsPath covers the whole
        // bitmap.
        if (this.offscreenBitmap == null || this.offscreenBitmap.getWidth() != w || this.offscreenBitmap.getHeight() != h) {
            this.offscreenBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            this.boundsPath = new Path();
            this.boundsPath.addRect(0, 0, w, h, Path.Direction.CCW);
        }

        if (shineGradient == null) {
            // Spans from -w to 4w across with a slight downward slope; shinePaint is created
            // together with it, so it stays null until the first draw.
            shineGradient = new LinearGradient(-w, 0, w * 4, h, shineColors, shinePositions, Shader.TileMode.CLAMP);
            shinePaint = new Paint();
            shinePaint.setShader(shineGradient);
        }

        Matrix localMatrix = new Matrix();
        localMatrix.setTranslate(tiltX * 35, 0);

        shineGradient.setLocalMatrix(localMatrix);

        Canvas newC = new Canvas(this.offscreenBitmap);

        newC.drawPath(this.boundsPath, shinePaint);

        // Taken from the offscreen canvas clip bounds, which are the whole bitmap, and inset by
        // half the padding on each side; w = h = 200 with padding 16 gives (8, 8, 192, 192).
        if (this.logoBounds == null) {
            this.logoBounds = newC.getClipBounds();
            this.logoBounds.set(this.logoBounds.left + padding / 2, this.logoBounds.top + padding / 2, this.logoBounds.right - padding / 2, this.logoBounds.bottom - padding / 2);
        }

        // shifted logo shadow on the badge, then the logo used as mask for the shine
        this.logoBounds.offset(0, -logoOffset);
        canvas.drawBitmap(this.logoBitmap, null, this.logoBounds, this.logoPaint);
        // Undoing the offset keeps the cached rect in place for the mask and later frames; the
        // mask must follow the shine fill, since DST_IN cuts pixels already on the offscreen
        // bitmap.
        this.logoBounds.offset(0, logoOffset);
        newC.drawBitmap(this.logoBitmap, null, this.logoBounds, this.maskPaint);

        canvas.drawBitmap(offscreenBitmap, 0, 0, null);
    }

    public float tiltX = 0, tiltY = 0;

    /**
     * Clamps tilt to ±80 horizontally and ±70 vertically, so (100, -90) becomes (80, -70), then
     * invalidates to schedule a redraw.
     */
    public void setTilt(final float x, final float y) {
        this.tiltX = Math.max(-80, Math.min(x, 80));
        this.tiltY = Math.max(-70, Math.min(y, 70));
        this.invalidate();
    }

}
