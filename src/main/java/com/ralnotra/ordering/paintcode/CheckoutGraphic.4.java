package com.ralnotra.ordering.paintcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import com.CompatUtilsKt;
import com.GraphicCache;
import com.TestTagModifier;

/**
 * Shapes are painted in source order, each over the ones before. Moving a block changes what
 * covers what, and translucent layers depend on what is already under them.
 */
public class CheckoutGraphic {
    //// Resize to Target Rect

    /**
     * <p>Defines the resizing behavior for a drawing operation.</p>
     *
     */
    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center
    }

    /**
     * <p>Draw only.</p>
     *
     * @param dst Destination rectangle for drawing
     * @param resizing The behavior to use when the destination rectangle has a different size than the graphics' natural resizingFrame.
     * @param bodyText {@link String} text passed on to the label drawn inside the banner
     */
    public static void drawFrontCounterFamily(Canvas canvas, Context context, RectF dst, ResizingBehavior resizing, String bodyText) {
        // General
        Paint paint = GraphicCache.obtainPaint();

        // Colors
        final int colorRed = Color.argb(255, 219, 0 , 7);
        final int colorOffWhite = Color.argb(255, 234, 234, 234);
        final int colorYellow = Color.argb(255, 255, 188, 13);
        final int colorWood = Color.argb(255, 194, 148, 92);
        final int colorDark = Color.argb(255, 41, 41, 41);
        final int colorLightGray = Color.argb(255, 241, 241, 241);
        // Alpha 38 of 255 is about 15 % opacity. The shadow, top band and leg shade therefore
        // darken what lies under them instead of hiding it.
        final int colorShadow = Color.argb(38, 160, 160, 159);
        final int colorWhite = Color.argb(255, 255, 255, 255);

        // The save comes before any scaling, so the final restore hands back the caller's canvas
        // unchanged.
        canvas.save();

        // Resize to Target Rect
        float scale;
        RectF resizedFrame = GraphicCache.obtainTargetRect();
        // This fills resizedFrame from the source rect and dst. It has to run before computeScale
        // reads that frame.
        resizingBehaviorApply(resizing, GraphicCache.obtainSourceRect(), dst, resizedFrame);
        scale = TestTagModifier.computeScale(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 327.0f);
        // The vertical factor maps the 252-unit design height onto the resized frame; for example,
        // a frame 126 high gives 0.5. It is computed here, apart from the horizontal factor, so
        // the two axes can scale differently. All coordinates below are in design units, and the
        // lowest point, the shadow oval's bottom at 248, lies inside that height.
        canvas.scale(scale, resizedFrame.height() / 252.0f);

        //// Shadow Drawing
        RectF shadowOvalRect = GraphicCache.obtainShadowOvalRect();
        // The oval has the same x span as the lid (91 to 238), so the shadow matches the lid's
        // overhang.
        shadowOvalRect.set(91.0f, 231.0f, 91.0f + 147.0f, 231.0f + 17.0f);
        Path shadowOvalPath = GraphicCache.obtainShadowOvalPath();
        // reset() drops any contours the obtained path already holds; without it, a repeated call
        // would add a second copy of the shape. The same reset-before-build step comes before
        // every path below.
        shadowOvalPath.reset();
        shadowOvalPath.addOval(shadowOvalRect, Path.Direction.CW);

        // The paint is reset to its defaults so that flags or other attributes left by an earlier
        // user of the obtained paint do not carry into the shadow.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorShadow);
        canvas.drawPath(shadowOvalPath, paint);

        //// Bottom Drawing
        RectF bodyRect = GraphicCache.obtainBodyRect();
        bodyRect.set(145.0f, 107.0f, 145.0f + 40.23f, 107.0f + 51f);
        Path bodyPath = GraphicCache.obtainBodyPath();
        bodyPath.reset();
        // The top edge is a zigzag. x steps by about 2.87 (40.23 / 14) while y alternates between
        // 107 and 108.93, and the closePathCurve call returns to this start point.
        bodyPath.moveTo(145.0f + 34.48f, 107.0f);
        bodyPath.lineTo(145.0f + 31.61f, 107.0f + 1.93f);
        bodyPath.lineTo(145.0f + 28.73f, 107.0f);
        bodyPath.lineTo(145.0f + 25.86f, 107.0f + 1.93f);
        bodyPath.lineTo(145.0f + 22.99f, 107.0f);
        bodyPath.lineTo(145.0f + 20.11f, 107.0f + 1.93f);
        bodyPath.lineTo(145.0f + 17.24f, 107.0f);
        bodyPath.lineTo(145.0f + 14.37f, 107.0f + 1.93f);
        bodyPath.lineTo(145.0f + 11.49f, 107.0f);
        bodyPath.lineTo(145.0f + 8.62f, 107.0f + 1.93f);
        bodyPath.lineTo(145.0f + 5.75f, 107.0f);
        bodyPath.lineTo(145.0f + 2.87f, 107.0f + 1.93f);
        bodyPath.lineTo(145.0f, 107.0f);
        bodyPath.lineTo(145.0f, 107.0f + 47.15f);
        // The bottom corners are rounded with a radius of about 3.85 (51 − 47.15 vertically, 3.83
        // horizontally).
        bodyPath.cubicTo(145.0f, 107.0f + 49.28f, 145.0f + 1.72f, 107.0f + 51.0f, 145.0f + 3.83f, 107.0f + 51.0f);
        bodyPath.lineTo(145.0f + 36.39f, 107.0f + 51.0f);
        bodyPath.cubicTo(145.0f + 38.51f, 107.0f + 51.0f, 145.0f + 40.23f, 107.0f + 49.28f, 145.0f + 40.23f, 107.0f + 47.15f);
        bodyPath.lineTo(145.0f + 40.23f, 107.0f);
        TestTagModifier.closePathCurve(bodyPath, 145.0f + 37.35f, 107.0f + 1.93f, 145.0f + 34.48f, 107.0f);
        TestTagModifier.applyFillPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorWood);
        canvas.drawPath(bodyPath, paint);

        RectF bodyShineRect = GraphicCache.obtainBodyShineRect();
        // This strip covers the body's bottom 8.66 units (42.34 to 51) and repeats its rounded
        // corners, so the red lies exactly over the body's lower edge.
        bodyShineRect.set(145.0f, 107.0f + 42.34f, 145.0f + 40.23f, 107.0f + 51.0f);
        Path bodyShinePath = GraphicCache.obtainBodyShinePath();
        bodyShinePath.reset();
        bodyShinePath.moveTo(145.0f, 107.0f + 42.34f);
        bodyShinePath.lineTo(145.0f + 40.23f, 107.0f + 42.34f);
        bodyShinePath.lineTo(145.0f + 40.23f, 107.0f + 47.15f);
        bodyShinePath.cubicTo(145.0f + 40.23f, 107.0f + 49.28f, 145.0f + 38.51f, 107.0f + 51.0f, 145.0f + 36.39f, 107.0f + 51.0f);
        bodyShinePath.lineTo(145.0f + 3.83f, 107.0f + 51.0f);
        bodyShinePath.cubicTo(145.0f + 1.72f, 107.0f + 51.0f, 145.0f, 107.0f + 49.28f, 145.0f, 107.0f + 47.15f);
        TestTagModifier.applyStrokeShadow(bodyShinePath, 145.0f, 107.0f + 42.34f, paint, Paint.ANTI_ALIAS_FLAG);
        // Style and colour are set after the helper call, so the fill is red whatever the helper
        // left in those two fields. The wave, base and figure blocks follow the same order.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorRed);
        canvas.drawPath(bodyShinePath, paint);

        RectF waveRect = GraphicCache.obtainWaveRect();
        waveRect.set(154.58f, 107.0f + 12.51f, 154.58f + 30.65f, 107.0f + 51.0f);
        Path wavePath = GraphicCache.obtainWavePath();
        wavePath.reset();
        wavePath.moveTo(154.58f + 30.65f, 107.0f + 15.26f);
        wavePath.cubicTo(154.58f + 26.97f, 107.0f + 15.26f, 154.58f + 23.98f, 107.0f + 30.03f, 154.58f + 23.98f, 107.0f + 48.25f);
        wavePath.lineTo(154.58f + 18.65f, 107.0f + 48.25f);
        wavePath.cubicTo(154.58f + 18.65f, 107.0f + 30.03f, 154.58f + 15.67f, 107.0f + 15.26f, 154.58f + 11.99f, 107.0f + 15.26f);
        wavePath.cubicTo(154.58f + 8.31f, 107.0f + 15.26f, 154.58f + 5.33f, 107.0f + 31.26f, 154.58f + 5.33f, 107.0f + 51.0f);
        wavePath.lineTo(154.58f, 107.0f + 51.0f);
        wavePath.cubicTo(154.58f, 107.0f + 29.74f, 154.58f + 5.37f, 107.0f + 12.51f, 154.58f + 11.99f, 107.0f + 12.51f);
        wavePath.cubicTo(154.58f + 15.76f, 107.0f + 12.51f, 154.58f + 19.12f, 107.0f + 17.69f, 154.58f + 21.32f, 107.0f + 25.79f);
        wavePath.cubicTo(154.58f + 23.52f, 107.0f + 17.69f, 154.58f + 26.88f, 107.0f + 12.51f, 154.58f + 30.65f, 107.0f + 12.51f);
        TestTagModifier.applyStrokeShadow(wavePath, 154.58f + 30.65f, 107.0f + 15.26f, paint, Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorYellow);
        canvas.drawPath(wavePath, paint);

        RectF baseRect = GraphicCache.obtainBaseRect();
        // The base is 123 wide, 12 narrower on each side than the lid (103 vs 91, and 226 vs 238).
        // Its top at 175 meets the lid's bottom edge.
        baseRect.set(103.0f, 175.0f, 103.0f + 123.0f, 175.0f + 65.0f);
        Path basePath = GraphicCache.obtainBasePath();
        basePath.reset();
        basePath.moveTo(103.0f, 175.0f);
        basePath.lineTo(103.0f + 123, 175.0f);
        basePath.lineTo(103.0f + 123, 175.0f + 64f);
        // Only the bottom corners are rounded (radius 1). The top edge stays square where it meets
        // the lid.
        basePath.cubicTo(103.0f + 123, 175.0f + 64.55f, 103.0f + 122.55f, 175.0f + 65.0f, 103.0f + 122.0f, 175.0f + 65.0f);
        basePath.lineTo(103.0f + 1, 175.0f + 65f);
        basePath.cubicTo(103.0f + 0.45f, 175.0f + 65.0f, 103.0f, 175.0f + 64.55f, 103.0f, 175.0f + 64f);
        TestTagModifier.applyStrokeShadow(basePath, 103.0f, 175.0f, paint, Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorDark);
        canvas.drawPath(basePath, paint);

        RectF topBandRect = GraphicCache.obtainTopBandRect();
        // This is an 11-unit band over the top of the base. It is drawn after the base in the
        // translucent shadow colour, so the base shows through, darkened.
        topBandRect.set(103.0f, 175.0f, 103.0f + 123.0f, 175.0f + 11.0f);

        Path topBandPath = GraphicCache.obtainTopBandPath();
        topBandPath.reset();
        topBandPath.addRect(topBandRect, Path.Direction.CW);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorShadow);
        canvas.drawPath(topBandPath, paint);

        //// Cup Drawing
        RectF lidRect = GraphicCache.obtainLidRect();
        // The lid spans y 158 to 175. That fills the gap between the body's bottom at 158 (107 +
        // 51) and the base's top at 175.
        lidRect.set(91.0f, 158.0f, 91.0f + 147.0f, 158.0f + 17.0f);
        Path lidPath = GraphicCache.obtainLidPath();
        lidPath.reset();
        lidPath.addRoundRect(lidRect, 1.0f, 1.0f, Path.Direction.CW);
        TestTagModifier.applyFillPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorYellow);
        canvas.drawPath(lidPath, paint);

        RectF handleRect = GraphicCache.obtainHandleRect();
        // The handle's bottom at 157.69 stops just above the lid's top at 158.
        handleRect.set(181.82f, 126.04f, 181.82f + 34.36f, 126.04f + 31.65f);
        Path handlePath = GraphicCache.obtainHandlePath();
        handlePath.reset();
        handlePath.moveTo(181.82f + 3.75f, 126.04f);
        handlePath.lineTo(181.82f + 30.62f, 126.04f);
        handlePath.lineTo(181.82f + 34.36f, 134.01f);
        handlePath.cubicTo(181.82f + 34.36f, 134.01f, 181.82f + 33.9f, 139.89f, 181.82f + 33.01f, 145.85f);
        handlePath.cubicTo(181.82f + 32.12f, 151.8f, 181.82f + 30.82f, 157.69f, 181.82f + 30.82f, 157.69f);
        handlePath.lineTo(181.82f + 3.54f, 157.69f);
        handlePath.cubicTo(181.82f + 3.54f, 157.69f, 181.82f + 2.23f, 151.73f, 181.82f + 1.35f, 145.85f);
        handlePath.cubicTo(181.82f + 0.47f, 139.96f, 181.82f, 134.01f, 181.82f, 134.01f);
        TestTagModifier.applyStrokeShadow(handlePath, 181.82f + 3.75f, 126.04f, paint, Paint.ANTI_ALIAS_FLAG);
        TestTagModifier.applyFillPath(colorRed, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, handlePath);
        canvas.drawPath(handlePath, paint);

        RectF handleOutlineRect = GraphicCache.obtainHandleOutlineRect();
        // This outline is half a unit larger than the handle on every side (181.32 vs 181.82, and
        // 35.36 vs 34.36 wide). With the inner contour below, it forms a thin white ring drawn
        // over the edge of the red fill.
        handleOutlineRect.set(181.32f, 125.54f, 181.32f + 35.36f, 125.54f + 32.65f);
        Path handleOutlinePath = GraphicCache.obtainHandleOutlinePath();
        handleOutlinePath.reset();
        handleOutlinePath.moveTo(181.32f + 3.79f, 125.83f);
        handleOutlinePath.cubicTo(181.32f + 3.88f, 125.65f, 181.32f + 4.05f, 125.54f, 181.32f + 4.25f, 125.54f);
        handleOutlinePath.lineTo(181.32f + 31.12f, 125.54f);
        handleOutlinePath.cubicTo(181.32f + 31.31f, 125.54f, 181.32f + 31.49f, 125.65f, 181.32f + 31.57f, 125.83f);
        handleOutlinePath.lineTo(181.32f + 35.32f, 133.79f);
        handleOutlinePath.cubicTo(181.32f + 35.35f, 133.87f, 181.32f + 35.37f, 133.96f, 181.32f + 35.36f, 134.04f);
        handleOutlinePath.lineTo(181.32f + 34.86f, 134.01f);
        handleOutlinePath.cubicTo(181.32f + 35.36f, 134.04f, 181.32f + 35.36f, 134.04f, 181.32f + 35.36f, 134.04f);
        handleOutlinePath.lineTo(181.32f + 35.36f, 134.04f);
        handleOutlinePath.lineTo(181.32f + 35.36f, 134.11f);
        handleOutlinePath.lineTo(181.32f + 35.34f, 134.31f);
        handleOutlinePath.cubicTo(181.32f + 35.33f, 134.48f, 181.32f + 35.31f, 134.74f, 181.32f + 35.28f, 135.06f);
        handleOutlinePath.cubicTo(181.32f + 35.22f, 135.71f, 181.32f + 35.13f, 136.63f, 181.32f + 35.02f, 137.74f);
        handleOutlinePath.cubicTo(181.32f + 34.79f, 139.96f, 181.32f + 34.45f, 142.93f, 181.32f + 34.01f, 145.92f);
        handleOutlinePath.cubicTo(181.32f + 33.56f, 148.91f, 181.32f + 33.01f, 151.88f, 181.32f + 32.57f, 154.1f);
        handleOutlinePath.cubicTo(181.32f + 32.35f, 155.21f, 181.32f + 32.16f, 156.13f, 181.32f + 32.03f, 156.78f);
        handleOutlinePath.cubicTo(181.32f + 31.96f, 157.1f, 181.32f + 31.91f, 157.35f, 181.32f + 31.87f, 157.53f);
        handleOutlinePath.lineTo(181.32f + 31.83f, 157.72f);
        handleOutlinePath.lineTo(181.32f + 31.81f, 157.79f);
        handleOutlinePath.lineTo(181.32f + 31.81f, 157.79f);
        handleOutlinePath.cubicTo(181.32f + 31.81f, 157.79f, 181.32f + 31.81f, 157.79f, 212.64f, 157.69f);
        handleOutlinePath.lineTo(181.32f + 31.81f, 157.79f);
        handleOutlinePath.cubicTo(181.32f + 31.76f, 158.02f, 181.32f + 31.56f, 158.19f, 181.32f + 31.32f, 158.19f);
        handleOutlinePath.lineTo(181.32f + 4.04f, 158.19f);
        handleOutlinePath.cubicTo(181.32f + 3.8f, 158.19f, 181.32f + 3.6f, 158.02f, 181.32f + 3.55f, 157.79f);
        handleOutlinePath.lineTo(181.32f + 4.04f, 157.69f);
        handleOutlinePath.cubicTo(181.32f + 3.55f, 157.79f, 181.32f + 3.55f, 157.79f, 181.32f + 3.55f, 157.79f);
        handleOutlinePath.lineTo(181.32f + 3.53f, 157.72f);
        handleOutlinePath.lineTo(181.32f + 3.49f, 157.52f);
        handleOutlinePath.cubicTo(181.32f + 3.45f, 157.35f, 181.32f + 3.4f, 157.09f, 181.32f + 3.33f, 156.76f);
        handleOutlinePath.cubicTo(181.32f + 3.19f, 156.11f, 181.32f + 3.0f, 155.18f, 181.32f + 2.78f, 154.07f);
        handleOutlinePath.cubicTo(181.32f + 2.35f, 151.84f, 181.32f + 1.8f, 148.87f, 181.32f + 1.36f, 145.92f);
        handleOutlinePath.cubicTo(181.32f + 0.91f, 142.97f, 181.9f, 140.0f, 181.67f, 137.77f);
        handleOutlinePath.cubicTo(181.55f, 136.66f, 181.47f, 135.73f, 181.41f, 135.07f);
        handleOutlinePath.cubicTo(181.38f, 134.75f, 181.36f, 134.49f, 181.34f, 134.32f);
        handleOutlinePath.lineTo(181.32f, 134.11f);
        handleOutlinePath.lineTo(181.32f, 134.04f);
        handleOutlinePath.cubicTo(181.32f, 134.04f, 181.32f, 134.04f, 181.82f, 134.01f);
        handleOutlinePath.lineTo(181.32f, 134.04f);
        handleOutlinePath.cubicTo(181.31f, 133.96f, 181.33f, 133.87f, 181.36f, 133.79f);
        handleOutlinePath.lineTo(185.11f, 125.83f);
        handleOutlinePath.close();
        // This second contour lies inside the first. Under EVEN_ODD the area enclosed by both is
        // left unpainted.
        handleOutlinePath.moveTo(182.33f, 134.1f);
        handleOutlinePath.lineTo(182.34f, 134.23f);
        handleOutlinePath.cubicTo(182.35f, 134.4f, 182.37f, 134.66f, 182.4f, 134.98f);
        handleOutlinePath.cubicTo(182.46f, 135.63f, 182.55f, 136.56f, 182.66f, 137.67f);
        handleOutlinePath.cubicTo(182.89f, 139.89f, 183.23f, 142.84f, 183.67f, 145.77f);
        handleOutlinePath.cubicTo(184.1f, 148.7f, 184.65f, 151.65f, 185.08f, 153.87f);
        handleOutlinePath.cubicTo(185.3f, 154.98f, 185.49f, 155.91f, 185.63f, 156.56f);
        handleOutlinePath.cubicTo(185.68f, 156.81f, 185.73f, 157.02f, 185.76f, 157.19f);
        handleOutlinePath.lineTo(212.24f, 157.19f);
        handleOutlinePath.cubicTo(212.27f, 157.03f, 212.32f, 156.82f, 212.37f, 156.57f);
        handleOutlinePath.cubicTo(212.51f, 155.93f, 212.7f, 155.01f, 212.91f, 153.9f);
        handleOutlinePath.cubicTo(213.35f, 151.69f, 213.89f, 148.74f, 214.34f, 145.77f);
        handleOutlinePath.cubicTo(214.78f, 142.8f, 215.12f, 139.85f, 215.34f, 137.64f);
        handleOutlinePath.cubicTo(215.46f, 136.54f, 215.54f, 135.62f, 215.6f, 134.97f);
        handleOutlinePath.cubicTo(215.63f, 134.65f, 215.65f, 134.4f, 215.66f, 134.23f);
        handleOutlinePath.lineTo(215.67f, 134.1f);
        handleOutlinePath.lineTo(212.12f, 126.54f);
        TestTagModifier.closePathCurve(handleOutlinePath, 185.88f, 126.54f, 182.33f, 134.1f);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // EVEN_ODD turns the two contours into a ring: the inner contour becomes a hole whichever
        // direction each contour runs, so only the band between them is white and the red handle
        // shows through the middle.
        handleOutlinePath.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorWhite);
        canvas.drawPath(handleOutlinePath, paint);

        RectF bowRect = GraphicCache.obtainBowRect();
        // The bow is centred at x 199 (186.22 + 25.56 / 2), the same centre as the handle (181.82
        // + 34.36 / 2).
        bowRect.set(186.22f, 137.36f, 186.22f + 25.56f, 137.36f + 11.11f);
        Path bowPath = GraphicCache.obtainBowPath();
        bowPath.reset();
        bowPath.moveTo(186.22f + 12.78f, 137.36f + 11.11f);
        bowPath.cubicTo(186.22f + 7.73f, 137.36f + 11.11f, 189.66f, 144.81f, 188.12f, 139.73f);
        bowPath.lineTo(186.84f, 140.32f);
        bowPath.lineTo(186.22f, 138.97f);
        bowPath.lineTo(189.74f, 137.36f);
        bowPath.lineTo(190.36f, 138.71f);
        bowPath.lineTo(189.28f, 139.2f);
        bowPath.cubicTo(190.34f, 143.01f, 194.29f, 145.84f, 199.0f, 145.84f);
        bowPath.cubicTo(203.71f, 145.84f, 207.66f, 143.01f, 208.72f, 139.2f);
        bowPath.lineTo(207.64f, 138.71f);
        bowPath.lineTo(208.26f, 137.36f);
        bowPath.lineTo(211.78f, 138.97f);
        bowPath.lineTo(211.17f, 140.32f);
        bowPath.lineTo(209.88f, 139.73f);
        bowPath.cubicTo(208.34f, 144.81f, 204.05f, 148.47f, 186.22f + 12.78f, 137.36f + 11.11f);
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, bowPath);
        paint.setColor(colorYellow);
        canvas.drawPath(bowPath, paint);

        RectF topHandleRect = GraphicCache.obtainTopHandleRect();
        topHandleRect.set(185.59f, 117.24f, 185.59f + 26.82f, 117.24f + 8.8f);
        Path topHandlePath = GraphicCache.obtainTopHandlePath();
        topHandlePath.reset();
        // This path has two arches with peaks at x 192.43 (185.59 + 6.84) and 205.67 (185.59 +
        // 20.08). The caps below are centred on those same x values.
        topHandlePath.moveTo(185.59f + 4.38f, 126.04f);
        topHandlePath.cubicTo(185.59f + 5.02f, 123.07f, 185.59f + 5.89f, 121.24f, 185.59f + 6.84f, 121.24f);
        topHandlePath.cubicTo(185.59f + 7.76f, 121.24f, 185.59f + 8.59f, 123.06f, 185.59f + 9.23f, 126.04f);
        topHandlePath.lineTo(185.59f + 17.61f, 126.04f);
        topHandlePath.cubicTo(185.59f + 18.26f, 123.07f, 185.59f + 19.13f, 121.24f, 185.59f + 20.08f, 121.24f);
        topHandlePath.cubicTo(185.59f + 21.0f, 121.24f, 185.59f + 21.83f, 123.06f, 185.59f + 22.47f, 126.04f);
        topHandlePath.lineTo(185.59f + 26.82f, 126.04f);
        topHandlePath.cubicTo(185.59f + 25.26f, 120.69f, 185.59f + 22.81f, 117.24f, 185.59f + 20.05f, 117.24f);
        topHandlePath.cubicTo(185.59f + 17.37f, 117.24f, 185.59f + 14.98f, 120.26f, 185.59f + 13.41f, 124.98f);
        topHandlePath.cubicTo(185.59f + 11.85f, 120.26f, 185.59f + 9.46f, 117.24f, 185.59f + 6.77f, 117.24f);
        topHandlePath.cubicTo(185.59f + 4.01f, 117.24f, 185.59f + 1.56f, 120.69f, 185.59f, 126.04f);
        TestTagModifier.applyStrokeShadow(topHandlePath, 185.59f + 4.38f, 126.04f, paint, Paint.ANTI_ALIAS_FLAG);
        TestTagModifier.applyFillPath(colorYellow, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, topHandlePath);
        canvas.drawPath(topHandlePath, paint);

        RectF topHandle2Rect = GraphicCache.obtainTopHandle2Rect();
        topHandle2Rect.set(185.59f, 117.24f, 185.59f + 26.82f, 117.24f + 8.8f);
        Path topHandle2Path = GraphicCache.obtainTopHandle2Path();
        topHandle2Path.reset();
        topHandle2Path.moveTo(185.59f + 4.38f, 126.04f);
        topHandle2Path.cubicTo(185.59f + 5.02f, 123.07f, 185.59f + 5.89f, 121.24f, 185.59f + 6.84f, 121.24f);
        topHandle2Path.cubicTo(185.59f + 7.76f, 121.24f, 185.59f + 8.59f, 123.06f, 185.59f + 9.23f, 126.04f);
        topHandle2Path.lineTo(185.59f + 17.61f, 126.04f);
        topHandle2Path.cubicTo(185.59f + 18.26f, 123.07f, 185.59f + 19.13f, 121.24f, 185.59f + 20.08f, 121.24f);
        topHandle2Path.cubicTo(185.59f + 21.0f, 121.24f, 185.59f + 21.83f, 123.06f, 185.59f + 22.47f, 126.04f);
        topHandle2Path.lineTo(185.59f + 26.82f, 126.04f);
        topHandle2Path.cubicTo(185.59f + 25.26f, 120.69f, 185.59f + 22.81f, 117.24f, 185.59f + 20.05f, 117.24f);
        topHandle2Path.cubicTo(185.59f + 17.37f, 117.24f, 185.59f + 14.98f, 120.26f, 185.59f + 13.41f, 124.98f);
        topHandle2Path.cubicTo(185.59f + 11.85f, 120.26f, 185.59f + 9.46f, 117.24f, 185.59f + 6.77f, 117.24f);
        topHandle2Path.cubicTo(185.59f + 4.01f, 117.24f, 185.59f + 1.56f, 120.69f, 185.59f, 126.04f);
        TestTagModifier.applyStrokeShadow(topHandle2Path, 185.59f + 4.38f, 126.04f, paint, Paint.ANTI_ALIAS_FLAG);
        TestTagModifier.applyFillPath(colorYellow, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, topHandle2Path);
        canvas.drawPath(topHandle2Path, paint);

        RectF capRect = GraphicCache.obtainCapRect();
        // This cap is centred at 202.55 + 3.12 = 205.67, the right arch's peak. Its bottom at
        // 126.02 sits on the handle's top edge at 126.04.
        capRect.set(202.55f, 120.59f, 202.55f + 6.16f, 120.59f + 5.43f);
        Path capPath = GraphicCache.obtainCapPath();
        capPath.reset();
        capPath.moveTo(202.55f + 0.19f, 120.59f + 4.59f);
        capPath.cubicTo(202.55f + 0.86f, 120.59f + 1.59f, 202.55f + 1.81f, 120.59f, 202.55f + 3.12f, 120.59f);
        capPath.cubicTo(202.55f + 4.4f, 120.59f, 202.55f + 5.31f, 120.59f + 1.58f, 202.55f + 5.97f, 120.59f + 4.59f);
        capPath.lineTo(202.55f + 6.16f, 120.59f + 5.43f);
        TestTagModifier.closePathCurve(capPath, 202.55f, 120.59f + 5.43f, 202.55f + 0.19f, 120.59f + 4.59f);
        // This is the inner contour. The EVEN_ODD fill type set before drawing leaves it as a
        // hole, so the cap is a white ring.
        capPath.moveTo(202.55f + 4.8f, 120.59f + 4.18f);
        capPath.cubicTo(202.55f + 4.28f, 120.59f + 2.1f, 202.55f + 3.66f, 120.59f + 1.08f, 202.55f + 3.15f, 120.59f + 1.05f);
        capPath.lineTo(202.55f + 3.12f, 120.59f + 1.05f);
        capPath.cubicTo(202.55f + 2.55f, 120.59f + 1.05f, 202.55f + 1.89f, 120.59f + 2.11f, 202.55f + 1.34f, 120.59f + 4.28f);
        capPath.lineTo(202.55f + 1.31f, 120.59f + 4.38f);
        TestTagModifier.closePathCurve(capPath, 202.55f + 4.85f, 120.59f + 4.38f, 202.55f + 4.8f, 120.59f + 4.18f);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        capPath.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorWhite);
        canvas.drawPath(capPath, paint);

        RectF cap2Rect = GraphicCache.obtainCap2Rect();
        // This cap is centred at 189.31 + 3.12 = 192.43, the left arch's peak, and uses the same
        // ring construction as the cap above.
        cap2Rect.set(189.31f, 120.59f, 189.31f + 6.16f, 120.59f + 5.43f);
        Path cap2Path = GraphicCache.obtainCap2Path();
        cap2Path.reset();
        cap2Path.moveTo(189.31f + 0.17f, 120.59f + 4.69f);
        cap2Path.cubicTo(189.31f + 0.84f, 120.59f + 1.63f, 189.31f + 1.79f, 120.59f, 189.31f + 3.12f, 120.59f);
        cap2Path.cubicTo(189.31f + 4.37f, 120.59f, 189.31f + 5.27f, 120.59f + 1.51f, 189.31f + 5.93f, 120.59f + 4.37f);
        cap2Path.lineTo(189.31f + 5.97f, 120.59f + 4.59f);
        cap2Path.lineTo(189.31f + 6.16f, 120.59f + 5.43f);
        TestTagModifier.closePathCurve(cap2Path, 189.31f, 120.59f + 5.43f, 189.31f + 0.17f, 120.59f + 4.69f);
        cap2Path.moveTo(189.31f + 4.8f, 120.59f + 4.18f);
        cap2Path.cubicTo(189.31f + 4.28f, 120.59f + 2.1f, 189.31f + 3.66f, 120.59f + 1.08f, 189.31f + 3.15f, 120.59f + 1.05f);
        cap2Path.lineTo(189.31f + 3.12f, 120.59f + 1.05f);
        cap2Path.cubicTo(189.31f + 2.56f, 120.59f + 1.05f, 189.31f + 1.89f, 120.59f + 2.11f, 189.31f + 1.34f, 120.59f + 4.28f);
        cap2Path.lineTo(189.31f + 1.31f, 120.59f + 4.38f);
        TestTagModifier.closePathCurve(cap2Path, 189.31f + 4.85f, 120.59f + 4.38f, 189.31f + 4.8f, 120.59f + 4.18f);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        cap2Path.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorWhite);
        canvas.drawPath(cap2Path, paint);

        RectF figureRect = GraphicCache.obtainFigureRect();
        // The figure stands on the lid: its bottom at 158.45 (107 + 51.45) slightly overlaps the
        // lid's top at 158.
        figureRect.set(128.5f, 107.0f, 128.5f + 23.23f, 107.0f + 51.45f);
        Path figurePath = GraphicCache.obtainFigurePath();
        figurePath.reset();
        figurePath.moveTo(128.5f + 9.81f, 107.0f + 16.15f);
        figurePath.lineTo(128.5f + 9.5f, 107.0f + 16.16f);
        figurePath.cubicTo(128.5f + 8.32f, 107.0f + 16.2f, 128.5f + 7.15f, 107.0f + 16.29f, 128.5f + 5.97f, 107.0f + 16.42f);
        figurePath.lineTo(128.5f + 5.91f, 107.0f + 16.43f);
        figurePath.cubicTo(128.5f + 5.2f, 107.0f + 16.52f, 128.5f + 4.62f, 107.0f + 17.03f, 128.5f + 4.41f, 107.0f + 17.71f);
        figurePath.lineTo(128.5f + 4.4f, 107.0f + 17.75f);
        figurePath.lineTo(128.5f + 1.94f, 107.0f + 17.75f);
        figurePath.cubicTo(128.5f + 1.15f, 107.0f + 17.75f, 128.5f + 0.47f, 107.0f + 18.33f, 128.5f + 0.34f, 107.0f + 19.11f);
        figurePath.lineTo(128.5f + 0.01f, 107.0f + 21.05f);
        figurePath.lineTo(128.5f + 0.01f, 107.0f + 21.1f);
        figurePath.cubicTo(128.5f - 0.05f, 107.0f + 21.54f, 128.5f + 0.2f, 107.0f + 21.96f, 128.5f + 0.58f, 107.0f + 22.15f);
        figurePath.lineTo(128.5f + 0.6f, 107.0f + 22.15f);
        figurePath.lineTo(128.5f + 0.61f, 107.0f + 22.31f);
        figurePath.cubicTo(128.5f + 0.73f, 107.0f + 24.27f, 128.5f + 0.85f, 107.0f + 26.23f, 128.5f + 0.99f, 107.0f + 28.19f);
        figurePath.lineTo(128.5f + 1.07f, 107.0f + 29.37f);
        figurePath.cubicTo(128.5f + 1.24f, 107.0f + 31.73f, 128.5f + 1.43f, 107.0f + 34.08f, 128.5f + 1.63f, 107.0f + 36.42f);
        figurePath.cubicTo(128.5f + 2.04f, 107.0f + 41.12f, 128.5f + 2.52f, 107.0f + 45.83f, 128.5f + 3.06f, 107.0f + 50.55f);
        figurePath.cubicTo(128.5f + 3.12f, 107.0f + 51.02f, 128.5f + 3.4f, 107.0f + 51.25f, 128.5f + 3.87f, 107.0f + 51.3f);
        figurePath.cubicTo(128.5f + 6.29f, 107.0f + 51.44f, 128.5f + 11.62f, 107.0f + 51.45f, 128.5f + 11.62f, 107.0f + 51.45f);
        figurePath.lineTo(128.5f + 12.06f, 107.0f + 51.44f);
        figurePath.cubicTo(128.5f + 14.46f, 107.0f + 51.43f, 128.5f + 16.45f, 107.0f + 51.3f, 128.5f + 19.36f, 107.0f + 51.3f);
        figurePath.cubicTo(128.5f + 19.83f, 107.0f + 51.25f, 128.5f + 20.11f, 107.0f + 51.02f, 128.5f + 20.17f, 107.0f + 50.55f);
        figurePath.cubicTo(128.5f + 20.71f, 107.0f + 45.85f, 128.5f + 21.19f, 107.0f + 41.15f, 128.5f + 21.6f, 107.0f + 36.42f);
        figurePath.lineTo(128.5f + 21.7f, 107.0f + 35.25f);
        figurePath.cubicTo(128.5f + 22.06f, 107.0f + 30.92f, 128.5f + 22.37f, 107.0f + 26.61f, 128.5f + 22.62f, 107.0f + 22.3f);
        figurePath.lineTo(128.5f + 22.63f, 107.0f + 22.15f);
        figurePath.lineTo(128.5f + 22.64f, 107.0f + 22.15f);
        figurePath.cubicTo(128.5f + 23.04f, 107.0f + 21.96f, 128.5f + 23.29f, 107.0f + 21.52f, 128.5f + 23.22f, 107.0f + 21.05f);
        figurePath.lineTo(128.5f + 22.89f, 107.0f + 19.11f);
        figurePath.lineTo(128.5f + 22.88f, 107.0f + 19.06f);
        figurePath.cubicTo(128.5f + 22.73f, 107.0f + 18.3f, 128.5f + 22.06f, 107.0f + 17.75f, 128.5f + 21.29f, 107.0f + 17.75f);
        figurePath.lineTo(128.5f + 18.83f, 107.0f + 17.75f);
        figurePath.lineTo(128.5f + 18.82f, 107.0f + 17.71f);
        figurePath.cubicTo(128.5f + 18.61f, 107.0f + 17.01f, 128.5f + 18.0f, 107.0f + 16.5f, 128.5f + 17.26f, 107.0f + 16.42f);
        figurePath.lineTo(128.5f + 16.85f, 107.0f + 16.38f);
        figurePath.cubicTo(128.5f + 15.9f, 107.0f + 16.28f, 128.5f + 14.95f, 107.0f + 16.21f, 128.5f + 14.0f, 107.0f + 16.17f);
        figurePath.lineTo(128.5f + 13.92f, 107.0f + 16.16f);
        figurePath.lineTo(128.5f + 15.99f, 107.0f + 1.45f);
        figurePath.cubicTo(128.5f + 16.07f, 107.0f + 0.89f, 128.5f + 15.68f, 107.0f + 0.37f, 128.5f + 15.12f, 107.0f + 0.29f);
        figurePath.lineTo(128.5f + 13.1f, 107.0f + 0.01f);
        figurePath.cubicTo(128.5f + 12.54f, 107.0f - 0.07f, 128.5f + 12.03f, 107.0f + 0.32f, 128.5f + 11.95f, 107.0f + 0.88f);
        TestTagModifier.applyStrokeShadow(figurePath, 128.5f + 9.81f, 107.0f + 16.15f, paint, Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorWhite);
        canvas.drawPath(figurePath, paint);

        RectF figureInnerRect = GraphicCache.obtainFigureInnerRect();
        figureInnerRect.set(129.99f, 129.07f, 129.99f + 20.2f, 129.07f + 28.86f);
        Path figureInnerPath = GraphicCache.obtainFigureInnerPath();
        figureInnerPath.reset();
        figureInnerPath.moveTo(129.99f, 129.07f);
        figureInnerPath.cubicTo(129.99f, 129.07f, 135.04f, 129.48f, 140.09f, 129.48f);
        figureInnerPath.cubicTo(145.14f, 129.48f, 150.19f, 129.07f, 150.19f, 129.07f);
        figureInnerPath.cubicTo(150.19f, 129.07f, 149.78f, 136.16f, 149.16f, 143.29f);
        figureInnerPath.cubicTo(148.54f, 150.42f, 147.72f, 157.52f, 147.72f, 157.52f);
        figureInnerPath.cubicTo(147.72f, 157.52f, 143.9f, 157.93f, 140.09f, 157.93f);
        figureInnerPath.cubicTo(136.27f, 157.93f, 132.46f, 157.52f, 132.46f, 157.52f);
        figureInnerPath.cubicTo(132.46f, 157.52f, 131.63f, 150.39f, 131.02f, 143.29f);
        figureInnerPath.cubicTo(130.4f, 136.19f, 129.99f, 129.07f, 129.99f, 129.07f);
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, figureInnerPath);
        paint.setColor(colorWhite);
        canvas.drawPath(figureInnerPath, paint);

        RectF figure2Rect = GraphicCache.obtainFigure2Rect();
        figure2Rect.set(129.99f, 129.07f, 129.99f + 20.2f, 129.07f + 28.86f);
        Path figure2Path = GraphicCache.obtainFigure2Path();
        figure2Path.reset();
        figure2Path.moveTo(129.99f, 129.07f);
        figure2Path.cubicTo(129.99f, 129.07f, 135.04f, 129.48f, 140.09f, 129.48f);
        figure2Path.cubicTo(145.14f, 129.48f, 150.19f, 129.07f, 150.19f, 129.07f);
        figure2Path.cubicTo(150.19f, 129.07f, 149.78f, 136.16f, 149.16f, 143.29f);
        figure2Path.cubicTo(148.54f, 150.42f, 147.72f, 157.52f, 147.72f, 157.52f);
        figure2Path.cubicTo(147.72f, 157.52f, 143.9f, 157.93f, 140.09f, 157.93f);
        figure2Path.cubicTo(136.27f, 157.93f, 132.46f, 157.52f, 132.46f, 157.52f);
        figure2Path.cubicTo(132.46f, 157.52f, 131.63f, 150.39f, 131.02f, 143.29f);
        figure2Path.cubicTo(130.4f, 136.19f, 129.99f, 129.07f, 129.99f, 129.07f);
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, figure2Path);
        paint.setColor(colorWhite);
        canvas.drawPath(figure2Path, paint);

        RectF legRect = GraphicCache.obtainLegRect();
        legRect.set(130.4f, 135.25f, 130.4f + 15.18f, 135.25f + 19.38f);
        Path legPath = GraphicCache.obtainLegPath();
        legPath.reset();
        legPath.moveTo(130.4f + 3.94f, 135.25f + 6.69f);
        legPath.cubicTo(130.4f + 2.98f, 135.25f + 3.29f, 130.4f + 1.59f, 135.25f + 0.91f, 130.4f, 135.25f + 0.21f);
        legPath.cubicTo(130.4f, 135.25f + 0.21f, 130.4f, 135.25f + 0.21f, 130.4f + 0.15f, 135.25f + 2.25f);
        legPath.cubicTo(130.4f + 1.54f, 135.25f + 4.46f, 130.4f + 2.54f, 135.25f + 10.67f, 130.4f + 2.54f, 135.25f + 18.0f);
        legPath.lineTo(130.4f + 5.35f, 135.25f + 18.0f);
        legPath.cubicTo(130.4f + 5.35f, 135.25f + 8.82f, 130.4f + 6.92f, 135.25f + 1.38f, 130.4f + 8.86f, 135.25f + 1.38f);
        legPath.cubicTo(130.4f + 10.8f, 135.25f + 1.38f, 130.4f + 12.37f, 135.25f + 9.44f, 130.4f + 12.37f, 135.25f + 19.38f);
        legPath.lineTo(130.4f + 15.18f, 135.25f + 19.38f);
        legPath.cubicTo(130.4f + 15.18f, 135.25f + 8.68f, 130.4f + 12.35f, 135.25f, 130.4f + 8.86f, 135.25f);
        legPath.cubicTo(130.4f + 6.87f, 135.25f, 130.4f + 5.1f, 135.25f + 2.61f, 130.4f + 3.94f, 135.25f + 6.69f);
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, legPath);
        paint.setColor(colorYellow);
        canvas.drawPath(legPath, paint);

        RectF legShadeRect = GraphicCache.obtainLegShadeRect();
        // The shade starts at 140.09, the midpoint of the inner figure (129.99 + 20.2 / 2), so the
        // translucent fill darkens only its right half.
        legShadeRect.set(140.09f, 129.07f, 140.09f + 10.1f, 129.07f + 28.86f);
        Path legShadePath = GraphicCache.obtainLegShadePath();
        legShadePath.reset();
        legShadePath.moveTo(150.19f, 129.07f);
        legShadePath.cubicTo(150.19f, 129.07f, 149.78f, 136.16f, 149.16f, 143.29f);
        legShadePath.cubicTo(148.54f, 150.42f, 147.71f, 157.52f, 147.71f, 157.52f);
        legShadePath.cubicTo(147.71f, 157.52f, 143.9f, 157.93f, 140.09f, 157.93f);
        legShadePath.cubicTo(143.09f, 157.93f, 144.6f, 148.42f, 144.62f, 129.4f);
        legShadePath.cubicTo(147.71f, 129.27f, 150.19f, 129.07f, 150.19f, 129.07f);
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, legShadePath);
        paint.setColor(colorShadow);
        canvas.drawPath(legShadePath, paint);

        RectF headRect = GraphicCache.obtainHeadRect();
        // This narrow shape runs from y 107.65 to 124.74. The shade drawn after it, in the
        // slightly darker off-white (234 vs 241), covers its right side.
        headRect.set(139.04f, 107.65f, 139.04f + 4.45f, 107.65f + 17.09f);
        Path headPath = GraphicCache.obtainHeadPath();
        headPath.reset();
        headPath.moveTo(139.04f + 2.41f, 107.65f);
        headPath.lineTo(139.04f + 4.45f, 107.65f + 0.28f);
        headPath.lineTo(139.04f + 2.09f, 107.65f + 17.09f);
        TestTagModifier.closePathCurve(headPath, 139.04f, 107.65f + 17.09f, 139.04f + 2.41f, 107.65f);

        TestTagModifier.applyFillPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorLightGray);
        canvas.drawPath(headPath, paint);

        RectF headShadeRect = GraphicCache.obtainHeadShadeRect();
        headShadeRect.set(140.08f, 107.79f, 140.08f + 3.0f, 107.79f + 16.95f);
        Path headShadePath = GraphicCache.obtainHeadShadePath();
        headShadePath.reset();
        headShadePath.moveTo(140.08f + 2.39f, 107.79f);
        headShadePath.lineTo(140.08f + 3.0f, 107.79f + 0.09f);
        headShadePath.lineTo(140.08f + 0.63f, 107.79f + 16.95f);
        TestTagModifier.closePathCurve(headShadePath, 140.08f, 107.79f + 16.95f, 140.08f + 2.39f, 107.79f);

        TestTagModifier.applyFillPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorOffWhite);
        canvas.drawPath(headShadePath, paint);

        RectF barRect = GraphicCache.obtainBarRect();
        // The bar spans y 125.56 to 128.45, just above the inner figure's top at 129.07.
        barRect.set(129.37f, 107.0f + 18.56f, 129.37f + 21.44f, 107.0f + 18.56f + 2.89f);
        Path barPath = GraphicCache.obtainBarPath();
        barPath.reset();
        barPath.moveTo(129.37f + 0.93f, 107.0f + 18.56f);
        barPath.lineTo(129.37f + 20.5f, 107.0f + 18.56f);
        barPath.cubicTo(129.37f + 20.8f, 107.0f + 18.56f, 129.37f + 21.06f, 107.0f + 18.78f, 129.37f + 21.11f, 107.0f + 19.08f);
        barPath.lineTo(129.37f + 21.44f, 107.0f + 21.04f);
        barPath.cubicTo(129.37f + 17.86f, 107.0f + 21.31f, 129.37f + 14.29f, 107.0f + 21.45f, 129.37f + 10.72f, 107.0f + 21.45f);
        barPath.cubicTo(129.37f + 7.14f, 107.0f + 21.45f, 129.37f + 3.57f, 107.0f + 21.31f, 129.37f, 107.0f + 21.04f);
        barPath.lineTo(129.37f + 0.32f, 107.0f + 19.08f);
        barPath.cubicTo(129.37f + 0.37f, 107.0f + 18.78f, 129.37f + 0.63f, 107.0f + 18.56f, 129.37f + 0.93f, 107.0f + 18.56f);
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, barPath);
        paint.setColor(colorLightGray);
        canvas.drawPath(barPath, paint);

        RectF collarRect = GraphicCache.obtainCollarRect();
        // The collar spans 16.91 to 18.15 below y 107, just above the bar, which starts at 18.56.
        collarRect.set(133.7f, 107.0f + 16.91f, 133.7f + 12.78f, 107.0f + 16.91f + 1.24f);
        Path collarPath = GraphicCache.obtainCollarPath();
        collarPath.reset();
        collarPath.moveTo(133.7f + 0.78f, 107.0f + 17.21f);
        collarPath.cubicTo(133.7f + 2.65f, 107.0f + 17.01f, 133.7f + 4.52f, 107.0f + 16.91f, 133.7f + 6.39f, 107.0f + 16.91f);
        collarPath.cubicTo(133.7f + 8.26f, 107.0f + 16.91f, 133.7f + 10.12f, 107.0f + 17.01f, 133.7f + 11.99f, 107.0f + 17.21f);
        collarPath.cubicTo(133.7f + 12.34f, 107.0f + 17.25f, 133.7f + 12.63f, 107.0f + 17.5f, 133.7f + 12.71f, 107.0f + 17.84f);
        collarPath.lineTo(133.7f + 12.78f, 107.0f + 18.15f);
        collarPath.lineTo(133.7f, 107.0f + 18.15f);
        collarPath.lineTo(133.7f + 0.07f, 107.0f + 17.84f);
        collarPath.cubicTo(133.7f + 0.15f, 107.0f + 17.5f, 133.7f + 0.44f, 107.0f + 17.25f, 133.7f + 0.78f, 107.0f + 17.21f);
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, collarPath);
        paint.setColor(colorLightGray);
        canvas.drawPath(collarPath, paint);

        //// Flag Drawing
        RectF bannerRect = GraphicCache.obtainBannerRect();
        // This rect covers the banner's body (8 to 76) plus the pointer, whose tip reaches about
        // 87.76.
        bannerRect.set(78.0f, 8.0f, 78.0f + 172.0f, 8.0f + 79.76f);
        Path bannerPath = GraphicCache.obtainBannerPath();
        bannerPath.reset();
        // The rounded ends have radius 34: the body is 68 high (8 to 76) and centred on y 42. The
        // pointer runs from x 151 to 177, with its tip at x 164 = 78 + 172 / 2, the banner's
        // centre.
        bannerPath.moveTo(78.0f + 34.0f, 8.0f);
        bannerPath.cubicTo(78.0f + 15.22f, 8.0f, 78.0f, 23.22f, 78.0f, 42.0f);
        bannerPath.cubicTo(78.0f, 60.78f, 78.0f + 15.22f, 76.0f, 78.0f + 34.0f, 76.0f);
        bannerPath.lineTo(78.0f + 73.01f, 76.0f);
        bannerPath.cubicTo(78.0f + 73.04f, 76.04f, 78.0f + 73.08f, 76.08f, 78.0f + 73.12f, 76.12f);
        bannerPath.lineTo(78.0f + 83.88f, 86.88f);
        bannerPath.cubicTo(78.0f + 85.05f, 88.05f, 78.0f + 86.95f, 88.05f, 78.0f + 88.12f, 86.88f);
        bannerPath.lineTo(78.0f + 98.88f, 76.12f);
        bannerPath.cubicTo(78.0f + 98.92f, 76.08f, 78.0f + 98.96f, 76.04f, 78.0f + 98.99f, 76.0f);
        bannerPath.lineTo(78.0f + 138.0f, 76.0f);
        bannerPath.cubicTo(78.0f + 156.78f, 76.0f, 78.0f + 172.0f, 60.78f, 78.0f + 172.0f, 42.0f);
        bannerPath.cubicTo(78.0f + 172.0f, 23.22f, 78.0f + 156.78f, 8.0f, 78.0f + 138.0f, 8.0f);
        TestTagModifier.applyStrokeShadow(bannerPath, 78.0f + 34.0f, 8.0f, paint, Paint.ANTI_ALIAS_FLAG);
        TestTagModifier.applyFillPath(colorYellow, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, bannerPath);
        canvas.drawPath(bannerPath, paint);

        //// Inner Clip Drawing
        canvas.save();

        RectF clipRect = GraphicCache.obtainClipRect();
        clipRect.set(78.0f, 8.0f, 78.0f + 172.0f, 8.0f + 67.0f);

        canvas.save();
        // The clip ends at y 75, one unit above the banner's straight bottom edge at 76. Whatever
        // the label draws stays out of the pointer below the banner and inside the banner's full
        // width of 78 to 250.
        canvas.clipRect(clipRect);
        canvas.translate(clipRect.left, clipRect.top);

        // Together with the translate above, this puts the origin at (78 + 86, 8 + 35) = (164,
        // 43). 164 is the banner's horizontal centre (78 + 172 / 2), and 43 is one unit below the
        // centre line of its rounded ends at 42.
        canvas.translate(86.0f, 35.0f);
        RectF clipInnerRect = GraphicCache.obtainClipInnerRect();
        // This rect has the clip's size (172 by 67) but starts at the translated origin, not at
        // the clip's corner.
        clipInnerRect.set(0, 0, clipRect.width(), clipRect.height());

        // The label is drawn in the same scaled design space as the rest of the graphic, so it
        // grows and shrinks with it. bodyText is passed through unchanged; this method does no
        // null or empty check of its own.
        drawLabelText(canvas, context, clipInnerRect, ResizingBehavior.Stretch, bodyText);

        // This undoes the clip and both translations. The next restore pops the save taken at the
        // start of the inner clip block.
        canvas.restore();
        canvas.restore();

        //// Clip Reset
        canvas.restore();
    }

}
