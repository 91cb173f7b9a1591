package com.ralnotra.ordering.paintcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import com.CompatUtilsKt;
import com.ShapeCache;
import com.TextBlockCache;
import com.GeneralUtils;
import com.TestTagModifier;
import com.SkeinBufferState;

import java.util.Stack;

/**
 * Draws a vector graphic onto a canvas. All shape coordinates are in a fixed design space 221
 * units tall. Paths, rects and paints come from shared static caches, so only one draw may run at
 * a time.
 */
public class CheckoutGraphic {

    //// Resizing Behavior
    public enum ResizingBehavior {
        AspectFit, //!< The content is proportionally resized to fit into the target rectangle.
        AspectFill, //!< The content is proportionally resized to completely fill the target rectangle.
        Stretch, //!< The content is stretched to match the entire target rectangle.
        Center, //!< The content is centered in the target rectangle, but it is NOT resized.
    }

    //// Drawing Methods

    /** Draws the Self Service Recovery Checkout Graphic. */
    public static void drawSelfServiceRecovery(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing, String stan) {
        // One shared Paint is used for every shape. It is reset or fully re-set before each shape
        // so color, style and stroke width from the previous shape don't carry over.
        Paint mPaint = ShapeCache.paint;

        //// Color Declarations
        int gray1 = Color.argb(255, 96, 96, 96);
        int white = Color.argb(255, 255, 255, 255);
        int yellow = Color.argb(255, 255, 188, 13);
        int gray2 = Color.argb(255, 241, 241, 241);
        int gray3 = Color.argb(255, 255, 255, 255);
        int gray2_1 = Color.argb(255, 41, 41, 41);

        //// Resize to Target Frame
        canvas.save();
        RectF resizedFrame = ShapeCache.canvasRect;
        // resizedFrame is the output argument. The scale factors below are taken from it.
        resizingBehaviorApply(resizing, ShapeCache.baseRect, targetFrame, resizedFrame);
        float scaleTransformValue = TestTagModifier.computeScale(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 327.0f);
        // The vertical factor maps the design height 221 onto the frame, e.g. a 442 px tall frame
        // gives 2.0. It can differ from the horizontal factor.
        canvas.scale(scaleTransformValue, resizedFrame.height() / 221.0f);

        ShapeCache.bodyRect.set(89.03f, 69.16f, 211.43f, 159.34f);
        Path bodyPath = ShapeCache.bodyPath;
        TestTagModifier.moveAndLine(bodyPath, 89.72f, 129.81f, 89.03f, 132.95f);
        bodyPath.lineTo(92.15f, 132.21f);
        bodyPath.cubicTo(110.27f, 127.88f, 124.16f, 128.09f, 135.29f, 130.55f);
        bodyPath.cubicTo(146.43f, 133.01f, 154.95f, 137.76f, 162.34f, 142.73f);
        bodyPath.cubicTo(164.74f, 144.35f, 166.98f, 145.96f, 169.17f, 147.53f);
        bodyPath.cubicTo(170.38f, 148.4f, 171.58f, 149.26f, 172.78f, 150.1f);
        bodyPath.cubicTo(176.09f, 152.43f, 179.36f, 154.58f, 182.73f, 156.22f);
        bodyPath.cubicTo(189.57f, 159.54f, 196.77f, 160.7f, 205.63f, 157.25f);
        bodyPath.lineTo(206.47f, 156.92f);
        bodyPath.lineTo(206.79f, 156.08f);
        bodyPath.cubicTo(214.33f, 135.94f, 212.48f, 115.53f, 202.72f, 99.49f);
        bodyPath.cubicTo(192.96f, 83.43f, 175.39f, 71.94f, 151.87f, 69.43f);
        bodyPath.cubicTo(132.59f, 67.37f, 118.15f, 77.29f, 108.08f, 90.16f);
        bodyPath.cubicTo(98.03f, 103.0f, 92.11f, 118.98f, 89.72f, 129.81f);
        bodyPath.close();
        mPaint.reset();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(gray1);
        canvas.drawPath(bodyPath, mPaint);
        // Stroke width is in design units and is scaled with the canvas, so the outline thickens
        // as the frame grows.
        mPaint.reset();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(4.61f);
        canvas.save();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(white);
        canvas.drawPath(bodyPath, mPaint);
        canvas.restore();

        ShapeCache.innerRect.set(91.69f, 71.17f, 152.34f, 130.25f);
        Path innerPath = ShapeCache.innerPath;
        // Cached paths keep their segments between calls. Without reset() each draw would append
        // another copy of the shape.
        innerPath.reset();
        innerPath.moveTo(152.34f, 71.51f);
        innerPath.cubicTo(148.37f, 72.17f, 123.53f, 78.24f, 110.05f, 127.19f);
        innerPath.cubicTo(110.1f, 127.2f, 110.15f, 127.22f, 110.21f, 127.24f);
        innerPath.cubicTo(104.51f, 127.58f, 98.36f, 128.53f, 91.69f, 130.25f);
        innerPath.cubicTo(96.38f, 109.01f, 114.94f, 67.51f, 151.66f, 71.43f);
        innerPath.cubicTo(151.89f, 71.45f, 152.12f, 71.48f, 152.34f, 71.51f);
        innerPath.close();
        mPaint.reset();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // EVEN_ODD leaves holes where subpaths overlap.
        TestTagModifier.fillPath(gray2_1, Paint.Style.FILL, mPaint, Path.FillType.EVEN_ODD, innerPath);
        canvas.drawPath(innerPath, mPaint);

        // Shapes are painted in source order, so each later shape covers the earlier ones where
        // they overlap.
        ShapeCache.highlightRect.set(110.05f, 71.43f, 185.41f, 153.59f);
        Path highlightPathPath = ShapeCache.highlightPath;
        highlightPathPath.reset();
        highlightPathPath.moveTo(110.05f, 127.19f);
        highlightPathPath.cubicTo(124.73f, 73.88f, 152.89f, 71.43f, 152.89f, 71.43f);
        highlightPathPath.cubicTo(152.89f, 71.43f, 200.62f, 86.75f, 180.43f, 153.53f);
        highlightPathPath.cubicTo(140.65f, 154.76f, 135.75f, 135.76f, 110.05f, 127.19f);
        TestTagModifier.strokePath(highlightPathPath, mPaint, 1, Paint.Style.FILL, gray2_1);
        canvas.drawPath(highlightPathPath, mPaint);

        ShapeCache.sparkleRect.set(137.0f, 98.78f, 163.5f, 125.27f);
        Path sparklePath = ShapeCache.sparklePath;
        sparklePath.reset();
        sparklePath.moveTo(160.45f, 103.98f);
        sparklePath.cubicTo(162.46f, 104.69f, 161.1f, 113.76f, 157.41f, 124.24f);
        sparklePath.lineTo(160.33f, 125.27f);
        sparklePath.cubicTo(164.3f, 113.98f, 164.58f, 103.8f, 160.96f, 102.52f);
        sparklePath.cubicTo(158.9f, 101.79f, 156.09f, 103.89f, 153.38f, 107.77f);
        sparklePath.cubicTo(153.69f, 103.04f, 152.82f, 99.64f, 150.76f, 98.92f);
        sparklePath.cubicTo(147.14f, 97.64f, 140.98f, 105.75f, 137.0f, 117.03f);
        sparklePath.lineTo(139.92f, 118.06f);
        sparklePath.cubicTo(143.61f, 107.58f, 148.23f, 99.66f, 150.25f, 100.38f);
        sparklePath.cubicTo(152.26f, 101.09f, 151.13f, 109.5f, 147.72f, 119.17f);
        sparklePath.lineTo(150.64f, 120.2f);
        sparklePath.cubicTo(154.04f, 110.53f, 158.44f, 103.27f, 160.45f, 103.98f);
        // EVEN_ODD fill, so overlapping loops of the sparkle cancel out instead of merging.
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, mPaint, Path.FillType.EVEN_ODD, sparklePath);
        mPaint.setColor(yellow);
        canvas.drawPath(sparklePath, mPaint);

        ShapeCache.leftRect.set(54.72f, 138.03f, 102.47f, 165.05f);
        Path leftPath = ShapeCache.leftPath;
        leftPath.reset();
        leftPath.moveTo(102.47f, 144.12f);
        leftPath.cubicTo(102.74f, 147.93f, 89.45f, 162.43f, 77.61f, 164.56f);
        leftPath.cubicTo(65.77f, 166.69f, 55.8f, 161.5f, 54.85f, 156.19f);
        leftPath.cubicTo(53.56f, 149.02f, 62.12f, 141.48f, 73.96f, 139.35f);
        leftPath.cubicTo(85.8f, 137.23f, 101.18f, 136.94f, 102.47f, 144.12f);
        TestTagModifier.strokePath(leftPath, mPaint, 1, Paint.Style.FILL, gray2_1);
        canvas.drawPath(leftPath, mPaint);

        ShapeCache.leftOutlineRect.set(52.71f, 136.02f, 104.48f, 167.06f);
        Path leftOutlinePath = ShapeCache.leftOutlinePath;
        TestTagModifier.moveAndLine(leftOutlinePath, 102.47f, 144.12f, 104.47f, 143.97f);
        leftOutlinePath.lineTo(104.46f, 143.87f);
        TestTagModifier.quadCurveTo(leftOutlinePath, 104.45f, 143.76f, 102.47f, 144.12f);
        leftOutlinePath.moveTo(54.85f, 156.19f);
        TestTagModifier.quadCurveTo(leftOutlinePath, 52.87f, 156.55f, 54.85f, 156.19f);
        leftOutlinePath.moveTo(100.46f, 144.26f);
        leftOutlinePath.cubicTo(100.46f, 144.21f, 100.46f, 144.46f, 100.14f, 145.15f);
        leftOutlinePath.cubicTo(99.85f, 145.76f, 99.38f, 146.54f, 98.73f, 147.44f);
        leftOutlinePath.cubicTo(97.43f, 149.24f, 95.53f, 151.38f, 93.22f, 153.49f);
        leftOutlinePath.cubicTo(88.56f, 157.76f, 82.62f, 161.62f, 77.25f, 162.58f);
        leftOutlinePath.lineTo(77.97f, 166.54f);
        leftOutlinePath.cubicTo(84.44f, 165.38f, 91.06f, 160.93f, 95.94f, 156.46f);
        leftOutlinePath.cubicTo(98.4f, 154.2f, 100.51f, 151.86f, 101.99f, 149.8f);
        leftOutlinePath.cubicTo(102.73f, 148.78f, 103.35f, 147.78f, 103.78f, 146.86f);
        leftOutlinePath.cubicTo(104.18f, 146.01f, 104.54f, 144.98f, 104.47f, 143.97f);
        leftOutlinePath.lineTo(100.46f, 144.26f);
        leftOutlinePath.close();
        leftOutlinePath.moveTo(77.25f, 162.58f);
        leftOutlinePath.cubicTo(71.7f, 163.58f, 66.64f, 162.85f, 62.91f, 161.3f);
        leftOutlinePath.cubicTo(59.05f, 159.7f, 57.12f, 157.47f, 56.83f, 155.84f);
        leftOutlinePath.lineTo(52.87f, 156.55f);
        leftOutlinePath.cubicTo(53.52f, 160.22f, 57.06f, 163.24f, 61.38f, 165.03f);
        leftOutlinePath.cubicTo(65.83f, 166.87f, 71.68f, 167.67f, 77.97f, 166.54f);
        leftOutlinePath.lineTo(77.25f, 162.58f);
        leftOutlinePath.close();
        leftOutlinePath.moveTo(56.83f, 155.84f);
        leftOutlinePath.cubicTo(56.36f, 153.21f, 57.64f, 150.19f, 60.81f, 147.39f);
        leftOutlinePath.cubicTo(63.95f, 144.63f, 68.69f, 142.34f, 74.31f, 141.33f);
        leftOutlinePath.lineTo(73.6f, 137.37f);
        leftOutlinePath.cubicTo(67.38f, 138.49f, 61.93f, 141.04f, 58.15f, 144.37f);
        leftOutlinePath.cubicTo(54.41f, 147.67f, 52.05f, 152.0f, 52.87f, 156.55f);
        leftOutlinePath.lineTo(56.83f, 155.84f);
        leftOutlinePath.close();
        leftOutlinePath.moveTo(74.31f, 141.33f);
        leftOutlinePath.cubicTo(80.14f, 140.29f, 86.74f, 139.72f, 91.96f, 140.25f);
        leftOutlinePath.cubicTo(94.59f, 140.52f, 96.71f, 141.05f, 98.2f, 141.83f);
        leftOutlinePath.cubicTo(99.65f, 142.59f, 100.31f, 143.47f, 100.49f, 144.47f);
        leftOutlinePath.lineTo(104.45f, 143.76f);
        leftOutlinePath.cubicTo(103.98f, 141.17f, 102.24f, 139.4f, 100.07f, 138.26f);
        leftOutlinePath.cubicTo(97.94f, 137.14f, 95.23f, 136.54f, 92.37f, 136.24f);
        leftOutlinePath.cubicTo(86.63f, 135.66f, 79.62f, 136.29f, 73.6f, 137.37f);
        // The outline is a set of closed bands built from paired inner and outer curves. It is
        // filled, not stroked, to give a fixed-width rim.
        TestTagModifier.finishStroke(leftOutlinePath, 74.31f, 141.33f , mPaint, Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(gray3);
        canvas.drawPath(leftOutlinePath, mPaint);

        ShapeCache.barRect.set(64.76f, 128.16f, 179.81f, 169.59f);
        Path barPath = ShapeCache.barPath;
        barPath.reset();
        barPath.moveTo(179.81f, 154.5f);
        barPath.cubicTo(144.93f, 134.89f, 124.12f, 123.5f, 91.07f, 129.99f);
        barPath.lineTo(64.76f, 142.24f);
        barPath.cubicTo(105.15f, 131.11f, 146.77f, 198.51f, 179.81f, 154.5f);
        TestTagModifier.strokePath(barPath, mPaint, 1, Paint.Style.FILL, gray2_1);
        canvas.drawPath(barPath, mPaint);

        ShapeCache.barOutlineRect.set(62.75f, 126.15f, 182.8f, 171.6f);
        Path barOutlinePath = ShapeCache.barOutlinePath;
        TestTagModifier.moveAndLine(barOutlinePath, 91.07f, 129.99f, 90.69f, 128.01f);
        barOutlinePath.lineTo(90.45f, 128.06f);
        TestTagModifier.quadCurveTo(barOutlinePath, 90.23f, 128.16f, 91.07f, 129.99f);
        barOutlinePath.moveTo(179.81f, 154.5f);
        barOutlinePath.lineTo(181.42f, 155.71f);
        barOutlinePath.lineTo(182.8f, 153.87f);
        TestTagModifier.quadCurveTo(barOutlinePath, 180.8f, 152.74f, 179.81f, 154.5f);
        barOutlinePath.moveTo(64.76f, 142.24f);
        barOutlinePath.lineTo(63.91f, 140.42f);
        barOutlinePath.cubicTo(62.96f, 140.86f, 62.51f, 141.96f, 62.87f, 142.94f);
        barOutlinePath.cubicTo(63.23f, 143.92f, 64.28f, 144.46f, 65.29f, 144.19f);
        barOutlinePath.lineTo(64.76f, 142.24f);
        barOutlinePath.close();
        barOutlinePath.moveTo(91.46f, 131.97f);
        barOutlinePath.cubicTo(123.69f, 125.64f, 143.89f, 136.62f, 178.83f, 156.26f);
        barOutlinePath.lineTo(180.8f, 152.74f);
        barOutlinePath.cubicTo(145.97f, 133.17f, 124.55f, 121.36f, 90.69f, 128.01f);
        barOutlinePath.lineTo(91.46f, 131.97f);
        barOutlinePath.close();
        barOutlinePath.moveTo(90.23f, 128.16f);
        barOutlinePath.lineTo(63.91f, 140.42f);
        barOutlinePath.lineTo(65.61f, 144.07f);
        TestTagModifier.quadCurveTo(barOutlinePath, 91.92f, 131.82f, 90.23f, 128.16f);
        barOutlinePath.moveTo(178.21f, 153.29f);
        barOutlinePath.cubicTo(170.26f, 163.87f, 162.02f, 167.53f, 153.56f, 167.57f);
        barOutlinePath.cubicTo(144.91f, 167.61f, 135.73f, 163.88f, 125.95f, 158.91f);
        barOutlinePath.cubicTo(116.34f, 154.02f, 106.08f, 147.89f, 95.88f, 143.78f);
        barOutlinePath.cubicTo(85.6f, 139.65f, 74.94f, 137.35f, 64.22f, 140.3f);
        barOutlinePath.lineTo(65.29f, 144.19f);
        barOutlinePath.cubicTo(74.78f, 141.57f, 84.46f, 143.53f, 94.38f, 147.52f);
        barOutlinePath.cubicTo(104.37f, 151.54f, 114.16f, 157.43f, 124.13f, 162.5f);
        barOutlinePath.cubicTo(133.94f, 167.48f, 143.88f, 171.65f, 153.58f, 171.6f);
        barOutlinePath.cubicTo(163.49f, 171.55f, 172.84f, 167.13f, 181.42f, 155.71f);
        TestTagModifier.finishStroke(barOutlinePath, 178.21f, 153.29f, mPaint, Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(gray3);
        canvas.drawPath(barOutlinePath, mPaint);

        // This has the same geometry as the bar outline and is painted again on top of it.
        ShapeCache.barShadowRect.set(62.75f, 126.15f, 182.8f, 171.6f);
        Path barShadowPath = ShapeCache.barShadowPath;
        TestTagModifier.moveAndLine(barShadowPath, 91.07f, 129.99f, 90.69f, 128.01f);
        barShadowPath.lineTo(90.45f, 128.06f);
        TestTagModifier.quadCurveTo(barShadowPath, 90.23f, 128.16f, 91.07f, 129.99f);
        barShadowPath.moveTo(179.81f, 154.5f);
        barShadowPath.lineTo(181.42f, 155.71f);
        barShadowPath.lineTo(182.8f, 153.87f);
        TestTagModifier.quadCurveTo(barShadowPath, 180.8f, 152.74f, 179.81f, 154.5f);
        barShadowPath.moveTo(64.76f, 142.24f);
        barShadowPath.lineTo(63.91f, 140.42f);
        barShadowPath.cubicTo(62.96f, 140.86f, 62.51f, 141.96f, 62.87f, 142.94f);
        barShadowPath.cubicTo(63.23f, 143.92f, 64.28f, 144.46f, 65.29f, 144.19f);
        barShadowPath.lineTo(64.76f, 142.24f);
        barShadowPath.close();
        barShadowPath.moveTo(91.46f, 131.97f);
        barShadowPath.cubicTo(123.69f, 125.64f, 143.89f, 136.62f, 178.83f, 156.26f);
        barShadowPath.lineTo(180.8f, 152.74f);
        barShadowPath.cubicTo(145.97f, 133.17f, 124.55f, 121.36f, 90.69f, 128.01f);
        barShadowPath.lineTo(91.46f, 131.97f);
        barShadowPath.close();
        barShadowPath.moveTo(90.23f, 128.16f);
        barShadowPath.lineTo(63.91f, 140.42f);
        barShadowPath.lineTo(65.61f, 144.07f);
        TestTagModifier.quadCurveTo(barShadowPath, 91.92f, 131.82f, 90.23f, 128.16f);
        barShadowPath.moveTo(178.21f, 153.29f);
        barShadowPath.cubicTo(170.26f, 163.87f, 162.02f, 167.53f, 153.56f, 167.57f);
        barShadowPath.cubicTo(144.91f, 167.61f, 135.73f, 163.88f, 125.95f, 158.91f);
        barShadowPath.cubicTo(116.34f, 154.02f, 106.08f, 147.89f, 95.88f, 143.78f);
        barShadowPath.cubicTo(85.6f, 139.65f, 74.94f, 137.35f, 64.22f, 140.3f);
        barShadowPath.lineTo(65.29f, 144.19f);
        barShadowPath.cubicTo(74.78f, 141.57f, 84.46f, 143.53f, 94.38f, 147.52f);
        barShadowPath.cubicTo(104.37f, 151.54f, 114.16f, 157.43f, 124.13f, 162.5f);
        barShadowPath.cubicTo(133.94f, 167.48f, 143.88f, 171.65f, 153.58f, 171.6f);
        barShadowPath.cubicTo(163.49f, 171.55f, 172.84f, 167.13f, 181.42f, 155.71f);
        TestTagModifier.finishStroke(barShadowPath, 178.21f, 153.29f, mPaint, Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(gray3);
        canvas.drawPath(barShadowPath, mPaint);

        RectF ovalRect = ShapeCache.ovalRect;
        // The oval lies below every other shape (y 188 to 204), so its place in the draw order
        // does not affect overlap.
        ovalRect.set(56.84f, 188.32f, 200.93f, 203.77f);
        Path ovalPath = ShapeCache.ovalPath;
        ovalPath.reset();
        ovalPath.addOval(ovalRect, Path.Direction.CW);
        mPaint.reset();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(gray2);
        canvas.drawPath(ovalPath, mPaint);

        // The tag's lower tail reaches y 87.97, below the text clip set further down.
        ShapeCache.tagRect.set(167.42f, 17.46f, 317.41f, 87.97f);
        Path tagPath = ShapeCache.tagPath;
        tagPath.reset();
        tagPath.moveTo(197.07f, 17.46f);
        tagPath.cubicTo(180.7f, 17.46f, 167.42f, 30.75f, 167.42f, 47.14f);
        tagPath.cubicTo(167.42f, 63.54f, 180.7f, 76.83f, 197.07f, 76.83f);
        tagPath.lineTo(268.67f, 76.83f);
        tagPath.cubicTo(268.77f, 76.91f, 268.88f, 76.98f, 269.0f, 77.04f);
        tagPath.lineTo(290.47f, 87.78f);
        tagPath.cubicTo(291.63f, 88.36f, 292.99f, 87.52f, 292.99f, 86.22f);
        tagPath.lineTo(292.99f, 76.68f);
        tagPath.cubicTo(292.99f, 76.57f, 292.98f, 76.47f, 292.96f, 76.37f);
        tagPath.cubicTo(306.86f, 73.91f, 317.41f, 61.76f, 317.41f, 47.14f);
        tagPath.cubicTo(317.41f, 30.75f, 304.13f, 17.46f, 287.76f, 17.46f);
        // The yellow fill is applied after the path is finished, and the text is drawn over it
        // afterwards.
        TestTagModifier.finishStroke(tagPath, 197.07f, 17.46f, mPaint, Paint.ANTI_ALIAS_FLAG);
        TestTagModifier.fillPath(yellow, Paint.Style.FILL, mPaint, Path.FillType.EVEN_ODD, tagPath);
        canvas.drawPath(tagPath, mPaint);

        canvas.save();
        RectF clipRect = ShapeCache.clipRect;
        // Text is clipped to the tag body, 150 by 60 units.
        clipRect.set(167.0f, 17.0f, 317.0f, 77.0f);
        canvas.save();
        canvas.clipRect(clipRect);
        canvas.translate(clipRect.left, clipRect.top);
        // (75, 30) is half of 150 by 60, so the origin moves to the centre of the clipped area.
        // The text rect below is centred on that point.
        canvas.translate(75f, 30f);

        RectF contentRect = ShapeCache.contentRect;
        // 150 by 60, the same sizes passed as the text block's design size below.
        contentRect.set(0f, 0f, clipRect.width(), clipRect.height());

        // Stretch scales width and height independently.
        CheckoutGraphic.ResizingBehavior contentResizing = CheckoutGraphic.ResizingBehavior.Stretch;

        Stack<Matrix> savedGraphicsState = new Stack<>();
        savedGraphicsState.push(new Matrix());

        int textColor = Color.argb(255, 41, 41, 41);
        float displayTextSize = 32;
        // Long texts are scaled down so that about seven characters fit
        float displayScale1 = stan.length() > 7f ? 7f / stan.length() : 1f;
        // The "#" is prepended after the scale is chosen, so it is not counted. For example, a
        // 14-character stan draws 15 characters at 0.5.
        String textDisplayText = "#".concat(stan);

        canvas.save();
        RectF resizedTextFrame = TextBlockCache.resultRect;
        resizingBehaviorApply(contentResizing, TextBlockCache.baseRect, contentRect, resizedTextFrame);
        // The vertical factor is resizedTextFrame.height() / 60, matching the 60-unit content
        // height.
        canvas.scale(TestTagModifier.computeScale(canvas, resizedTextFrame.left, resizedTextFrame.top, resizedTextFrame, 150f), resizedTextFrame.height() / 60f);

        //// TextBlock Drawing
        canvas.save();
        // The scale is about the current origin, the tag centre, so shorter scaled text stays
        // centred.
        canvas.scale(displayScale1, displayScale1);

        savedGraphicsState.peek().postScale(displayScale1, displayScale1);

        RectF textRect = TextBlockCache.textRect;
        // A 670 by 300 rect centred on the origin. Its width sets the layout width, and
        // ALIGN_CENTER text stays around x = 0.
        textRect.set(-335.0f, -150.0f, 335.0f, 150.0f);
        TextPaint textPaint = TextBlockCache.textPaint;
        textPaint.reset();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        // The font is loaded from the app's assets on every call. createFromAsset throws if the
        // asset is missing.
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "Speedee_A_Bd.ttf"));
        textPaint.setTextSize(displayTextSize);
        SkeinBufferState layoutHelper = TextBlockCache.layoutHelper;
        int width = (int)textRect.width();
        Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
        Layout textLayout = layoutHelper.obtainStaticLayout(width, textDisplayText, textPaint);

        canvas.save();
        // Keeps the text inside textRect before the layout is offset into place.
        canvas.clipRect(textRect);
        canvas.translate(textRect.left, GeneralUtils.normalizeValue(textRect.height(), textLayout.getHeight(), 2.0f, textRect.top));
        textLayout.draw(canvas);
        canvas.restore();

        // These restores undo, in reverse order, the saves from the text scale, the block scale,
        // the clip, the outer text save and the initial frame resize. Their number must stay equal
        // to the open saves.
        canvas.restore();

        canvas.restore();
        canvas.restore();
        canvas.restore();
        canvas.restore();
    }

}
