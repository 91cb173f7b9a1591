package com.ralnotra.ordering.paintcode;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import com.CompatUtilsKt;
import com.ShapeResources2;
import com.TestTagModifier;

public class CheckoutGraphic {
    /**
     * Draws the illustration in a fixed design space and scales it into frame. It reads and
     * mutates shared Paint, Path and RectF objects held in ShapeResources2, so calls to it must
     * not overlap.
     */
    public static void drawIm_paintcode_order_confirmed_table_service_family(Canvas canvas, RectF frame, ResizingBehavior resizing) {
        //!  General Declarations
        Paint paint = ShapeResources2.paint;
        int color0 = Color.argb(255, 255, 188, 13);
        int color1 = Color.argb(255, 41, 41, 41);
        int color2 = Color.argb(255, 111, 111, 111);
        // Alpha 38 of 255 is about 15% opacity, so the ground shadow stays faint under everything
        // drawn later.
        int color3 = Color.argb(38, 160, 160, 159);

        // Pairs with the final restore, so the scale applied below never leaks onto the caller's
        // canvas.
        canvas.save();

        //// Resize to Target Frame
        RectF resizedFrame = ShapeResources2.resizedRect;
        // Fills the shared resizedFrame from the design rect, the target frame and the chosen
        // behaviour. The scale below reads it, so this must come first.
        resizingBehaviorApply(resizing, ShapeResources2.designRect, frame, resizedFrame);
        // The vertical factor is resized height over the design height of 252. A 504-pixel-tall
        // resizedFrame gives 2.0, so a design point at y = 126 lands at 252. A zero-height frame
        // gives a zero factor and nothing visible. Every coordinate after this line is in design
        // units.
        canvas.scale(TestTagModifier.computeScaleFactor(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 327f),
                resizedFrame.height() / 252f);

        //// ovalRect Drawing
        ShapeResources2.ovalRect.set(29f, 202.91f, 298.12f, 228f);
        // The path is a shared object that outlives this call. Without the reset, addOval would
        // append another oval on every redraw.
        Path bezierPath = ShapeResources2.ovalPath;
        bezierPath.reset();
        bezierPath.addOval(ShapeResources2.ovalRect, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color3);
        // Shapes are painted in order, each over the last. The shadow goes first so it sits
        // beneath the tray stand, legs and bags.
        canvas.drawPath(bezierPath, paint);

        //// bodyRect Drawing
        ShapeResources2.bodyRect.set(159.5f, 132f, 171.5f, 217f);
        bezierPath = ShapeResources2.bodyPath;
        bezierPath.reset();
        bezierPath.moveTo(164.79f, 132f);
        bezierPath.cubicTo(167.02f, 132f, 169.26f, 132f, 171.5f, 132.01f);
        bezierPath.lineTo(171.5f, 214.4f);
        bezierPath.cubicTo(170.27f, 216.13f, 168.27f, 217f, 165.5f, 217f);
        bezierPath.cubicTo(162.73f, 217f, 160.73f, 216.13f, 159.5f, 214.4f);
        TestTagModifier.closeWithCurve(bezierPath, 159.5f, 132.01f, 164.79f, 132f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Even-odd fill is set explicitly here, which matters only where subpaths overlap.
        TestTagModifier.setupFillPath(color2, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, bezierPath);
        canvas.drawPath(bezierPath, paint);

        //// trayRect Drawing
        ShapeResources2.trayRect.set(74.5f, 107f, 257.5f, 130f);
        bezierPath = ShapeResources2.trayPath;
        TestTagModifier.startLineSegment(bezierPath, 77.98f, 107f, 254.01f, 107f);
        bezierPath.cubicTo(255.94f, 107f, 257.5f, 108.56f, 257.5f, 110.49f);
        bezierPath.lineTo(257.5f, 126.52f);
        bezierPath.cubicTo(257.5f, 128.38f, 256.04f, 129.9f, 254.21f, 130f);
        bezierPath.lineTo(253.94f, 130f);
        bezierPath.cubicTo(223.68f, 129.38f, 194.03f, 129.07f, 165f, 129.07f);
        bezierPath.cubicTo(136.02f, 129.07f, 107.04f, 129.38f, 78.06f, 130f);
        bezierPath.cubicTo(76.13f, 130.04f, 74.54f, 128.51f, 74.5f, 126.59f);
        bezierPath.lineTo(74.5f, 110.49f);
        bezierPath.cubicTo(74.5f, 108.56f, 76.06f, 107f, 77.98f, 107f);
        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, bezierPath);
        // color0 is also used for the top circle, so changing it recolours both shapes.
        paint.setColor(color0);
        canvas.drawPath(bezierPath, paint);

        //// leftLegRect Drawing
        ShapeResources2.leftLegRect.set(40.89f, 156f, 62.69f, 216.28f);
        bezierPath = ShapeResources2.leftLegPath;
        TestTagModifier.startLineSegment(bezierPath, 48.96f, 156f, 62.69f, 158.67f);
        bezierPath.lineTo(49.05f, 213.13f);
        bezierPath.cubicTo(48.51f, 215.27f, 46.39f, 216.63f, 44.22f, 216.2f);
        bezierPath.cubicTo(42.18f, 215.81f, 40.75f, 213.98f, 40.91f, 211.91f);
        bezierPath.cubicTo(41.25f, 207.32f, 42.01f, 198.7f, 43.49f, 188.06f);
        bezierPath.cubicTo(45.73f, 172.03f, 48.96f, 156f, 48.96f, 156f);
        TestTagModifier.setupPaint(bezierPath, paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, color2);
        canvas.drawPath(bezierPath, paint);

        //// leftSlotRect Drawing
        canvas.saveLayerAlpha(null, 77, Canvas.ALL_SAVE_FLAG);
        ShapeResources2.leftSlotRect.set(45.5f, 169f, 60.1f, 177f);
        bezierPath = ShapeResources2.leftSlotPath;
        TestTagModifier.startLineSegment(bezierPath, 60.1f, 169f, 58.1f, 177f);
        bezierPath.lineTo(45.5f, 177f);
        bezierPath.lineTo(45.5f, 174.88f);
        bezierPath.cubicTo(45.82f, 172.92f, 46.16f, 170.96f, 46.5f, 169f);
        TestTagModifier.finishOpenPath(bezierPath, 60.1f, 169f, paint, Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color1);
        canvas.drawPath(bezierPath, paint);
        // Composites the slot layer opened just above at 77/255, about 30% opacity, over the
        // already drawn leg. This must stay paired with that saveLayerAlpha, or the save stack
        // ends up unbalanced before the final restore.
        canvas.restore();

        //// rightLegRect Drawing
        ShapeResources2.rightLegRect.set(84.5f, 156f, 106.33f, 216.27f);
        bezierPath = ShapeResources2.rightLegPath;
        TestTagModifier.startLineSegment(bezierPath, 98.23f, 156f, 84.5f, 158.67f);
        bezierPath.lineTo(98.13f, 213.1f);
        bezierPath.cubicTo(98.68f, 215.26f, 100.82f, 216.62f, 103.01f, 216.2f);
        bezierPath.cubicTo(105.04f, 215.8f, 106.47f, 214f, 106.32f, 211.93f);
        bezierPath.cubicTo(106.03f, 207.7f, 105.35f, 199.86f, 103.86f, 189.18f);
        bezierPath.cubicTo(101.55f, 172.59f, 98.23f, 156f, 98.23f, 156f);
        TestTagModifier.setupPaint(bezierPath, paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, color2);
        canvas.drawPath(bezierPath, paint);

        //// rightSlotRect Drawing
        canvas.saveLayerAlpha(null, 77, Canvas.ALL_SAVE_FLAG);
        ShapeResources2.rightSlotRect.set(87f, 169f, 102f, 177f);
        bezierPath = ShapeResources2.rightSlotPath;
        bezierPath.reset();
        bezierPath.moveTo(100.64f, 169f);
        bezierPath.cubicTo(101.12f, 171.67f, 101.57f, 174.33f, 102f, 177f);
        bezierPath.lineTo(89.01f, 177f);
        TestTagModifier.closeWithCurve(bezierPath, 87f, 169f, 100.64f, 169f);
        TestTagModifier.resetPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, color1);
        canvas.drawPath(bezierPath, paint);
        // Same pairing as the left slot: restores the 77-alpha layer opened before this shape.
        canvas.restore();

        //// leftBagRect Drawing
        ShapeResources2.leftBagRect.set(31.1f, 76f, 111.5f, 169f);
        bezierPath = ShapeResources2.leftBagPath;
        bezierPath.reset();
        // The bag is drawn after its legs and slots, so it covers any part of them above y = 169,
        // where its bottom edge lies.
        bezierPath.moveTo(54.14f, 152.66f);
        bezierPath.cubicTo(54.14f, 152.66f, 63.47f, 151.66f, 79.48f, 151.66f);
        bezierPath.cubicTo(86.16f, 151.66f, 92.85f, 151.83f, 98.37f, 152.04f);
        bezierPath.cubicTo(105.76f, 152.31f, 111.5f, 158.42f, 111.5f, 165.81f);
        bezierPath.lineTo(111.5f, 169f);
        bezierPath.lineTo(41.48f, 169f);
        bezierPath.cubicTo(40.46f, 169f, 39.61f, 168.23f, 39.49f, 167.22f);
        bezierPath.lineTo(31.19f, 91.58f);
        bezierPath.cubicTo(30.35f, 83.91f, 35.87f, 77f, 43.54f, 76.14f);
        bezierPath.lineTo(44.72f, 76.01f);
        bezierPath.cubicTo(45.27f, 75.94f, 45.76f, 76.34f, 45.82f, 76.89f);
        TestTagModifier.finishOpenPath(bezierPath, 54.14f, 152.66f, paint, Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color1);
        canvas.drawPath(bezierPath, paint);

        //// rightStripRect Drawing
        ShapeResources2.rightStripRect.set(271.75f, 156f, 292.37f, 216.2f);
        bezierPath = ShapeResources2.rightStripPath;
        TestTagModifier.startLineSegment(bezierPath, 284.26f, 156f, 271.75f, 158.43f);
        bezierPath.cubicTo(271.75f, 158.43f, 272.47f, 165.34f, 276.68f, 182.48f);
        bezierPath.cubicTo(279.78f, 195.14f, 283.43f, 207.81f, 285.12f, 213.56f);
        bezierPath.cubicTo(285.66f, 215.39f, 287.5f, 216.5f, 289.37f, 216.13f);
        bezierPath.cubicTo(291.31f, 215.75f, 292.62f, 213.91f, 292.33f, 211.95f);
        TestTagModifier.closeWithCurve(bezierPath, 288.06f, 182.34f, 284.26f, 156f);
        TestTagModifier.resetPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, color2);
        canvas.drawPath(bezierPath, paint);

        //// rightSlot2Rect Drawing
        canvas.saveLayerAlpha(null, 77, Canvas.ALL_SAVE_FLAG);
        ShapeResources2.rightSlot2Rect.set(273.5f, 169f, 287.5f, 177f);
        bezierPath = ShapeResources2.rightSlot2Path;
        TestTagModifier.startLineSegment(bezierPath, 286.32f, 169f, 287.5f, 177f);
        bezierPath.lineTo(275.31f, 177f);
        bezierPath.cubicTo(274.61f, 174.05f, 274.01f, 171.38f, 273.5f, 169f);
        TestTagModifier.finishOpenPath(bezierPath, 286.32f, 169f, paint, Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color1);
        canvas.drawPath(bezierPath, paint);
        // Closes the 77-alpha layer opened for this slot. One save must match each restore.
        canvas.restore();

        //// stripRect Drawing
        ShapeResources2.stripRect.set(224.15f, 156f, 245.69f, 216.33f);
        bezierPath = ShapeResources2.stripPath;
        TestTagModifier.startLineSegment(bezierPath, 231.95f, 156f, 245.69f, 158.67f);
        bezierPath.cubicTo(245.69f, 158.67f, 244.73f, 166.52f, 240.51f, 183.33f);
        bezierPath.cubicTo(237.47f, 195.48f, 233.9f, 207.63f, 232.16f, 213.44f);
        bezierPath.cubicTo(231.56f, 215.44f, 229.53f, 216.65f, 227.48f, 216.25f);
        bezierPath.cubicTo(225.33f, 215.84f, 223.89f, 213.82f, 224.19f, 211.66f);
        TestTagModifier.finishOpenPath(bezierPath, 231.95f, 156f, paint, Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color2);
        canvas.drawPath(bezierPath, paint);

        //// slotRect Drawing
        canvas.saveLayerAlpha(null, 77, Canvas.ALL_SAVE_FLAG);
        ShapeResources2.slotRect.set(229.5f, 169f, 243.5f, 177f);
        bezierPath = ShapeResources2.slotPath;
        TestTagModifier.startLineSegment(bezierPath, 241.81f, 177f, 229.5f, 177f);
        bezierPath.lineTo(230.55f, 169f);
        bezierPath.lineTo(243.5f, 169f);
        bezierPath.cubicTo(243.02f, 171.41f, 242.46f, 174.08f, 241.81f, 177f);
        TestTagModifier.setupPaint(bezierPath, paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, color1);
        canvas.drawPath(bezierPath, paint);
        // Closes the last translucent slot layer. After this, the save stack is back to the single
        // save made at the start.
        canvas.restore();

        //// bagRect Drawing
        ShapeResources2.bagRect.set(220.5f, 77f, 300.88f, 169f);
        bezierPath = ShapeResources2.bagPath;
        bezierPath.reset();
        bezierPath.moveTo(277.86f, 152.84f);
        bezierPath.cubicTo(277.86f, 152.84f, 267.78f, 151.85f, 252.02f, 151.85f);
        bezierPath.cubicTo(245.52f, 151.85f, 239.02f, 152.01f, 233.63f, 152.21f);
        bezierPath.cubicTo(226.24f, 152.48f, 220.5f, 158.59f, 220.5f, 165.98f);
        bezierPath.lineTo(220.5f, 169f);
        bezierPath.lineTo(290.52f, 169f);
        bezierPath.cubicTo(291.54f, 169f, 292.39f, 168.23f, 292.51f, 167.22f);
        bezierPath.lineTo(300.79f, 92.59f);
        bezierPath.cubicTo(301.64f, 84.91f, 296.11f, 77.99f, 288.42f, 77.13f);
        bezierPath.lineTo(287.28f, 77.01f);
        bezierPath.cubicTo(286.73f, 76.95f, 286.24f, 77.34f, 286.18f, 77.89f);
        TestTagModifier.finishOpenPath(bezierPath, 277.86f, 152.84f, paint, Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color1);
        canvas.drawPath(bezierPath, paint);

        //// topCircleRect Drawing
        ShapeResources2.topCircleRect.set(118.06f, 8f, 208.06f, 98f);
        // The circle is drawn after both bags and before the receipt shape, so the receipt appears
        // on top of it.
        Path loadingCirclePath = ShapeResources2.topCirclePath;
        loadingCirclePath.reset();
        loadingCirclePath.addOval(ShapeResources2.topCircleRect, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color0);
        canvas.drawPath(loadingCirclePath, paint);

        //// receiptRect Drawing
        ShapeResources2.receiptRect.set(138.44f, 42.56f, 187.84f, 64f);
        bezierPath = ShapeResources2.receiptPath;
        // The receipt path has several subpaths, and all of them are filled with one drawPath call
        // below.
        TestTagModifier.startLineSegment(bezierPath, 139.69f, 64f, 140.56f, 59.04f);
        bezierPath.lineTo(138.44f, 59.04f);
        bezierPath.lineTo(138.44f, 55.42f);
        bezierPath.lineTo(141.16f, 55.42f);
        bezierPath.lineTo(141.9f, 51.14f);
        bezierPath.lineTo(139.37f, 51.14f);
        bezierPath.lineTo(139.37f, 47.52f);
        bezierPath.lineTo(142.54f, 47.52f);
        bezierPath.lineTo(143.31f, 43.07f);
        bezierPath.lineTo(147.6f, 43.07f);
        bezierPath.lineTo(146.83f, 47.52f);
        bezierPath.lineTo(150.38f, 47.52f);
        bezierPath.lineTo(151.15f, 43.07f);
        bezierPath.lineTo(155.44f, 43.07f);
        bezierPath.lineTo(154.67f, 47.52f);
        bezierPath.lineTo(156.78f, 47.52f);
        bezierPath.lineTo(156.78f, 51.14f);
        bezierPath.lineTo(154.03f, 51.14f);
        bezierPath.lineTo(153.29f, 55.42f);
        bezierPath.lineTo(155.85f, 55.42f);
        bezierPath.lineTo(155.85f, 59.04f);
        bezierPath.lineTo(152.69f, 59.04f);
        bezierPath.lineTo(151.82f, 64f);
        bezierPath.lineTo(147.53f, 64f);
        bezierPath.lineTo(148.4f, 59.04f);
        bezierPath.lineTo(144.85f, 59.04f);
        TestTagModifier.closeWithCurve(bezierPath, 143.98f, 64f, 139.69f, 64f);

        // This small quadrilateral lies entirely inside the previous outline. It shows as a hole
        // only if the fill type is even-odd, or if it winds opposite to the outline.
        bezierPath.moveTo(145.45f, 55.42f);
        bezierPath.lineTo(149.01f, 55.42f);
        bezierPath.lineTo(149.74f, 51.14f);
        TestTagModifier.closeWithCurve(bezierPath, 146.19f, 51.14f, 145.45f, 55.42f);

        // A separate, non-overlapping subpath. close() returns it to its own start at (157.7,
        // 50.4), not to the first subpath's start.
        bezierPath.moveTo(157.7f, 50.4f);
        bezierPath.lineTo(157.7f, 45.98f);
        bezierPath.cubicTo(158.88f, 45.77f, 160f, 45.44f, 161.06f, 44.99f);
        bezierPath.cubicTo(162.15f, 44.54f, 163.13f, 43.9f, 164.01f, 43.07f);
        bezierPath.lineTo(168.2f, 43.07f);
        bezierPath.lineTo(168.2f, 64f);
        bezierPath.lineTo(162.63f, 64f);
        bezierPath.lineTo(162.63f, 49.15f);
        bezierPath.cubicTo(161.82f, 49.45f, 161f, 49.71f, 160.17f, 49.92f);
        bezierPath.cubicTo(159.34f, 50.13f, 158.51f, 50.29f, 157.7f, 50.4f);
        bezierPath.close();

        // The last subpath spans x 171.87 to 187.84. That matches receiptRect's right edge of
        // 187.84, so the rect bounds all subpaths.
        bezierPath.moveTo(171.93f, 64f);
        bezierPath.lineTo(171.93f, 63.3f);
        bezierPath.cubicTo(171.93f, 61.5f, 172.33f, 59.96f, 173.12f, 58.66f);
        bezierPath.cubicTo(173.93f, 57.33f, 175.21f, 56.04f, 176.96f, 54.78f);
        bezierPath.lineTo(179.55f, 52.93f);
        bezierPath.cubicTo(180.47f, 52.27f, 181.12f, 51.66f, 181.5f, 51.1f);
        bezierPath.cubicTo(181.89f, 50.53f, 182.08f, 49.87f, 182.08f, 49.12f);
        bezierPath.cubicTo(182.08f, 48.25f, 181.89f, 47.57f, 181.5f, 47.1f);
        bezierPath.cubicTo(181.12f, 46.63f, 180.56f, 46.4f, 179.84f, 46.4f);
        bezierPath.cubicTo(179.03f, 46.4f, 178.41f, 46.72f, 177.98f, 47.36f);
        bezierPath.cubicTo(177.55f, 47.98f, 177.29f, 48.95f, 177.18f, 50.27f);
        bezierPath.lineTo(171.87f, 50.27f);
        bezierPath.cubicTo(172f, 47.84f, 172.81f, 45.95f, 174.3f, 44.61f);
        bezierPath.cubicTo(175.79f, 43.24f, 177.76f, 42.56f, 180.19f, 42.56f);
        bezierPath.cubicTo(181.7f, 42.56f, 183.03f, 42.83f, 184.16f, 43.36f);
        bezierPath.cubicTo(185.29f, 43.87f, 186.16f, 44.61f, 186.78f, 45.57f);
        bezierPath.cubicTo(187.42f, 46.51f, 187.74f, 47.62f, 187.74f, 48.9f);
        bezierPath.cubicTo(187.74f, 50.22f, 187.42f, 51.4f, 186.78f, 52.45f);
        bezierPath.cubicTo(186.16f, 53.49f, 185.16f, 54.51f, 183.77f, 55.49f);
        bezierPath.lineTo(180.83f, 57.57f);
        bezierPath.cubicTo(180.15f, 58.06f, 179.61f, 58.47f, 179.23f, 58.82f);
        bezierPath.cubicTo(178.87f, 59.16f, 178.63f, 59.51f, 178.53f, 59.87f);
        bezierPath.lineTo(187.84f, 59.87f);
        TestTagModifier.closeWithCurve(bezierPath, 187.84f, 64f, 171.93f, 64f);
        TestTagModifier.resetPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, color1);
        canvas.drawPath(bezierPath, paint);

        // Undoes the scale from the initial save. It must remain the last canvas call, after every
        // layer restore above.
        canvas.restore(); // top-level drawing
    }

    /**
     * Passed to resizingBehaviorApply to decide how the design rect is mapped into the target
     * frame.
     */
    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center
    }
}
