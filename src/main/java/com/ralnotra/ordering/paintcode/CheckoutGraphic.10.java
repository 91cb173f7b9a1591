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
import com.CheckoutShapeCache;
import com.DrawingSharedCache;
import com.HashCombiner;
import com.ComparisonIdUtil;
import com.MessageConcatHelper;
import com.StringHelper;

import java.util.Stack;

/**
 * Static drawing routines whose coordinates are given in a fixed design space and scaled into the
 * caller's frame.
 */
public class CheckoutGraphic {

    /**
     * Enum For Resizing Behaviors
     */
    public static enum ResizingBehavior {
        AspectFit, //!< The content is proportionally resized to fit into the target rectangle.
        AspectFill, //!< The content is proportionally resized to completely fill the target rectangle.
        Stretch, //!< The content is stretched to match the entire target rectangle.
        Center, //!< The content is centered in the target rectangle, but it is NOT resized.
    }

    /**
     * Draws the table service graphic into targetFrame, with "#" and tableNumberText in the yellow
     * circle. The text is scaled down when it is longer than two characters.
     */
    public static void drawTableServiceSingle(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing, final String tableNumberText) {
        // General Declarations

        Paint paint = CheckoutShapeCache.paint;

        //// Color Declarations
        int checkoutDropShadowColor = Color.argb((int)(0.15 * 255), 160, 160, 159);
        int checkoutMcDYellow = Color.argb(255, 255, 188, 13);
        int checkoutMetallicDark = Color.argb(255, 41, 41, 41);
        int checkoutMetallicMedium = Color.argb(255, 111, 111, 111);
        int checkoutMetallicLight = Color.argb(255, 216, 216, 216);

        //// Resize to Target Frame
        canvas.save();
        // The cached rects, paths and paint are shared static objects overwritten on every call,
        // so no reference to them should be kept between calls.
        RectF resizedFrame = CheckoutShapeCache.scaledRect;
        CheckoutGraphic.resizingBehaviorApply(resizing, CheckoutShapeCache.originalFrame, targetFrame, resizedFrame);
        // Design coordinates assume a drawing 252 units high, so a 126-high target frame scales
        // them by 0.5 vertically.
        canvas.scale(MessageConcatHelper.computeScale(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 327.0f), resizedFrame.height() / 252.0f);


        //// Vector
        //// Drop Shadow Drawing
        RectF dropShadowRect = CheckoutShapeCache.ovalRect;
        // Shapes are painted in order, each covering the ones before, so the shadow must come
        // first.
        dropShadowRect.set(29, 202.91f, 298.12f, 228);
        Path dropShadowPath = CheckoutShapeCache.ovalPath;
        dropShadowPath.reset();
        dropShadowPath.addOval(dropShadowRect, Path.Direction.CW);
        // The shared paint keeps whatever state the previous shape or caller left, so it is reset
        // before each use.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checkoutDropShadowColor);
        canvas.drawPath(dropShadowPath, paint);

        //// Lid Drawing
        RectF lidRect = CheckoutShapeCache.lidRect;
        lidRect.set(159.5f, 132, 171.5f, 217);
        Path lidPath = CheckoutShapeCache.lidPath;
        lidPath.reset();
        lidPath.moveTo(164.79f, 132);
        lidPath.cubicTo(167.02f, 132, 169.26f, 132, 171.5f, 132.01f);
        lidPath.lineTo(171.5f, 214.4f);
        lidPath.cubicTo(170.27f, 216.13f, 168.27f, 217, 165.5f, 217);
        lidPath.cubicTo(162.73f, 217, 160.73f, 216.13f, 159.5f, 214.4f);
        MessageConcatHelper.closeCurve(lidPath, 159.5f, 132.01f, 164.79f, 132);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        MessageConcatHelper.applyFill(checkoutMetallicMedium, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, lidPath);
        canvas.drawPath(lidPath, paint);

        //// Tube Drawing
        RectF tubeRect = CheckoutShapeCache.tubeRect;
        tubeRect.set(74.5f, 107, 257.5f, 130);
        Path tubePath = CheckoutShapeCache.tubePath;
        MessageConcatHelper.startPath(tubePath, 77.98f, 107, 254.01f, 107);
        tubePath.cubicTo(255.94f, 107, 257.5f, 108.56f, 257.5f, 110.49f);
        tubePath.lineTo(257.5f, 126.52f);
        tubePath.cubicTo(257.5f, 128.38f, 256.04f, 129.9f, 254.21f, 130);
        tubePath.lineTo(253.94f, 130);
        tubePath.cubicTo(223.68f, 129.38f, 194.03f, 129.07f, 165, 129.07f);
        tubePath.cubicTo(136.02f, 129.07f, 107.04f, 129.38f, 78.06f, 130);
        tubePath.cubicTo(76.13f, 130.04f, 74.54f, 128.51f, 74.5f, 126.59f);
        tubePath.lineTo(74.5f, 110.49f);
        tubePath.cubicTo(74.5f, 108.56f, 76.06f, 107, 77.98f, 107);
        StringHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, tubePath);
        paint.setColor(checkoutMetallicLight);
        canvas.drawPath(tubePath, paint);

        //// Left Handle Drawing
        RectF leftHandleRect = CheckoutShapeCache.leftHandleRect;
        leftHandleRect.set(40.89f, 156, 62.69f, 216.28f);
        Path leftHandlePath = CheckoutShapeCache.leftHandlePath;
        MessageConcatHelper.startPath(leftHandlePath, 48.96f, 156, 62.69f, 158.67f);
        leftHandlePath.lineTo(49.05f, 213.13f);
        leftHandlePath.cubicTo(48.51f, 215.27f, 46.39f, 216.63f, 44.22f, 216.2f);
        leftHandlePath.cubicTo(42.18f, 215.81f, 40.75f, 213.98f, 40.91f, 211.91f);
        leftHandlePath.cubicTo(41.25f, 207.32f, 42.01f, 198.7f, 43.49f, 188.06f);
        leftHandlePath.cubicTo(45.73f, 172.03f, 48.96f, 156, 48.96f, 156);
        MessageConcatHelper.setupStrokeAndPath(leftHandlePath, paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, checkoutMetallicMedium);
        canvas.drawPath(leftHandlePath, paint);

        //// Group
        {
            // Alpha 77 of 255 (about 30%) is applied to the whole layer when it is restored, so
            // the dark shape inside shows at that opacity over the handle beneath it.
            canvas.saveLayerAlpha(null, 77, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

            //// Clip Drawing
            RectF clipRect = CheckoutShapeCache.leftInnerRect;
            clipRect.set(45.5f, 169, 60.1f, 177);
            Path clipPath = CheckoutShapeCache.leftInnerPath;
            MessageConcatHelper.startPath(clipPath, 60.1f, 169, 58.1f, 177);
            clipPath.lineTo(45.5f, 177);
            clipPath.lineTo(45.5f, 174.88f);
            clipPath.cubicTo(45.82f, 172.92f, 46.16f, 170.96f, 46.5f, 169);
            MessageConcatHelper.closeLinePath(clipPath, 60.1f, 169, paint, Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(checkoutMetallicDark);
            canvas.drawPath(clipPath, paint);


            //// Cleanup
            canvas.restore();
        }


        //// Right Handle Drawing
        RectF rightHandleRect = CheckoutShapeCache.rightHandleRect;
        rightHandleRect.set(84.5f, 156, 106.33f, 216.27f);
        Path rightHandlePath = CheckoutShapeCache.rightHandlePath;
        MessageConcatHelper.startPath(rightHandlePath, 98.23f, 156, 84.5f, 158.67f);
        rightHandlePath.lineTo(98.13f, 213.1f);
        rightHandlePath.cubicTo(98.68f, 215.26f, 100.82f, 216.62f, 103.01f, 216.2f);
        rightHandlePath.cubicTo(105.04f, 215.8f, 106.47f, 214, 106.32f, 211.93f);
        rightHandlePath.cubicTo(106.03f, 207.7f, 105.35f, 199.86f, 103.86f, 189.18f);
        rightHandlePath.cubicTo(101.55f, 172.59f, 98.23f, 156, 98.23f, 156);
        MessageConcatHelper.setupStrokeAndPath(rightHandlePath, paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, checkoutMetallicMedium);
        canvas.drawPath(rightHandlePath, paint);

        //// Group 2
        {
            canvas.saveLayerAlpha(null, 77, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

            //// clip 2 Drawing
            RectF clip2Rect = CheckoutShapeCache.rightInnerRect;
            clip2Rect.set(87, 169, 102, 177);
            Path clip2Path = CheckoutShapeCache.rightInnerPath;
            clip2Path.reset();
            clip2Path.moveTo(100.64f, 169);
            clip2Path.cubicTo(101.12f, 171.67f, 101.57f, 174.33f, 102, 177);
            clip2Path.lineTo(89.01f, 177);
            MessageConcatHelper.closeCurve(clip2Path, 87, 169, 100.64f, 169);
            MessageConcatHelper.setupPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, checkoutMetallicDark);
            canvas.drawPath(clip2Path, paint);


            //// Cleanup
            canvas.restore();
        }


        //// Ring Drawing
        RectF ringRect = CheckoutShapeCache.ringRect;
        ringRect.set(31.1f, 76, 111.5f, 169);
        Path ringPath = CheckoutShapeCache.ringPath;
        ringPath.reset();
        ringPath.moveTo(54.14f, 152.66f);
        ringPath.cubicTo(54.14f, 152.66f, 63.47f, 151.66f, 79.48f, 151.66f);
        ringPath.cubicTo(86.16f, 151.66f, 92.85f, 151.83f, 98.37f, 152.04f);
        ringPath.cubicTo(105.76f, 152.31f, 111.5f, 158.42f, 111.5f, 165.81f);
        ringPath.lineTo(111.5f, 169);
        ringPath.lineTo(41.48f, 169);
        ringPath.cubicTo(40.46f, 169, 39.61f, 168.23f, 39.49f, 167.22f);
        ringPath.lineTo(31.19f, 91.58f);
        ringPath.cubicTo(30.35f, 83.91f, 35.87f, 77, 43.54f, 76.14f);
        ringPath.lineTo(44.72f, 76.01f);
        ringPath.cubicTo(45.27f, 75.94f, 45.76f, 76.34f, 45.82f, 76.89f);
        MessageConcatHelper.closeLinePath(ringPath, 54.14f, 152.66f, paint, Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checkoutMetallicDark);
        canvas.drawPath(ringPath, paint);

        //// Inner Ring Drawing
        RectF innerRingRect = CheckoutShapeCache.circleRect;
        innerRingRect.set(118.06f, 8, 208.06f, 98);
        Path innerRingPath = CheckoutShapeCache.circlePath;
        innerRingPath.reset();
        innerRingPath.addOval(innerRingRect, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checkoutMcDYellow);
        canvas.drawPath(innerRingPath, paint);

        //// Label Drawing
        RectF labelBounds = CheckoutShapeCache.clipRect;
        // These are the yellow circle's bounds, so the clip keeps the digits inside the circle's
        // square.
        labelBounds.set(118, 8, 208, 98);
        canvas.save();
        canvas.clipRect(labelBounds);
        canvas.translate(labelBounds.left, labelBounds.top);

        // Moves the origin to the centre of the 90 by 90 label bounds, so the text box below,
        // which is centred on zero, lands on the circle's centre.
        canvas.translate(45, 45);
        RectF labelFrame = CheckoutShapeCache.fillRect;
        labelFrame.set(0, 0, labelBounds.width(), labelBounds.height());
        // Stretch scales each axis on its own to fill the label frame.
        ResizingBehavior labelRes = ResizingBehavior.Stretch;

        //// General Declarations
        Stack<Matrix> mStack = new Stack<>();
        mStack.push(new Matrix());

        //// Color Declarations
        int digitColor = Color.argb(255, 41, 41, 41);

        //// Variable Declarations
        String digits = ComparisonIdUtil.concatStrings("#", tableNumberText);
        // Names of up to two characters keep full size; longer ones shrink to fit, e.g. "12345"
        // gives 2/5 = 0.4. The "#" is not counted. Empty text gives 1, and null text throws here
        // at the latest.
        float multiplier = tableNumberText.length() > 2.0f ? 2.0f / tableNumberText.length() : 1.0f;

        //// Local Transformation Matrix
        canvas.save();
        RectF resizedFrame2 = DrawingSharedCache.scratchRect;
        CheckoutGraphic.resizingBehaviorApply(labelRes, DrawingSharedCache.unitRect, labelFrame, resizedFrame2);
        canvas.scale(MessageConcatHelper.computeScale(canvas, resizedFrame2.left, resizedFrame2.top, resizedFrame2, 90), resizedFrame2.height() / 90);

        //// Upscaling Transform
        canvas.save();
        // The matrix stack gets the same scale so that it matches the canvas transform.
        canvas.scale(multiplier, multiplier);
        mStack.peek().postScale(multiplier, multiplier);

        //// Number Drawing
        RectF numberRect = DrawingSharedCache.tempRect;
        // This box is 670 by 300 and centred on the origin; its width is also the line width the
        // text layout wraps to.
        numberRect.set(-335, -150, 335, 150);

        TextPaint numberPaint = DrawingSharedCache.textPaint;
        numberPaint.reset();
        numberPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        numberPaint.setColor(digitColor);
        // The font file must be in the app's assets, otherwise loading it throws. It is loaded
        // again on every draw.
        numberPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "Speedee_A_Bd.ttf"));
        numberPaint.setTextSize(32);
        Layout numberLayout = DrawingSharedCache.helper.obtainStaticLayout((int) numberRect.width(), digits, numberPaint);

        canvas.save();
        canvas.clipRect(numberRect);
        canvas.translate(numberRect.left, HashCombiner.normalizeValue(numberRect.height(), numberLayout.getHeight(), 2, numberRect.top));
        numberLayout.draw(canvas);
        canvas.restore();


        //// Cleanup
        canvas.restore();

        // The four restores undo, in reverse order, the upscaling save, the label matrix save, the
        // label clip save and the first save, so the caller's canvas state comes back unchanged.
        // Each save needs exactly one restore here.
        canvas.restore();

        //// Cleanup
        canvas.restore();

        //// Cleanup
        canvas.restore();
    }

}
