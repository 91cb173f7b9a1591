/*
 * Draws an animated globe from fixed vector geometry laid out on a 1080 by 864 design canvas,
 * which is scaled and centered into the view. Each draw paints a wave texture square, a
 * horizontally scrolling earth texture and a faint shadow crescent. It then adds five
 * semi-transparent white clouds that scroll at a faster rate, and finally a white mask with a
 * circular hole so that only the globe disc shows. The public progress field sets both scroll
 * offsets, so changing it and redrawing advances the animation. Paths, rectangles, paint and
 * texture tiles come from shared static holders in PaintCodePaths and PaintCodeShaders and are
 * reset and refilled on every draw.
 */
package mcdonalds.core.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.PaintCodePaths;
import com.PaintCodeShaders;
import com.PaintCodeTile;
import com.Strings;
import com.ralnotra.quavaza.R;

import java.util.Stack;

public class SpinningEarthView extends View {

    /**
     * Target frame in view pixels; null means it is rebuilt from the canvas size on the next draw.
     */
    public RectF bounds;
    /**
     * Animation position read by onDraw; both scroll offsets are linear in it, so every value,
     * including one outside 0 to 1, produces a frame.
     */
    public float progress;
    public ValueAnimator animator;

    public SpinningEarthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Clearing bounds makes the next onDraw take the new canvas size instead of reusing the
        // old frame.
        bounds = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Taken from the canvas size on the first draw after a size change. Later draws reuse it.
        if (bounds == null) {
            bounds = new RectF(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight());
        }
        Context context = getContext();
        RectF targetFrame = this.bounds;
        float progress = this.progress;
        float density = context.getResources().getDisplayMetrics().density;
        // Matrix stack seeded with an identity matrix; only the cloud translation is applied to
        // its top entry.
        Stack<Matrix> stack = new Stack<>();
        stack.push(new Matrix());
        Paint paint = PaintCodePaths.paint;
        int black = Color.argb(255, 0, 0, 0);
        int white = Color.argb(255, 255, 255, 255);
        PaintCodeTile earthTile = PaintCodeShaders.earth;
        // Both tiles are loaded on every draw, before their shaders are read further down.
        earthTile.load(context, R.drawable.paint_code_earth);
        PaintCodeTile waveTile = PaintCodeShaders.wave;
        waveTile.load(context, R.drawable.paint_code_wave);
        // Horizontal offsets of the earth texture and the clouds, driven by progress
        float earthOffset = -1035.0F * progress + 235.0F;
        // At progress 0 both offsets are 235; at progress 1 the earth is at -800 and the clouds at
        // -930, so the clouds travel 1165 units against the earth's 1035 and appear to drift over
        // it.
        float cloudsOffset = progress * -1165.0F + 235.0F;
        canvas.save();
        RectF resizedFrame = PaintCodePaths.resizedFrame;
        RectF originalFrame = PaintCodePaths.originalFrame;
        // Fit the original frame into the target frame, keeping its aspect ratio and centering it
        if (!originalFrame.equals(targetFrame) && targetFrame != null) {
            // Example: if the original frame is 1080 by 864 and the target is 540 by 540, scale is
            // min(0.5, 0.625) = 0.5, the fitted frame is 540 by 432, and it is inset 54 pixels
            // from the top and the bottom.
            float scale = Math.min(Math.abs(targetFrame.width() / originalFrame.width()), Math.abs(targetFrame.height() / originalFrame.height()));
            float scaledWidth = Math.abs(originalFrame.width() * scale);
            float scaledHeight = Math.abs(originalFrame.height() * scale);
            float centerX = targetFrame.centerX();
            float halfWidth = scaledWidth / 2.0F;
            float centerY = targetFrame.centerY();
            float halfHeight = scaledHeight / 2.0F;
            resizedFrame.set(centerX - halfWidth, centerY - halfHeight, targetFrame.centerX() + halfWidth, targetFrame.centerY() + halfHeight);
        } else {
            resizedFrame.set(originalFrame);
        }
        // The vertical factor maps the 864-unit design height onto the fitted frame; the
        // horizontal factor comes from Strings.translateAndScaleX, given the fitted frame and the
        // 1080-unit design width.
        canvas.scale(Strings.translateAndScaleX(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 1080.0F), resizedFrame.height() / 864.0F);
        RectF waveRect = PaintCodePaths.waveRect;
        // The wave texture fills an 864 by 864 square, nearly centred horizontally, with its top
        // at 3.
        waveRect.set(103.0F, 3.0F, 967.0F, 867.0F);
        Path wavePath = PaintCodePaths.wavePath;
        wavePath.reset();
        wavePath.addRect(waveRect, Path.Direction.CW);
        paint.reset();
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        paint.setFlags(1);
        paint.setShader(waveTile.shader);
        canvas.save();
        canvas.clipPath(wavePath);
        canvas.translate(waveRect.left, waveRect.top);
        // The tile shader is drawn at 1/density of the design scale, e.g. 0.5 at density 2; the
        // earth below uses 2/density, twice this size.
        float waveScale = 1.0F / density;
        canvas.scale(waveScale, waveScale);
        // Clipping to the tile bounds keeps drawPaint, which would otherwise cover the whole clip,
        // to the tile area inside the clip path.
        canvas.clipRect(waveTile.bounds);
        canvas.drawPaint(paint);
        canvas.restore();
        RectF earthRect = PaintCodePaths.earthRect;
        // The earth rectangle is 1637 wide and 595 tall, and its left edge follows earthOffset,
        // e.g. 235 to 1872 at progress 0 and -800 to 837 at progress 1.
        earthRect.set(earthOffset, 135.5F, 1637.0F + earthOffset, 730.5F);
        Path earthPath = PaintCodePaths.earthPath;
        earthPath.reset();
        earthPath.moveTo(earthRect.left, earthRect.top);
        earthPath.lineTo(earthRect.right, earthRect.top);
        earthPath.lineTo(earthRect.right, earthRect.bottom);
        Strings.lineToCloseAndResetPaint(earthPath, earthRect.left, earthRect.bottom, paint, 1);
        paint.setShader(earthTile.shader);
        canvas.save();
        canvas.clipPath(earthPath);
        canvas.translate(earthRect.left, earthRect.top);
        float earthScale = 2.0F / density;
        canvas.scale(earthScale, earthScale);
        canvas.clipRect(earthTile.bounds);
        canvas.drawPaint(paint);
        canvas.restore();
        // Everything up to the matching restore is composited at alpha 26 of 255, about 10
        // percent; 31 is Canvas.ALL_SAVE_FLAG.
        canvas.saveLayerAlpha(null, 26, 31);
        PaintCodePaths.shadowRect.set(331.0F, 216.0F, 844.0F, 735.0F);
        Path shadowPath = PaintCodePaths.shadowPath;
        shadowPath.reset();
        shadowPath.moveTo(755.62F, 216.0F);
        shadowPath.cubicTo(771.82F, 255.08F, 780.78F, 297.91F, 780.78F, 342.82F);
        shadowPath.cubicTo(780.78F, 526.26F, 631.66F, 674.96F, 447.71F, 674.96F);
        shadowPath.cubicTo(406.64F, 674.96F, 367.32F, 667.54F, 331.0F, 653.98F);
        shadowPath.cubicTo(385.49F, 704.26F, 458.36F, 735.0F, 538.45F, 735.0F);
        shadowPath.cubicTo(707.2F, 735.0F, 844.0F, 598.59F, 844.0F, 430.31F);
        shadowPath.cubicTo(844.0F, 346.75F, 810.25F, 271.05F, 755.62F, 216.0F);
        Strings.closeAndResetPaint(shadowPath, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(black);
        // The shadow crescent is filled black, so at the layer's alpha it darkens the lower right
        // of the globe.
        canvas.drawPath(shadowPath, paint);
        canvas.restore();
        canvas.save();
        // The cloud group is moved by cloudsOffset horizontally and 217 down, and the same
        // translation is posted onto the stack's top matrix.
        canvas.translate(cloudsOffset, 217.0F);
        stack.peek().postTranslate(cloudsOffset, 217.0F);
        // Each cloud gets its own layer at alpha 178 of 255, about 70 percent, which is restored
        // right after the cloud is filled white.
        canvas.saveLayerAlpha(null, 178, 31);
        // Clouds 1 and 4 share one shape and clouds 2 and 3 share another; in each pair the second
        // copy sits 1166.77 units to the right, close to the 1165-unit cloud travel, so at
        // progress 1 cloud 4 lands about where cloud 1 started.
        PaintCodePaths.cloud1Rect.set(383.37F, 306.49F, 641.23F, 430.84F);
        Path cloud1Path = PaintCodePaths.cloud1Path;
        cloud1Path.reset();
        cloud1Path.moveTo(641.23F, 398.21F);
        cloud1Path.cubicTo(641.23F, 380.19F, 623.27F, 365.58F, 601.11F, 365.58F);
        cloud1Path.cubicTo(601.08F, 365.58F, 601.05F, 365.58F, 601.02F, 365.58F);
        cloud1Path.cubicTo(599.04F, 332.67F, 565.62F, 306.49F, 524.68F, 306.49F);
        cloud1Path.cubicTo(488.59F, 306.49F, 458.37F, 326.84F, 450.35F, 354.2F);
        cloud1Path.cubicTo(432.74F, 354.3F, 417.98F, 366.63F, 413.91F, 383.25F);
        cloud1Path.cubicTo(413.49F, 383.24F, 413.07F, 383.23F, 412.64F, 383.23F);
        cloud1Path.cubicTo(396.48F, 383.23F, 383.37F, 393.89F, 383.37F, 407.03F);
        cloud1Path.cubicTo(383.37F, 419.86F, 395.84F, 430.32F, 411.46F, 430.82F);
        cloud1Path.lineTo(411.46F, 430.84F);
        cloud1Path.lineTo(603.82F, 430.84F);
        cloud1Path.lineTo(603.82F, 430.76F);
        cloud1Path.cubicTo(624.71F, 429.63F, 641.23F, 415.49F, 641.23F, 398.21F);
        Strings.closeAndResetPaint(cloud1Path, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(cloud1Path, paint);
        canvas.restore();
        canvas.saveLayerAlpha(null, 178, 31);
        PaintCodePaths.cloud2Rect.set(0.0F, 0.0F, 172.04F, 83.14F);
        Path cloud2Path = PaintCodePaths.cloud2Path;
        cloud2Path.reset();
        cloud2Path.moveTo(0.0F, 61.32F);
        cloud2Path.cubicTo(0.0F, 49.27F, 11.98F, 39.5F, 26.77F, 39.5F);
        cloud2Path.cubicTo(26.79F, 39.5F, 26.81F, 39.5F, 26.83F, 39.5F);
        cloud2Path.cubicTo(28.15F, 17.51F, 50.45F, 0.0F, 77.76F, 0.0F);
        cloud2Path.cubicTo(101.84F, 0.0F, 122.01F, 13.61F, 127.36F, 31.9F);
        cloud2Path.cubicTo(139.11F, 31.97F, 148.95F, 40.21F, 151.67F, 51.32F);
        cloud2Path.cubicTo(151.95F, 51.31F, 152.23F, 51.3F, 152.51F, 51.3F);
        cloud2Path.cubicTo(163.3F, 51.3F, 172.04F, 58.43F, 172.04F, 67.22F);
        cloud2Path.cubicTo(172.04F, 75.8F, 163.72F, 82.78F, 153.3F, 83.12F);
        cloud2Path.lineTo(153.3F, 83.14F);
        cloud2Path.lineTo(24.96F, 83.14F);
        cloud2Path.lineTo(24.96F, 83.08F);
        cloud2Path.cubicTo(11.02F, 82.32F, 0.0F, 72.87F, 0.0F, 61.32F);
        Strings.closeAndResetPaint(cloud2Path, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(cloud2Path, paint);
        canvas.restore();
        canvas.saveLayerAlpha(null, 178, 31);
        PaintCodePaths.cloud3Rect.set(1166.77F, 0.0F, 1338.82F, 83.14F);
        Path cloud3Path = PaintCodePaths.cloud3Path;
        cloud3Path.reset();
        cloud3Path.moveTo(1166.77F, 61.32F);
        cloud3Path.cubicTo(1166.77F, 49.27F, 1178.75F, 39.5F, 1193.54F, 39.5F);
        cloud3Path.cubicTo(1193.56F, 39.5F, 1193.58F, 39.5F, 1193.6F, 39.5F);
        cloud3Path.cubicTo(1194.92F, 17.51F, 1217.22F, 0.0F, 1244.53F, 0.0F);
        cloud3Path.cubicTo(1268.61F, 0.0F, 1288.78F, 13.61F, 1294.13F, 31.9F);
        cloud3Path.cubicTo(1305.88F, 31.97F, 1315.72F, 40.21F, 1318.44F, 51.32F);
        cloud3Path.cubicTo(1318.72F, 51.31F, 1319.0F, 51.3F, 1319.29F, 51.3F);
        cloud3Path.cubicTo(1330.07F, 51.3F, 1338.82F, 58.43F, 1338.82F, 67.22F);
        cloud3Path.cubicTo(1338.82F, 75.8F, 1330.49F, 82.78F, 1320.07F, 83.12F);
        cloud3Path.lineTo(1320.07F, 83.14F);
        cloud3Path.lineTo(1191.73F, 83.14F);
        cloud3Path.lineTo(1191.73F, 83.08F);
        cloud3Path.cubicTo(1177.79F, 82.32F, 1166.77F, 72.87F, 1166.77F, 61.32F);
        Strings.closeAndResetPaint(cloud3Path, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(cloud3Path, paint);
        canvas.restore();
        canvas.saveLayerAlpha(null, 178, 31);
        PaintCodePaths.cloud4Rect.set(1550.14F, 306.49F, 1808.0F, 430.84F);
        Path cloud4Path = PaintCodePaths.cloud4Path;
        cloud4Path.reset();
        cloud4Path.moveTo(1808.0F, 398.21F);
        cloud4Path.cubicTo(1808.0F, 380.19F, 1790.04F, 365.58F, 1767.88F, 365.58F);
        cloud4Path.cubicTo(1767.85F, 365.58F, 1767.82F, 365.58F, 1767.79F, 365.58F);
        cloud4Path.cubicTo(1765.81F, 332.67F, 1732.39F, 306.49F, 1691.45F, 306.49F);
        cloud4Path.cubicTo(1655.36F, 306.49F, 1625.14F, 326.84F, 1617.12F, 354.2F);
        cloud4Path.cubicTo(1599.51F, 354.3F, 1584.75F, 366.63F, 1580.69F, 383.25F);
        cloud4Path.cubicTo(1580.26F, 383.24F, 1579.84F, 383.23F, 1579.41F, 383.23F);
        cloud4Path.cubicTo(1563.25F, 383.23F, 1550.14F, 393.89F, 1550.14F, 407.03F);
        cloud4Path.cubicTo(1550.14F, 419.86F, 1562.62F, 430.32F, 1578.23F, 430.82F);
        cloud4Path.lineTo(1578.23F, 430.84F);
        cloud4Path.lineTo(1770.59F, 430.84F);
        cloud4Path.lineTo(1770.59F, 430.76F);
        cloud4Path.cubicTo(1791.49F, 429.63F, 1808.0F, 415.49F, 1808.0F, 398.21F);
        Strings.closeAndResetPaint(cloud4Path, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(cloud4Path, paint);
        canvas.restore();
        canvas.saveLayerAlpha(null, 178, 31);
        // Cloud 5 has its own shape and no shifted copy in the group.
        PaintCodePaths.cloud5Rect.set(801.54F, 133.94F, 978.37F, 214.0F);
        Path cloud5Path = PaintCodePaths.cloud5Path;
        cloud5Path.reset();
        cloud5Path.moveTo(964.32F, 187.83F);
        cloud5Path.cubicTo(962.57F, 187.83F, 960.9F, 188.14F, 959.35F, 188.69F);
        cloud5Path.cubicTo(962.01F, 183.94F, 963.5F, 178.7F, 963.5F, 173.2F);
        cloud5Path.cubicTo(963.5F, 151.52F, 940.56F, 133.94F, 912.26F, 133.94F);
        cloud5Path.cubicTo(891.61F, 133.94F, 873.83F, 143.31F, 865.72F, 156.8F);
        cloud5Path.cubicTo(863.14F, 154.12F, 859.41F, 152.42F, 855.25F, 152.42F);
        cloud5Path.cubicTo(849.17F, 152.42F, 844.01F, 156.02F, 842.05F, 161.05F);
        cloud5Path.cubicTo(839.4F, 160.46F, 836.63F, 160.12F, 833.76F, 160.12F);
        cloud5Path.cubicTo(815.96F, 160.12F, 801.54F, 172.18F, 801.54F, 187.06F);
        cloud5Path.cubicTo(801.54F, 201.94F, 815.96F, 214.0F, 833.76F, 214.0F);
        cloud5Path.lineTo(964.32F, 214.0F);
        cloud5Path.cubicTo(972.08F, 214.0F, 978.37F, 208.14F, 978.37F, 200.92F);
        cloud5Path.cubicTo(978.37F, 193.69F, 972.08F, 187.83F, 964.32F, 187.83F);
        Strings.closeAndResetPaint(cloud5Path, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(cloud5Path, paint);
        canvas.restore();
        // This restore undoes the cloud translation saved before the group.
        canvas.restore();
        // White frame around the globe circle
        PaintCodePaths.maskRect.set(0.0F, 0.0F, 1080.0F, 864.0F);
        // The mask path holds a circle of radius 292.32 centred at (540.84, 432) and the full 1080
        // by 864 canvas rectangle.
        Path maskPath = PaintCodePaths.maskPath;
        maskPath.reset();
        maskPath.moveTo(540.84F, 724.32F);
        maskPath.cubicTo(379.39F, 724.32F, 248.52F, 593.44F, 248.52F, 432.0F);
        maskPath.cubicTo(248.52F, 270.56F, 379.39F, 139.68F, 540.84F, 139.68F);
        maskPath.cubicTo(702.28F, 139.68F, 833.16F, 270.56F, 833.16F, 432.0F);
        maskPath.cubicTo(833.16F, 593.44F, 702.28F, 724.32F, 540.84F, 724.32F);
        maskPath.close();
        // On screen the circle runs clockwise and the rectangle counter-clockwise, so under the
        // default winding fill the circle's inside is left unpainted and the globe shows through.
        maskPath.moveTo(0.0F, 864.0F);
        maskPath.lineTo(1080.0F, 864.0F);
        maskPath.lineTo(1080.0F, 0.0F);
        maskPath.lineTo(0.0F, 0.0F);
        maskPath.lineTo(0.0F, 864.0F);
        maskPath.close();
        // Resetting drops any shader left on the shared paint before the plain white fill.
        paint.reset();
        paint.setFlags(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(white);
        canvas.drawPath(maskPath, paint);
        // The last restore pops the save taken before the frame scaling, returning the canvas to
        // its state at the start of the draw.
        canvas.restore();
    }
}
