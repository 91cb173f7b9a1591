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
import com.GeneralUtils;
import com.GeneralUtils2;
import com.GraphicResources;
import com.TestTagModifier;
import com.TextLayoutHelper;
import com.TextRenderScratch;

import java.util.Stack;

/**
 * Draws the table-service illustration: a floor shadow, a table, two chairs with shaded legs, and
 * a yellow badge showing "#" and the table number.
 */
public class CheckoutGraphic {

    /**
     * These are the ways the 327×252 drawing can be fitted to the target frame. The chosen value
     * is passed to resizingBehaviorApply.
     */
    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center
    }

    /**
     * Draws the illustration into targetFrame using the given resizing. The canvas matrix and clip
     * are restored before the method returns. tableNumber must be non-null; numbers longer than
     * two characters are scaled down to fit the badge.
     */
    public static void drawTableServiceFamily(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing,
            String tableNumber) {

        // Paint, paths and rects come from shared GraphicResources fields and are used again on
        // every call. Paint is reset before each shape so that style, colour and fill type from
        // the previous shape don't carry over.
        final Paint paint = GraphicResources.paint;

//// Color Declarations
        final int yellow = Color.argb(255, 255, 188, 13);
        final int darkGrey = Color.argb(255, 41, 41, 41);
        final int gray = Color.argb(255, 111, 111, 111);
        final int shadowColor = Color.argb(38, 160, 160, 159);

//// Resize to Target Frame
        canvas.save();

        RectF resizedFrame = GraphicResources.resizedFrame;
        resizingBehaviorApply(resizing, GraphicResources.originalFrame, targetFrame, resizedFrame);
        float scaleX = TestTagModifier.computeScale(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 327f);
        // The drawing is designed on a 327×252 canvas, so a frame 504 tall gives a scaleY of 2.
        float scaleY = resizedFrame.height() / 252f;
        canvas.scale(scaleX, scaleY);


//// Shadow Drawing
        RectF shadowRect = GraphicResources.shadowRect;
        // The floor shadow is drawn first so the legs and chairs paint over it. Its colour has
        // alpha 38 of 255, about 15% opacity.
        shadowRect.set(29f, 202.91f, 298.12f, 228f);
        Path shadowPath = GraphicResources.shadowPath;
        // The shared path is cleared so geometry from an earlier draw isn't added onto this oval.
        shadowPath.reset();
        shadowPath.addOval(shadowRect, Path.Direction.CW);


        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);


        paint.setColor(shadowColor);
        canvas.drawPath(shadowPath, paint);

        RectF tableLegRect = GraphicResources.tableLegRect;
        // The leg is drawn before the table top, which spans y 107–130, just above where the leg
        // starts at y 132.
        tableLegRect.set(159.5f, 132f, 171.5f, 217f);
        Path tableLegPath = GraphicResources.tableLegPath;
        tableLegPath.reset();
        tableLegPath.moveTo(164.79f, 132f);
        tableLegPath.cubicTo(167.02f, 132f, 169.26f, 132f, 171.5f, 132.01f);
        tableLegPath.lineTo(171.5f, 214.4f);
        tableLegPath.cubicTo(170.27f, 216.13f, 168.27f, 217f, 165.5f, 217f);
        tableLegPath.cubicTo(162.73f, 217f, 160.73f, 216.13f, 159.5f, 214.4f);
        TestTagModifier.closeCurvePath(tableLegPath, 159.5f, 132.01f, 164.79f, 132f);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        TestTagModifier.applyFillPaint(gray, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, tableLegPath);
        canvas.drawPath(tableLegPath, paint);


        RectF tableTopRect = GraphicResources.tableTopRect;
        tableTopRect.set(74.5f, 107f, 257.5f, 130f);
        Path tableTopPath = GraphicResources.tableTopPath;
        TestTagModifier.startPathSegment(tableTopPath, 77.98f, 107f, 254.01f, 107f);
        tableTopPath.cubicTo(255.94f, 107f, 257.5f, 108.56f, 257.5f, 110.49f);
        tableTopPath.lineTo(257.5f, 126.52f);
        tableTopPath.cubicTo(257.5f, 128.38f, 256.04f, 129.9f, 254.21f, 130f);
        tableTopPath.lineTo(253.94f, 130f);
        tableTopPath.cubicTo(223.68f, 129.38f, 194.03f, 129.07f, 165f, 129.07f);
        tableTopPath.cubicTo(136.02f, 129.07f, 107.04f, 129.38f, 78.06f, 130f);
        tableTopPath.cubicTo(76.13f, 130.04f, 74.54f, 128.51f, 74.5f, 126.59f);
        tableTopPath.lineTo(74.5f, 110.49f);
        tableTopPath.cubicTo(74.5f, 108.56f, 76.06f, 107f, 77.98f, 107f);

        CompatUtilsKt.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, tableTopPath);
        paint.setColor(yellow);
        canvas.drawPath(tableTopPath, paint);


        RectF leftChairOuterLegRect = GraphicResources.leftChairOuterLegRect;
        leftChairOuterLegRect.set(40.89f, 156f, 62.69f, 216.28f);
        Path leftChairOuterLegPath = GraphicResources.leftChairOuterLegPath;
        TestTagModifier.startPathSegment(leftChairOuterLegPath, 48.96f, 156f, 62.69f, 158.67f);
        leftChairOuterLegPath.lineTo(49.05f, 213.13f);
        leftChairOuterLegPath.cubicTo(48.51f, 215.27f, 46.39f, 216.63f, 44.22f, 216.2f);
        leftChairOuterLegPath.cubicTo(42.18f, 215.81f, 40.75f, 213.98f, 40.91f, 211.91f);
        leftChairOuterLegPath.cubicTo(41.25f, 207.32f, 42.01f, 198.7f, 43.49f, 188.06f);
        leftChairOuterLegPath.cubicTo(45.73f, 172.03f, 48.96f, 156f, 48.96f, 156f);

        TestTagModifier.applyStrokePaint(leftChairOuterLegPath, paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, gray);

        // The legs are drawn before the chair body. The chair covers y 76–169, so it hides the
        // tops of the legs, which start at y 156.
        canvas.drawPath(leftChairOuterLegPath, paint);


        // Semi-transparent layer for the shading band
        canvas.saveLayerAlpha(null, 77, Canvas.ALL_SAVE_FLAG);


        RectF leftChairOuterLegShadeRect = GraphicResources.leftChairOuterLegShadeRect;
        leftChairOuterLegShadeRect.set(45.5f, 169f, 60.1f, 177f);
        Path leftChairOuterLegShadePath = GraphicResources.leftChairOuterLegShadePath;
        TestTagModifier.startPathSegment(leftChairOuterLegShadePath, 60.1f, 169f, 58.1f, 177f);
        leftChairOuterLegShadePath.lineTo(45.5f, 177f);
        leftChairOuterLegShadePath.lineTo(45.5f, 174.88f);
        leftChairOuterLegShadePath.cubicTo(45.82f, 172.92f, 46.16f, 170.96f, 46.5f, 169f);
        TestTagModifier.applyPaintToPath(leftChairOuterLegShadePath, 60.1f, 169f, paint, Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(darkGrey);
        canvas.drawPath(leftChairOuterLegShadePath, paint);

        canvas.restore();


        RectF leftChairInnerLegRect = GraphicResources.leftChairInnerLegRect;
        leftChairInnerLegRect.set(84.5f, 156f, 106.33f, 216.27f);
        Path leftChairInnerLegPath = GraphicResources.leftChairInnerLegPath;
        TestTagModifier.startPathSegment(leftChairInnerLegPath, 98.23f, 156f, 84.5f, 158.67f);
        leftChairInnerLegPath.lineTo(98.13f, 213.1f);
        leftChairInnerLegPath.cubicTo(98.68f, 215.26f, 100.82f, 216.62f, 103.01f, 216.2f);
        leftChairInnerLegPath.cubicTo(105.04f, 215.8f, 106.47f, 214f, 106.32f, 211.93f);
        leftChairInnerLegPath.cubicTo(106.03f, 207.7f, 105.35f, 199.86f, 103.86f, 189.18f);
        leftChairInnerLegPath.cubicTo(101.55f, 172.59f, 98.23f, 156f, 98.23f, 156f);
        TestTagModifier.applyStrokePaint(leftChairInnerLegPath, paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, gray);
        canvas.drawPath(leftChairInnerLegPath, paint);


        canvas.saveLayerAlpha(null, 77, Canvas.ALL_SAVE_FLAG);


        RectF leftChairInnerLegShadeRect = GraphicResources.leftChairInnerLegShadeRect;
        leftChairInnerLegShadeRect.set(87f, 169f, 102f, 177f);
        Path leftChairInnerLegShadePath = GraphicResources.leftChairInnerLegShadePath;
        leftChairInnerLegShadePath.reset();
        leftChairInnerLegShadePath.moveTo(100.64f, 169f);
        leftChairInnerLegShadePath.cubicTo(101.12f, 171.67f, 101.57f, 174.33f, 102f, 177f);
        leftChairInnerLegShadePath.lineTo(89.01f, 177f);
        TestTagModifier.closeCurvePath(leftChairInnerLegShadePath, 87f, 169f, 100.64f, 169f);
        TestTagModifier.setPaintStyle(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, darkGrey);
        canvas.drawPath(leftChairInnerLegShadePath, paint);

        canvas.restore();


        RectF leftChairRect = GraphicResources.leftChairRect;
        leftChairRect.set(31.1f, 76f, 111.5f, 169f);
        Path leftChairPath = GraphicResources.leftChairPath;
        leftChairPath.reset();
        leftChairPath.moveTo(54.14f, 152.66f);
        leftChairPath.cubicTo(54.14f, 152.66f, 63.47f, 151.66f, 79.48f, 151.66f);
        leftChairPath.cubicTo(86.16f, 151.66f, 92.85f, 151.83f, 98.37f, 152.04f);
        leftChairPath.cubicTo(105.76f, 152.31f, 111.5f, 158.42f, 111.5f, 165.81f);
        leftChairPath.lineTo(111.5f, 169f);
        leftChairPath.lineTo(41.48f, 169f);
        leftChairPath.cubicTo(40.46f, 169f, 39.61f, 168.23f, 39.49f, 167.22f);
        leftChairPath.lineTo(31.19f, 91.58f);
        leftChairPath.cubicTo(30.35f, 83.91f, 35.87f, 77f, 43.54f, 76.14f);
        leftChairPath.lineTo(44.72f, 76.01f);
        leftChairPath.cubicTo(45.27f, 75.94f, 45.76f, 76.34f, 45.82f, 76.89f);
        TestTagModifier.applyPaintToPath(leftChairPath, 54.14f, 152.66f, paint, Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(darkGrey);
        canvas.drawPath(leftChairPath, paint);


        RectF rightChairOuterLegRect = GraphicResources.rightChairOuterLegRect;
        rightChairOuterLegRect.set(271.75f, 156f, 292.37f, 216.2f);
        Path rightChairOuterLegPath = GraphicResources.rightChairOuterLegPath;
        TestTagModifier.startPathSegment(rightChairOuterLegPath, 284.26f, 156f, 271.75f, 158.43f);
        rightChairOuterLegPath.cubicTo(271.75f, 158.43f, 272.47f, 165.34f, 276.68f, 182.48f);
        rightChairOuterLegPath.cubicTo(279.78f, 195.14f, 283.43f, 207.81f, 285.12f, 213.56f);
        rightChairOuterLegPath.cubicTo(285.66f, 215.39f, 287.5f, 216.5f, 289.37f, 216.13f);
        rightChairOuterLegPath.cubicTo(291.31f, 215.75f, 292.62f, 213.91f, 292.33f, 211.95f);
        TestTagModifier.closeCurvePath(rightChairOuterLegPath, 288.06f, 182.34f, 284.26f, 156f);
        TestTagModifier.setPaintStyle(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, gray);
        canvas.drawPath(rightChairOuterLegPath, paint);


        canvas.saveLayerAlpha(null, 77, Canvas.ALL_SAVE_FLAG);


        RectF rightChairOuterLegShadeRect = GraphicResources.rightChairOuterLegShadeRect;
        rightChairOuterLegShadeRect.set(273.5f, 169f, 287.5f, 177f);
        Path rightChairOuterLegShadePath = GraphicResources.rightChairOuterLegShadePath;
        TestTagModifier.startPathSegment(rightChairOuterLegShadePath, 286.32f, 169f, 287.5f, 177f);
        rightChairOuterLegShadePath.lineTo(275.31f, 177f);
        rightChairOuterLegShadePath.cubicTo(274.61f, 174.05f, 274.01f, 171.38f, 273.5f, 169f);
        TestTagModifier.applyPaintToPath(rightChairOuterLegShadePath, 286.32f, 169f, paint, Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(darkGrey);
        canvas.drawPath(rightChairOuterLegShadePath, paint);

        canvas.restore();


        RectF rightChairInnerLegRect = GraphicResources.rightChairInnerLegRect;
        rightChairInnerLegRect.set(224.15f, 156f, 245.69f, 216.33f);
        Path rightChairInnerLegPath = GraphicResources.rightChairInnerLegPath;
        TestTagModifier.startPathSegment(rightChairInnerLegPath, 231.95f, 156f, 245.69f, 158.67f);
        rightChairInnerLegPath.cubicTo(245.69f, 158.67f, 244.73f, 166.52f, 240.51f, 183.33f);
        rightChairInnerLegPath.cubicTo(237.47f, 195.48f, 233.9f, 207.63f, 232.16f, 213.44f);
        rightChairInnerLegPath.cubicTo(231.56f, 215.44f, 229.53f, 216.65f, 227.48f, 216.25f);
        rightChairInnerLegPath.cubicTo(225.33f, 215.84f, 223.89f, 213.82f, 224.19f, 211.66f);
        TestTagModifier.applyPaintToPath(rightChairInnerLegPath, 231.95f, 156f, paint, Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(gray);
        canvas.drawPath(rightChairInnerLegPath, paint);


        canvas.saveLayerAlpha(null, 77, Canvas.ALL_SAVE_FLAG);


        RectF rightChairInnerLegShadeRect = GraphicResources.rightChairInnerLegShadeRect;
        rightChairInnerLegShadeRect.set(229.5f, 169f, 243.5f, 177f);
        Path rightChairInnerLegShadePath = GraphicResources.rightChairInnerLegShadePath;
        TestTagModifier.startPathSegment(rightChairInnerLegShadePath, 241.81f, 177f, 229.5f, 177f);
        rightChairInnerLegShadePath.lineTo(230.55f, 169f);
        rightChairInnerLegShadePath.lineTo(243.5f, 169f);
        rightChairInnerLegShadePath.cubicTo(243.02f, 171.41f, 242.46f, 174.08f, 241.81f, 177f);

        TestTagModifier.applyStrokePaint(rightChairInnerLegShadePath, paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, darkGrey);

        canvas.drawPath(rightChairInnerLegShadePath, paint);

        canvas.restore();


        RectF rightChairRect = GraphicResources.rightChairRect;
        rightChairRect.set(220.5f, 77f, 300.88f, 169f);
        Path rightChairPath = GraphicResources.rightChairPath;
        rightChairPath.reset();
        rightChairPath.moveTo(277.86f, 152.84f);
        rightChairPath.cubicTo(277.86f, 152.84f, 267.78f, 151.85f, 252.02f, 151.85f);
        rightChairPath.cubicTo(245.52f, 151.85f, 239.02f, 152.01f, 233.63f, 152.21f);
        rightChairPath.cubicTo(226.24f, 152.48f, 220.5f, 158.59f, 220.5f, 165.98f);
        rightChairPath.lineTo(220.5f, 169f);
        rightChairPath.lineTo(290.52f, 169f);
        rightChairPath.cubicTo(291.54f, 169f, 292.39f, 168.23f, 292.51f, 167.22f);
        rightChairPath.lineTo(300.79f, 92.59f);
        rightChairPath.cubicTo(301.64f, 84.91f, 296.11f, 77.99f, 288.42f, 77.13f);
        rightChairPath.lineTo(287.28f, 77.01f);
        rightChairPath.cubicTo(286.73f, 76.95f, 286.24f, 77.34f, 286.18f, 77.89f);
        TestTagModifier.applyPaintToPath(rightChairPath, 277.86f, 152.84f, paint, Paint.ANTI_ALIAS_FLAG);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(darkGrey);
        canvas.drawPath(rightChairPath, paint);


        RectF badgeRect = GraphicResources.badgeRect;
        badgeRect.set(118.06f, 8f, 208.06f, 98f);
        Path badgePath = GraphicResources.badgePath;
        badgePath.reset();
        badgePath.addOval(badgeRect, Path.Direction.CW);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(yellow);
        canvas.drawPath(badgePath, paint);


//// Text Drawing

        RectF labelRect = GraphicResources.labelRect;
        labelRect.set(118f, 8f, 208f, 98f);
        canvas.save();
        // Any text wider than the badge, such as a long unscaled number inside the 670-wide
        // textRect, is clipped to the badge bounds.
        canvas.clipRect(labelRect);
        canvas.translate(labelRect.left, labelRect.top);

        // Moves the origin to the centre of the 90×90 badge rect. textRect is symmetric about the
        // origin, so the layout is centred on the badge.
        canvas.translate(45f, 45f);

        RectF labelFrame = GraphicResources.labelFrame;
        labelFrame.set(0, 0, labelRect.width(), labelRect.height());
        ResizingBehavior labelResizing = ResizingBehavior.Stretch;


        Stack<Matrix> transforms = new Stack<Matrix>();
        transforms.push(new Matrix());


        final int color = Color.argb(255, 41, 41, 41);
        // This forms the badge text, for example "#" + "7" gives "#7".
        final String text = GeneralUtils2.concatStrings("#", tableNumber);
        float maxScaleHeight = 90;
        float maxScaleWidth = 90;
        // Numbers longer than this are shrunk to fit
        float maxFullSizeLength = 2f;

        final float textScale;
        // The length check counts only the characters of tableNumber, not the leading "#". Up to
        // two characters draw at full size; longer numbers shrink in proportion, so "123" scales
        // by 2/3 ≈ 0.67 and "1234" by 0.5. tableNumber must not be null, because length() is
        // called on it. An empty string gives a scale of 1 and draws just "#".
        if (tableNumber.length() > maxFullSizeLength) {
            textScale = maxFullSizeLength / tableNumber.length();
        } else {
            textScale = 1;
        }

        canvas.save();

        RectF textFrame = TextRenderScratch.resizedFrame;
        resizingBehaviorApply(labelResizing, TextRenderScratch.originalFrame, labelFrame, textFrame);
        float textScaleX = TestTagModifier.computeScale(canvas, textFrame.left, textFrame.top, textFrame, maxScaleWidth);
        // The label uses a 90-unit text space, so a 90-tall label frame gives textScaleY = 1.
        float textScaleY = textFrame.height() / maxScaleHeight;
        canvas.scale(textScaleX, textScaleY);
        canvas.save();
        // The shrink for long numbers is applied on its own save so the restore at the end of the
        // text block undoes only this scale.
        canvas.scale(textScale, textScale);
        transforms.peek().postScale(textScale, textScale);

        RectF textRect = TextRenderScratch.textRect;
        textRect.set(-335f, -150f, 335f, 150f);
        TextPaint textPaint = TextRenderScratch.textPaint;
        textPaint.reset();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(color);

        // The font is loaded from assets on every draw. createFromAsset throws if
        // "Speedee_A_Bd.ttf" is not packaged in assets.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Speedee_A_Bd.ttf");
        textPaint.setTypeface(typeface);


        textPaint.setTextSize(32);

        TextLayoutHelper layoutHelper = TextRenderScratch.layoutHelper;
        // This gives a layout width of 670 (from -335 to 335).
        int layoutWidth = (int) textRect.width();
        Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
        Layout layout = layoutHelper.obtainStaticLayout(layoutWidth, text, textPaint);

        canvas.save();
        canvas.clipRect(textRect);
        final float left = textRect.left;
        final float top = textRect.top;
        canvas.translate(left, GeneralUtils.normalizeValue(textRect.height(), layout.getHeight(), 2f, top));
        layout.draw(canvas);
        canvas.restore();
        canvas.restore();

        // Each of these three restores closes one earlier save: the text-frame save, the label
        // clip save, and the first save made before the drawing was scaled. Dropping one leaves
        // the caller's canvas scaled or clipped after this method returns.
        canvas.restore();
        canvas.restore();
        canvas.restore();

    }
}
