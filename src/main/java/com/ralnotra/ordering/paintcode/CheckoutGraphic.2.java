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
import com.GeneralUtils;
import com.TestTagModifier;
import com.CurbspotGeometry;
import com.SmallLabelHolder;
import com.TextMeasureBuffers;

import java.util.Stack;

/**
 * Draws the curbspot graphic in a pressed or an idle state from fixed design coordinates. The
 * Paint, Path and RectF objects come from shared static holders and are overwritten on every call,
 * so draws must not run concurrently.
 */
public class CheckoutGraphic {

    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center,
    }

    /**
     * Draws the whole graphic into targetFrame using the chosen resizing. The number is shown as
     * the label and must not be null. The context is used only to load the label font. Every
     * canvas save here is matched by a restore, so the canvas is returned to the caller in its
     * original state.
     */
    public static void drawCurbspot(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing, String number, boolean isPressed) {

        //// General Declarations
        Paint paint = CurbspotGeometry.paint;

        //// Color Declarations
        int grey = Color.argb(255, 0xF0, 0xF0, 0xF0);
        int white = Color.argb(255, 0xFF, 0xFF, 0xFF);
        int innerSteel = Color.argb(255, 0x29, 0x29, 0x29);
        int yellowMain = Color.argb(255, 0xFF, 0xBC, 0x0D);
        int darkBrown = Color.argb(255, 0x50, 0x2C, 0x1E);
        int lightBrown = Color.argb(255, 0x84, 0x3A, 0x21);
        int darkSteel = Color.argb(255, 0xA0, 0xA0, 0x9F);
        int orange = Color.argb(255, 0xBB, 0x81, 0x4C);
        int orange_90deg = Color.argb(255, 0xE6, 0xA6, 0x5D);
        int lightSteel = Color.argb(255, 0xC5, 0xC5, 0xC5);
        int innerSteelDark = Color.argb(255, 0x1D, 0x1D, 0x1B);
        int steelHighlight = Color.argb(255, 0xE9, 0xE5, 0xE3);
        int red = Color.argb(255, 0xE3, 0x05, 0x1B);
        int gold = Color.argb(255, 0xFC, 0xBC, 0x00);

        //// Resize to Target Frame
        canvas.save();
        // The resized frame is a shared buffer that is filled in place by resizingBehaviorApply on
        // each call.
        RectF resizedFrame = CurbspotGeometry.resizedFrame;
        resizingBehaviorApply(resizing, CurbspotGeometry.originalFrame, targetFrame, resizedFrame);
        // The vertical factor maps the 252-unit-tall design (the shadow reaches y = 250.5) onto
        // the resized frame. For example, a frame 126 pixels tall gives a factor of 0.5. The
        // horizontal factor is computed against a 327-unit width.
        canvas.scale(TestTagModifier.translateAndScaleX(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 327f), (float)resizedFrame.height() / 252f);

        //// Group
        if (isPressed) {
            //// Oval Drawing
            RectF ovalRect = CurbspotGeometry.ovalRect;
            // The pressed shadow is taller (21 units) than the idle one (18.7 units).
            ovalRect.set(107f, 229.5f, 219f, 250.5f);
            Path ovalPath = CurbspotGeometry.ovalPath;
            ovalPath.reset();
            ovalPath.addOval(ovalRect, Path.Direction.CW);
            // The Paint is shared by every shape, and each shape sets its flags, style and colour
            // again so that nothing carries over from the previous shape.
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(grey);
            canvas.drawPath(ovalPath, paint);


            //// Rounded Rectangle 15 Drawing
            RectF roundedRectangle15Rect = CurbspotGeometry.roundedRectangle15Rect;
            // The body spans x 107..219 and is centred on x = 163. The post and the label share
            // that centre.
            roundedRectangle15Rect.set(107f, 0f, 219f, 153f);
            Path roundedRectangle15Path = CurbspotGeometry.roundedRectangle15Path;
            roundedRectangle15Path.reset();
            roundedRectangle15Path.addRoundRect(roundedRectangle15Rect, 6f, 6f, Path.Direction.CW);
            TestTagModifier.resetFill(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, yellowMain);
            canvas.drawPath(roundedRectangle15Path, paint);

            //// Bezier Drawing
            CurbspotGeometry.bezierRect.set(156f, 153.28f, 170f, 240.08f);
            Path bezierPath = CurbspotGeometry.bezierPath;
            TestTagModifier.resetMoveLine(bezierPath, 156f, 153.28f, 170f, 153.28f);
            bezierPath.lineTo(170f, 236.61f);
            bezierPath.cubicTo(170f, 236.61f, 168.25f, 240.08f, 163f, 240.08f);
            bezierPath.cubicTo(157.75f, 240.08f, 156f, 236.61f, 156f, 236.61f);
            TestTagModifier.lineCloseResetPaint(bezierPath, 156f, 153.28f, paint, Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(lightSteel);
            canvas.drawPath(bezierPath, paint);

            //// Bezier 3 Drawing
            CurbspotGeometry.bezier3Rect.set(156f, 153.28f, 161.25f, 239.94f);
            // This darker strip covers the left part of the light post just drawn to shade it, so
            // it must be painted after that post.
            Path bezier3Path = CurbspotGeometry.bezier3Path;
            TestTagModifier.resetMoveLine(bezier3Path, 161.25f, 153.28f, 156f, 153.28f);
            bezier3Path.lineTo(156f, 236.61f);
            bezier3Path.cubicTo(156f, 236.61f, 157.35f, 239.3f, 161.25f, 239.94f);
            TestTagModifier.lineCloseResetPaint(bezier3Path, 161.25f, 153.28f, paint, Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(darkSteel);
            canvas.drawPath(bezier3Path, paint);

            //// Rectangle 7 Drawing
            CurbspotGeometry.rectangle7Rect.set(145.5f, 83.83f, 177f, 135.91f);
            Path rectangle7Path = CurbspotGeometry.rectangle7Path;
            TestTagModifier.resetMoveLine(rectangle7Path, 174.54f, 83.83f, 147.97f, 83.83f);
            rectangle7Path.cubicTo(146.6f, 83.83f, 145.5f, 84.72f, 145.5f, 85.81f);
            rectangle7Path.lineTo(145.5f, 133.93f);
            rectangle7Path.cubicTo(145.5f, 135.03f, 146.6f, 135.91f, 147.97f, 135.91f);
            rectangle7Path.lineTo(174.54f, 135.91f);
            rectangle7Path.cubicTo(175.9f, 135.91f, 177f, 135.03f, 177f, 133.93f);
            rectangle7Path.lineTo(177f, 85.81f);
            rectangle7Path.cubicTo(177f, 84.72f, 175.9f, 83.83f, 174.54f, 83.83f);
            // The highlight drawn next is inset 3.5 units from this dark panel on each side (149 −
            // 145.5 and 177 − 173.5). That leaves a dark border, and it only shows because the
            // highlight is painted after this panel.
            TestTagModifier.closeResetFill(rectangle7Path, paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, innerSteelDark);
            canvas.drawPath(rectangle7Path, paint);

            //// Rectangle 7 Subtraction
            CurbspotGeometry.rectangle7SubtractionRect.set(149f, 87.3f, 173.5f, 134.53f);
            Path rectangle7SubtractionPath = CurbspotGeometry.rectangle7SubtractionPath;
            TestTagModifier.resetMoveLine(rectangle7SubtractionPath, 150.13f, 128.97f, 172.37f, 128.97f);
            rectangle7SubtractionPath.cubicTo(172.99f, 128.97f, 173.5f, 128.53f, 173.5f, 127.98f);
            rectangle7SubtractionPath.lineTo(173.5f, 88.29f);
            rectangle7SubtractionPath.cubicTo(173.5f, 87.74f, 172.99f, 87.3f, 172.37f, 87.3f);
            rectangle7SubtractionPath.lineTo(150.13f, 87.3f);
            rectangle7SubtractionPath.cubicTo(149.51f, 87.3f, 149f, 87.74f, 149f, 88.29f);
            rectangle7SubtractionPath.lineTo(149f, 127.98f);
            rectangle7SubtractionPath.cubicTo(149f, 128.53f, 149.51f, 128.97f, 150.13f, 128.97f);
            rectangle7SubtractionPath.close();
            rectangle7SubtractionPath.moveTo(158.46f, 134.53f);
            rectangle7SubtractionPath.lineTo(165.24f, 134.53f);
            rectangle7SubtractionPath.cubicTo(165.86f, 134.53f, 166.36f, 134.06f, 166.36f, 133.48f);
            rectangle7SubtractionPath.cubicTo(166.36f, 132.9f, 165.86f, 132.44f, 165.24f, 132.44f);
            rectangle7SubtractionPath.lineTo(158.46f, 132.44f);
            rectangle7SubtractionPath.cubicTo(157.84f, 132.44f, 157.34f, 132.9f, 157.34f, 133.48f);
            rectangle7SubtractionPath.cubicTo(157.34f, 134.06f, 157.84f, 134.53f, 158.46f, 134.53f);
            rectangle7SubtractionPath.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            TestTagModifier.setFillAndType(steelHighlight, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, rectangle7SubtractionPath);
            canvas.drawPath(rectangle7SubtractionPath, paint);

            //// Smile Guy Drawing
            CurbspotGeometry.smileGuyRect.set(142f, 104.66f, 184f, 153.28f);
            Path smileGuyPath = CurbspotGeometry.smileGuyPath;
            smileGuyPath.reset();
            smileGuyPath.moveTo(144.62f, 106.67f);
            smileGuyPath.cubicTo(144.48f, 106.2f, 144.56f, 105.77f, 144.85f, 105.34f);
            smileGuyPath.cubicTo(145.06f, 105.02f, 145.34f, 104.8f, 145.67f, 104.66f);
            smileGuyPath.lineTo(145.67f, 108.17f);
            smileGuyPath.cubicTo(145.2f, 107.73f, 144.78f, 107.22f, 144.62f, 106.67f);
            smileGuyPath.close();
            smileGuyPath.moveTo(145.67f, 115.63f);
            smileGuyPath.cubicTo(145.26f, 115.45f, 144.82f, 115.31f, 144.37f, 115.3f);
            smileGuyPath.cubicTo(143.83f, 115.27f, 143.38f, 115.45f, 142.97f, 115.81f);
            smileGuyPath.cubicTo(142.57f, 116.15f, 142.38f, 116.56f, 142.38f, 117.04f);
            smileGuyPath.cubicTo(142.38f, 118.48f, 144.1f, 120.07f, 144.3f, 120.25f);
            smileGuyPath.lineTo(145.67f, 121.17f);
            TestTagModifier.lineLineClose(smileGuyPath, 145.67f, 115.63f, 145.67f, 115.63f);
            smileGuyPath.moveTo(145.29f, 114.11f);
            smileGuyPath.lineTo(145.26f, 114.09f);
            smileGuyPath.cubicTo(145.24f, 114.08f, 142.92f, 112.85f, 142.49f, 111.38f);
            smileGuyPath.cubicTo(142.36f, 110.91f, 142.43f, 110.48f, 142.72f, 110.05f);
            smileGuyPath.cubicTo(143.02f, 109.62f, 143.42f, 109.36f, 143.94f, 109.26f);
            smileGuyPath.cubicTo(144.1f, 109.23f, 144.27f, 109.21f, 144.45f, 109.21f);
            smileGuyPath.cubicTo(144.85f, 109.21f, 145.28f, 109.29f, 145.67f, 109.41f);
            TestTagModifier.lineLineClose(smileGuyPath, 145.67f, 114.34f, 145.29f, 114.11f);
            smileGuyPath.moveTo(144.16f, 123.8f);
            smileGuyPath.cubicTo(142.8f, 123.8f, 142.31f, 124.53f, 142.13f, 124.99f);
            smileGuyPath.cubicTo(141.75f, 125.98f, 142.21f, 127.22f, 143.14f, 127.69f);
            smileGuyPath.cubicTo(144.21f, 128.23f, 144.87f, 128.24f, 145.66f, 127.74f);
            smileGuyPath.cubicTo(146.17f, 127.42f, 147.15f, 126.06f, 146.85f, 125.04f);
            smileGuyPath.cubicTo(146.65f, 124.37f, 145.9f, 123.96f, 144.61f, 123.83f);
            smileGuyPath.cubicTo(144.45f, 123.81f, 144.3f, 123.8f, 144.16f, 123.8f);
            smileGuyPath.close();
            smileGuyPath.moveTo(162.92f, 153.28f);
            smileGuyPath.lineTo(183.04f, 153.28f);
            smileGuyPath.lineTo(182.27f, 145.94f);
            smileGuyPath.cubicTo(182.27f, 145.94f, 181.95f, 139.51f, 183.28f, 135.25f);
            smileGuyPath.cubicTo(184.66f, 130.8f, 183.76f, 126.12f, 183.04f, 122.36f);
            smileGuyPath.cubicTo(182.65f, 120.36f, 182.32f, 118.63f, 182.39f, 117.29f);
            smileGuyPath.cubicTo(182.48f, 115.72f, 180.71f, 108.59f, 179.91f, 105.56f);
            smileGuyPath.cubicTo(179.46f, 105.52f, 178.62f, 105.54f, 177.84f, 106.04f);
            smileGuyPath.cubicTo(175.02f, 107.81f, 175.52f, 114.13f, 175.76f, 114.82f);
            smileGuyPath.cubicTo(175.95f, 115.29f, 177.06f, 122.2f, 173.78f, 126.63f);
            smileGuyPath.cubicTo(171.55f, 129.62f, 170.33f, 133.75f, 169.67f, 135.97f);
            smileGuyPath.lineTo(166.84f, 135.91f);
            smileGuyPath.lineTo(151.15f, 135.97f);
            smileGuyPath.cubicTo(152.15f, 137.8f, 154.27f, 140.77f, 155.66f, 141.98f);
            smileGuyPath.cubicTo(157.97f, 143.97f, 159.19f, 146.27f, 160.27f, 148.3f);
            smileGuyPath.lineTo(160.27f, 148.3f);
            smileGuyPath.lineTo(160.27f, 148.3f);
            smileGuyPath.cubicTo(160.94f, 149.55f, 161.55f, 150.68f, 162.3f, 151.51f);
            TestTagModifier.lineCloseResetPaint(smileGuyPath, 162.92f, 153.28f, paint, Paint.ANTI_ALIAS_FLAG);
            TestTagModifier.setFillAndType(orange, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, smileGuyPath);
            canvas.drawPath(smileGuyPath, paint);


            //// Bezier 2 Drawing
            CurbspotGeometry.bezier2Rect.set(157.31f, 121.16f, 165.19f, 128.97f);
            Path bezier2Path = CurbspotGeometry.bezier2Path;
            bezier2Path.reset();
            bezier2Path.moveTo(158.36f, 128.97f);
            bezier2Path.cubicTo(158.12f, 127.19f, 157.31f, 121.16f, 157.31f, 121.16f);
            bezier2Path.cubicTo(157.31f, 121.16f, 159.26f, 121.16f, 161.66f, 121.16f);
            bezier2Path.cubicTo(164.47f, 121.16f, 165.19f, 121.16f, 165.19f, 121.16f);
            bezier2Path.cubicTo(165.19f, 121.16f, 164.45f, 127.24f, 164.24f, 128.97f);
            TestTagModifier.lineCloseResetPaint(bezier2Path, 158.36f, 128.97f, paint, Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gold);
            canvas.drawPath(bezier2Path, paint);

            //// Rectangle Drawing
            CurbspotGeometry.rectangleRect.set(156.43f, 118.55f, 166.07f, 121.16f);
            Path rectanglePath = CurbspotGeometry.rectanglePath;
            TestTagModifier.resetMoveLine(rectanglePath, 165.37f, 121.16f, 157.13f, 121.16f);
            rectanglePath.cubicTo(156.61f, 121.16f, 156.27f, 120.61f, 156.51f, 120.15f);
            rectanglePath.lineTo(157.12f, 118.94f);
            rectanglePath.cubicTo(157.24f, 118.7f, 157.48f, 118.55f, 157.75f, 118.55f);
            rectanglePath.lineTo(164.76f, 118.55f);
            rectanglePath.cubicTo(165.02f, 118.55f, 165.26f, 118.7f, 165.38f, 118.94f);
            rectanglePath.lineTo(165.99f, 120.15f);
            rectanglePath.cubicTo(166.23f, 120.61f, 165.89f, 121.16f, 165.37f, 121.16f);
            TestTagModifier.closeResetFill(rectanglePath, paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, darkBrown);
            canvas.drawPath(rectanglePath, paint);

            //// Rectangle 3 Drawing
            CurbspotGeometry.rectangle3Rect.set(157.95f, 117.51f, 164.55f, 120.98f);
            Path rectangle3Path = CurbspotGeometry.rectangle3Path;
            TestTagModifier.resetMoveLine(rectangle3Path, 163.85f, 120.98f, 158.65f, 120.98f);
            rectangle3Path.cubicTo(158.19f, 120.98f, 157.86f, 120.56f, 157.97f, 120.12f);
            rectangle3Path.lineTo(158.49f, 118.04f);
            rectangle3Path.cubicTo(158.57f, 117.73f, 158.85f, 117.51f, 159.17f, 117.51f);
            rectangle3Path.lineTo(163.33f, 117.51f);
            rectangle3Path.cubicTo(163.65f, 117.51f, 163.93f, 117.73f, 164.01f, 118.04f);
            rectangle3Path.lineTo(164.53f, 120.12f);
            rectangle3Path.cubicTo(164.64f, 120.56f, 164.31f, 120.98f, 163.85f, 120.98f);
            TestTagModifier.closeResetFill(rectangle3Path, paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, darkBrown);
            canvas.drawPath(rectangle3Path, paint);

            //// Rounded Rectangle 3 Drawing
            RectF roundedRectangle3Rect = CurbspotGeometry.roundedRectangle3Rect;
            roundedRectangle3Rect.set(157.3f, 101.5f, 164.7f, 108.5f);
            Path roundedRectangle3Path = CurbspotGeometry.roundedRectangle3Path;
            roundedRectangle3Path.reset();
            roundedRectangle3Path.addRoundRect(roundedRectangle3Rect, 0.6f, 0.6f, Path.Direction.CW);
            TestTagModifier.resetFill(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, gold);
            canvas.drawPath(roundedRectangle3Path, paint);

            //// Bezier 4 Drawing
            CurbspotGeometry.bezier4Rect.set(156f, 104.32f, 166.5f, 113f);
            Path bezier4Path = CurbspotGeometry.bezier4Path;
            bezier4Path.reset();
            bezier4Path.moveTo(158.41f, 113f);
            bezier4Path.cubicTo(159.29f, 112.7f, 159.95f, 112.52f, 161.25f, 112.52f);
            bezier4Path.cubicTo(162.55f, 112.52f, 163.21f, 112.7f, 164.09f, 113f);
            bezier4Path.lineTo(164.71f, 112.52f);
            bezier4Path.cubicTo(165.66f, 109.51f, 166.36f, 105.22f, 166.5f, 104.32f);
            bezier4Path.lineTo(165.23f, 104.32f);
            bezier4Path.cubicTo(165.01f, 104.87f, 163.94f, 107.07f, 161.25f, 107.07f);
            bezier4Path.cubicTo(158.56f, 107.07f, 157.49f, 104.87f, 157.27f, 104.32f);
            bezier4Path.lineTo(156f, 104.32f);
            bezier4Path.cubicTo(156.14f, 105.22f, 156.84f, 109.51f, 157.79f, 112.52f);
            TestTagModifier.lineCloseResetPaint(bezier4Path, 158.41f, 113f, paint, Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(red);
            canvas.drawPath(bezier4Path, paint);

            //// Bezier 5 Drawing
            RectF bezier5Rect = CurbspotGeometry.bezier5Rect;
            bezier5Rect.set(157f, 88.5f, 166f, 91.5f);
            Path bezier5Path = CurbspotGeometry.bezier5Path;
            bezier5Path.reset();
            bezier5Path.moveTo(bezier5Rect.left, bezier5Rect.top);
            bezier5Path.lineTo(bezier5Rect.right, bezier5Rect.top);
            bezier5Path.lineTo(bezier5Rect.right, bezier5Rect.bottom);
            TestTagModifier.lineCloseResetPaint(bezier5Path, bezier5Rect.left, bezier5Rect.bottom, paint, Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(orange_90deg);
            canvas.drawPath(bezier5Path, paint);

            //// Rectangle 2 Drawing
            CurbspotGeometry.rectangle2Rect.set(156f, 92.51f, 166.5f, 95.98f);
            Path rectangle2Path = CurbspotGeometry.rectangle2Path;
            rectangle2Path.reset();
            rectangle2Path.moveTo(156f, 94.59f);
            rectangle2Path.cubicTo(156f, 95.36f, 156.63f, 95.98f, 157.4f, 95.98f);
            rectangle2Path.lineTo(165.1f, 95.98f);
            rectangle2Path.cubicTo(165.87f, 95.98f, 166.5f, 95.36f, 166.5f, 94.59f);
            rectangle2Path.lineTo(166.5f, 92.51f);
            TestTagModifier.lineLineClose(rectangle2Path, 156f, 92.51f, 156f, 94.59f);
            TestTagModifier.resetFill(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, orange_90deg);
            canvas.drawPath(rectangle2Path, paint);

            //// Rectangle 5 Drawing
            RectF rectangle5Rect = CurbspotGeometry.rectangle5Rect;
            rectangle5Rect.set(154.5f, 89f, 167.5f, 92f);
            Path rectangle5Path = CurbspotGeometry.rectangle5Path;
            rectangle5Path.reset();
            rectangle5Path.addRoundRect(rectangle5Rect, 0.5f, 0.5f, Path.Direction.CW);
            TestTagModifier.resetFill(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, lightBrown);
            canvas.drawPath(rectangle5Path, paint);

            //// Oval 2 Drawing
            RectF labelFrameRect = CurbspotGeometry.labelFrameRect;
            labelFrameRect.set(131f, 13f, 195f, 77f);
            canvas.save();
            canvas.clipRect(labelFrameRect);
            canvas.translate(labelFrameRect.left, labelFrameRect.top);
            // The label frame is 64×64 (131..195 by 13..77), so translating by half of it moves
            // the origin to the label's centre. The text rectangle below is centred on the origin,
            // which puts the digits on the label centre.
            canvas.translate(32f, 32f);

            RectF drawingRect = CurbspotGeometry.labelDrawingRect;
            drawingRect.set(0, 0, labelFrameRect.width(), labelFrameRect.height());
            ResizingBehavior resizingDrawing = ResizingBehavior.Stretch;

            Stack<Matrix> currentTransform = new Stack<>();
            currentTransform.push(new Matrix());

            int drawingValue = Color.argb(255, 0xFF, 0xFF, 0xFF);
            // Long numbers shrink so their width stays near that of two characters. One or two
            // characters (or an empty string) keep scale 1; "123" gives 2/3 ≈ 0.67 and "1234"
            // gives 0.5. The number must not be null, since its length is read here.
            float scale = number.length() > 2f ? 2f / (float)number.length() : 1f;

            //// Resize to Target Frame
            canvas.save();
            RectF resizedTextRect = TextMeasureBuffers.resizedFrame;
            resizingBehaviorApply(resizingDrawing, TextMeasureBuffers.originalFrame, drawingRect, resizedTextRect);
            canvas.scale(TestTagModifier.translateAndScaleX(canvas, resizedTextRect.left, resizedTextRect.top, resizedTextRect, 64f) , (float)resizedTextRect.height() / 64f);


            //// Text Drawing
            canvas.save();
            canvas.scale(scale, scale);
            currentTransform.peek().postScale(scale, scale);
            RectF textRect = TextMeasureBuffers.textRect;
            // This 670×300 rectangle is far wider than the 64-unit label. Even at scale 0.5 it is
            // 335 units wide, so the visible digits are bounded by the label clip rather than by
            // this rectangle.
            textRect.set(-335f, -150f, 335f, 150f);
            TextPaint textPaint = TextMeasureBuffers.textPaint;
            textPaint.reset();
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

            //Draw text
            textPaint.setColor(drawingValue);
            // A new Typeface is created from the assets on every draw. The font file must ship in
            // the app's assets, because Typeface.createFromAsset throws when it cannot build the
            // font.
            textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "Speedee_A_Bd.ttf"));
            // This size is in label units and is further multiplied by scale, so "123" renders at
            // an effective size of 32.
            textPaint.setTextSize(48f);
            // The float width 670 is cast to an int for the layout width.
            Layout textTextLayout = TextMeasureBuffers.layoutFactory.obtainStaticLayout((int)textRect.width(), number, textPaint);
            canvas.save();
            canvas.clipRect(textRect);
            // The vertical offset depends on the layout's height, so the layout must be built
            // before this translate.
            canvas.translate(textRect.left, GeneralUtils.centeredOffset(textRect.height(), textTextLayout.getHeight(), 2f, textRect.top));
            textTextLayout.draw(canvas);

            // These four restores pair one-to-one with the four saves in this branch, in reverse
            // order. This one undoes the text clip and translate, the next undoes the digit scale,
            // then the label resize, and finally the label clip and centring. Adding or removing a
            // save without a matching restore leaves the caller's canvas transformed after the
            // final restore.
            canvas.restore();


            canvas.restore();
            canvas.restore();

            canvas.restore();
        }
        // This is a separate test rather than an else, but it is the exact negation of the one
        // above, so exactly one state is drawn per call.
        if (!isPressed) {
            //// Oval Drawing
            RectF ovalRect = CurbspotGeometry.idleOvalRect;
            ovalRect.set(107f, 231.48f, 219f, 250.18f);
            Path ovalPath = CurbspotGeometry.idleOvalPath;
            ovalPath.reset();
            ovalPath.addOval(ovalRect, Path.Direction.CW);
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(grey);
            canvas.drawPath(ovalPath, paint);


            //// Bezier Drawing
            CurbspotGeometry.idleBezierRect.set(107f, 0f, 219f, 153.07f);
            Path bezierPath = CurbspotGeometry.idleBezierPath;
            bezierPath.reset();
            // The idle body ends at y = 153.07, where the idle post begins, so the two meet
            // without a gap.
            bezierPath.moveTo(107f, 6.96f);
            bezierPath.cubicTo(107f, 3.12f, 110.13f, 0f, 114f, 0f);
            bezierPath.lineTo(212f, 0f);
            bezierPath.cubicTo(215.87f, 0f, 219f, 3.12f, 219f, 6.96f);
            bezierPath.lineTo(219f, 146.11f);
            bezierPath.cubicTo(219f, 149.95f, 215.87f, 153.07f, 212f, 153.07f);
            bezierPath.lineTo(114f, 153.07f);
            bezierPath.cubicTo(110.13f, 153.07f, 107f, 149.95f, 107f, 146.11f);
            TestTagModifier.lineCloseResetPaint(bezierPath, 107f, 6.96f, paint, Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(innerSteel);
            canvas.drawPath(bezierPath, paint);

            //// Oval 3 Drawing
            RectF oval3Rect = CurbspotGeometry.oval3Rect;
            // This yellow disc is 63.5 units across and centred at (163, 48.58). It is the
            // background behind the idle label.
            oval3Rect.set(131.25f, 16.83f, 194.75f, 80.33f);
            Path oval3Path = CurbspotGeometry.oval3Path;
            oval3Path.reset();
            oval3Path.addOval(oval3Rect, Path.Direction.CW);
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(yellowMain);
            canvas.drawPath(oval3Path, paint);

            //// Bezier 6 Drawing
            CurbspotGeometry.bezier6Rect.set(143f, 97.8f, 183f, 132.8f);
            Path bezier6Path = CurbspotGeometry.bezier6Path;
            bezier6Path.reset();
            // A single closed path traces two arches, and the inner curves form the open
            // undersides. It is painted in the same yellow as the disc beneath it.
            bezier6Path.moveTo(171.75f, 100.3f);
            bezier6Path.cubicTo(175.2f, 100.3f, 178f, 114.85f, 178f, 132.8f);
            bezier6Path.lineTo(183f, 132.8f);
            bezier6Path.cubicTo(183f, 113.47f, 177.96f, 97.8f, 171.75f, 97.8f);
            bezier6Path.cubicTo(168.22f, 97.8f, 165.06f, 102.51f, 163f, 109.87f);
            bezier6Path.cubicTo(160.94f, 102.51f, 157.78f, 97.8f, 154.25f, 97.8f);
            bezier6Path.cubicTo(148.04f, 97.8f, 143f, 113.47f, 143f, 132.8f);
            bezier6Path.lineTo(148f, 132.8f);
            bezier6Path.cubicTo(148f, 114.85f, 150.8f, 100.3f, 154.25f, 100.3f);
            bezier6Path.cubicTo(157.7f, 100.3f, 160.5f, 113.73f, 160.5f, 130.3f);
            bezier6Path.lineTo(165.5f, 130.3f);
            bezier6Path.cubicTo(165.5f, 113.73f, 168.3f, 100.3f, 171.75f, 100.3f);
            bezier6Path.close();
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            TestTagModifier.setFillAndType(yellowMain, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, bezier6Path);
            canvas.drawPath(bezier6Path, paint);

            //// Bezier 7 Drawing
            CurbspotGeometry.bezier7Rect.set(155.53f, 153.07f, 170.47f, 240.8f);
            Path bezier7Path = CurbspotGeometry.bezier7Path;
            TestTagModifier.resetMoveLine(bezier7Path, 155.53f, 153.07f, 170.47f, 153.07f);
            bezier7Path.lineTo(170.47f, 237.29f);
            bezier7Path.cubicTo(170.47f, 237.29f, 168.6f, 240.8f, 163f, 240.8f);
            bezier7Path.cubicTo(157.4f, 240.8f, 155.53f, 237.29f, 155.53f, 237.29f);
            TestTagModifier.lineCloseResetPaint(bezier7Path, 155.53f, 153.07f, paint, Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(lightSteel);
            canvas.drawPath(bezier7Path, paint);

            //// Bezier 8 Drawing
            CurbspotGeometry.bezier8Rect.set(155.53f, 153.07f, 161.13f, 240.8f);
            Path bezier8Path = CurbspotGeometry.bezier8Path;
            TestTagModifier.resetMoveLine(bezier8Path, 161.13f, 153.07f, 155.53f, 153.07f);
            bezier8Path.lineTo(155.53f, 237.43f);
            bezier8Path.cubicTo(155.53f, 237.43f, 156.98f, 240.14f, 161.13f, 240.8f);
            TestTagModifier.lineCloseResetPaint(bezier8Path, 161.13f, 153.07f, paint, Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(darkSteel);
            canvas.drawPath(bezier8Path, paint);

            //// Oval 2 Drawing
            RectF labelFrameRect = CurbspotGeometry.idleLabelFrameRect;
            // This frame is centred at (163, 49), within half a unit of the disc's centre at (163,
            // 48.58). The idle digits therefore sit inside the disc, four units lower than the
            // pressed label.
            labelFrameRect.set(131f, 17f, 195f, 81f);
            canvas.save();
            canvas.clipRect(labelFrameRect);
            canvas.translate(labelFrameRect.left, labelFrameRect.top);
            canvas.translate(32f, 32f);

            RectF drawingRect = CurbspotGeometry.idleLabelDrawingRect;
            drawingRect.set(0, 0, labelFrameRect.width(), labelFrameRect.height());
            ResizingBehavior resizingDrawing = ResizingBehavior.Stretch;

            Stack<Matrix> currentTransform = new Stack<>();
            currentTransform.push(new Matrix());

            // This is the same value as innerSteel, so the idle digits read dark on the yellow
            // disc. The pressed digits are white on the yellow body instead.
            int drawingValue = Color.argb(255, 0x29, 0x29, 0x29);
            float scale = number.length() > 2f ? 2f / (float)number.length() : 1f;

            //// Resize to Target Frame
            canvas.save();
            // The idle label uses its own buffers from SmallLabelHolder. The pressed label uses
            // those from TextMeasureBuffers.
            RectF resizedTextRect = SmallLabelHolder.resizedFrame;
            resizingBehaviorApply(resizingDrawing, SmallLabelHolder.originalFrame, drawingRect, resizedTextRect);
            canvas.scale(TestTagModifier.translateAndScaleX(canvas, resizedTextRect.left, resizedTextRect.top, resizedTextRect, 64f), (float)resizedTextRect.height() / 64f);


            //// Text Drawing
            canvas.save();
            canvas.scale(scale, scale);

            currentTransform.peek().postScale(scale, scale);
            RectF textRect = SmallLabelHolder.textRect;
            textRect.set(-335f, -150f, 335f, 150f);
            TextPaint textPaint = SmallLabelHolder.textPaint;
            textPaint.reset();
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

            //Draw text
            textPaint.setColor(drawingValue);
            textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "Speedee_A_Bd.ttf"));
            // At 32 units the idle digits are smaller than the pressed ones at 48, so they fit
            // inside the 63.5-unit disc.
            textPaint.setTextSize(32f);
            Layout textTextLayout = SmallLabelHolder.layoutFactory.obtainStaticLayout((int)textRect.width(), number, textPaint);
            canvas.save();
            canvas.clipRect(textRect);
            canvas.translate(textRect.left, GeneralUtils.centeredOffset(textRect.height(), textTextLayout.getHeight(), 2f, textRect.top));
            textTextLayout.draw(canvas);
            canvas.restore();


            canvas.restore();
            canvas.restore();


            canvas.restore();
        }
        // This restore pairs with the save made before the resize, which returns the caller's
        // canvas to its state on entry.
        canvas.restore();
    }
}
