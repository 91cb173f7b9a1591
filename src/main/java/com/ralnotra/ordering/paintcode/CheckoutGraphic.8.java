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
import com.ShapeGeometry;
import com.GeneralUtils;
import com.SharedDrawObjects;
import com.MessageConcatHelper;
import com.TextLayoutHelper;
import com.ComparisonIdUtil;

import java.util.Stack;

/**
 * Static drawing code for the table-service checkout illustration. Shapes are in fixed design
 * units, 252 high, and the canvas is scaled so those units fill the resized frame.
 */
public class CheckoutGraphic {

    /**
     * Draws the illustration into target with the table number inside the yellow circle.
     * tableNumber must not be null, because its length() is read. The five saves are matched by
     * the five restores at the end, so the canvas matrix and clip are left as they were found.
     */
    public static void drawTableService (Canvas canvas, Context context, RectF target, CheckoutGraphic.ResizingBehavior resizing, String tableNumber) {
        Paint paint = ShapeGeometry.paint;
        // All colours are fully opaque (alpha 0xff); each name spells its RGB hex value.
        int n9F9F9F = Color.argb (0xff, 0x9f, 0x9f, 0x9f);
        int nF1F1F1 = Color.argb (0xff, 0xf1, 0xf1, 0xf1);
        int nFFBC0D = Color.argb (0xff, 0xff, 0xbc, 0x0d);
        int nADADAD = Color.argb (0xff, 0xad, 0xad, 0xad);
        int nFFFFFF = Color.argb (0xff, 0xff, 0xff, 0xff);
        int nDBDBDB = Color.argb (0xff, 0xdb, 0xdb, 0xdb);

        canvas.save ();
        // The rects, paths and paints come from shared static fields and are overwritten on every
        // call. Callers must not keep references to them, and two draws must not interleave.
        RectF resizedFrame = ShapeGeometry.scratchRect1;
        resizingBehaviorApply (resizing, ShapeGeometry.baseBounds, target, resizedFrame);
        float resizedScaleX = MessageConcatHelper.computeResizeScale (canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 327f);
        // Vertical scale maps the 252-unit design height onto the frame. For example, a
        // 504-pixel-high frame gives a scale of 2.
        float resizedScaleY = resizedFrame.height () / 252f;
        canvas.scale (resizedScaleX, resizedScaleY);
        RectF smileRect = ShapeGeometry.scratchRect2;
        // The flat ellipse is drawn first so that the cups, legs and stem all sit on top of it.
        smileRect.set (29f, 202.91f, 298.12f, 228f);
        Path smilePath = ShapeGeometry.scratchPath1;
        smilePath.reset ();
        smilePath.addOval (smileRect, Path.Direction.CW);
        // The shared paint still carries state from earlier draws, so it is reset before each new
        // style is applied.
        paint.reset ();
        paint.setFlags (Paint.ANTI_ALIAS_FLAG);
        paint.setStyle (Paint.Style.FILL);
        paint.setColor (nF1F1F1);
        canvas.drawPath (smilePath, paint);

        RectF cupRect = ShapeGeometry.scratchRect3;
        cupRect.set (215.47f, 87.56f, 287.93f, 172.06f);
        Path cupPath = ShapeGeometry.scratchPath2;
        MessageConcatHelper.moveAndLineTo (cupPath, 272.77f, 172.06f, 225.25f, 172.06f);
        cupPath.cubicTo (218.99f, 172.06f, 212.94f, 166.83f, 216.56f, 161.71f);
        cupPath.cubicTo (218.03f, 159.62f, 220.41f, 157.81f, 224.22f, 156.98f);
        cupPath.cubicTo (236.31f, 154.33f, 266.24f, 156.98f, 266.24f, 156.98f);
        cupPath.lineTo (273.66f, 91.23f);
        cupPath.cubicTo (273.94f, 88.78f, 276.28f, 87.12f, 278.68f, 87.66f);
        cupPath.cubicTo (284.57f, 88.98f, 288.53f, 94.53f, 287.86f, 100.53f);
        cupPath.lineTo (280.72f, 164.94f);
        cupPath.cubicTo (280.27f, 168.99f, 276.85f, 172.06f, 272.77f, 172.06f);
        MessageConcatHelper.applyFillPaint (cupPath, paint, 1, Paint.Style.FILL, nFFBC0D);
        canvas.drawPath (cupPath, paint);

        // Foot 
        RectF footRect = ShapeGeometry.scratchRect4;
        footRect.set (261.98f, 172.17f, 280.21f, 215.45f);
        Path footPath = ShapeGeometry.scratchPath3;
        footPath.reset ();
        footPath.moveTo (280.17f, 211.54f);
        footPath.cubicTo (279.82f, 208.66f, 274.64f, 172.17f, 274.64f, 172.17f);
        footPath.lineTo (261.98f, 172.17f);
        footPath.cubicTo (261.98f, 172.17f, 271.42f, 208.43f, 272.45f, 211.54f);
        footPath.cubicTo (273.49f, 214.65f, 274.87f, 215.45f, 276.83f, 215.45f);
        footPath.cubicTo (278.78f, 215.45f, 280.51f, 214.42f, 280.17f, 211.54f);
        MessageConcatHelper.applyFillPaint (footPath, paint, 1, Paint.Style.FILL, nADADAD);
        canvas.drawPath (footPath, paint);

        // Foot Left
        RectF footLeftRect = ShapeGeometry.scratchRect5;
        footLeftRect.set (217.78f, 172.17f, 236.01f, 215.45f);
        Path footLeftPath = ShapeGeometry.scratchPath4;
        footLeftPath.reset ();
        footLeftPath.moveTo (217.82f, 211.54f);
        footLeftPath.cubicTo (218.17f, 208.66f, 223.35f, 172.17f, 223.35f, 172.17f);
        footLeftPath.lineTo (236.01f, 172.17f);
        footLeftPath.cubicTo (236.01f, 172.17f, 226.57f, 208.43f, 225.53f, 211.54f);
        footLeftPath.cubicTo (224.5f, 214.65f, 223.12f, 215.45f, 221.16f, 215.45f);
        footLeftPath.cubicTo (219.2f, 215.45f, 217.48f, 214.42f, 217.82f, 211.54f);
        MessageConcatHelper.applyFillPaint (footLeftPath, paint, 1, Paint.Style.FILL, nADADAD);
        canvas.drawPath (footLeftPath, paint);

        // Foot Line Right
        RectF footLineRightRect = ShapeGeometry.scratchRect6;
        footLineRightRect.set (261.98f, 172.17f, 275.7f, 179.65f);
        Path footLineRightPath = ShapeGeometry.scratchPath5;
        footLineRightPath.reset ();
        footLineRightPath.moveTo (275.7f, 179.65f);
        footLineRightPath.cubicTo (275.08f, 175.23f, 274.64f, 172.17f, 274.64f, 172.17f);
        footLineRightPath.lineTo (261.98f, 172.17f);
        footLineRightPath.cubicTo (261.98f, 172.17f, 262.78f, 175.23f, 263.93f, 179.65f);
        // This band overlaps the top of the leg (y 172.17 to 179.65 against 172.17 to 215.45). It
        // must be drawn after the leg so the darker grey shows.
        MessageConcatHelper.strokeClosedPath (footLineRightPath, 275.7f, 179.65f, paint, 1);
        MessageConcatHelper.setupFillPaint (n9F9F9F, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, footLineRightPath);
        canvas.drawPath (footLineRightPath, paint);

        // Foot Line Left
        RectF footLineLeftRect = ShapeGeometry.scratchRect7;
        footLineLeftRect.set (222.29f, 172.17f, 236.01f, 179.65f);
        Path footLineLeftPath = ShapeGeometry.scratchPath6;
        footLineLeftPath.reset ();
        footLineLeftPath.moveTo (222.29f, 179.65f);
        footLineLeftPath.cubicTo (222.91f, 175.23f, 223.35f, 172.17f, 223.35f, 172.17f);
        footLineLeftPath.lineTo (236.01f, 172.17f);
        footLineLeftPath.cubicTo (236.01f, 172.17f, 235.21f, 175.23f, 234.06f, 179.65f);
        MessageConcatHelper.strokeClosedPath (footLineLeftPath, 222.29f, 179.65f, paint, 1);
        MessageConcatHelper.setupFillPaint (n9F9F9F, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, footLineLeftPath);
        canvas.drawPath (footLineLeftPath, paint);

        // Mirror image of the first cup: paired x values add to about 327.24 (215.47 + 111.77), so
        // the two cups are symmetric about x ≈ 163.6. The stem (centre 163.22) and the circle
        // (centre 163.06) sit on that axis.
        RectF cup2Rect = ShapeGeometry.scratchRect8;
        cup2Rect.set (39.3f, 87.56f, 111.77f, 172.06f);
        Path cup2Path = ShapeGeometry.scratchPath7;
        MessageConcatHelper.moveAndLineTo (cup2Path, 54.46f, 172.06f, 101.99f, 172.06f);
        cup2Path.cubicTo (108.25f, 172.06f, 114.3f, 166.83f, 110.68f, 161.71f);
        cup2Path.cubicTo (109.21f, 159.62f, 106.83f, 157.81f, 103.01f, 156.98f);
        cup2Path.cubicTo (90.93f, 154.33f, 61f, 156.98f, 61f, 156.98f);
        cup2Path.lineTo (53.57f, 91.23f);
        cup2Path.cubicTo (53.3f, 88.78f, 50.96f, 87.12f, 48.56f, 87.66f);
        cup2Path.cubicTo (42.67f, 88.98f, 38.71f, 94.53f, 39.38f, 100.53f);
        cup2Path.lineTo (46.51f, 164.94f);
        cup2Path.cubicTo (46.96f, 168.99f, 50.39f, 172.06f, 54.46f, 172.06f);
        MessageConcatHelper.applyFillPaint (cup2Path, paint, 1, Paint.Style.FILL, nFFBC0D);
        canvas.drawPath (cup2Path, paint);

        // Foot Left
        RectF footLeft2Rect = ShapeGeometry.scratchRect9;
        footLeft2Rect.set (47.03f, 172.17f, 65.26f, 215.45f);
        Path footLeft2Path = ShapeGeometry.scratchPath8;
        footLeft2Path.reset ();
        footLeft2Path.moveTo (47.07f, 211.54f);
        footLeft2Path.cubicTo (47.42f, 208.66f, 52.6f, 172.17f, 52.6f, 172.17f);
        footLeft2Path.lineTo (65.26f, 172.17f);
        footLeft2Path.cubicTo (65.26f, 172.17f, 55.82f, 208.43f, 54.78f, 211.54f);
        footLeft2Path.cubicTo (53.75f, 214.65f, 52.37f, 215.45f, 50.41f, 215.45f);
        footLeft2Path.cubicTo (48.45f, 215.45f, 46.73f, 214.42f, 47.07f, 211.54f);
        MessageConcatHelper.applyFillPaint (footLeft2Path, paint, 1, Paint.Style.FILL, nADADAD);
        canvas.drawPath (footLeft2Path, paint);

        // Foot Right
        RectF footRight2Rect = ShapeGeometry.scratchRect10;
        footRight2Rect.set (91.23f, 172.17f, 109.46f, 215.45f);
        Path footRight2Path = ShapeGeometry.scratchPath9;
        footRight2Path.reset ();
        footRight2Path.moveTo (109.42f, 211.54f);
        footRight2Path.cubicTo (109.07f, 208.66f, 103.89f, 172.17f, 103.89f, 172.17f);
        footRight2Path.lineTo (91.23f, 172.17f);
        footRight2Path.cubicTo (91.23f, 172.17f, 100.67f, 208.43f, 101.7f, 211.54f);
        footRight2Path.cubicTo (102.74f, 214.65f, 104.12f, 215.45f, 106.08f, 215.45f);
        footRight2Path.cubicTo (108.04f, 215.45f, 109.76f, 214.42f, 109.42f, 211.54f);
        MessageConcatHelper.applyFillPaint (footRight2Path, paint, 1, Paint.Style.FILL, nADADAD);
        canvas.drawPath (footRight2Path, paint);

        // Foot Line Left
        RectF footLineLeft2Rect = ShapeGeometry.scratchRect11;
        footLineLeft2Rect.set (51.54f, 172.17f, 65.26f, 179.65f);
        Path footLineLeft2Path = ShapeGeometry.scratchPath10;
        footLineLeft2Path.reset ();
        footLineLeft2Path.moveTo (51.54f, 179.65f);
        footLineLeft2Path.cubicTo (52.16f, 175.23f, 52.6f, 172.17f, 52.6f, 172.17f);
        footLineLeft2Path.lineTo (65.26f, 172.17f);
        footLineLeft2Path.cubicTo (65.26f, 172.17f, 64.46f, 175.23f, 63.31f, 179.65f);
        // As with the other leg bands, this is drawn after its leg so that it lies on top.
        MessageConcatHelper.strokeClosedPath (footLineLeft2Path, 51.54f, 179.65f, paint, 1);
        MessageConcatHelper.setupFillPaint (n9F9F9F, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, footLineLeft2Path);
        canvas.drawPath (footLineLeft2Path, paint);

        // Foot Line Right
        RectF footLineRight2Rect = ShapeGeometry.scratchRect12;
        footLineRight2Rect.set (91.23f, 172.17f, 104.95f, 179.65f);
        Path footLineRight2Path = ShapeGeometry.scratchPath11;
        footLineRight2Path.reset ();
        footLineRight2Path.moveTo (104.95f, 179.65f);
        footLineRight2Path.cubicTo (104.33f, 175.23f, 103.89f, 172.17f, 103.89f, 172.17f);
        footLineRight2Path.lineTo (91.23f, 172.17f);
        footLineRight2Path.cubicTo (91.23f, 172.17f, 92.03f, 175.23f, 93.18f, 179.65f);
        MessageConcatHelper.strokeClosedPath (footLineRight2Path, 104.95f, 179.65f, paint, 1);
        MessageConcatHelper.setupFillPaint (n9F9F9F, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, footLineRight2Path);
        canvas.drawPath (footLineRight2Path, paint);

        // The name tag runs from x 79.88 to 248.17, so it is drawn after both cups to lie across
        // them.
        RectF nameTagRect = ShapeGeometry.scratchRect13;
        nameTagRect.set (79.88f, 114.73f, 248.17f, 135.68f);
        Path nameTagPath = ShapeGeometry.scratchPath12;
        nameTagPath.reset ();
        nameTagPath.addRoundRect (nameTagRect, 4f, 4f, Path.Direction.CW);
        MessageConcatHelper.applyPaint (paint, 1, Paint.Style.FILL, nDBDBDB);
        canvas.drawPath (nameTagPath, paint);

        RectF pinRect = ShapeGeometry.scratchRect14;
        pinRect.set (84.45f, 119.45f, 98.03f, 129.12f);
        Path pinPath = ShapeGeometry.scratchPath13;
        pinPath.reset ();
        pinPath.moveTo (84.45f, 120.37f);
        pinPath.cubicTo (84.45f, 119.87f, 84.86f, 119.45f, 85.37f, 119.45f);
        pinPath.lineTo (97.11f, 119.45f);
        pinPath.cubicTo (97.62f, 119.45f, 98.03f, 119.87f, 98.03f, 120.37f);
        pinPath.cubicTo (98.03f, 120.88f, 97.62f, 121.3f, 97.11f, 121.3f);
        pinPath.lineTo (86.29f, 121.3f);
        pinPath.lineTo (86.29f, 128.2f);
        pinPath.cubicTo (86.29f, 128.71f, 85.88f, 129.12f, 85.37f, 129.12f);
        pinPath.cubicTo (84.86f, 129.12f, 84.45f, 128.71f, 84.45f, 128.2f);
        MessageConcatHelper.strokeClosedPath (pinPath, 84.45f, 120.37f, paint, 1);
        MessageConcatHelper.setupFillPaint (nFFFFFF, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, pinPath);
        canvas.drawPath (pinPath, paint);

        RectF linesRect = ShapeGeometry.scratchRect15;
        linesRect.set (227.23f, 119.43f, 242.08f, 121.28f);
        Path linesPath = ShapeGeometry.scratchPath14;
        linesPath.reset ();
        linesPath.addRoundRect (linesRect, 1f, 1f, Path.Direction.CW);
        MessageConcatHelper.applyPaint (paint, 1, Paint.Style.FILL, nFFFFFF);
        canvas.drawPath (linesPath, paint);

        // Stem
        RectF stemRect = ShapeGeometry.scratchRect16;
        stemRect.set (157.69f, 139.14f, 168.74f, 216.26f);
        Path stemPath = ShapeGeometry.scratchPath15;
        MessageConcatHelper.moveAndLineTo (stemPath, 168.74f, 139.14f, 157.69f, 139.14f);
        stemPath.lineTo (157.69f, 214.41f);
        stemPath.cubicTo (157.69f, 214.41f, 157.69f, 214.41f, 157.69f, 214.42f);
        stemPath.cubicTo (157.69f, 215.43f, 160.16f, 216.26f, 163.22f, 216.26f);
        stemPath.cubicTo (166.27f, 216.26f, 168.74f, 215.43f, 168.74f, 214.42f);
        MessageConcatHelper.closeLinePath (stemPath, 168.74f, 214.42f, 168.74f, 139.14f);
        // The stem sets its own fill type and paint, so the paint is reset rather than inheriting
        // the previous shape's state.
        paint.reset ();
        paint.setFlags (Paint.ANTI_ALIAS_FLAG);
        stemPath.setFillType (Path.FillType.EVEN_ODD);
        paint.setStyle (Paint.Style.FILL);
        paint.setColor (nADADAD);
        canvas.drawPath (stemPath, paint);

        // Circle
        RectF circleRect = ShapeGeometry.scratchRect17;
        circleRect.set (118.06f, 8f, 208.06f, 98f);
        Path circlePath = ShapeGeometry.scratchPath16;
        circlePath.reset ();
        circlePath.addOval (circleRect, Path.Direction.CW);
        paint.reset ();
        paint.setFlags (Paint.ANTI_ALIAS_FLAG);
        paint.setStyle (Paint.Style.FILL);
        paint.setColor (nFFBC0D);
        canvas.drawPath (circlePath, paint);

        // Text
        RectF textRect = ShapeGeometry.scratchRect18;
        // Matches the circle's bounds to within 0.06 units, so the clip keeps the number inside
        // the yellow disc.
        textRect.set (118f, 8f, 208f, 98f);
        canvas.save ();
        canvas.clipRect (textRect);
        canvas.translate (textRect.left, textRect.top);
        // Together with the previous translate, this moves the origin to (163, 53), the circle's
        // centre. The text frame below is centred on the origin, so it lands in the middle of the
        // disc.
        canvas.translate (45f, 45f);
        RectF textTargetFrame = ShapeGeometry.scratchRect19;
        textTargetFrame.set (0f, 0f, textRect.width (), textRect.height ());
        CheckoutGraphic.ResizingBehavior textResizingBehavior = ResizingBehavior.Stretch;
        Stack<Matrix> savedMatrix = new Stack<Matrix>();
        savedMatrix.push (new Matrix());
        int nFG = Color.argb (0xff, 0x29, 0x29, 0x29);
        // An empty tableNumber produces just "#" at full scale, since its length is not above 2.
        String textContent = ComparisonIdUtil.concatStrings ("#", tableNumber);
        float textSmallFontScale = 1f;
        // Shrink the text when the table number is longer than two characters
        if (tableNumber.length () > 2f) {
            // Keeps the text about as wide as two characters. For example, "123" gives 2/3 ≈ 0.67,
            // and "1234" gives 0.5, so the 32-unit font draws at 16 units before the frame scale.
            textSmallFontScale = 2f / tableNumber.length ();
        }
        canvas.save ();
        RectF textResizedFrame = SharedDrawObjects.resizedFrame;
        resizingBehaviorApply (textResizingBehavior, SharedDrawObjects.defaultBounds, textTargetFrame, textResizedFrame);
        float textScaleX = MessageConcatHelper.computeResizeScale (canvas, textResizedFrame.left, textResizedFrame.top, textResizedFrame, 90f);
        // The text frame is 90 units square, the same size as the clip rect.
        float textScaleY = textResizedFrame.height () / 90f;
        canvas.scale (textScaleX, textScaleY);
        canvas.save ();
        // This scale sits inside its own save, so the restore after drawing removes it before the
        // outer restores run.
        canvas.scale (textSmallFontScale, textSmallFontScale);
        savedMatrix.peek ().postScale (textSmallFontScale, textSmallFontScale);

        RectF textTextRect = SharedDrawObjects.tempRect;
        // The frame is 670 by 300 units and centred on the origin. After the small-font scale it
        // still extends past the 90-unit circle, so the clip at the circle bounds limits what
        // shows.
        textTextRect.set (-335f, -150f, 335f, 150f);
        TextPaint textTextPaint = SharedDrawObjects.scratchTextPaint;
        textTextPaint.reset ();
        textTextPaint.setFlags (Paint.ANTI_ALIAS_FLAG);
        textTextPaint.setColor (nFG);
        Typeface textTypeface = Typeface.createFromAsset (context.getAssets(), "Speedee_A_Bd.ttf");
        textTextPaint.setTypeface (textTypeface);
        textTextPaint.setTextSize (32f);
        TextLayoutHelper textLayoutHelper = SharedDrawObjects.sharedHelper;
        // The layout width is taken from the frame: 670 units, in the already-scaled space.
        int textLayoutWidthLimit = (int)textTextRect.width();
        Layout.Alignment textAlignment = Layout.Alignment.ALIGN_CENTER;
        Layout textLayout = textLayoutHelper.obtainStaticLayout (textLayoutWidthLimit, textContent, textTextPaint);
        // This save and clip limit drawing to the text frame. The restore that follows undoes
        // them, along with the translate.
        canvas.save ();
        canvas.clipRect (textTextRect);
        canvas.translate (textTextRect.left, GeneralUtils.centerOffset (textTextRect.height (), textLayout.getHeight (), 2f, textTextRect.top));
        textLayout.draw (canvas);
        // The restores unwind, in order, the text clip, the small-font scale, the text frame
        // scale, the circle clip and translate, and the outer scale from the start of the method.
        canvas.restore ();
        canvas.restore ();
        canvas.restore ();
        canvas.restore ();
        canvas.restore ();
    }

    /**
     * Passed to resizingBehaviorApply to decide how the base bounds are fitted into a target rect.
     * The text block always uses Stretch.
     */
    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center,
    }
}
