package com.ralnotra.ordering.paintcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import com.CompatUtilsKt;
import com.GraphicsCache;
import com.TestTagModifier;

/**
 * Draws one fixed vector picture onto a Canvas. Every shape is written in a design space 107 units
 * wide and 62 units tall, and the canvas is scaled so that space fits the frame chosen for the
 * target.
 */
public class CheckoutGraphic {

    /**
     * Selects how the design frame is fitted into the target rectangle. The value is only passed
     * on to resizingBehaviorApply, which decides the mapping.
     */
    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center
    }

    /**
     * Each call rebuilds every path and rectangle it takes from GraphicsCache before using it, so
     * no geometry from an earlier call reaches the picture. Shapes are painted in the order
     * written and later ones cover earlier ones, so moving a block changes what shows through.
     */
    public static void drawTrayCanvas(Canvas canvas, RectF target, ResizingBehavior resizing) {

        // One Paint is reconfigured for every shape in turn. Each block sets the style and colour
        // it needs before drawing, and the paint keeps whatever the last shape configured once the
        // method returns.
        Paint paint = GraphicsCache.getSharedPaint();

        // Every colour is fully opaque except colorShadow. Its alpha of 38 is about 38 / 255 ≈ 15%
        // coverage, so the shape under it stays visible.
        int colorBrown = Color.argb(255, 165, 131, 91);
        int colorShadow = Color.argb(38, 160, 160, 159);
        int colorRed = Color.argb(255, 219, 0, 7);
        int colorLightGray = Color.argb(255, 241, 241, 241);
        int colorTan = Color.argb(255, 194, 148, 92);
        int colorWhite = Color.argb(255, 255, 255, 255);
        int colorGray = Color.argb(255, 234, 234, 234);
        int colorYellow = Color.argb(255, 255, 188, 13);

        // This pairs with the restore at the end. The scale applied below then affects only this
        // drawing and not the caller's later drawing on the same canvas.
        canvas.save();

        RectF resizedFrame = GraphicsCache.getResizedFrame();
        // resizedFrame is filled here and read by the scale call that follows, so this step must
        // come first. The vertical factor is resizedFrame.height() / 62. A frame 124 pixels tall
        // gives 2, so the 62-unit design height covers 124 pixels.
        resizingBehaviorApply(resizing, GraphicsCache.getOriginalFrame(), target, resizedFrame);

        // Horizontal and vertical factors are applied separately.
        canvas.scale(TestTagModifier.translateAndGetScaleX(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 107.0F), resizedFrame.height() / 62.0F);

        //// Bounding Box Drawing

        RectF boundingBox = GraphicsCache.getBoundingBox();
        boundingBox.set(11.39F, 0.53F, 37.48F, 58.77F);

        //// gFog Drawing
        Path gFogPath = GraphicsCache.getFogPath();
        // The path comes from a cache, so it is cleared first. Without the reset, each call would
        // add a second copy of the outline to the contours already there.
        gFogPath.reset();
        gFogPath.moveTo(22.41F, 18.66F);
        gFogPath.lineTo(22.06F, 18.67F);
        gFogPath.cubicTo(20.74F, 18.73F, 19.42F, 18.83F, 18.09F, 18.97F);
        gFogPath.lineTo(18.03F, 18.98F);
        gFogPath.cubicTo(17.23F, 19.09F, 16.58F, 19.65F, 16.34F, 20.42F);
        gFogPath.lineTo(16.33F, 20.46F);
        gFogPath.lineTo(13.58F, 20.46F);
        gFogPath.cubicTo(12.68F, 20.46F, 11.92F, 21.11F, 11.77F, 22.0F);
        gFogPath.lineTo(11.41F, 24.17F);
        gFogPath.lineTo(11.4F, 24.22F);
        gFogPath.cubicTo(11.34F, 24.72F, 11.62F, 25.19F, 12.05F, 25.4F);
        gFogPath.lineTo(12.07F, 25.41F);
        gFogPath.lineTo(12.08F, 25.58F);
        gFogPath.cubicTo(12.21F, 27.78F, 12.35F, 29.99F, 12.5F, 32.19F);
        gFogPath.lineTo(12.6F, 33.51F);
        gFogPath.cubicTo(12.79F, 36.16F, 13.0F, 38.8F, 13.23F, 41.43F);
        gFogPath.cubicTo(13.69F, 46.71F, 14.22F, 51.99F, 14.83F, 57.29F);
        gFogPath.cubicTo(14.9F, 57.82F, 15.32F, 58.24F, 15.85F, 58.3F);
        gFogPath.cubicTo(18.71F, 58.61F, 21.57F, 58.77F, 24.44F, 58.77F);
        gFogPath.lineTo(24.94F, 58.76F);
        gFogPath.cubicTo(27.63F, 58.75F, 30.33F, 58.59F, 33.02F, 58.3F);
        gFogPath.cubicTo(33.56F, 58.24F, 33.98F, 57.82F, 34.04F, 57.29F);
        gFogPath.cubicTo(34.65F, 52.02F, 35.18F, 46.73F, 35.64F, 41.43F);
        gFogPath.lineTo(35.76F, 40.11F);
        gFogPath.cubicTo(36.17F, 35.25F, 36.51F, 30.41F, 36.79F, 25.57F);
        gFogPath.lineTo(36.8F, 25.41F);
        gFogPath.lineTo(36.82F, 25.4F);
        gFogPath.cubicTo(37.27F, 25.19F, 37.55F, 24.7F, 37.46F, 24.17F);
        gFogPath.lineTo(37.1F, 22.0F);
        gFogPath.lineTo(37.09F, 21.94F);
        gFogPath.cubicTo(36.92F, 21.08F, 36.17F, 20.46F, 35.29F, 20.46F);
        gFogPath.lineTo(32.54F, 20.46F);
        gFogPath.lineTo(32.53F, 20.42F);
        gFogPath.cubicTo(32.29F, 19.63F, 31.6F, 19.06F, 30.78F, 18.97F);
        gFogPath.lineTo(30.32F, 18.92F);
        gFogPath.cubicTo(29.25F, 18.81F, 28.18F, 18.74F, 27.12F, 18.69F);
        gFogPath.lineTo(27.03F, 18.68F);
        gFogPath.lineTo(29.34F, 2.16F);
        gFogPath.cubicTo(29.43F, 1.53F, 29.0F, 0.95F, 28.37F, 0.86F);
        gFogPath.lineTo(26.11F, 0.54F);
        gFogPath.cubicTo(25.48F, 0.46F, 24.9F, 0.89F, 24.81F, 1.52F);
        // The coordinates handed over here are the moveTo point at the start. The outline
        // therefore ends where it began, at 22.41, 18.66.
        TestTagModifier.lineToCloseAndResetPaint(gFogPath, 22.41F, 18.66F, paint, Paint.ANTI_ALIAS_FLAG);
        // Style and colour are set after the helper call, so nothing that call does to the paint
        // can undo them.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorWhite);
        canvas.drawPath(gFogPath, paint);

        //// gHead Drawing
        RectF gHeadRect = GraphicsCache.getHeadRect();
        // gHead spans x 13.06 to 35.75, with its top edge curving through the midline at x 24.41.
        // gShadow and gMouth below are placed against these numbers.
        gHeadRect.set(13.06F, 25.63F, 35.75F, 58.04F);
        Path gHeadPath = GraphicsCache.getHeadPath();
        gHeadPath.reset();

        gHeadPath.moveTo(13.06F, 25.63F);
        gHeadPath.cubicTo(13.06F, 25.63F, 18.74F, 26.09F, 24.41F, 26.09F);
        gHeadPath.cubicTo(30.08F, 26.09F, 35.75F, 25.63F, 35.75F, 25.63F);
        gHeadPath.cubicTo(35.75F, 25.63F, 35.29F, 33.59F, 34.59F, 41.6F);
        gHeadPath.cubicTo(33.9F, 49.61F, 32.97F, 57.57F, 32.97F, 57.57F);
        gHeadPath.cubicTo(32.97F, 57.57F, 28.69F, 58.04F, 24.41F, 58.04F);
        gHeadPath.cubicTo(20.13F, 58.04F, 15.84F, 57.57F, 15.84F, 57.57F);
        gHeadPath.cubicTo(15.84F, 57.57F, 14.91F, 49.57F, 14.22F, 41.6F);
        gHeadPath.cubicTo(13.53F, 33.63F, 13.06F, 25.63F, 13.06F, 25.63F);
        gHeadPath.close();
        // Resetting drops the previous shape's settings, including anti-aliasing. That is why the
        // flag is set again on the next line.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        TestTagModifier.applyFillTypeStyleAndColor(colorWhite, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gHeadPath);
        canvas.drawPath(gHeadPath, paint);

        //// gCheeks Drawing
        RectF gCheeksRect = GraphicsCache.getCheeksRect();
        gCheeksRect.set(13.06F, 25.63F, 35.75F, 58.04F);
        Path gCheeksPath = GraphicsCache.getCheeksPath();
        gCheeksPath.reset();

        gCheeksPath.moveTo(13.06F, 25.63F);
        gCheeksPath.cubicTo(13.06F, 25.63F, 18.74F, 26.09F, 24.41F, 26.09F);
        gCheeksPath.cubicTo(30.08F, 26.09F, 35.75F, 25.63F, 35.75F, 25.63F);
        gCheeksPath.cubicTo(35.75F, 25.63F, 35.29F, 33.59F, 34.59F, 41.6F);
        gCheeksPath.cubicTo(33.9F, 49.61F, 32.97F, 57.57F, 32.97F, 57.57F);
        gCheeksPath.cubicTo(32.97F, 57.57F, 28.69F, 58.04F, 24.41F, 58.04F);
        gCheeksPath.cubicTo(20.13F, 58.04F, 15.84F, 57.57F, 15.84F, 57.57F);
        gCheeksPath.cubicTo(15.84F, 57.57F, 14.91F, 49.57F, 14.22F, 41.6F);
        gCheeksPath.cubicTo(13.53F, 33.63F, 13.06F, 25.63F, 13.06F, 25.63F);
        // These points match gHead's point for point. Editing one outline without the other makes
        // the two white fills disagree.
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gCheeksPath);
        paint.setColor(colorWhite);
        canvas.drawPath(gCheeksPath, paint);

        //// gMouth Drawing
        RectF gMouthRect = GraphicsCache.getMouthRect();
        gMouthRect.set(13.53F, 32.57F, 30.57F, 54.33F);
        Path gMouthPath = GraphicsCache.getMouthPath();
        gMouthPath.reset();

        // The contour starts and ends at 17.96, 40.08 and traces a band shaped like an arch. The
        // yellow covers only the band and not the white inside the arches.
        gMouthPath.moveTo(17.96F, 40.08F);
        gMouthPath.cubicTo(16.87F, 36.26F, 15.31F, 33.59F, 13.53F, 32.81F);
        gMouthPath.cubicTo(13.53F, 32.81F, 13.53F, 32.81F, 13.7F, 35.1F);
        gMouthPath.cubicTo(15.26F, 37.58F, 16.38F, 44.56F, 16.38F, 52.78F);
        gMouthPath.lineTo(19.53F, 52.78F);
        gMouthPath.cubicTo(19.53F, 42.48F, 21.3F, 34.13F, 23.48F, 34.13F);
        gMouthPath.cubicTo(25.65F, 34.13F, 27.42F, 43.18F, 27.42F, 54.33F);
        gMouthPath.lineTo(30.57F, 54.33F);
        gMouthPath.cubicTo(30.57F, 42.32F, 27.4F, 32.57F, 23.48F, 32.57F);
        gMouthPath.cubicTo(21.25F, 32.57F, 19.26F, 35.5F, 17.96F, 40.08F);
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gMouthPath);
        paint.setColor(colorYellow);
        canvas.drawPath(gMouthPath, paint);

        //// gShadow Drawing
        RectF gShadowRect = GraphicsCache.getShadowRect();
        // The shadow covers only the right half of the head, from the midline x 24.41 to the right
        // edge x 35.75.
        gShadowRect.set(24.41F, 25.63F, 35.75F, 58.04F);
        Path gShadowPath = GraphicsCache.getShadowPath();
        gShadowPath.reset();

        // The contour starts at the head's top-right corner and follows the head's right edge to
        // the bottom midpoint. It then returns through 29.5, 26, so the tinted area narrows toward
        // the top.
        gShadowPath.moveTo(35.75F, 25.63F);
        gShadowPath.cubicTo(35.75F, 25.63F, 35.29F, 33.59F, 34.59F, 41.6F);
        gShadowPath.cubicTo(33.9F, 49.61F, 32.97F, 57.57F, 32.97F, 57.57F);
        gShadowPath.cubicTo(32.97F, 57.57F, 28.69F, 58.04F, 24.41F, 58.04F);
        gShadowPath.cubicTo(27.78F, 58.04F, 29.48F, 47.36F, 29.5F, 26.0F);
        gShadowPath.cubicTo(32.97F, 25.86F, 35.75F, 25.63F, 35.75F, 25.63F);
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gShadowPath);
        // The shadow must be drawn after gHead, because its low alpha only darkens what is already
        // painted.
        paint.setColor(colorShadow);
        canvas.drawPath(gShadowPath, paint);

        //// gPigeonLeft Drawing
        RectF gPigeonLeftRect = GraphicsCache.getPigeonLeftRect();
        gPigeonLeftRect.set(23.24F, 1.58F, 28.23F, 20.77F);
        Path gPigeonLeftPath = GraphicsCache.getPigeonLeftPath();
        gPigeonLeftPath.reset();

        // Drawn before gPigeonCenter, whose narrower shape (x 24.41 to 27.77) lies inside this one
        // (x 23.24 to 28.23). The darker centre stays on top, and the lighter edges show on both
        // sides.
        gPigeonLeftPath.moveTo(25.94F, 1.58F);
        gPigeonLeftPath.lineTo(28.23F, 1.9F);
        gPigeonLeftPath.lineTo(25.58F, 20.77F);
        TestTagModifier.lineToTwiceAndClose(gPigeonLeftPath, 23.24F, 20.77F, 25.94F, 1.58F);
        TestTagModifier.resetPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorLightGray);
        canvas.drawPath(gPigeonLeftPath, paint);

        //// gPigeonCenter Drawing
        RectF gPigeonCenterRect = GraphicsCache.getPigeonCenterRect();
        gPigeonCenterRect.set(24.41F, 1.74F, 27.77F, 20.77F);
        Path gPigeonCenterPath = GraphicsCache.getPigeonCenterPath();
        gPigeonCenterPath.reset();

        gPigeonCenterPath.moveTo(27.08F, 1.74F);
        gPigeonCenterPath.lineTo(27.77F, 1.84F);
        gPigeonCenterPath.lineTo(25.11F, 20.77F);
        TestTagModifier.lineToTwiceAndClose(gPigeonCenterPath, 24.41F, 20.77F, 27.08F, 1.74F);
        TestTagModifier.resetPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorGray);
        canvas.drawPath(gPigeonCenterPath, paint);

        //// gTopLip Drawing
        RectF gTopLipRect = GraphicsCache.getTopLipRect();
        // The band runs from y 21.69 to 24.94, just below gUnderLip (y 19.84 to 21.23). The white
        // gFog outline shows in the gap between them.
        gTopLipRect.set(12.37F, 21.69F, 36.45F, 24.94F);
        Path gTopLipPath = GraphicsCache.getTopLipPath();
        gTopLipPath.reset();

        gTopLipPath.moveTo(13.42F, 21.69F);
        gTopLipPath.lineTo(35.39F, 21.69F);
        gTopLipPath.cubicTo(35.73F, 21.69F, 36.02F, 21.94F, 36.08F, 22.27F);
        gTopLipPath.lineTo(36.45F, 24.47F);
        gTopLipPath.cubicTo(32.43F, 24.78F, 28.42F, 24.94F, 24.41F, 24.94F);
        gTopLipPath.cubicTo(20.4F, 24.94F, 16.38F, 24.78F, 12.37F, 24.47F);
        gTopLipPath.lineTo(12.74F, 22.27F);
        gTopLipPath.cubicTo(12.79F, 21.94F, 13.08F, 21.69F, 13.42F, 21.69F);
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gTopLipPath);
        paint.setColor(colorLightGray);
        canvas.drawPath(gTopLipPath, paint);

        //// gUnderLip Drawing
        RectF gUnderLipRect = GraphicsCache.getUnderLipRect();
        gUnderLipRect.set(17.23F, 19.84F, 31.58F, 21.23F);
        Path gUnderLipPath = GraphicsCache.getUnderLipPath();
        gUnderLipPath.reset();

        gUnderLipPath.moveTo(18.11F, 20.18F);
        gUnderLipPath.cubicTo(20.21F, 19.95F, 22.31F, 19.84F, 24.41F, 19.84F);
        gUnderLipPath.cubicTo(26.51F, 19.84F, 28.6F, 19.95F, 30.7F, 20.18F);
        gUnderLipPath.cubicTo(31.09F, 20.22F, 31.41F, 20.51F, 31.5F, 20.89F);
        gUnderLipPath.lineTo(31.58F, 21.23F);
        gUnderLipPath.lineTo(17.23F, 21.23F);
        gUnderLipPath.lineTo(17.31F, 20.89F);
        gUnderLipPath.cubicTo(17.4F, 20.51F, 17.72F, 20.22F, 18.11F, 20.18F);
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gUnderLipPath);
        paint.setColor(colorLightGray);
        canvas.drawPath(gUnderLipPath, paint);

        //// gBurger Drawing
        RectF gBurgerRect = GraphicsCache.getBurgerRect();
        // Everything from here to gMouthWhole forms the right figure, which spans x about 57 to
        // 94. It is built in layers: white body, red lower part, yellow stripe, yellow upper part,
        // then a white ring.
        gBurgerRect.set(58.29F, 15.16F, 92.76F, 59.49F);
        Path gBurgerPath = GraphicsCache.getBurgerPath();
        gBurgerPath.reset();

        gBurgerPath.moveTo(60.71F, 30.68F);
        gBurgerPath.lineTo(59.28F, 30.68F);
        gBurgerPath.cubicTo(59.28F, 30.68F, 60.15F, 37.55F, 61.51F, 44.34F);
        gBurgerPath.cubicTo(62.87F, 51.14F, 64.74F, 58.01F, 64.74F, 58.01F);
        gBurgerPath.lineTo(66.72F, 59.49F);
        gBurgerPath.cubicTo(66.72F, 59.49F, 70.44F, 58.01F, 75.41F, 58.01F);
        gBurgerPath.cubicTo(80.37F, 58.01F, 84.34F, 59.49F, 84.34F, 59.49F);
        gBurgerPath.lineTo(86.32F, 58.01F);
        gBurgerPath.cubicTo(86.32F, 58.01F, 88.18F, 51.21F, 89.55F, 44.34F);
        gBurgerPath.cubicTo(90.92F, 37.47F, 91.78F, 30.68F, 91.78F, 30.68F);
        gBurgerPath.lineTo(90.53F, 30.68F);
        gBurgerPath.lineTo(90.8F, 29.69F);
        gBurgerPath.lineTo(90.79F, 29.69F);
        gBurgerPath.lineTo(90.8F, 29.69F);
        gBurgerPath.cubicTo(91.78F, 26.49F, 92.27F, 24.27F, 92.77F, 21.07F);
        gBurgerPath.cubicTo(91.5F, 20.72F, 89.82F, 21.03F, 89.71F, 21.46F);
        gBurgerPath.cubicTo(89.58F, 21.97F, 89.49F, 22.32F, 89.37F, 22.72F);
        gBurgerPath.lineTo(89.37F, 22.72F);
        gBurgerPath.cubicTo(89.32F, 22.9F, 89.27F, 23.1F, 89.2F, 23.34F);
        gBurgerPath.cubicTo(88.68F, 22.76F, 87.6F, 22.46F, 86.55F, 22.36F);
        gBurgerPath.cubicTo(86.29F, 24.77F, 86.03F, 25.78F, 85.46F, 27.98F);
        gBurgerPath.lineTo(85.46F, 27.98F);
        gBurgerPath.cubicTo(85.4F, 28.19F, 85.35F, 28.4F, 85.29F, 28.63F);
        gBurgerPath.cubicTo(85.42F, 25.31F, 85.62F, 23.46F, 86.2F, 20.02F);
        gBurgerPath.cubicTo(85.01F, 19.78F, 83.47F, 19.98F, 82.99F, 20.84F);
        gBurgerPath.cubicTo(82.68F, 22.8F, 82.51F, 23.89F, 82.39F, 25.6F);
        gBurgerPath.lineTo(82.38F, 25.08F);
        gBurgerPath.cubicTo(82.27F, 22.29F, 82.2F, 20.52F, 81.95F, 17.49F);
        gBurgerPath.cubicTo(80.45F, 17.61F, 79.05F, 18.3F, 78.8F, 19.23F);
        gBurgerPath.lineTo(78.81F, 19.45F);
        gBurgerPath.lineTo(78.81F, 19.45F);
        gBurgerPath.cubicTo(78.84F, 19.87F, 78.88F, 20.44F, 78.91F, 20.79F);
        gBurgerPath.cubicTo(77.87F, 20.77F, 76.75F, 21.21F, 76.35F, 21.54F);
        gBurgerPath.cubicTo(76.16F, 22.45F, 76.05F, 23.21F, 75.95F, 23.94F);
        gBurgerPath.lineTo(75.95F, 23.94F);
        gBurgerPath.cubicTo(75.78F, 25.07F, 75.62F, 26.13F, 75.24F, 27.56F);
        gBurgerPath.cubicTo(75.24F, 27.56F, 74.98F, 25.74F, 75.86F, 18.17F);
        gBurgerPath.cubicTo(75.92F, 17.72F, 74.23F, 16.57F, 73.03F, 16.41F);
        gBurgerPath.cubicTo(72.76F, 18.61F, 72.52F, 20.81F, 72.32F, 23.01F);
        gBurgerPath.cubicTo(72.2F, 20.41F, 72.0F, 17.81F, 71.71F, 15.17F);
        gBurgerPath.cubicTo(70.8F, 15.01F, 68.84F, 16.63F, 68.89F, 17.08F);
        gBurgerPath.cubicTo(69.4F, 22.28F, 69.41F, 23.1F, 69.43F, 26.58F);
        gBurgerPath.cubicTo(68.97F, 23.42F, 68.78F, 22.26F, 68.35F, 20.36F);
        gBurgerPath.cubicTo(67.15F, 20.45F, 65.44F, 21.72F, 65.53F, 22.16F);
        gBurgerPath.cubicTo(65.96F, 24.29F, 66.04F, 25.22F, 66.18F, 28.01F);
        gBurgerPath.cubicTo(65.8F, 25.92F, 65.5F, 24.72F, 65.14F, 23.29F);
        gBurgerPath.lineTo(65.14F, 23.29F);
        gBurgerPath.lineTo(65.14F, 23.29F);
        gBurgerPath.cubicTo(64.92F, 22.42F, 64.67F, 21.46F, 64.38F, 20.16F);
        gBurgerPath.cubicTo(64.33F, 19.95F, 62.23F, 19.32F, 61.06F, 19.63F);
        gBurgerPath.cubicTo(61.16F, 20.02F, 61.25F, 20.41F, 61.35F, 20.8F);
        gBurgerPath.cubicTo(61.91F, 23.08F, 62.47F, 25.35F, 62.71F, 27.6F);
        gBurgerPath.cubicTo(62.05F, 25.87F, 61.43F, 24.11F, 60.87F, 22.29F);
        gBurgerPath.cubicTo(59.71F, 22.62F, 58.23F, 24.86F, 58.29F, 25.06F);
        gBurgerPath.cubicTo(58.64F, 26.13F, 59.06F, 27.02F, 59.49F, 27.95F);
        gBurgerPath.cubicTo(59.74F, 28.51F, 60.01F, 29.07F, 60.26F, 29.69F);
        TestTagModifier.lineToTwiceAndClose(gBurgerPath, 60.26F, 29.69F, 60.71F, 30.68F);
        // reset clears the anti-alias flag, so it is set again right after.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The fill type is set on the path and not on the paint. Under EVEN_ODD, areas enclosed an
        // even number of times stay unfilled.
        gBurgerPath.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorWhite);
        canvas.drawPath(gBurgerPath, paint);

        //// gInterior Drawing
        RectF gInteriorRect = GraphicsCache.getInteriorRect();
        gInteriorRect.set(59.28F, 30.68F, 91.78F, 59.49F);
        Path gInteriorPath = GraphicsCache.getInteriorPath();
        gInteriorPath.reset();

        // This outline repeats gBurger's lower body from 59.28, 30.68 to 91.78, 30.68. The top
        // edge dips to y 40.03, so gBurger's white stays visible above that curve.
        gInteriorPath.moveTo(59.28F, 30.68F);
        gInteriorPath.lineTo(63.22F, 30.68F);
        gInteriorPath.cubicTo(63.22F, 30.68F, 66.47F, 40.03F, 75.41F, 40.03F);
        gInteriorPath.cubicTo(84.34F, 40.03F, 87.84F, 30.68F, 87.84F, 30.68F);
        gInteriorPath.lineTo(91.78F, 30.68F);
        gInteriorPath.cubicTo(91.78F, 30.68F, 90.92F, 37.47F, 89.55F, 44.34F);
        gInteriorPath.cubicTo(88.18F, 51.21F, 86.32F, 58.01F, 86.32F, 58.01F);
        gInteriorPath.lineTo(84.34F, 59.49F);
        gInteriorPath.cubicTo(84.34F, 59.49F, 80.37F, 58.01F, 75.41F, 58.01F);
        gInteriorPath.cubicTo(70.44F, 58.01F, 66.72F, 59.49F, 66.72F, 59.49F);
        gInteriorPath.lineTo(64.74F, 58.01F);
        gInteriorPath.cubicTo(64.74F, 58.01F, 62.87F, 51.14F, 61.51F, 44.34F);
        gInteriorPath.cubicTo(60.15F, 37.55F, 59.28F, 30.68F, 59.28F, 30.68F);
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gInteriorPath);
        paint.setColor(colorRed);
        canvas.drawPath(gInteriorPath, paint);

        //// gSap Drawing
        RectF gSapRect = GraphicsCache.getSapRect();
        gSapRect.set(68.88F, 42.99F, 81.44F, 53.58F);
        Path gSapPath = GraphicsCache.getSapPath();
        gSapPath.reset();

        // Like gMouth, this closed band forms two arches. Its legs end at y 53.58 and 52.82,
        // inside the red area below y 40.03.
        gSapPath.moveTo(77.91F, 42.99F);
        gSapPath.cubicTo(76.8F, 42.99F, 75.81F, 44.41F, 75.16F, 46.64F);
        gSapPath.cubicTo(74.51F, 44.41F, 73.52F, 42.99F, 72.41F, 42.99F);
        gSapPath.cubicTo(70.46F, 42.99F, 68.88F, 47.73F, 68.88F, 53.58F);
        gSapPath.lineTo(70.45F, 53.58F);
        gSapPath.cubicTo(70.45F, 48.15F, 71.33F, 43.74F, 72.41F, 43.74F);
        gSapPath.cubicTo(73.5F, 43.74F, 74.37F, 47.81F, 74.37F, 52.82F);
        gSapPath.lineTo(75.94F, 52.82F);
        gSapPath.cubicTo(75.94F, 47.81F, 76.82F, 43.74F, 77.91F, 43.74F);
        gSapPath.cubicTo(78.99F, 43.74F, 79.87F, 48.15F, 79.87F, 53.58F);
        gSapPath.lineTo(81.44F, 53.58F);
        gSapPath.cubicTo(81.44F, 47.73F, 79.86F, 42.99F, 77.91F, 42.99F);
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gSapPath);
        paint.setColor(colorYellow);
        canvas.drawPath(gSapPath, paint);

        //// gFogMedium Drawing
        RectF gFogMediumRect = GraphicsCache.getFogMediumRect();
        // This covers the upper part of the right figure in yellow. It must come after gInterior,
        // which it would otherwise hide along their shared edge.
        gFogMediumRect.set(58.29F, 15.16F, 92.76F, 39.05F);
        Path gFogMediumPath = GraphicsCache.getFogMediumPath();
        gFogMediumPath.reset();

        gFogMediumPath.moveTo(64.2F, 29.69F);
        // The lower curve dips to y 39.05, while gInterior's top curve dips to y 40.03. That
        // leaves a white strip about 0.98 units wide between the yellow and the red.
        gFogMediumPath.cubicTo(64.2F, 29.69F, 67.4F, 39.05F, 75.53F, 39.05F);
        gFogMediumPath.cubicTo(83.65F, 39.05F, 86.86F, 29.69F, 86.86F, 29.69F);
        gFogMediumPath.cubicTo(86.86F, 29.69F, 89.07F, 29.69F, 90.8F, 29.69F);
        gFogMediumPath.cubicTo(91.78F, 26.49F, 92.27F, 24.27F, 92.77F, 21.07F);
        gFogMediumPath.cubicTo(91.5F, 20.72F, 89.82F, 21.03F, 89.71F, 21.46F);
        gFogMediumPath.cubicTo(89.52F, 22.21F, 89.41F, 22.6F, 89.2F, 23.34F);
        gFogMediumPath.cubicTo(88.68F, 22.76F, 87.6F, 22.46F, 86.55F, 22.36F);
        gFogMediumPath.cubicTo(86.26F, 24.99F, 85.98F, 25.96F, 85.29F, 28.63F);
        gFogMediumPath.cubicTo(85.42F, 25.31F, 85.62F, 23.46F, 86.2F, 20.02F);
        gFogMediumPath.cubicTo(85.01F, 19.78F, 83.47F, 19.98F, 82.99F, 20.84F);
        gFogMediumPath.cubicTo(82.68F, 22.8F, 82.51F, 23.89F, 82.39F, 25.6F);
        gFogMediumPath.cubicTo(82.28F, 22.5F, 82.22F, 20.71F, 81.95F, 17.49F);
        gFogMediumPath.cubicTo(80.45F, 17.61F, 79.05F, 18.3F, 78.8F, 19.23F);
        gFogMediumPath.cubicTo(78.83F, 19.65F, 78.88F, 20.37F, 78.91F, 20.79F);
        gFogMediumPath.cubicTo(77.87F, 20.77F, 76.75F, 21.22F, 76.35F, 21.54F);
        gFogMediumPath.cubicTo(75.89F, 23.84F, 75.87F, 25.2F, 75.24F, 27.56F);
        gFogMediumPath.cubicTo(75.24F, 27.56F, 74.98F, 25.74F, 75.86F, 18.17F);
        gFogMediumPath.cubicTo(75.92F, 17.72F, 74.23F, 16.57F, 73.03F, 16.41F);
        gFogMediumPath.cubicTo(72.76F, 18.61F, 72.52F, 20.81F, 72.32F, 23.01F);
        gFogMediumPath.cubicTo(72.2F, 20.41F, 72.0F, 17.81F, 71.71F, 15.17F);
        gFogMediumPath.cubicTo(70.8F, 15.01F, 68.84F, 16.63F, 68.89F, 17.08F);
        gFogMediumPath.cubicTo(69.4F, 22.28F, 69.41F, 23.1F, 69.43F, 26.58F);
        gFogMediumPath.cubicTo(68.97F, 23.42F, 68.78F, 22.26F, 68.35F, 20.36F);
        gFogMediumPath.cubicTo(67.15F, 20.45F, 65.44F, 21.72F, 65.53F, 22.17F);
        gFogMediumPath.cubicTo(65.96F, 24.29F, 66.04F, 25.22F, 66.18F, 28.01F);
        gFogMediumPath.cubicTo(65.58F, 24.64F, 65.15F, 23.57F, 64.38F, 20.16F);
        gFogMediumPath.cubicTo(64.33F, 19.95F, 62.23F, 19.32F, 61.06F, 19.63F);
        gFogMediumPath.cubicTo(61.71F, 22.3F, 62.43F, 24.97F, 62.71F, 27.6F);
        gFogMediumPath.cubicTo(62.05F, 25.87F, 61.43F, 24.11F, 60.87F, 22.29F);
        gFogMediumPath.cubicTo(59.71F, 22.62F, 58.23F, 24.86F, 58.29F, 25.06F);
        gFogMediumPath.cubicTo(58.85F, 26.77F, 59.59F, 28.05F, 60.26F, 29.69F);
        // The path closes back to its own start, 64.2, 29.69.
        TestTagModifier.lineToCloseAndResetPaint(gFogMediumPath, 64.2F, 29.69F, paint, Paint.ANTI_ALIAS_FLAG);
        TestTagModifier.applyFillTypeStyleAndColor(colorYellow, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gFogMediumPath);
        canvas.drawPath(gFogMediumPath, paint);

        //// gMouthWhole Drawing
        RectF gMouthWholeRect = GraphicsCache.getMouthWholeRect();
        gMouthWholeRect.set(57.05F, 13.93F, 93.99F, 60.72F);
        Path gMouthWholePath = GraphicsCache.getMouthWholePath();
        gMouthWholePath.reset();

        gMouthWholePath.moveTo(67.66F, 17.2F);
        gMouthWholePath.cubicTo(67.57F, 16.35F, 68.2F, 15.65F, 69.2F, 14.91F);
        gMouthWholePath.cubicTo(70.14F, 14.22F, 71.07F, 13.81F, 71.92F, 13.96F);
        gMouthWholePath.cubicTo(72.46F, 14.05F, 72.87F, 14.49F, 72.93F, 15.04F);
        gMouthWholePath.lineTo(72.94F, 15.18F);
        gMouthWholePath.lineTo(72.97F, 15.18F);
        gMouthWholePath.cubicTo(73.03F, 15.17F, 73.08F, 15.17F, 73.13F, 15.18F);
        gMouthWholePath.lineTo(73.19F, 15.19F);
        gMouthWholePath.cubicTo(74.91F, 15.41F, 77.25F, 16.92F, 77.08F, 18.31F);
        gMouthWholePath.cubicTo(77.05F, 18.62F, 77.01F, 18.93F, 76.98F, 19.23F);
        gMouthWholePath.lineTo(76.91F, 19.9F);
        gMouthWholePath.lineTo(76.97F, 19.87F);
        gMouthWholePath.cubicTo(77.17F, 19.81F, 77.38F, 19.75F, 77.58F, 19.71F);
        gMouthWholePath.lineTo(77.59F, 19.7F);
        gMouthWholePath.lineTo(77.57F, 19.33F);
        gMouthWholePath.lineTo(77.56F, 19.24F);
        gMouthWholePath.cubicTo(77.56F, 19.13F, 77.57F, 19.01F, 77.61F, 18.9F);
        gMouthWholePath.cubicTo(78.03F, 17.38F, 79.83F, 16.42F, 81.85F, 16.26F);
        gMouthWholePath.cubicTo(82.53F, 16.2F, 83.12F, 16.71F, 83.18F, 17.38F);
        gMouthWholePath.cubicTo(83.21F, 17.79F, 83.24F, 18.17F, 83.27F, 18.55F);
        gMouthWholePath.lineTo(83.3F, 19.04F);
        gMouthWholePath.lineTo(83.32F, 19.04F);
        gMouthWholePath.cubicTo(84.19F, 18.67F, 85.29F, 18.6F, 86.35F, 18.8F);
        gMouthWholePath.lineTo(86.44F, 18.82F);
        gMouthWholePath.cubicTo(87.09F, 18.95F, 87.52F, 19.57F, 87.41F, 20.23F);
        gMouthWholePath.cubicTo(87.38F, 20.42F, 87.35F, 20.61F, 87.32F, 20.79F);
        gMouthWholePath.lineTo(87.25F, 21.21F);
        gMouthWholePath.lineTo(87.43F, 21.24F);
        gMouthWholePath.cubicTo(87.76F, 21.3F, 88.07F, 21.37F, 88.37F, 21.47F);
        gMouthWholePath.lineTo(88.43F, 21.49F);
        gMouthWholePath.lineTo(88.47F, 21.34F);
        gMouthWholePath.lineTo(88.52F, 21.16F);
        gMouthWholePath.cubicTo(88.87F, 19.75F, 91.3F, 19.38F, 93.09F, 19.88F);
        gMouthWholePath.cubicTo(93.69F, 20.05F, 94.07F, 20.64F, 93.98F, 21.26F);
        gMouthWholePath.cubicTo(93.51F, 24.31F, 93.04F, 26.46F, 92.22F, 29.23F);
        gMouthWholePath.lineTo(92.14F, 29.5F);
        gMouthWholePath.lineTo(92.16F, 29.5F);
        gMouthWholePath.cubicTo(92.69F, 29.68F, 93.05F, 30.2F, 93.0F, 30.78F);
        gMouthWholePath.lineTo(93.0F, 30.83F);
        gMouthWholePath.cubicTo(92.42F, 35.39F, 91.67F, 39.97F, 90.75F, 44.58F);
        gMouthWholePath.cubicTo(89.83F, 49.19F, 88.75F, 53.77F, 87.51F, 58.33F);
        gMouthWholePath.cubicTo(87.43F, 58.6F, 87.27F, 58.83F, 87.05F, 59.0F);
        gMouthWholePath.lineTo(85.07F, 60.47F);
        gMouthWholePath.cubicTo(84.73F, 60.72F, 84.3F, 60.78F, 83.9F, 60.64F);
        gMouthWholePath.cubicTo(81.4F, 59.71F, 78.57F, 59.24F, 75.4F, 59.24F);
        gMouthWholePath.cubicTo(72.24F, 59.24F, 69.5F, 59.71F, 67.17F, 60.63F);
        gMouthWholePath.cubicTo(66.77F, 60.79F, 66.32F, 60.73F, 65.98F, 60.47F);
        gMouthWholePath.lineTo(64.0F, 59.0F);
        gMouthWholePath.cubicTo(63.78F, 58.83F, 63.62F, 58.6F, 63.54F, 58.33F);
        gMouthWholePath.cubicTo(62.29F, 53.72F, 61.21F, 49.14F, 60.3F, 44.58F);
        gMouthWholePath.cubicTo(59.39F, 40.02F, 58.64F, 35.44F, 58.05F, 30.83F);
        gMouthWholePath.cubicTo(57.98F, 30.24F, 58.32F, 29.71F, 58.84F, 29.52F);
        gMouthWholePath.lineTo(58.85F, 29.52F);
        gMouthWholePath.lineTo(58.72F, 29.24F);
        gMouthWholePath.lineTo(58.61F, 28.99F);
        gMouthWholePath.lineTo(58.14F, 27.99F);
        gMouthWholePath.cubicTo(57.72F, 27.06F, 57.44F, 26.4F, 57.19F, 25.66F);
        gMouthWholePath.lineTo(57.12F, 25.44F);
        gMouthWholePath.cubicTo(56.88F, 24.7F, 57.29F, 24.02F, 58.16F, 22.95F);
        gMouthWholePath.lineTo(58.24F, 22.85F);
        gMouthWholePath.cubicTo(58.84F, 22.13F, 59.46F, 21.57F, 60.1F, 21.27F);
        gMouthWholePath.lineTo(60.18F, 21.23F);
        gMouthWholePath.lineTo(59.86F, 19.92F);
        gMouthWholePath.cubicTo(59.7F, 19.27F, 60.09F, 18.61F, 60.74F, 18.44F);
        gMouthWholePath.cubicTo(61.49F, 18.24F, 62.43F, 18.29F, 63.4F, 18.5F);
        gMouthWholePath.cubicTo(63.78F, 18.58F, 64.14F, 18.68F, 64.44F, 18.79F);
        gMouthWholePath.cubicTo(64.6F, 18.86F, 64.75F, 18.92F, 64.88F, 18.99F);
        gMouthWholePath.cubicTo(64.98F, 19.05F, 65.07F, 19.11F, 65.16F, 19.19F);
        gMouthWholePath.cubicTo(65.35F, 19.36F, 65.51F, 19.57F, 65.58F, 19.89F);
        gMouthWholePath.lineTo(65.65F, 20.19F);
        gMouthWholePath.lineTo(65.76F, 20.11F);
        gMouthWholePath.cubicTo(66.42F, 19.66F, 67.16F, 19.32F, 67.85F, 19.18F);
        TestTagModifier.lineToTwiceAndClose(gMouthWholePath, 67.82F, 18.91F, 67.66F, 17.2F);
        // The second contour starts here. If its points stop matching gBurger's outline, the ring
        // loses its even width or starts covering the figure.
        gMouthWholePath.moveTo(72.31F, 23.01F);
        gMouthWholePath.cubicTo(72.19F, 20.41F, 71.99F, 17.81F, 71.7F, 15.17F);
        gMouthWholePath.cubicTo(70.79F, 15.01F, 68.84F, 16.63F, 68.88F, 17.08F);
        gMouthWholePath.cubicTo(69.3F, 21.29F, 69.38F, 22.63F, 69.41F, 24.83F);
        gMouthWholePath.lineTo(69.43F, 26.58F);
        gMouthWholePath.cubicTo(69.01F, 23.7F, 68.81F, 22.48F, 68.45F, 20.84F);
        gMouthWholePath.lineTo(68.35F, 20.36F);
        gMouthWholePath.cubicTo(67.15F, 20.45F, 65.44F, 21.72F, 65.53F, 22.16F);
        gMouthWholePath.cubicTo(65.91F, 24.08F, 66.02F, 25.02F, 66.13F, 27.22F);
        gMouthWholePath.lineTo(66.17F, 28.01F);
        gMouthWholePath.cubicTo(65.8F, 25.92F, 65.5F, 24.72F, 65.14F, 23.29F);
        gMouthWholePath.cubicTo(64.94F, 22.51F, 64.72F, 21.67F, 64.47F, 20.57F);
        gMouthWholePath.lineTo(64.38F, 20.16F);
        gMouthWholePath.cubicTo(64.33F, 19.95F, 62.23F, 19.32F, 61.06F, 19.63F);
        gMouthWholePath.cubicTo(61.15F, 20.02F, 61.25F, 20.41F, 61.35F, 20.8F);
        gMouthWholePath.cubicTo(61.91F, 23.08F, 62.47F, 25.35F, 62.71F, 27.6F);
        gMouthWholePath.cubicTo(62.05F, 25.87F, 61.43F, 24.11F, 60.87F, 22.29F);
        gMouthWholePath.cubicTo(59.7F, 22.62F, 58.22F, 24.86F, 58.29F, 25.06F);
        gMouthWholePath.cubicTo(58.64F, 26.13F, 59.06F, 27.02F, 59.48F, 27.95F);
        gMouthWholePath.cubicTo(59.7F, 28.43F, 59.93F, 28.91F, 60.15F, 29.43F);
        gMouthWholePath.lineTo(60.26F, 29.69F);
        gMouthWholePath.lineTo(60.7F, 30.67F);
        gMouthWholePath.lineTo(59.27F, 30.67F);
        gMouthWholePath.cubicTo(59.86F, 35.26F, 60.6F, 39.81F, 61.5F, 44.34F);
        gMouthWholePath.cubicTo(62.41F, 48.87F, 63.49F, 53.43F, 64.73F, 58.01F);
        gMouthWholePath.lineTo(66.72F, 59.49F);
        gMouthWholePath.cubicTo(69.2F, 58.5F, 72.09F, 58.01F, 75.4F, 58.01F);
        gMouthWholePath.cubicTo(78.71F, 58.01F, 81.69F, 58.5F, 84.33F, 59.49F);
        gMouthWholePath.lineTo(86.32F, 58.01F);
        gMouthWholePath.cubicTo(87.55F, 53.48F, 88.63F, 48.92F, 89.54F, 44.34F);
        gMouthWholePath.cubicTo(90.46F, 39.76F, 91.2F, 35.2F, 91.78F, 30.67F);
        gMouthWholePath.lineTo(90.53F, 30.67F);
        gMouthWholePath.lineTo(90.79F, 29.69F);
        gMouthWholePath.lineTo(90.88F, 29.4F);
        gMouthWholePath.cubicTo(91.81F, 26.35F, 92.28F, 24.18F, 92.76F, 21.07F);
        gMouthWholePath.cubicTo(91.49F, 20.72F, 89.82F, 21.03F, 89.71F, 21.46F);
        gMouthWholePath.cubicTo(89.65F, 21.71F, 89.59F, 21.92F, 89.54F, 22.12F);
        gMouthWholePath.lineTo(89.2F, 23.34F);
        gMouthWholePath.cubicTo(88.68F, 22.76F, 87.6F, 22.46F, 86.55F, 22.36F);
        gMouthWholePath.cubicTo(86.32F, 24.49F, 86.08F, 25.53F, 85.64F, 27.27F);
        gMouthWholePath.lineTo(85.29F, 28.63F);
        gMouthWholePath.cubicTo(85.41F, 25.47F, 85.6F, 23.65F, 86.11F, 20.52F);
        gMouthWholePath.lineTo(86.2F, 20.02F);
        gMouthWholePath.cubicTo(85.01F, 19.78F, 83.47F, 19.98F, 82.99F, 20.84F);
        gMouthWholePath.cubicTo(82.7F, 22.67F, 82.53F, 23.74F, 82.41F, 25.26F);
        gMouthWholePath.lineTo(82.39F, 25.6F);
        gMouthWholePath.cubicTo(82.38F, 25.42F, 82.38F, 25.25F, 82.37F, 25.08F);
        gMouthWholePath.cubicTo(82.27F, 22.46F, 82.21F, 20.74F, 81.99F, 18.02F);
        gMouthWholePath.lineTo(81.95F, 17.49F);
        gMouthWholePath.cubicTo(80.44F, 17.61F, 79.05F, 18.3F, 78.79F, 19.23F);
        gMouthWholePath.cubicTo(78.8F, 19.29F, 78.8F, 19.37F, 78.81F, 19.45F);
        gMouthWholePath.cubicTo(78.83F, 19.76F, 78.86F, 20.14F, 78.88F, 20.46F);
        gMouthWholePath.lineTo(78.9F, 20.79F);
        gMouthWholePath.cubicTo(77.87F, 20.77F, 76.75F, 21.21F, 76.34F, 21.54F);
        gMouthWholePath.cubicTo(76.16F, 22.45F, 76.05F, 23.21F, 75.94F, 23.94F);
        gMouthWholePath.cubicTo(75.78F, 25.07F, 75.62F, 26.13F, 75.24F, 27.56F);
        gMouthWholePath.cubicTo(75.24F, 27.56F, 75.0F, 25.88F, 75.76F, 19.05F);
        gMouthWholePath.lineTo(75.86F, 18.17F);
        gMouthWholePath.cubicTo(75.91F, 17.72F, 74.22F, 16.57F, 73.02F, 16.41F);
        gMouthWholePath.cubicTo(72.75F, 18.61F, 72.52F, 20.81F, 72.31F, 23.01F);
        // Drawn after the layers it surrounds, so the ring sits on top of their edges.
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gMouthWholePath);
        paint.setColor(colorWhite);
        canvas.drawPath(gMouthWholePath, paint);

        //// gTray Drawing
        RectF gTrayRect = GraphicsCache.getTrayRect();
        // The tray is a trapezoid 34.98 units wide at the top (30.84 to 65.82) and 24.94 units
        // wide at the bottom (35.86 to 60.8). It is drawn after both figures, so it covers their
        // lower parts where they overlap: the head reaches x 35.75 and the right figure starts at
        // x 57.05.
        gTrayRect.set(30.84F, 46.24F, 65.82F, 57.75F);
        Path gTrayPath = GraphicsCache.getTrayPath();
        gTrayPath.reset();

        gTrayPath.moveTo(60.8F, 57.75F);
        gTrayPath.lineTo(35.86F, 57.75F);
        gTrayPath.lineTo(30.84F, 46.24F);
        TestTagModifier.lineToTwiceAndClose(gTrayPath, 65.82F, 46.24F, 60.8F, 57.75F);
        TestTagModifier.resetPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorTan);
        canvas.drawPath(gTrayPath, paint);

        //// gTrayOutline Drawing

        RectF gTrayOutlineRect = GraphicsCache.getTrayOutlineRect();
        // The outline is made of many separate closed contours. Some are bands about 2 units thick
        // along the tray's sides, top (y 31.43 to 33.43) and bottom (y 56.75 to 58.75). Others are
        // small slivers at the corners where those bands meet.
        gTrayOutlineRect.set(29.7F, 31.43F, 66.96F, 58.75F);
        Path gTrayOutlinePath = GraphicsCache.getTrayOutlinePath();
        gTrayOutlinePath.reset();

        gTrayOutlinePath.moveTo(34.74F, 33.79F);
        gTrayOutlinePath.lineTo(33.8F, 33.47F);
        TestTagModifier.lineToTwiceAndClose(gTrayOutlinePath, 33.8F, 33.47F, 34.74F, 33.79F);
        gTrayOutlinePath.moveTo(30.81F, 45.45F);
        TestTagModifier.lineToTwiceAndClose(gTrayOutlinePath, 29.86F, 45.13F, 30.81F, 45.45F);
        gTrayOutlinePath.moveTo(31.45F, 47.64F);
        gTrayOutlinePath.lineTo(32.37F, 47.24F);
        gTrayOutlinePath.lineTo(32.27F, 47.02F);
        TestTagModifier.lineToTwiceAndClose(gTrayOutlinePath, 32.08F, 46.87F, 31.45F, 47.64F);
        gTrayOutlinePath.moveTo(35.86F, 57.75F);
        gTrayOutlinePath.lineTo(34.94F, 58.15F);
        gTrayOutlinePath.lineTo(35.2F, 58.75F);
        TestTagModifier.lineToTwiceAndClose(gTrayOutlinePath, 35.86F, 58.75F, 35.86F, 57.75F);
        gTrayOutlinePath.moveTo(60.8F, 57.75F);
        gTrayOutlinePath.lineTo(60.8F, 58.75F);
        gTrayOutlinePath.lineTo(61.46F, 58.75F);
        TestTagModifier.lineToTwiceAndClose(gTrayOutlinePath, 61.72F, 58.15F, 60.8F, 57.75F);
        gTrayOutlinePath.moveTo(65.21F, 47.64F);
        gTrayOutlinePath.lineTo(64.58F, 46.87F);
        gTrayOutlinePath.lineTo(64.39F, 47.02F);
        TestTagModifier.lineToTwiceAndClose(gTrayOutlinePath, 64.3F, 47.24F, 65.21F, 47.64F);
        gTrayOutlinePath.moveTo(65.85F, 45.45F);
        gTrayOutlinePath.lineTo(66.8F, 45.13F);
        TestTagModifier.lineToTwiceAndClose(gTrayOutlinePath, 66.8F, 45.13F, 65.85F, 45.45F);
        gTrayOutlinePath.moveTo(61.92F, 33.79F);
        gTrayOutlinePath.lineTo(62.87F, 33.47F);
        TestTagModifier.lineToTwiceAndClose(gTrayOutlinePath, 62.87F, 33.47F, 61.92F, 33.79F);
        // Each contour from here on is one straight band or one rounded corner. Neighbouring
        // contours share end points, so moving a corner means editing both bands that meet there.
        gTrayOutlinePath.moveTo(35.69F, 34.11F);
        gTrayOutlinePath.cubicTo(35.83F, 33.71F, 36.21F, 33.43F, 36.64F, 33.43F);
        gTrayOutlinePath.lineTo(36.64F, 31.43F);
        gTrayOutlinePath.cubicTo(35.35F, 31.43F, 34.21F, 32.26F, 33.8F, 33.47F);
        gTrayOutlinePath.lineTo(35.69F, 34.11F);
        gTrayOutlinePath.close();
        gTrayOutlinePath.moveTo(31.76F, 45.77F);
        gTrayOutlinePath.lineTo(35.69F, 34.11F);
        gTrayOutlinePath.lineTo(33.8F, 33.47F);
        TestTagModifier.lineToTwiceAndClose(gTrayOutlinePath, 29.86F, 45.13F, 31.76F, 45.77F);
        gTrayOutlinePath.moveTo(32.08F, 46.87F);
        gTrayOutlinePath.cubicTo(31.76F, 46.61F, 31.62F, 46.18F, 31.76F, 45.77F);
        gTrayOutlinePath.lineTo(29.86F, 45.13F);
        gTrayOutlinePath.cubicTo(29.44F, 46.39F, 29.9F, 47.67F, 30.82F, 48.42F);
        gTrayOutlinePath.lineTo(32.08F, 46.87F);
        gTrayOutlinePath.close();
        gTrayOutlinePath.moveTo(36.78F, 57.35F);
        gTrayOutlinePath.lineTo(32.37F, 47.24F);
        gTrayOutlinePath.lineTo(30.53F, 48.04F);
        TestTagModifier.lineToTwiceAndClose(gTrayOutlinePath, 34.94F, 58.15F, 36.78F, 57.35F);
        gTrayOutlinePath.moveTo(60.8F, 56.75F);
        gTrayOutlinePath.lineTo(35.86F, 56.75F);
        gTrayOutlinePath.lineTo(35.86F, 58.75F);
        TestTagModifier.lineToTwiceAndClose(gTrayOutlinePath, 60.8F, 58.75F, 60.8F, 56.75F);
        gTrayOutlinePath.moveTo(64.3F, 47.24F);
        gTrayOutlinePath.lineTo(59.89F, 57.35F);
        gTrayOutlinePath.lineTo(61.72F, 58.15F);
        TestTagModifier.lineToTwiceAndClose(gTrayOutlinePath, 66.13F, 48.04F, 64.3F, 47.24F);
        gTrayOutlinePath.moveTo(64.9F, 45.77F);
        gTrayOutlinePath.cubicTo(65.04F, 46.18F, 64.9F, 46.61F, 64.58F, 46.87F);
        gTrayOutlinePath.lineTo(65.84F, 48.42F);
        gTrayOutlinePath.cubicTo(66.77F, 47.67F, 67.22F, 46.38F, 66.8F, 45.13F);
        gTrayOutlinePath.lineTo(64.9F, 45.77F);
        gTrayOutlinePath.close();
        gTrayOutlinePath.moveTo(60.97F, 34.11F);
        gTrayOutlinePath.lineTo(64.9F, 45.77F);
        gTrayOutlinePath.lineTo(66.8F, 45.13F);
        TestTagModifier.lineToTwiceAndClose(gTrayOutlinePath, 62.87F, 33.47F, 60.97F, 34.11F);
        gTrayOutlinePath.moveTo(60.02F, 33.43F);
        gTrayOutlinePath.cubicTo(60.45F, 33.43F, 60.83F, 33.71F, 60.97F, 34.11F);
        gTrayOutlinePath.lineTo(62.87F, 33.47F);
        gTrayOutlinePath.cubicTo(62.45F, 32.26F, 61.31F, 31.43F, 60.02F, 31.43F);
        gTrayOutlinePath.lineTo(60.02F, 33.43F);
        gTrayOutlinePath.close();
        gTrayOutlinePath.moveTo(36.64F, 33.43F);
        gTrayOutlinePath.lineTo(60.02F, 33.43F);
        gTrayOutlinePath.lineTo(60.02F, 31.43F);
        TestTagModifier.lineToTwiceAndClose(gTrayOutlinePath, 36.64F, 31.43F, 36.64F, 33.43F);
        // The white outline is drawn before gTrayLeftStroke and gTrayLeftRim. Those two then cover
        // its inner half and leave a white border about 1 unit wide. For example, the outline's
        // top runs from 31.43 to 33.43 and the rim starts at 32.43.
        TestTagModifier.resetPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorWhite);
        canvas.drawPath(gTrayOutlinePath, paint);

        //// gTrayLeft Drawing
        RectF gTrayLeftRect = GraphicsCache.getTrayLeftRect();
        gTrayLeftRect.set(30.7F, 32.43F, 65.96F, 57.75F);

        //// gTrayLeftStroke Drawing
        RectF gTrayLeftStrokeRect = GraphicsCache.getTrayLeftStrokeRect();
        // The brown band runs from y 46.7 to 50.84. Only the part below the rim stays visible.
        gTrayLeftStrokeRect.set(31.04F, 46.7F, 65.62F, 50.84F);
        Path gTrayLeftStrokePath = GraphicsCache.getTrayLeftStrokePath();
        gTrayLeftStrokePath.reset();

        gTrayLeftStrokePath.moveTo(65.62F, 46.7F);
        gTrayLeftStrokePath.lineTo(63.82F, 50.84F);
        gTrayLeftStrokePath.lineTo(32.85F, 50.84F);
        TestTagModifier.lineToTwiceAndClose(gTrayLeftStrokePath, 31.04F, 46.7F, 65.62F, 46.7F);
        TestTagModifier.resetPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorBrown);
        canvas.drawPath(gTrayLeftStrokePath, paint);

        //// gTrayLeftRim Drawing
        RectF gTrayLeftRimRect = GraphicsCache.getTrayLeftRimRect();
        // The rim ends at y 48.08 and is drawn after the brown stroke. It covers the stroke's
        // upper part and leaves a brown strip 50.84 − 48.08 = 2.76 units tall.
        gTrayLeftRimRect.set(30.7F, 32.43F, 65.96F, 48.08F);
        Path gTrayLeftRimPath = GraphicsCache.getTrayLeftRimPath();
        gTrayLeftRimPath.reset();

        // The rim sits 1 unit inside the outline on every side. Its start, 34.74, 33.79, lies on
        // the centre line of the outline's upper-left band.
        gTrayLeftRimPath.moveTo(34.74F, 33.79F);
        gTrayLeftRimPath.cubicTo(35.02F, 32.98F, 35.78F, 32.43F, 36.64F, 32.43F);
        gTrayLeftRimPath.lineTo(60.02F, 32.43F);
        gTrayLeftRimPath.cubicTo(60.88F, 32.43F, 61.64F, 32.98F, 61.92F, 33.79F);
        gTrayLeftRimPath.lineTo(65.85F, 45.44F);
        gTrayLeftRimPath.cubicTo(66.29F, 46.74F, 65.33F, 48.08F, 63.96F, 48.08F);
        gTrayLeftRimPath.lineTo(32.7F, 48.08F);
        gTrayLeftRimPath.cubicTo(31.34F, 48.08F, 30.37F, 46.74F, 30.81F, 45.44F);
        TestTagModifier.lineToCloseAndResetPaint(gTrayLeftRimPath, 34.74F, 33.79F, paint, Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The colour is set after the helper call that closed the path, for the same reason as at
        // gFog.
        paint.setColor(colorTan);
        canvas.drawPath(gTrayLeftRimPath, paint);

        //// gBalloonLeftInside Drawing
        RectF gBalloonLeftInsideRect = GraphicsCache.getBalloonLeftInsideRect();
        // This must be drawn after the rim. It sits entirely inside it (y 37.03 to 46.24 against
        // 32.43 to 48.08), so drawn earlier it would be hidden.
        gBalloonLeftInsideRect.set(50.17F, 37.03F, 61.22F, 46.24F);
        Path gBalloonLeftInsidePath = GraphicsCache.getBalloonLeftInsidePath();
        gBalloonLeftInsidePath.reset();

        gBalloonLeftInsidePath.moveTo(58.11F, 37.69F);
        gBalloonLeftInsidePath.cubicTo(59.07F, 37.69F, 59.84F, 41.52F, 59.84F, 46.24F);
        gBalloonLeftInsidePath.lineTo(61.22F, 46.24F);
        gBalloonLeftInsidePath.cubicTo(61.22F, 41.16F, 59.83F, 37.03F, 58.11F, 37.03F);
        gBalloonLeftInsidePath.cubicTo(57.14F, 37.03F, 56.27F, 38.27F, 55.7F, 40.21F);
        gBalloonLeftInsidePath.cubicTo(55.13F, 38.27F, 54.26F, 37.03F, 53.28F, 37.03F);
        gBalloonLeftInsidePath.cubicTo(51.56F, 37.03F, 50.17F, 41.16F, 50.17F, 46.24F);
        gBalloonLeftInsidePath.lineTo(51.55F, 46.24F);
        gBalloonLeftInsidePath.cubicTo(51.55F, 41.52F, 52.33F, 37.69F, 53.28F, 37.69F);
        gBalloonLeftInsidePath.cubicTo(54.23F, 37.69F, 55.01F, 41.23F, 55.01F, 45.58F);
        gBalloonLeftInsidePath.lineTo(56.39F, 45.58F);
        gBalloonLeftInsidePath.cubicTo(56.39F, 41.23F, 57.16F, 37.69F, 58.11F, 37.69F);
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gBalloonLeftInsidePath);
        paint.setColor(colorYellow);
        canvas.drawPath(gBalloonLeftInsidePath, paint);

        //// gDrink Drawing
        RectF gDrinkRect = GraphicsCache.getDrinkRect();
        // This is the only shape that reaches y = 62, the design height used as the vertical
        // divisor. It spans x 0 to 106.33, just inside the 107-unit width.
        gDrinkRect.set(0.0F, 52.79F, 106.33F, 62.0F);
        Path gDrinkPath = GraphicsCache.getDrinkPath();
        gDrinkPath.reset();

        // A flat bar from y 57.4 to 62, with rounded ends that curl up to y 52.79 over x 0 to 6.91
        // and x 99.43 to 106.33.
        gDrinkPath.moveTo(104.03F, 57.4F);
        gDrinkPath.lineTo(104.03F, 59.7F);
        gDrinkPath.cubicTo(104.03F, 60.97F, 103.0F, 62.0F, 101.73F, 62.0F);
        gDrinkPath.lineTo(4.6F, 62.0F);
        gDrinkPath.cubicTo(3.33F, 62.0F, 2.3F, 60.97F, 2.3F, 59.7F);
        gDrinkPath.lineTo(2.3F, 57.4F);
        gDrinkPath.cubicTo(1.03F, 57.4F, 0.0F, 56.37F, 0.0F, 55.1F);
        gDrinkPath.cubicTo(0.0F, 53.82F, 1.03F, 52.79F, 2.3F, 52.79F);
        gDrinkPath.cubicTo(4.84F, 52.79F, 6.91F, 54.86F, 6.91F, 57.4F);
        gDrinkPath.lineTo(99.43F, 57.4F);
        gDrinkPath.cubicTo(99.43F, 54.86F, 101.49F, 52.79F, 104.03F, 52.79F);
        gDrinkPath.cubicTo(105.3F, 52.79F, 106.33F, 53.82F, 106.33F, 55.1F);
        gDrinkPath.cubicTo(106.33F, 56.37F, 105.3F, 57.4F, 104.03F, 57.4F);
        // Drawn last, so its top edge at y 57.4 covers the tray's bottom edge and the outline's
        // bottom band down to 58.75.
        TestTagModifier.closeAndResetPaint(gDrinkPath, paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorRed);
        canvas.drawPath(gDrinkPath, paint);

        // This undoes the scale, and any other change made to the canvas since the save at the
        // start.
        canvas.restore();

    }


}
