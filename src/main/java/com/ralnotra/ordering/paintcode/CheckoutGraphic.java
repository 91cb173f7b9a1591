/*
 * Draws a set of fixed vector illustrations onto an Android Canvas, each defined by hard-coded
 * coordinates in its own design space, mostly 327 by 252. Each full draw method maps a cached
 * source frame onto the caller's target with resizingBehaviorApply, scales the canvas, fills its
 * paths back to front and restores every canvas save it made. Paints, paths, rects and text paints
 * live in static holder classes and are rewritten on every call. Label variants put "#" before the
 * string and shrink long ones. drawFrontCounter nests the tray or bag drawing, and
 * drawFrontCounterFamily hands its label to drawLabelText.
 */
package com.ralnotra.ordering.paintcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import com.MapPinDrawables;
import com.MessageConcatHelper;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import com.CheckoutGraphicCache;
import com.CheckoutShapeCache;
import com.CurbspotGeometry;
import com.DrawingSharedCache;
import com.DriveThruDrawCache;
import com.DriveThruNumberCache;
import com.FrontCounterNumberCache;
import com.ComparisonIdUtil;
import com.GeneralUtils;
import com.GraphicCache;
import com.GraphicResources;
import com.GraphicsCache;
import com.PaintResetHelper;
import com.ShapeCache;
import com.ShapeGeometry;
import com.ShapeResources2;
import com.ShapeResources;
import com.ShapeScratchBuffers;
import com.SharedDrawObjects;
import com.SmallLabelHolder;
import com.StringHelper;
import com.TestTagModifier;
import com.TextBlockCache;
import com.TextLayoutHelper;
import com.TextMeasureBuffers;
import com.TextRenderScratch;
import com.TextResources;
import java.util.Stack;

/**
 * Holds only static methods and the ResizingBehavior enum, with no fields of its own. Whatever
 * carries over between calls lives in the holder objects the methods read, and each method sets
 * those objects again before it uses them.
 */
public class CheckoutGraphic {

	//// Resizing Behavior

	public enum ResizingBehavior {
		/**
		 * Scales the source uniformly by the smaller of the width and height ratios, so the whole
		 * design fits inside the target and is centred in it. For example, a 327-by-252 source in
		 * a 200-by-200 target becomes 200 by about 154, with about 23 units left empty above and
		 * below.
		 */
		AspectFit,
		/**
		 * Scales uniformly by the larger ratio, so the design covers the whole target and spills
		 * past it on one axis. The same 327-by-252 source in a 200-by-200 target becomes about
		 * 259.5 by 200 and overhangs each side by about 30 units.
		 */
		AspectFill,
		/**
		 * Makes the result equal to the target rectangle, so each axis scales on its own and the
		 * proportions can change. Every nested label block and nested item drawing in this class
		 * asks for this behaviour.
		 */
		Stretch,
		/**
		 * Keeps the source at scale factor 1 and only moves its centre onto the target's centre,
		 * so a source larger than the target hangs over its edges.
		 */
		Center
	}

	//// Drawing Methods

	public static void drawBagCanvas(Canvas targetCanvas)
	{
		// Passes a 41-by-52 frame at the origin with AspectFit. Callers that need another size or
		// position use the three-argument overload.
		drawBagCanvas(targetCanvas, new RectF(0.0f, 0.0f, 41.0f, 52.0f), ResizingBehavior.AspectFit);
	}

	/**
	 * Passes the default 327-by-252 frame with AspectFit. label becomes the number drawn in the
	 * label square, and flag becomes isPressed, which picks one of the two layouts.
	 */
	public static void drawCurbspot(Canvas targetCanvas, Context context, String label, boolean flag)
	{
		drawCurbspot(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 252.0f), ResizingBehavior.AspectFit, label, flag);
	}

	/**
	 * Passes the default 327-by-252 frame with AspectFit. label is the text that follows "#" in
	 * the banner.
	 */
	public static void drawDriveThru(Canvas targetCanvas, Context context, String label)
	{
		drawDriveThru(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 252.0f), ResizingBehavior.AspectFit, label);
	}

	/**
	 * Passes the default 327-by-252 frame with AspectFit. flag becomes isNotAtSeat: true puts the
	 * tray on the counter and false puts the bag there.
	 */
	public static void drawFrontCounter(Canvas targetCanvas, Context context, String label, boolean flag)
	{
		drawFrontCounter(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 252.0f), ResizingBehavior.AspectFit, label, flag);
	}

	/**
	 * Passes the default 327-by-252 frame and AspectFit to the full overload, which draws the
	 * label through drawLabelText.
	 */
	public static void drawFrontCounterFamily(Canvas targetCanvas, Context context, String label)
	{
		drawFrontCounterFamily(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 252.0f), ResizingBehavior.AspectFit, label);
	}

	/**
	 * Passes the default 327-by-252 frame and AspectFit to the full overload, which lays out its
	 * label inline.
	 */
	public static void drawFrontCounterSingle(Canvas targetCanvas, Context context, String label)
	{
		drawFrontCounterSingle(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 252.0f), ResizingBehavior.AspectFit, label);
	}

	/**
	 * Passes the default 327-by-252 frame and AspectFit. Neither overload takes a Context or a
	 * label, because this scene draws a fixed path where the other table-service scenes draw text.
	 */
	public static void drawIm_paintcode_order_confirmed_table_service_family(Canvas targetCanvas)
	{
		drawIm_paintcode_order_confirmed_table_service_family(targetCanvas, new RectF(0.0f, 0.0f, 327.0f, 252.0f),
				ResizingBehavior.AspectFit);
	}

	/**
	 * The default frame here is 327 by 221, not 252, which matches the design height the full
	 * overload divides by.
	 */
	public static void drawSelfServiceRecovery(Canvas targetCanvas, Context context, String label)
	{
		drawSelfServiceRecovery(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 221.0f), ResizingBehavior.AspectFit, label);
	}

	/**
	 * Passes the default 327-by-252 frame with AspectFit. label is the table number drawn after
	 * "#".
	 */
	public static void drawTableService(Canvas targetCanvas, Context context, String label)
	{
		drawTableService(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 252.0f), ResizingBehavior.AspectFit, label);
	}

	/**
	 * Passes the default 327-by-252 frame with AspectFit to the full overload.
	 */
	public static void drawTableServiceFamily(Canvas targetCanvas, Context context, String label)
	{
		drawTableServiceFamily(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 252.0f), ResizingBehavior.AspectFit, label);
	}

	/**
	 * Passes the default 327-by-252 frame with AspectFit to the full overload.
	 */
	public static void drawTableServiceSingle(Canvas targetCanvas, Context context, String label)
	{
		drawTableServiceSingle(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 252.0f), ResizingBehavior.AspectFit, label);
	}

	/**
	 * Uses the tray's own 107-by-62 design size as the default frame, with AspectFit.
	 */
	public static void drawTrayCanvas(Canvas targetCanvas)
	{
		drawTrayCanvas(targetCanvas, new RectF(0.0f, 0.0f, 107.0f, 62.0f), ResizingBehavior.AspectFit);
	}

	/**
	 * Fills three shapes back to front in a 41-by-52 space: a brown body with a zigzag top edge, a
	 * red band along its bottom and a yellow wave shape. drawFrontCounter calls this with Stretch
	 * when isNotAtSeat is false, after it has clipped and moved the canvas to where the bag should
	 * stand.
	 */
	public static void drawBagCanvas(Canvas targetCanvas, RectF targetFrame, ResizingBehavior resizing)
	{
		//// General Declarations
		Paint paint = MapPinDrawables.paint;


		//// Color Declarations
		final int ORANGE = Color.argb(0xff, 0xff, 0xbc, 0x0d);
		// All three colours are opaque (alpha 0xff). Red is used for the bottom band, brown for
		// the body, and the orange declared just above for the wave.
		final int RED = Color.argb(0xff, 0xca, 0x29, 0x1f);
		final int BROWN = Color.argb(0xff, 0xbc, 0x95, 0x64);

		//// DrawBag

		//// bag drawing
		targetCanvas.save();

		//// Resize to Target Frame
		RectF resizedFrame = MapPinDrawables.scratchRect1;
		// Fits the cached source bounds into targetFrame and writes the result into a shared
		// scratch rect, which the scale call reads at once. If targetFrame equals the source
		// bounds, the source is copied unchanged.
		resizingBehaviorApply(resizing, MapPinDrawables.markerBounds, targetFrame, resizedFrame);
		// The helper gets the resized frame's origin and the 41-unit design width, and its return
		// value becomes the horizontal scale factor. The vertical factor is worked out separately
		// on the next line.
		float scale = MessageConcatHelper.scaleFor(targetCanvas, resizedFrame.left, resizedFrame.top, resizedFrame, 41f);
		// The vertical factor is the resized height divided by the 52-unit design height; a
		// 104-high frame, for example, doubles every y coordinate below. Because the two axes are
		// scaled separately, Stretch can distort the drawing.
		targetCanvas.scale(scale, resizedFrame.height() / 52);

		//// Bag Body Drawing
		MapPinDrawables.scratchRect2.set(0.0f, 1.0f, 40.23f, 52.0f);
		// The outline's top edge zigzags between y 1.0 and y 2.93 in steps of about 2.87 units,
		// from x 34.48 leftwards to 0. It then runs down the left side, round bottom corners of
		// about 3.85 units and back up the right side at x 40.23.
		Path fillRectPath = MapPinDrawables.scratchPath1;
		MessageConcatHelper.startCurve(fillRectPath, 34.48f, 1.0f, 31.61f, 2.93f);
		fillRectPath.lineTo(28.73f, 1.0f);
		fillRectPath.lineTo(25.86f, 2.93f);
		fillRectPath.lineTo(22.99f, 1.0f);
		fillRectPath.lineTo(20.11f, 2.93f);
		fillRectPath.lineTo(17.24f, 1.0f);
		fillRectPath.lineTo(14.37f, 2.93f);
		fillRectPath.lineTo(11.49f, 1.0f);
		fillRectPath.lineTo(8.62f, 2.93f);
		fillRectPath.lineTo(5.75f, 1.0f);
		fillRectPath.lineTo(2.87f, 2.93f);
		fillRectPath.lineTo(0.0f, 1.0f);
		fillRectPath.lineTo(0.0f, 48.15f);
		fillRectPath.cubicTo(0.0f, 50.28f, 1.71f, 52.0f, 3.83f, 52.0f);
		fillRectPath.lineTo(36.39f, 52.0f);
		fillRectPath.cubicTo(38.51f, 52.0f, 40.23f, 50.28f, 40.23f, 48.15f);
		fillRectPath.lineTo(40.23f, 1.0f);
		// The last coordinate pair is the starting point (34.48, 1.0), so the outline ends where
		// it began, after a final zigzag point at (37.35, 2.93).
		MessageConcatHelper.endCurve(fillRectPath, 37.35f, 2.93f, 34.48f, 1.0f);
		// The paint is shared and may carry the previous caller's colour or style, so it is reset
		// first. After the reset, anti-aliasing is the only flag set.
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(BROWN);
		// The body is filled first so that the band and the wave, drawn later, lie on top of it.
		targetCanvas.drawPath(fillRectPath, paint);

		//// Rectangle 2 Drawing
		MapPinDrawables.scratchRect3.set(0.0f, 43.34f, 40.23f, 52.0f);
		Path rectanglePath2RectPath = MapPinDrawables.scratchPath2;
		MessageConcatHelper.startCurve(rectanglePath2RectPath, 0.0f, 43.34f, 40.23f, 43.34f);
		rectanglePath2RectPath.lineTo(40.23f, 48.15f);
		rectanglePath2RectPath.cubicTo(40.23f, 50.28f, 38.51f, 52.0f, 36.39f, 52.0f);
		rectanglePath2RectPath.lineTo(3.83f, 52.0f);
		rectanglePath2RectPath.cubicTo(1.71f, 52.0f, 0.0f, 50.28f, 0.0f, 48.15f);

		// The helper gets the band's starting point (0, 43.34), the paint, and flag value 1, which
		// is the value of Paint.ANTI_ALIAS_FLAG. The style and colour set just after it decide how
		// the band is filled.
		MessageConcatHelper.applyShadow(rectanglePath2RectPath, 0.0f, 43.34f, paint, 1);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(RED);
		targetCanvas.drawPath(rectanglePath2RectPath, paint);

		//// Bezier Drawing
		MapPinDrawables.scratchRect4.set(9.58f, 13.51f, 40.23f, 52.0f);
		Path bezierPath = MapPinDrawables.scratchPath3;
		bezierPath.reset();
		bezierPath.moveTo(40.23f, 16.26f);
		bezierPath.cubicTo(36.55f, 16.26f, 33.56f, 31.03f, 33.56f, 49.25f);
		bezierPath.lineTo(28.23f, 49.25f);
		bezierPath.cubicTo(28.23f, 31.03f, 25.25f, 16.26f, 21.57f, 16.26f);
		bezierPath.cubicTo(17.89f, 16.26f, 14.91f, 32.26f, 14.91f, 52.0f);
		bezierPath.lineTo(9.58f, 52.0f);
		bezierPath.cubicTo(9.58f, 30.74f, 14.95f, 13.51f, 21.57f, 13.51f);
		bezierPath.cubicTo(25.34f, 13.51f, 28.7f, 18.69f, 30.9f, 26.79f);
		bezierPath.cubicTo(33.1f, 18.69f, 36.46f, 13.51f, 40.23f, 13.51f);

		// The start point (40.23, 16.26) matches the moveTo above, so the wave outline ends where
		// it began.
		MessageConcatHelper.applyShadow(bezierPath, 40.23f, 16.26f, paint, 1);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(ORANGE);
		targetCanvas.drawPath(bezierPath, paint);

		// Undoes the save made before the resize, which removes the scale and leaves the caller's
		// matrix as it was on entry.
		targetCanvas.restore();

	}


    /**
     * Draws one of two complete layouts, chosen by isPressed. Pressed shows a yellow rounded panel
     * with a white number at text size 48; otherwise a dark panel shows a yellow disc with a dark
     * number at size 32. Both layouts share the grey ground ellipse and the steel post under the
     * panel, and both use the same rule for shrinking the number.
     */
    public static void drawCurbspot(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing, String number, boolean isPressed) {

        //// General Declarations
        Paint paint = CurbspotGeometry.paint;

        //// Color Declarations
        int grey = Color.argb(255, 0xF0, 0xF0, 0xF0);
        // All colours here are opaque. red and gold appear only in the pressed layout; the idle
        // layout needs just grey, innerSteel, yellowMain and the two steel greys.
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
        RectF resizedFrame = CurbspotGeometry.resizedFrame;
        // Maps the cached source frame onto targetFrame. Both branches below then draw in the
        // resulting 327-by-252 design space.
        resizingBehaviorApply(resizing, CurbspotGeometry.originalFrame, targetFrame, resizedFrame);
        // The helper gets the resized origin and the 327 design width, and its result is the
        // horizontal factor. The vertical factor is the resized height over 252, so a 504-high
        // frame doubles every y coordinate.
        canvas.scale(TestTagModifier.translateAndScaleX(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 327f), resizedFrame.height() / 252f);

        //// Group
        if (isPressed) {
            //// Oval Drawing
            RectF ovalRect = CurbspotGeometry.ovalRect;
            // The ground ellipse is 112 wide and 21 tall, centred on x 163. It is drawn first so
            // the post's foot, which ends near y 240, sits on it.
            ovalRect.set(107f, 229.5f, 219f, 250.5f);
            Path ovalPath = CurbspotGeometry.ovalPath;
            ovalPath.reset();
            ovalPath.addOval(ovalRect, Path.Direction.CW);
            paint.reset();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(grey);
            canvas.drawPath(ovalPath, paint);


            //// Rounded Rectangle 15 Drawing
            RectF roundedRectangle15Rect = CurbspotGeometry.roundedRectangle15Rect;
            // The yellow panel is 112 by 153 with 6-unit corners and shares the ellipse's x range,
            // 107 to 219.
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
            // The helper gets the starting point (156, 153.28) again, so the outline returns to
            // its beginning, together with the paint and the anti-alias flag. Style and colour are
            // set on the following lines.
            TestTagModifier.lineCloseResetPaint(bezierPath, 156f, 153.28f, paint, Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(lightSteel);
            canvas.drawPath(bezierPath, paint);

            //// Bezier 3 Drawing
            CurbspotGeometry.bezier3Rect.set(156f, 153.28f, 161.25f, 239.94f);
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
            // A gold rounded square 7.4 by 7 with 0.6 corners, centred on x 161. The red shape
            // drawn next overlaps its lower part.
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
            // This rectangle is built from the rect's own corners with lines instead of addRect: 9
            // by 3 at y 88.5 to 91.5.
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
            // It is drawn after the 9-by-3 orange rectangle and is wider than it, x 154.5 to
            // 167.5. It hides all of that rectangle except a 0.5-unit strip along its top, at y
            // 88.5 to 89.
            rectangle5Rect.set(154.5f, 89f, 167.5f, 92f);
            Path rectangle5Path = CurbspotGeometry.rectangle5Path;
            rectangle5Path.reset();
            rectangle5Path.addRoundRect(rectangle5Rect, 0.5f, 0.5f, Path.Direction.CW);
            TestTagModifier.resetFill(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, lightBrown);
            canvas.drawPath(rectangle5Path, paint);

            //// Oval 2 Drawing
            RectF labelFrameRect = CurbspotGeometry.labelFrameRect;
            // The label area is a 64-by-64 square from x 131 to 195 and y 13 to 77, centred on
            // (163, 45). The clip keeps the number inside it.
            labelFrameRect.set(131f, 13f, 195f, 77f);
            canvas.save();
            canvas.clipRect(labelFrameRect);
            canvas.translate(labelFrameRect.left, labelFrameRect.top);
            // Adds half of the 64-unit side, which puts the origin at the square's centre. The
            // text box below is symmetric about the origin, so it is placed around that centre.
            canvas.translate(32f, 32f);

            RectF drawingRect = CurbspotGeometry.labelDrawingRect;
            // The local frame is the same 64-by-64 square, now starting at the origin. It is the
            // target of the Stretch mapping below.
            drawingRect.set(0, 0, labelFrameRect.width(), labelFrameRect.height());
            ResizingBehavior resizingDrawing = ResizingBehavior.Stretch;

            Stack<Matrix> currentTransform = new Stack<>();
            currentTransform.push(new Matrix());

            int drawingValue = Color.argb(255, 0xFF, 0xFF, 0xFF);
            // Numbers of up to two characters draw at full size; longer ones shrink to keep
            // roughly a two-character width, so four characters get 2 / 4 = 0.5. An empty string
            // gets 1. number must not be null: a null number throws here, after the shapes above
            // have already been drawn.
            float scale = number.length() > 2f ? 2f / (float)number.length() : 1f;

            //// Resize to Target Frame
            canvas.save();
            RectF resizedTextRect = TextMeasureBuffers.tempRectA;
            // Stretch returns the 64-by-64 drawing rect, or the cached unit rect when the two are
            // equal. In both cases the resized frame is 64 high, so the vertical factor on the
            // next line is exactly 1.
            resizingBehaviorApply(resizingDrawing, TextMeasureBuffers.unitRect, drawingRect, resizedTextRect);
            // The horizontal factor comes from the helper, given the 64-unit design width. The
            // vertical factor is 64 / 64 = 1.
            canvas.scale(TestTagModifier.translateAndScaleX(canvas, resizedTextRect.left, resizedTextRect.top, resizedTextRect, 64f) , resizedTextRect.height() / 64f);


            //// Text Drawing
            canvas.save();
            // Shrinks both axes by the length factor inside its own save. The restore after the
            // text then returns to the unshrunk label space.
            canvas.scale(scale, scale);
            // Records the same length factor on the matrix at the top of the local stack.
            currentTransform.peek().postScale(scale, scale);
            RectF textRect = TextMeasureBuffers.tempRectB;
            // A 670-by-300 box centred on the origin. Even at scale 0.5 it covers 335 by 150 label
            // units, far more than the 64-unit square, so the earlier clip limits what shows.
            textRect.set(-335f, -150f, 335f, 150f);
            TextPaint textPaint = TextMeasureBuffers.textPaint;
            textPaint.reset();
            textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

            //Draw text
            textPaint.setColor(drawingValue);
            // The font is loaded from the app's assets through context on every call, so context
            // must be non-null and the asset must exist.
            textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "Speedee_A_Bd.ttf"));
            // Pressed numbers use size 48; the idle branch uses 32.
            textPaint.setTextSize(48f);
            // Lays the number out across the box's full 670-unit width. Unlike the other labels in
            // this class, the number here has no "#" in front of it.
            Layout textTextLayout = TextMeasureBuffers.measureHelper.obtainStaticLayout((int)textRect.width(), number, textPaint);
            canvas.save();
            canvas.clipRect(textRect);
            // x starts at the box's left edge, -335. The vertical offset comes from the helper,
            // which is given the box height, the layout height, a divisor of 2 and the box top.
            canvas.translate(textRect.left, GeneralUtils.normalizeValue(textRect.height(), textTextLayout.getHeight(), 2f, textRect.top));
            textTextLayout.draw(canvas);

            // Undoes the text-box clip. The next three restores undo the length scale, the 64-unit
            // scale, and the label clip with its translations, so this branch closes all four of
            // its saves.
            canvas.restore();


            canvas.restore();
            canvas.restore();

            canvas.restore();
        }
        // Runs when isPressed is false. The two branches test the same flag, so exactly one of
        // them draws.
        if (!isPressed) {
            //// Oval Drawing
            RectF ovalRect = CurbspotGeometry.idleOvalRect;
            // The ground ellipse here is 18.7 tall, from y 231.48 to 250.18, flatter than the
            // pressed branch's 21; the width is the same 112.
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
            // A yellow disc 63.5 across, centred on (163, 48.58). The idle label square at y 17 to
            // 81 is centred at (163, 49), so the number sits on this disc.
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
            // The label square is 4 units lower than in the pressed layout, which centres it at
            // (163, 49) on the yellow disc.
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

            // Dark grey text (0x29 for each channel), where the pressed branch uses white.
            int drawingValue = Color.argb(255, 0x29, 0x29, 0x29);
            // The same shrink rule as the pressed branch: above two characters the factor is 2 /
            // length, so three characters draw at about 0.667.
            float scale = number.length() > 2f ? 2f / (float)number.length() : 1f;

            //// Resize to Target Frame
            canvas.save();
            // This branch takes its scratch rects, text paint and layout helper from a different
            // holder than the pressed branch does, so each branch has its own set.
            RectF resizedTextRect = SmallLabelHolder.resizedFrame;
            resizingBehaviorApply(resizingDrawing, SmallLabelHolder.originalFrame, drawingRect, resizedTextRect);
            // The vertical factor is 64 / 64 = 1, because Stretch returns the 64-high drawing
            // rect. The horizontal factor comes from the helper, given width 64.
            canvas.scale(TestTagModifier.translateAndScaleX(canvas, resizedTextRect.left, resizedTextRect.top, resizedTextRect, 64f), resizedTextRect.height() / 64f);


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
            // Size 32, smaller than the pressed branch's 48.
            textPaint.setTextSize(32f);
            Layout textTextLayout = SmallLabelHolder.layoutFactory.obtainStaticLayout((int)textRect.width(), number, textPaint);
            canvas.save();
            canvas.clipRect(textRect);
            canvas.translate(textRect.left, GeneralUtils.normalizeValue(textRect.height(), textTextLayout.getHeight(), 2f, textRect.top));
            textTextLayout.draw(canvas);
            // Undoes the text-box clip. The restores that follow close the length scale, the
            // 64-unit scale and the label clip, in reverse order of their saves.
            canvas.restore();


            canvas.restore();
            canvas.restore();


            canvas.restore();
        }
        // Undoes the save made before the resize, which was the only save outside the two
        // branches.
        canvas.restore();
    }


   /**
    * Draws, back to front, a ground ellipse, a light panel, five grey vertical bars, a white box
    * framed by a dark 4.21-unit ring with an orange shape inside, and a yellow banner with a
    * downward point. The banner carries "#" and the label, which must be non-null; labels longer
    * than six characters are shrunk.
    */
   public static void drawDriveThru(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing, String label) {

      Paint paint = DriveThruDrawCache.paint;

      //// Color Declarations
      int checkoutElementFill = Color.argb(255, 232, 232, 232);
      // Colours are given as decimal RGB. checkoutElementStrokeColor is used as a fill colour for
      // the bars.
      int foodPriceFillColor = Color.argb(255, 241, 241, 241);
      int orangeFill = Color.argb(255, 255, 188, 13);
      int darkFill = Color.argb(255, 41, 41, 41);
      int caixaFillColor = Color.argb(255, 255, 255, 255);
      int checkoutElementStrokeColor = Color.argb(255, 173, 173, 173);

      //// Layers Group
      {
         canvas.save();
         RectF scaledFrame = DriveThruDrawCache.resizedFrame;
         resizingBehaviorApply(resizing, DriveThruDrawCache.originalFrame, targetFrame, scaledFrame);
         // The helper gets the resized origin and the 327 design width and returns the horizontal
         // factor. The vertical factor is the resized height over 252.
         canvas.scale(MessageConcatHelper.computeScale(canvas, scaledFrame.left, scaledFrame.top, scaledFrame, 327), scaledFrame.height() / 252);

         //// Preço Alimento Drawing
         RectF foodPriceRect = DriveThruDrawCache.foodPriceRect;
         // A ground ellipse 118.74 wide and 17.68 tall, centred near x 163.4.
         foodPriceRect.set(104, 233.32f, 222.74f, 251);
         Path foodPricePath = DriveThruDrawCache.foodPricePath;
         foodPricePath.reset();
         foodPricePath.addOval(foodPriceRect, Path.Direction.CW);
         paint.reset();
         // The literal 1 is the value of Paint.ANTI_ALIAS_FLAG.
         paint.setFlags(1);
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(foodPriceFillColor);
         canvas.drawPath(foodPricePath, paint);

         //// Disco Laranja Drawing
         RectF discoLaranjaRect = DriveThruDrawCache.discoLaranjaRect;
         // A panel 96 wide from y 91 to 242.58, with 16-unit top corners and 2-unit bottom
         // corners.
         discoLaranjaRect.set(114.95f, 91, 210.95f, 242.58f);
         Path discoLaranjaPath = DriveThruDrawCache.discoLaranjaPath;
         discoLaranjaPath.reset();
         discoLaranjaPath.moveTo(114.95f, 107);
         discoLaranjaPath.cubicTo(114.95f, 98.16f, 122.11f, 91, 130.95f, 91);
         discoLaranjaPath.lineTo(194.95f, 91);
         discoLaranjaPath.cubicTo(203.78f, 91, 210.95f, 98.16f, 210.95f, 107);
         discoLaranjaPath.lineTo(210.95f, 240.58f);
         discoLaranjaPath.cubicTo(210.95f, 241.68f, 210.05f, 242.58f, 208.95f, 242.58f);
         discoLaranjaPath.lineTo(116.95f, 242.58f);
         discoLaranjaPath.cubicTo(115.84f, 242.58f, 114.95f, 241.68f, 114.95f, 240.58f);
         // The helper gets the panel's starting point (114.95, 107), so the outline ends where it
         // began, plus the paint and the literal anti-alias flag.
         MessageConcatHelper.strokeClosedPath(discoLaranjaPath, 114.95f, 107, paint, 1);
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(checkoutElementFill);
         canvas.drawPath(discoLaranjaPath, paint);

         //// Cabelo Detalhe Drawing
         RectF cabeloDetalheRect = DriveThruDrawCache.cabeloDetalheRect;
         // The first of five thin bars, all symmetric about x 162.95. This centre bar is 21.9
         // tall, the pair at about 4.2 units either side are 16.85 tall, and the outer pair at 8.4
         // units are 8.4 tall.
         cabeloDetalheRect.set(162.1f, 151.63f, 163.79f, 173.53f);
         Path cabeloDetalhePath = DriveThruDrawCache.cabeloDetalhePath;
         cabeloDetalhePath.reset();
         cabeloDetalhePath.moveTo(162.95f, 151.63f);
         cabeloDetalhePath.cubicTo(163.41f, 151.63f, 163.79f, 152.01f, 163.79f, 152.47f);
         cabeloDetalhePath.lineTo(163.79f, 172.68f);
         cabeloDetalhePath.cubicTo(163.79f, 173.15f, 163.41f, 173.53f, 162.95f, 173.53f);
         cabeloDetalhePath.cubicTo(162.48f, 173.53f, 162.1f, 173.15f, 162.1f, 172.68f);
         cabeloDetalhePath.lineTo(162.1f, 152.47f);
         cabeloDetalhePath.cubicTo(162.1f, 152.01f, 162.48f, 151.63f, 162.95f, 151.63f);
         cabeloDetalhePath.close();
         paint.reset();
         paint.setFlags(1);
         MessageConcatHelper.setupFillPath(checkoutElementStrokeColor, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, cabeloDetalhePath);
         canvas.drawPath(cabeloDetalhePath, paint);

         //// Cabelo Detalhe Duplicado Duplicado Drawing
         RectF cabeloDetalheDuplicadoDuplicadoRect = DriveThruDrawCache.cabeloDetalheDuplicadoDuplicadoRect;
         cabeloDetalheDuplicadoDuplicadoRect.set(166.3f, 154.18f, 168, 171.03f);
         Path cabeloDetalheDuplicadoDuplicadoPath = DriveThruDrawCache.cabeloDetalheDuplicadoDuplicadoPath;
         cabeloDetalheDuplicadoDuplicadoPath.reset();
         cabeloDetalheDuplicadoDuplicadoPath.addRoundRect(cabeloDetalheDuplicadoDuplicadoRect, 0.8f, 0.8f, Path.Direction.CW);
         MessageConcatHelper.setupPaint(paint, 1, Paint.Style.FILL, checkoutElementStrokeColor);
         canvas.drawPath(cabeloDetalheDuplicadoDuplicadoPath, paint);


         //// Cabelo Detalhe Duplicado 2 Drawing
         RectF cabeloDetalheDuplicado2Rect = DriveThruDrawCache.cabeloDetalheDuplicado2Rect;
         cabeloDetalheDuplicado2Rect.set(157.9f, 154.18f, 159.6f, 171.03f);
         Path cabeloDetalheDuplicado2Path = DriveThruDrawCache.cabeloDetalheDuplicado2Path;
         cabeloDetalheDuplicado2Path.reset();
         cabeloDetalheDuplicado2Path.addRoundRect(cabeloDetalheDuplicado2Rect, 0.8f, 0.8f, Path.Direction.CW);
         MessageConcatHelper.setupPaint(paint, 1, Paint.Style.FILL, checkoutElementStrokeColor);
         canvas.drawPath(cabeloDetalheDuplicado2Path, paint);

         //// Cabelo Detalhe Duplicado3 Drawing
         RectF cabeloDetalheDuplicado3Rect = DriveThruDrawCache.cabeloDetalheDuplicado3Rect;
         cabeloDetalheDuplicado3Rect.set(153.7f, 158.38f, 155.4f, 166.78f);
         Path cabeloDetalheDuplicado3Path = DriveThruDrawCache.cabeloDetalheDuplicado3Path;
         cabeloDetalheDuplicado3Path.reset();
         cabeloDetalheDuplicado3Path.addRoundRect(cabeloDetalheDuplicado3Rect, 0.8f, 0.8f, Path.Direction.CW);
         MessageConcatHelper.setupPaint(paint, 1, Paint.Style.FILL, checkoutElementStrokeColor);
         canvas.drawPath(cabeloDetalheDuplicado3Path, paint);


         //// Cabelo Detalhe Duplicado 4 Drawing
         RectF cabeloDetalheDuplicado4Rect = DriveThruDrawCache.cabeloDetalheDuplicado4Rect;
         cabeloDetalheDuplicado4Rect.set(170.5f, 158.38f, 172.2f, 166.78f);
         Path cabeloDetalheDuplicado4Path = DriveThruDrawCache.cabeloDetalheDuplicado4Path;
         cabeloDetalheDuplicado4Path.reset();
         cabeloDetalheDuplicado4Path.addRoundRect(cabeloDetalheDuplicado4Rect, 0.8f, 0.8f, Path.Direction.CW);
         MessageConcatHelper.setupPaint(paint, 1, Paint.Style.FILL, checkoutElementStrokeColor);
         canvas.drawPath(cabeloDetalheDuplicado4Path, paint);

         //// Elemento Caixa Drawing
         RectF elementoCaixaRect = DriveThruDrawCache.elementoCaixaRect;
         // A white box 64 by 33.7, built from the rect's corners. The ring drawn next surrounds
         // it, with its inner edge within 0.04 units of the box's edges.
         elementoCaixaRect.set(131.8f, 107.87f, 195.8f, 141.57f);
         Path elementoCaixaPath = DriveThruDrawCache.elementoCaixaPath;
         elementoCaixaPath.reset();
         elementoCaixaPath.moveTo(elementoCaixaRect.left, elementoCaixaRect.top);
         elementoCaixaPath.lineTo(elementoCaixaRect.right, elementoCaixaRect.top);
         elementoCaixaPath.lineTo(elementoCaixaRect.right, elementoCaixaRect.bottom);
         MessageConcatHelper.strokeClosedPath(elementoCaixaPath, elementoCaixaRect.left, elementoCaixaRect.bottom, paint, 1);
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(caixaFillColor);
         canvas.drawPath(elementoCaixaPath, paint);


         //// Subtraction Drawing
         RectF subtractionRect = DriveThruDrawCache.subtractionRect;
         // The outer contour is a rounded rect from 127.58 to 200 and from 103.63 to 145.74. The
         // inner contour added after close() sits exactly 4.21 units in on every side: 131.79
         // minus 127.58, and 200 minus 195.79.
         subtractionRect.set(127.58f, 103.63f, 200.0f, 145.74f);
         Path subtractionPath = DriveThruDrawCache.subtractionPath;
         subtractionPath.reset();
         subtractionPath.moveTo(127.58f, 107.84f);
         subtractionPath.cubicTo(127.58f, 105.52f, 129.46f, 103.63f, 131.79f, 103.63f);
         subtractionPath.lineTo(195.79f, 103.63f);
         subtractionPath.cubicTo(198.12f, 103.63f, 200.0f, 105.52f, 200.0f, 107.84f);
         subtractionPath.lineTo(200.0f, 141.53f);
         subtractionPath.cubicTo(200.0f, 143.85f, 198.12f, 145.74f, 195.79f, 145.74f);
         subtractionPath.lineTo(131.79f, 145.74f);
         subtractionPath.cubicTo(129.46f, 145.74f, 127.58f, 143.85f, 127.58f, 141.53f);
         subtractionPath.lineTo(127.58f, 107.84f);
         subtractionPath.close();
         subtractionPath.moveTo(131.79f, 107.84f);
         subtractionPath.lineTo(131.79f, 141.53f);
         subtractionPath.lineTo(195.79f, 141.53f);
         MessageConcatHelper.closeWithLine(subtractionPath, 195.79f, 107.84f, 131.79f, 107.84f);
         paint.reset();
         paint.setFlags(1);
         // Even-odd filling leaves the area inside both contours empty, so only the 4.21-unit ring
         // is painted and the white box inside stays visible.
         subtractionPath.setFillType(Path.FillType.EVEN_ODD);
         paint.setStyle(Paint.Style.FILL);
         paint.setColor(darkFill);
         canvas.drawPath(subtractionPath, paint);

         //// drive_tru_logo Drawing
         RectF drive_tru_logoRect = DriveThruDrawCache.driveTruLogoRect;
         // An orange shape 16.84 by 15.16, centred on x 162.95, the same line as the bars. Its
         // vertical centre, about y 124.6, is close to the box's centre at 124.7.
         drive_tru_logoRect.set(154.53f, 117.05f, 171.37f, 132.21f);
         Path drive_tru_logoPath = DriveThruDrawCache.driveTruLogoPath;
         drive_tru_logoPath.reset();
         drive_tru_logoPath.moveTo(166.63f, 118.13f);
         drive_tru_logoPath.cubicTo(168.08f, 118.13f, 169.26f, 124.44f, 169.26f, 132.21f);
         drive_tru_logoPath.lineTo(171.37f, 132.21f);
         drive_tru_logoPath.cubicTo(171.37f, 123.84f, 169.25f, 117.05f, 166.63f, 117.05f);
         drive_tru_logoPath.cubicTo(165.14f, 117.05f, 163.82f, 119.09f, 162.95f, 122.28f);
         drive_tru_logoPath.cubicTo(162.08f, 119.09f, 160.75f, 117.05f, 159.26f, 117.05f);
         drive_tru_logoPath.cubicTo(156.65f, 117.05f, 154.53f, 123.84f, 154.53f, 132.21f);
         drive_tru_logoPath.lineTo(156.63f, 132.21f);
         drive_tru_logoPath.cubicTo(156.63f, 124.44f, 157.81f, 118.13f, 159.26f, 118.13f);
         drive_tru_logoPath.cubicTo(160.72f, 118.13f, 161.9f, 123.95f, 161.9f, 131.13f);
         drive_tru_logoPath.lineTo(164, 131.13f);
         drive_tru_logoPath.cubicTo(164, 123.95f, 165.18f, 118.13f, 166.63f, 118.13f);
         // The helper gets the anti-alias flag, FILL, the paint, EVEN_ODD and the path. Only the
         // colour is set separately afterwards.
         PaintResetHelper.resetPaintAndPath(1, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, drive_tru_logoPath);
         paint.setColor(orangeFill);
         canvas.drawPath(drive_tru_logoPath, paint);

         //// LabelAdjustment Drawing
         RectF labelAdjustmentRect = DriveThruDrawCache.labelAdjustmentRect;
         // A 172-wide pill from y 0 to 68 with 34-unit rounded ends, plus a downward point. The
         // point's tip is near y 79.8 at x 164, the middle of 78 to 250.
         labelAdjustmentRect.set(78, 0, 250, 79.76f);
         Path labelAdjustmentPath = DriveThruDrawCache.labelAdjustmentPath;
         labelAdjustmentPath.reset();
         labelAdjustmentPath.moveTo(112, 0);
         labelAdjustmentPath.cubicTo(93.22f, 0, 78, 15.22f, 78, 34);
         labelAdjustmentPath.cubicTo(78, 52.78f, 93.22f, 68, 112, 68);
         labelAdjustmentPath.lineTo(151.01f, 68);
         labelAdjustmentPath.cubicTo(151.04f, 68.04f, 151.08f, 68.08f, 151.12f, 68.12f);
         labelAdjustmentPath.lineTo(161.88f, 78.88f);
         labelAdjustmentPath.cubicTo(163.05f, 80.05f, 164.95f, 80.05f, 166.12f, 78.88f);
         labelAdjustmentPath.lineTo(176.88f, 68.12f);
         labelAdjustmentPath.cubicTo(176.92f, 68.08f, 176.96f, 68.04f, 176.99f, 68);
         labelAdjustmentPath.lineTo(216, 68);
         labelAdjustmentPath.cubicTo(234.78f, 68, 250, 52.78f, 250, 34);
         labelAdjustmentPath.cubicTo(250, 15.22f, 234.78f, 0, 216, 0);
         MessageConcatHelper.strokeClosedPath(labelAdjustmentPath, 112, 0, paint, 1);
         MessageConcatHelper.setupFillPath(orangeFill, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, labelAdjustmentPath);
         canvas.drawPath(labelAdjustmentPath, paint);

         // The text area is 172 by 67, one unit shorter than the pill's 68, so the downward point
         // lies outside the clip.
         RectF element1Rect = DriveThruDrawCache.labelRect;
         element1Rect.set(78, 0, 250, 67);
         canvas.save();
         canvas.clipRect(element1Rect);
         canvas.translate(element1Rect.left, element1Rect.top);

         {

            // Moves the origin to (86, 35) in the clip's frame. That is the horizontal centre of
            // the 172-wide area and 1.5 units below its vertical centre of 33.5.
            canvas.translate(86, 35);

            RectF targetFrame3 = DriveThruDrawCache.labelFrame;
            targetFrame3.set(0, 0, element1Rect.width(), element1Rect.height());
            ResizingBehavior resizingBehavior = ResizingBehavior.Stretch;
/// Text
//// Variable Declarations
            Stack<Matrix> storedMatrixs = new Stack();
            storedMatrixs.push(new Matrix()); // Adds an identity transform to the stack
            int textColor = Color.argb(255, 41, 41, 41);
            // Up to six characters draw at full size; beyond that the factor is 6 / length, so 8
            // characters give 0.75. The "#" added on the next line is not counted.
            float textHeightScale = label.length() > 6 ? 6.0f / label.length() : 1;
            // The "#" is added after the length test. label must be non-null, or length() throws
            // on the line before.
            String text = "#".concat(label);

            canvas.save();

//// Resize rect
            RectF resizedFrame = DriveThruNumberCache.resizedFrame;
            // Stretch returns the 172-by-67 frame itself, or the equal cached rect, so the
            // vertical factor below is 67 / 67 = 1.
            resizingBehaviorApply(resizingBehavior, DriveThruNumberCache.originalFrame, targetFrame3, resizedFrame);
            // The helper gets the 172-unit design width for the horizontal factor.
            canvas.scale(MessageConcatHelper.computeScale(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 172), resizedFrame.height() / 67);

//// Resize Transformations

            {
               canvas.save();
               // The length factor applies to both axes inside its own save. The same factor is
               // also recorded on the matrix at the top of the local stack.
               canvas.scale(textHeightScale, textHeightScale);
               storedMatrixs.peek().postScale(textHeightScale, textHeightScale);
               RectF elementRect = DriveThruNumberCache.textRect;
               // A 670-by-300 text box centred on the origin, much wider than the 172-unit banner
               // area, so the earlier clip sets the visible edge.
               elementRect.set(-335, -150, 335, 150);

               TextPaint elementTextPaint = DriveThruNumberCache.textPaint;
               elementTextPaint.reset();
               elementTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
               elementTextPaint.setColor(textColor);
               // Loaded from the app's assets on every call, so context must be non-null.
               elementTextPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "Speedee_A_Bd.ttf"));
               elementTextPaint.setTextSize(32);
               Layout.Alignment elementTextAlignment = Layout.Alignment.ALIGN_CENTER;

               // Lays out the "#"-prefixed text at the box's full 670-unit width.
               Layout elementTextLayout = DriveThruNumberCache.textLayout.obtainStaticLayout((int) elementRect.width(), text, elementTextPaint);

               canvas.save();
               canvas.clipRect(elementRect);

               // x is the box's left edge, -335. y is the helper's result from the box height, the
               // layout height, a divisor of 2 and the box top.
               canvas.translate(elementRect.left, GeneralUtils.normalizeValue(elementRect.height(), elementTextLayout.getHeight(), 2, elementRect.top));
               {
                  elementTextLayout.draw(canvas);
               }
               // Undoes the text-box clip. The four restores that follow undo the length scale,
               // the 172-unit scale, the banner clip with its translations, and the outer design
               // scale.
               canvas.restore();

               canvas.restore();
            }
            canvas.restore();
         }
         canvas.restore();

      }
      canvas.restore();
   }


   /**
    * Draws a ground ellipse, a counter top, a counter front with a darker top band, and the yellow
    * banner with "#" and the label. It then places the tray (isNotAtSeat true) or the bag (false)
    * on the counter top by calling that method inside a clipped, translated frame. Each nested
    * call restores its own saves, so the restores here only balance this method's saves.
    */
   public static void drawFrontCounter(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing, String label, boolean isNotAtSeat) {

      Stack<Matrix> storedMatrixs = new Stack();
      storedMatrixs.push(new Matrix()); // Adds an identity transform to the stack

      Paint paint = ShapeScratchBuffers.paint;

      //// Color Declarations

      int fillBegin = Color.argb(255, 255, 188, 13);
      // fillEnd is a darker shade of fillBegin (221,163 against 255,188) and is used for the band
      // across the top of the counter front.
      int fillEnd = Color.argb(255, 221, 163, 13);
      int fill2Begin = Color.argb(255, 219, 219, 219);
      int fill3Begin = Color.argb(255, 240, 240, 240);

      //// Drawing Area 
      {
         canvas.save();
         RectF scaledFrame = ShapeScratchBuffers.resizedFrame;
         resizingBehaviorApply(resizing, ShapeScratchBuffers.originalFrame, targetFrame, scaledFrame);
         // The helper gets the resized origin and the 327 width for the horizontal factor; the
         // vertical factor is the height over 252.
         canvas.scale(MessageConcatHelper.computeScale(canvas, scaledFrame.left, scaledFrame.top, scaledFrame, 327), scaledFrame.height() / 252);

         //// Layers Group 3
         {

            //// Balcao Area Drawing
            RectF balcaoAreaRect = ShapeScratchBuffers.firstShapeRect;
            // A ground ellipse 147 by 17, centred on x 164.5.
            balcaoAreaRect.set(91, 231, 238, 248);
            Path balcaoAreaPath = ShapeScratchBuffers.firstShapePath;
            balcaoAreaPath.reset();
            balcaoAreaPath.addOval(balcaoAreaRect, Path.Direction.CW);
            paint.reset();
            paint.setFlags(1);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fill3Begin);
            canvas.drawPath(balcaoAreaPath, paint);

            //// Balcao Drawing
            RectF balcaoRect = ShapeScratchBuffers.secondShapeRect;
            // A counter top 147 by 17 with 1-unit corners, from y 158 to 175. The tray or bag
            // placed later has its bottom at y 158, so it stands on this edge.
            balcaoRect.set(91, 158, 238, 175);
            Path balcaoPath = ShapeScratchBuffers.secondShapePath;
            balcaoPath.reset();
            balcaoPath.addRoundRect(balcaoRect, 1, 1, Path.Direction.CW);
            MessageConcatHelper.setupPaint(paint, 1, Paint.Style.FILL, fill2Begin);
            canvas.drawPath(balcaoPath, paint);

            //// Disco Laranja Drawing
            RectF discoLaranjaRect = ShapeScratchBuffers.thirdShapeRect;
            // The counter front is 123 wide, runs from y 175 to 240, and has 1-unit rounded bottom
            // corners. It shares the centre x of 164.5.
            discoLaranjaRect.set(103, 175, 226, 240);
            Path discoLaranjaPath = ShapeScratchBuffers.thirdShapePath;
            MessageConcatHelper.moveAndLineTo(discoLaranjaPath, 103, 175, 226, 175);
            discoLaranjaPath.lineTo(226, 239);
            discoLaranjaPath.cubicTo(226, 239.55f, 225.55f, 240, 225, 240);
            discoLaranjaPath.lineTo(104, 240);
            discoLaranjaPath.cubicTo(103.45f, 240, 103, 239.55f, 103, 239);
            MessageConcatHelper.strokeClosedPath(discoLaranjaPath, 103, 175, paint, 1);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillBegin);
            canvas.drawPath(discoLaranjaPath, paint);

            //// ContainerAdjustment Drawing
            RectF containerAdjustmentRect = ShapeScratchBuffers.fourthShapeRect;
            // A band 123 by 11 across the top of the front. It is drawn after the front, so it
            // covers the front's upper 11 units in the darker yellow.
            containerAdjustmentRect.set(103, 175, 226, 186);
            Path containerAdjustmentPath = ShapeScratchBuffers.fourthShapePath;
            containerAdjustmentPath.reset();
            containerAdjustmentPath.addRect(containerAdjustmentRect, Path.Direction.CW);
            paint.reset();
            paint.setFlags(1);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillEnd);
            canvas.drawPath(containerAdjustmentPath, paint);

            //// LabelAdjustment Drawing
            RectF labelAdjustmentRect = ShapeScratchBuffers.fifthShapeRect;
            // The same banner as in drawDriveThru, moved down 8 units. Its pill runs from y 8 to
            // 76.21, so it is 68.21 tall instead of 68.
            labelAdjustmentRect.set(78, 8, 250, 88);
            Path labelAdjustmentPath = ShapeScratchBuffers.fifthShapePath;
            labelAdjustmentPath.reset();
            labelAdjustmentPath.moveTo(112, 8);
            labelAdjustmentPath.cubicTo(93.22f, 8, 78, 23.27f, 78, 42.1f);
            labelAdjustmentPath.cubicTo(78, 60.94f, 93.22f, 76.21f, 112, 76.21f);
            labelAdjustmentPath.lineTo(151.01f, 76.21f);
            labelAdjustmentPath.cubicTo(151.04f, 76.25f, 151.08f, 76.29f, 151.12f, 76.33f);
            labelAdjustmentPath.lineTo(161.88f, 87.12f);
            labelAdjustmentPath.cubicTo(163.05f, 88.29f, 164.95f, 88.29f, 166.12f, 87.12f);
            labelAdjustmentPath.lineTo(176.88f, 76.33f);
            labelAdjustmentPath.cubicTo(176.92f, 76.29f, 176.96f, 76.25f, 176.99f, 76.21f);
            labelAdjustmentPath.lineTo(216, 76.21f);
            labelAdjustmentPath.cubicTo(234.78f, 76.21f, 250, 60.94f, 250, 42.1f);
            labelAdjustmentPath.cubicTo(250, 23.27f, 234.78f, 8, 216, 8);
            MessageConcatHelper.strokeClosedPath(labelAdjustmentPath, 112, 8, paint, 1);
            MessageConcatHelper.setupFillPath(fillBegin, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, labelAdjustmentPath);
            canvas.drawPath(labelAdjustmentPath, paint);
         }

         // Stretch is used for the label and for both nested item drawings below, so each one
         // fills its clipped frame exactly.
         ResizingBehavior resizingBehavior = ResizingBehavior.Stretch;

         //// Element 5
         {
            canvas.save();
            RectF element1Rect = ShapeScratchBuffers.sixthShapeRect;
            // The label area is 172 by 67, from y 8 to 75, 1.21 units above the pill's bottom edge
            // at 76.21.
            element1Rect.set(78, 8, 250, 75);
            canvas.save();
            canvas.clipRect(element1Rect);
            canvas.translate(element1Rect.left, element1Rect.top);
            // Moves the origin to (86, 35) in the clip's frame: the horizontal centre, and 1.5
            // below the vertical centre of 33.5.
            canvas.translate(86, 35);

            {
               RectF targetFrame5 = ShapeScratchBuffers.seventhShapeRect;
               targetFrame5.set(0, 0, element1Rect.width(), element1Rect.height());
/// Text
//// Variable Declarations
               Stack<Matrix> storedMatrixs2 = new Stack();
               storedMatrixs2.push(new Matrix()); // Adds an identity transform to the stack
               int textColor = Color.argb(255, 41, 41, 41);
               // Labels longer than six characters are shrunk by 6 / length, so 12 characters draw
               // at 0.5. The "#" is added after this test.
               float textHeightScale = label.length() > 6 ? 6.0f / label.length() : 1;
               String text = "#".concat(label);

               canvas.save();

//// Resize rect
               RectF resizedFrame = FrontCounterNumberCache.resizedFrame;
               resizingBehaviorApply(resizingBehavior, FrontCounterNumberCache.originalFrame, targetFrame5, resizedFrame);
               // The vertical factor is 67 / 67 = 1, because Stretch returns the 172-by-67 frame.
               // The helper gives the horizontal factor for width 172.
               canvas.scale(MessageConcatHelper.computeScale(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 172), resizedFrame.height() / 67);

//// Resize Transformations

               {
                  canvas.save();
                  canvas.scale(textHeightScale, textHeightScale);
                  storedMatrixs2.peek().postScale(textHeightScale, textHeightScale);
                  RectF elementRect = FrontCounterNumberCache.textRect;
                  elementRect.set(-335, -150, 335, 150);

                  TextPaint elementTextPaint = FrontCounterNumberCache.textPaint;
                  elementTextPaint.reset();
                  elementTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                  elementTextPaint.setColor(textColor);
                  elementTextPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "Speedee_A_Bd.ttf"));
                  elementTextPaint.setTextSize(32);
                  Layout.Alignment elementTextAlignment = Layout.Alignment.ALIGN_CENTER;

                  Layout elementTextLayout = FrontCounterNumberCache.textLayout.obtainStaticLayout((int) elementRect.width(), text, elementTextPaint);

                  canvas.save();
                  canvas.clipRect(elementRect);
                  // x starts at the box's left edge, -335; y comes from the helper, given the box
                  // and layout heights, a divisor of 2 and the box top.
                  canvas.translate(elementRect.left, GeneralUtils.normalizeValue(elementRect.height(), elementTextLayout.getHeight(), 2, elementRect.top));
                  {
                     elementTextLayout.draw(canvas);
                  }
                  canvas.restore();

                  canvas.restore();
               }
               canvas.restore();
            }


            // Undoes the label clip and its translations. The next restore closes the extra save
            // made at the start of this block.
            canvas.restore();

            canvas.restore();

         }

         // Tray branch. The origin moves to (111, 158), the counter-top line, and the clip rect
         // (0, -62, 107, 0) reaches 62 units up from it. The 107-by-62 tray therefore stands on
         // the counter at x 111 to 218, centred near x 164.5.
         if (isNotAtSeat) {
            canvas.save();
            canvas.translate(111, 158);
            // Records the same translation on the matrix at the top of the method's stack.
            storedMatrixs.peek().postTranslate(111, 158);
            RectF element2Rect = ShapeScratchBuffers.eighthShapeRect;
            element2Rect.set(0, -62, 107, 0);
            canvas.save();
            canvas.clipRect(element2Rect);
            // Moves to the clip's top-left corner (0, -62), so the tray draws in a frame that
            // starts at the origin.
            canvas.translate(element2Rect.left, element2Rect.top);
            {
               RectF targetFrame2 = ShapeScratchBuffers.ninthShapeRect;
               // The frame is 107 by 62, the tray's design size, so under Stretch the tray's
               // vertical factor comes out at 62 / 62 = 1.
               targetFrame2.set(0, 0, element2Rect.width(), element2Rect.height());
/// Tray

               drawTrayCanvas(canvas, targetFrame2, resizingBehavior);
            }
            // Undoes the clip and the move to its corner. The next restore removes the move to the
            // counter line.
            canvas.restore();

            canvas.restore();
         }
         // Bag branch. The origin moves to (145, 158) and the clip rect (0, -52, 41, 0) places the
         // 41-by-52 bag at x 145 to 186 and y 106 to 158, on the counter top.
         if (!isNotAtSeat) {
            canvas.save();
            canvas.translate(145, 158);
            storedMatrixs.peek().postTranslate(145, 158);
            RectF element6Rect = ShapeScratchBuffers.tenthShapeRect;
            element6Rect.set(0, -52, 41, 0);
            canvas.save();
            canvas.clipRect(element6Rect);
            canvas.translate(element6Rect.left, element6Rect.top);

            RectF targetFrame1 = ShapeScratchBuffers.eleventhShapeRect;
            // The frame is 41 by 52, the bag's design size, and drawBagCanvas fills it under
            // Stretch.
            targetFrame1.set(0, 0, element6Rect.width(), element6Rect.height());
/// Bag
            drawBagCanvas(canvas, targetFrame1, resizingBehavior);



            canvas.restore();

            canvas.restore();

         }

      }
      // Undoes the save made before the resize, which leaves the caller's canvas as it was on
      // entry.
      canvas.restore();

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
        // Alpha 38 out of 255 is about 15 percent, so the shadow and shading shapes tint what is
        // below them rather than covering it.
        final int colorShadow = Color.argb(38, 160, 160, 159);
        final int colorWhite = Color.argb(255, 255, 255, 255);

        canvas.save();

        // Resize to Target Rect
        float scale;
        RectF resizedFrame = GraphicCache.obtainTargetRect();
        resizingBehaviorApply(resizing, GraphicCache.obtainSourceRect(), dst, resizedFrame);
        // The helper gets the resized origin and the 327 design width and returns the horizontal
        // factor.
        scale = TestTagModifier.computeScale(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 327.0f);
        // The vertical factor is the resized height over 252, so a 126-high target frame halves
        // every y coordinate.
        canvas.scale(scale, resizedFrame.height() / 252.0f);

        //// Shadow Drawing
        RectF shadowOvalRect = GraphicCache.obtainShadowOvalRect();
        // Written as origin plus size: 91 + 147 = 238 and 231 + 17 = 248, the same ellipse
        // drawFrontCounter draws.
        shadowOvalRect.set(91.0f, 231.0f, 91.0f + 147.0f, 231.0f + 17.0f);
        Path shadowOvalPath = GraphicCache.obtainShadowOvalPath();
        shadowOvalPath.reset();
        shadowOvalPath.addOval(shadowOvalRect, Path.Direction.CW);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorShadow);
        canvas.drawPath(shadowOvalPath, paint);

        //// Bottom Drawing
        RectF bodyRect = GraphicCache.obtainBodyRect();
        // The body is the drawBagCanvas outline moved by (145, 106). Its zigzag points at y 1.0
        // and 2.93 land on 107 and 108.93, and its bottom at 52 lands on 158. That is also where
        // drawFrontCounter places the bag when isNotAtSeat is false.
        bodyRect.set(145.0f, 107.0f, 145.0f + 40.23f, 107.0f + 51f);
        Path bodyPath = GraphicCache.obtainBodyPath();
        bodyPath.reset();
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
        bodyPath.cubicTo(145.0f, 107.0f + 49.28f, 145.0f + 1.72f, 107.0f + 51.0f, 145.0f + 3.83f, 107.0f + 51.0f);
        bodyPath.lineTo(145.0f + 36.39f, 107.0f + 51.0f);
        bodyPath.cubicTo(145.0f + 38.51f, 107.0f + 51.0f, 145.0f + 40.23f, 107.0f + 49.28f, 145.0f + 40.23f, 107.0f + 47.15f);
        bodyPath.lineTo(145.0f + 40.23f, 107.0f);
        // Ends at the starting point (179.48, 107), by way of the last zigzag point (182.35,
        // 108.93).
        TestTagModifier.closePathCurve(bodyPath, 145.0f + 37.35f, 107.0f + 1.93f, 145.0f + 34.48f, 107.0f);
        TestTagModifier.applyFillPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorWood);
        canvas.drawPath(bodyPath, paint);

        RectF bodyShineRect = GraphicCache.obtainBodyShineRect();
        // An 8.66-unit red band from y 149.34 to 158, moved by the same (145, 106) offset as the
        // body: 43.34 + 106 = 149.34.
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
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorRed);
        canvas.drawPath(bodyShinePath, paint);

        RectF waveRect = GraphicCache.obtainWaveRect();
        // The yellow wave is moved by the same offset: 9.58 + 145 = 154.58 and 13.51 + 106 =
        // 119.51.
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
        // A dark base 123 by 65 from y 175 to 240 with 1-unit rounded bottom corners.
        baseRect.set(103.0f, 175.0f, 103.0f + 123.0f, 175.0f + 65.0f);
        Path basePath = GraphicCache.obtainBasePath();
        basePath.reset();
        basePath.moveTo(103.0f, 175.0f);
        basePath.lineTo(103.0f + 123, 175.0f);
        basePath.lineTo(103.0f + 123, 175.0f + 64f);
        basePath.cubicTo(103.0f + 123, 175.0f + 64.55f, 103.0f + 122.55f, 175.0f + 65.0f, 103.0f + 122.0f, 175.0f + 65.0f);
        basePath.lineTo(103.0f + 1, 175.0f + 65f);
        basePath.cubicTo(103.0f + 0.45f, 175.0f + 65.0f, 103.0f, 175.0f + 64.55f, 103.0f, 175.0f + 64f);
        TestTagModifier.applyStrokeShadow(basePath, 103.0f, 175.0f, paint, Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorDark);
        canvas.drawPath(basePath, paint);

        RectF topBandRect = GraphicCache.obtainTopBandRect();
        // An 11-unit band along the top of the base, filled with the 15-percent shadow colour so
        // the base shows through.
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
        // The counter, 147 by 17, is yellow here. It spans y 158 to 175, directly above the base.
        lidRect.set(91.0f, 158.0f, 91.0f + 147.0f, 158.0f + 17.0f);
        Path lidPath = GraphicCache.obtainLidPath();
        lidPath.reset();
        lidPath.addRoundRect(lidRect, 1.0f, 1.0f, Path.Direction.CW);
        TestTagModifier.applyFillPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorYellow);
        canvas.drawPath(lidPath, paint);

        RectF handleRect = GraphicCache.obtainHandleRect();
        // A red shape 34.36 by 31.65 whose bottom edge at y 157.69 sits just above the counter's
        // top at 158.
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
        // The outline rect is the red shape's rect grown by 0.5 on every side. Its inner contour,
        // added after close(), runs about 0.5 inside the red edge, so the white fill forms a ring
        // about 1 unit wide centred on that edge.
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
        // Even-odd filling leaves the area inside both contours empty, so only the ring between
        // them is painted white and the red shape stays visible.
        handleOutlinePath.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorWhite);
        canvas.drawPath(handleOutlinePath, paint);

        RectF bowRect = GraphicCache.obtainBowRect();
        // A yellow curved shape 25.56 by 11.11 that lies across the middle of the red shape, from
        // y 137.36 to 148.47.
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
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, bowPath);
        paint.setColor(colorYellow);
        canvas.drawPath(bowPath, paint);

        RectF topHandleRect = GraphicCache.obtainTopHandleRect();
        // Two arches rising to y 117.24 above the red shape's top edge at 126.04, spanning 26.82
        // across. The left opening runs from x 189.97 to 194.82 and the right from 203.2 to
        // 208.06.
        topHandleRect.set(185.59f, 117.24f, 185.59f + 26.82f, 117.24f + 8.8f);
        Path topHandlePath = GraphicCache.obtainTopHandlePath();
        topHandlePath.reset();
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
        // A white shape 6.16 by 5.43 placed over the right arch's opening. Its second contour,
        // inside the first, leaves it hollow under the even-odd fill set below.
        capRect.set(202.55f, 120.59f, 202.55f + 6.16f, 120.59f + 5.43f);
        Path capPath = GraphicCache.obtainCapPath();
        capPath.reset();
        capPath.moveTo(202.55f + 0.19f, 120.59f + 4.59f);
        capPath.cubicTo(202.55f + 0.86f, 120.59f + 1.59f, 202.55f + 1.81f, 120.59f, 202.55f + 3.12f, 120.59f);
        capPath.cubicTo(202.55f + 4.4f, 120.59f, 202.55f + 5.31f, 120.59f + 1.58f, 202.55f + 5.97f, 120.59f + 4.59f);
        capPath.lineTo(202.55f + 6.16f, 120.59f + 5.43f);
        TestTagModifier.closePathCurve(capPath, 202.55f, 120.59f + 5.43f, 202.55f + 0.19f, 120.59f + 4.59f);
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
        // The same hollow shape placed over the left arch's opening, at x 189.31 to 195.47.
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
        // A white shape 23.23 by 51.45 at x 128.5, to the left of the bag, which starts at x 145.
        // It reaches down to y 158.45, level with the counter top.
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
        // An inner white shape 20.2 by 28.86, from y 129.07 to 157.93, inside the lower part of
        // the white shape above.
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
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, figureInnerPath);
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
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, figure2Path);
        paint.setColor(colorWhite);
        canvas.drawPath(figure2Path, paint);

        RectF legRect = GraphicCache.obtainLegRect();
        // A yellow shape 15.18 by 19.38 drawn over the inner white shape.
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
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, legPath);
        paint.setColor(colorYellow);
        canvas.drawPath(legPath, paint);

        RectF legShadeRect = GraphicCache.obtainLegShadeRect();
        // Covers the right half of the inner shape, from x 140.09 to 150.19, with the 15-percent
        // shadow colour.
        legShadeRect.set(140.09f, 129.07f, 140.09f + 10.1f, 129.07f + 28.86f);
        Path legShadePath = GraphicCache.obtainLegShadePath();
        legShadePath.reset();
        legShadePath.moveTo(150.19f, 129.07f);
        legShadePath.cubicTo(150.19f, 129.07f, 149.78f, 136.16f, 149.16f, 143.29f);
        legShadePath.cubicTo(148.54f, 150.42f, 147.71f, 157.52f, 147.71f, 157.52f);
        legShadePath.cubicTo(147.71f, 157.52f, 143.9f, 157.93f, 140.09f, 157.93f);
        legShadePath.cubicTo(143.09f, 157.93f, 144.6f, 148.42f, 144.62f, 129.4f);
        legShadePath.cubicTo(147.71f, 129.27f, 150.19f, 129.07f, 150.19f, 129.07f);
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, legShadePath);
        paint.setColor(colorShadow);
        canvas.drawPath(legShadePath, paint);

        RectF headRect = GraphicCache.obtainHeadRect();
        // A slanted light-grey strip 4.45 by 17.09 running from y 107.65 down to 124.74, above the
        // inner shape.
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
        // A light-grey strip 21.44 by 2.89 at y 125.56, across the white shape below the slanted
        // strip.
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
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, barPath);
        paint.setColor(colorLightGray);
        canvas.drawPath(barPath, paint);

        RectF collarRect = GraphicCache.obtainCollarRect();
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
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, collarPath);
        paint.setColor(colorLightGray);
        canvas.drawPath(collarPath, paint);

        //// Flag Drawing
        RectF bannerRect = GraphicCache.obtainBannerRect();
        // The banner shape as in drawFrontCounter, but with a pill height of exactly 68, from y 8
        // to 76; the point's tip is near y 88 at x 164.
        bannerRect.set(78.0f, 8.0f, 78.0f + 172.0f, 8.0f + 79.76f);
        Path bannerPath = GraphicCache.obtainBannerPath();
        bannerPath.reset();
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
        // The text area is 172 by 67, from y 8 to 75, one unit above the pill's bottom edge.
        clipRect.set(78.0f, 8.0f, 78.0f + 172.0f, 8.0f + 67.0f);

        canvas.save();
        canvas.clipRect(clipRect);
        canvas.translate(clipRect.left, clipRect.top);

        // Moves the origin to (86, 35) in the clip's frame, 1.5 units below the vertical centre of
        // the 67-high area.
        canvas.translate(86.0f, 35.0f);
        RectF clipInnerRect = GraphicCache.obtainClipInnerRect();
        clipInnerRect.set(0, 0, clipRect.width(), clipRect.height());

        // drawLabelText receives the 172-by-67 local frame with Stretch. It saves and restores
        // everything it changes, so only the two restores below are needed to undo this method's
        // clip and translations.
        drawLabelText(canvas, context, clipInnerRect, ResizingBehavior.Stretch, bodyText);

        canvas.restore();
        canvas.restore();

        //// Clip Reset
        canvas.restore();
    }


    /**
     * Draws the counter, bag and banner layout of drawFrontCounterFamily, but with a light-grey
     * counter top and without the shapes to the left and right of the bag. The label is laid out
     * inline rather than through drawLabelText. text must be non-null.
     */
    public static void drawFrontCounterSingle(Canvas canvas, Context cx, RectF targetFrame, ResizingBehavior resizing, String text) {
        // Resources
        Paint paint = ShapeResources.paint;
        int redColor = Color.argb(0xff, 0xdb, 0x00, 0x07);
        int orangeColor = Color.argb(0xff, 0xc2, 0x94, 0x5c);
        int yellowColor = Color.argb(0xff, 0xff, 0xbc, 0x0d);
        int shadowColor = Color.argb(0x26, 0xa0, 0xa0, 0x9f);
        int white20Color = Color.argb(0xff, 0xd8, 0xd8, 0xd8);
        int grey40Color = Color.argb(0xff, 0x29, 0x29, 0x29);

        //// Label Drawing
        
        canvas.save();

        // The design size is declared as named constants. The scale call below divides the resized
        // height by the 252 height.
        final float label_originalWidth = 327.0f, label_originalHeight = 252.0f;
        RectF label_innerFrame = ShapeResources.outerBounds;
        // Maps the cached canvas bounds onto targetFrame and writes the result into the holder's
        // outer bounds rect.
        resizingBehaviorApply(resizing, ShapeResources.canvasBounds, targetFrame, label_innerFrame);
        canvas.scale(TestTagModifier.computeScale(canvas, label_innerFrame.left, label_innerFrame.top, label_innerFrame, label_originalWidth), label_innerFrame.height() / label_originalHeight);
        
        //// Shadow Drawing
        
        RectF shadowinnerBound = ShapeResources.innerBounds;
        shadowinnerBound.set(91.0f, 231.0f, 238.0f, 248.0f);
        
        Path shadowPath = ShapeResources.outerPath;
        shadowPath.reset();
        shadowPath.addOval(shadowinnerBound, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shadowColor);
        canvas.drawPath(shadowPath, paint);
        
        //// Lens Back Drawing
        
        RectF lenssockrightInnerBound = ShapeResources.innerPathBounds;
        lenssockrightInnerBound.set(145.0f, 107.0f, 185.23f, 158.0f);
        
        Path lenssockrightpath = ShapeResources.outerArcPath;
        // The same zigzag-topped body as in drawFrontCounterFamily, at x 145 to 185.23 and y 107
        // to 158. The helper gets the first two points.
        TestTagModifier.startPath(lenssockrightpath, 179.48f, 107.0f, 176.61f, 108.93f);
        lenssockrightpath.lineTo(173.73f, 107.0f);
        lenssockrightpath.lineTo(170.86f, 108.93f);
        lenssockrightpath.lineTo(167.99f, 107.0f);
        lenssockrightpath.lineTo(165.11f, 108.93f);
        lenssockrightpath.lineTo(162.24f, 107.0f);
        lenssockrightpath.lineTo(159.37f, 108.93f);
        lenssockrightpath.lineTo(156.49f, 107.0f);
        lenssockrightpath.lineTo(153.62f, 108.93f);
        lenssockrightpath.lineTo(150.75f, 107.0f);
        lenssockrightpath.lineTo(147.87f, 108.93f);
        lenssockrightpath.lineTo(145.0f, 107.0f);
        lenssockrightpath.lineTo(145.0f, 154.15f);
        lenssockrightpath.cubicTo(145.0f, 156.28f, 146.72f, 158.0f, 148.83f, 158.0f);
        lenssockrightpath.lineTo(181.39f, 158.0f);
        lenssockrightpath.cubicTo(183.51f, 158.0f, 185.23f, 156.28f, 185.23f, 154.15f);
        lenssockrightpath.lineTo(185.23f, 107.0f);
        // The last pair is the starting point (179.48, 107), which closes the zigzag.
        TestTagModifier.appendCurveSegment(lenssockrightpath, 182.35f, 108.93f, 179.48f, 107.0f);
        TestTagModifier.applyFill(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, orangeColor);
        canvas.drawPath(lenssockrightpath, paint);
        
        //// Lens Red Rim Drawing
        
        RectF lensrimInnerBound = ShapeResources.innerArcBounds;
        // The red band covers the body's bottom 8.66 units, from y 149.34 to 158.
        lensrimInnerBound.set(145.0f, 149.34f, 185.23f, 158.0f);
        
        Path lensrimpath = ShapeResources.innerArcPath;
        TestTagModifier.startPath(lensrimpath, 145.0f, 149.34f, 185.23f, 149.34f);
        lensrimpath.lineTo(185.23f, 154.15f);
        lensrimpath.cubicTo(185.23f, 156.28f, 183.51f, 158.0f, 181.39f, 158.0f);
        lensrimpath.lineTo(148.83f, 158.0f);
        lensrimpath.cubicTo(146.72f, 158.0f, 145.0f, 156.28f, 145.0f, 154.15f);
        TestTagModifier.finishOutline(lensrimpath, 145.0f, 149.34f, paint, Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(redColor);
        canvas.drawPath(lensrimpath, paint);
        
        //// M Drawing
        
        RectF mInnerBound = ShapeResources.leftBounds;
        // The yellow wave, at the same position as in drawFrontCounterFamily.
        mInnerBound.set(154.58f, 119.51f, 185.23f, 158.0f);
        
        Path letter_mpath = ShapeResources.leftPath;
        letter_mpath.reset();
        letter_mpath.moveTo(185.23f, 122.26f);
        letter_mpath.cubicTo(181.55f, 122.26f, 178.56f, 137.03f, 178.56f, 155.25f);
        letter_mpath.lineTo(173.23f, 155.25f);
        letter_mpath.cubicTo(173.23f, 137.03f, 170.25f, 122.26f, 166.57f, 122.26f);
        letter_mpath.cubicTo(162.89f, 122.26f, 159.91f, 138.26f, 159.91f, 158.0f);
        letter_mpath.lineTo(154.58f, 158.0f);
        letter_mpath.cubicTo(154.58f, 136.74f, 159.95f, 119.51f, 166.57f, 119.51f);
        letter_mpath.cubicTo(170.34f, 119.51f, 173.7f, 124.69f, 175.9f, 132.79f);
        letter_mpath.cubicTo(178.1f, 124.69f, 181.46f, 119.51f, 185.23f, 119.51f);
        TestTagModifier.finishOutline(letter_mpath, 185.23f, 122.26f, paint, Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(yellowColor);
        canvas.drawPath(letter_mpath, paint);
        
        //// Lens Black Rim Drawing
        
        RectF lensblackrimInnerBound = ShapeResources.rightBounds;
        // The dark base, 123 by 65 from y 175 to 240, with 1-unit rounded bottom corners.
        lensblackrimInnerBound.set(103.0f, 175.0f, 226.0f, 240.0f);
        
        Path lensblackrimpath = ShapeResources.rightPath;
        TestTagModifier.startPath(lensblackrimpath, 103.0f, 175.0f, 226.0f, 175.0f);
        lensblackrimpath.lineTo(226.0f, 239.0f);
        lensblackrimpath.cubicTo(226.0f, 239.55f, 225.55f, 240.0f, 225.0f, 240.0f);
        lensblackrimpath.lineTo(104.0f, 240.0f);
        lensblackrimpath.cubicTo(103.45f, 240.0f, 103.0f, 239.55f, 103.0f, 239.0f);
        TestTagModifier.finishOutline(lensblackrimpath, 103.0f, 175.0f, paint, Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(grey40Color);
        canvas.drawPath(lensblackrimpath, paint);
        
        //// Shadows Drawing
        
        RectF lensshadowtopInnerBounds = ShapeResources.topBounds;
        // An 11-unit band at the top of the base, filled with the 15-percent shadow colour.
        lensshadowtopInnerBounds.set(103.0f, 175.0f, 226.0f, 186.0f);
        
        Path lensshadowtoppath = ShapeResources.topPath;
        lensshadowtoppath.reset();
        lensshadowtoppath.addRect(lensshadowtopInnerBounds, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shadowColor);
        canvas.drawPath(lensshadowtoppath, paint);
        
        //// Line Drawing
        
        RectF lensshadowInnerBound = ShapeResources.bottomBounds;
        lensshadowInnerBound.set(91.0f, 158.0f, 238.0f, 175.0f);
        
        Path linepath = ShapeResources.bottomPath;
        linepath.reset();
        // The label's scale starts at 1 here, well before the label block. It changes only when
        // text is longer than six characters.
        float textScale = 1.0f;
        // The counter top, 147 by 17 with 1-unit corners, in light grey (0xd8).
        linepath.addRoundRect(lensshadowInnerBound, 1.0f, 1.0f, Path.Direction.CW);
        TestTagModifier.applyFill(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, white20Color);
        canvas.drawPath(linepath, paint);
        
        //// Lens Drawing
        
        RectF lensInnerBound = ShapeResources.lensBounds;
        // The yellow banner, 172 wide with a pill from y 8 to 76 and a downward point centred on x
        // 164.
        lensInnerBound.set(78.0f, 8.0f, 250.0f, 87.76f);
        
        Path lenspath = ShapeResources.lensPath;
        lenspath.reset();
        lenspath.moveTo(112.0f, 8.0f);
        lenspath.cubicTo(93.22f, 8.0f, 78.0f, 23.22f, 78.0f, 42.0f);
        lenspath.cubicTo(78.0f, 60.78f, 93.22f, 76.0f, 112.0f, 76.0f);
        lenspath.lineTo(151.01f, 76.0f);
        lenspath.cubicTo(151.04f, 76.04f, 151.08f, 76.08f, 151.12f, 76.12f);
        lenspath.lineTo(161.88f, 86.88f);
        lenspath.cubicTo(163.05f, 88.05f, 164.95f, 88.05f, 166.12f, 86.88f);
        lenspath.lineTo(176.88f, 76.12f);
        lenspath.cubicTo(176.92f, 76.08f, 176.96f, 76.04f, 176.99f, 76.0f);
        lenspath.lineTo(216.0f, 76.0f);
        lenspath.cubicTo(234.78f, 76.0f, 250.0f, 60.78f, 250.0f, 42.0f);
        lenspath.cubicTo(250.0f, 23.22f, 234.78f, 8.0f, 216.0f, 8.0f);
        TestTagModifier.finishOutline(lenspath, 112.0f, 8.0f, paint, Paint.ANTI_ALIAS_FLAG);
        TestTagModifier.applyFillStyle(yellowColor, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, lenspath);
        canvas.drawPath(lenspath, paint);
        
        // This save and the five after it are undone by the six restores at the end, in reverse
        // order.
        canvas.save();
        
        //// Rectangle Drawing
        
        RectF rectangleInnerBound = ShapeResources.shadowBounds;
        // The text area is 172 by 67, from y 8 to 75, inside the banner's pill.
        rectangleInnerBound.set(78.0f, 8.0f, 250.0f, 75.0f);
        
        canvas.save();
        canvas.clipRect(rectangleInnerBound);
        canvas.translate(rectangleInnerBound.left, rectangleInnerBound.top);
        // Moves the origin to (86, 35) in the clip's frame: the horizontal centre, 1.5 below the
        // vertical centre.
        canvas.translate(86.0f, 35.0f);
        
        RectF textFrame = ShapeResources.highlightBounds;
        textFrame.set(0.0f, 0.0f, rectangleInnerBound.width(), rectangleInnerBound.height());
        
        //// Text Drawing
        
        ResizingBehavior textResizing = ResizingBehavior.Stretch;
        Stack<Matrix> currentTransformation = new Stack<>();
        currentTransformation.push(new Matrix());
        int textColor = Color.argb(0xff, 0x29, 0x29, 0x29);
        
        // Shrink the text so that more than six characters still fit
        if (text.length() > 6.0f) {
            // Ten characters, for example, give 6 / 10 = 0.6. The "#" added next is not counted.
            textScale = 6.0f / text.length();
        }
        // The "#" is added after the length test, so the drawn string is one character longer than
        // the one that was measured.
        String label = "#".concat(text);
        
        canvas.save();
        
        final float text_originalWidth = 172.0f, text_originalHeight = 67.0f;
        RectF text_innerFrame = TextResources.resizedBounds;
        // Stretch returns the 172-by-67 text frame, so the vertical factor on the next line is 67
        // / 67 = 1.
        resizingBehaviorApply(textResizing, TextResources.canvasBounds, textFrame, text_innerFrame);
        // The helper gets the 172-unit design width for the horizontal factor.
        canvas.scale(TestTagModifier.computeScale(canvas, text_innerFrame.left, text_innerFrame.top, text_innerFrame, text_originalWidth), text_innerFrame.height() / text_originalHeight);
        
        canvas.save();
        // The length factor applies to both axes inside its own save. It is also recorded on the
        // matrix at the top of the local stack.
        canvas.scale(textScale, textScale);
        currentTransformation.peek().postScale(textScale, textScale);
        
        RectF textRect = TextResources.textBounds;
        // A 670-by-300 box centred on the origin. The earlier 172-by-67 clip sets the visible
        // edge.
        textRect.set(-335.0f, -150.0f, 335.0f, 150.0f);
        
        TextPaint textPaint = TextResources.textPaint;
        textPaint.reset();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        // Loaded from the app's assets through cx on every call, so cx must be non-null.
        textPaint.setTypeface(Typeface.createFromAsset(cx.getAssets(), "Speedee_A_Bd.ttf"));
        textPaint.setTextSize(32.0f);
        
        TextLayoutHelper textLayoutCache = TextResources.layoutCache;
        int textWidth = (int) textRect.width();
        Layout.Alignment textAlignment = Layout.Alignment.ALIGN_CENTER;
        // Lays out the "#"-prefixed label at the box's full 670-unit width.
        Layout textLayout = textLayoutCache.obtainStaticLayout(textWidth, label, textPaint);
        
        canvas.save();
        canvas.clipRect(textRect);
        float textLeft = textRect.left;
        float textTop = textRect.top;
        // Moves to the box's left edge, -335, and to the vertical offset the helper computes from
        // the box height, the layout height, a divisor of 2 and the box top.
        canvas.translate(textLeft, GeneralUtils.normalizeValue(textRect.height(), textLayout.getHeight(), 2.0f, textTop));
        textLayout.draw(canvas);
        // Undoes the text-box clip. The next three restores undo the length scale, the 172-unit
        // scale, and the text clip with its translations.
        canvas.restore();
        
        canvas.restore();
        canvas.restore();
        canvas.restore();
        canvas.restore();
        
        // Undoes the first save, made before the resize, so the caller's matrix and clip are as
        // they were on entry.
        canvas.restore();
    }

    /**
     * Draws a ground shadow, a yellow top bar on a central grey post, two pairs of grey legs with
     * translucent dark slots, two dark side shapes and a yellow disc at the top. Inside the disc
     * it fills a fixed path, in the place where drawTableServiceFamily draws its text. All
     * coordinates match that method's.
     */
    public static void drawIm_paintcode_order_confirmed_table_service_family(Canvas canvas, RectF frame, ResizingBehavior resizing) {
        //!  General Declarations
        Paint paint = ShapeResources2.paint;
        int color0 = Color.argb(255, 255, 188, 13);
        int color1 = Color.argb(255, 41, 41, 41);
        int color2 = Color.argb(255, 111, 111, 111);
        // Alpha 38 out of 255 is about 15 percent, a translucent tint for the ground shadow.
        int color3 = Color.argb(38, 160, 160, 159);

        canvas.save();

        //// Resize to Target Frame
        RectF resizedFrame = ShapeResources2.resizedRect;
        // Maps the cached design rect onto frame and writes the result into the holder's resized
        // rect.
        resizingBehaviorApply(resizing, ShapeResources2.designRect, frame, resizedFrame);
        // The helper gets the resized origin and the 327 width for the horizontal factor; the
        // vertical factor is the height over 252.
        canvas.scale(TestTagModifier.computeScaleFactor(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 327f),
                resizedFrame.height() / 252f);

        //// ovalRect Drawing
        ShapeResources2.ovalRect.set(29f, 202.91f, 298.12f, 228f);
        // One local variable is pointed at a different cached path for each shape, so each shape's
        // geometry stays in its own holder field.
        Path bezierPath = ShapeResources2.ovalPath;
        bezierPath.reset();
        bezierPath.addOval(ShapeResources2.ovalRect, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color3);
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
        // The last pair is the starting point (164.79, 132), which closes the post outline.
        TestTagModifier.closeWithCurve(bezierPath, 159.5f, 132.01f, 164.79f, 132f);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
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
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, bezierPath);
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
        // Drawn inside the offscreen layer opened just above with alpha 77, about 30 percent of
        // 255. The dark slot therefore shows as a translucent shade on the leg once the layer is
        // composited.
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
        // Closes the alpha layer and composites the slot onto the canvas at 77/255 opacity.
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
        // Another slot at y 169 to 177, drawn in its own 30-percent layer, as on the first leg.
        ShapeResources2.rightSlotRect.set(87f, 169f, 102f, 177f);
        bezierPath = ShapeResources2.rightSlotPath;
        bezierPath.reset();
        bezierPath.moveTo(100.64f, 169f);
        bezierPath.cubicTo(101.12f, 171.67f, 101.57f, 174.33f, 102f, 177f);
        bezierPath.lineTo(89.01f, 177f);
        TestTagModifier.closeWithCurve(bezierPath, 87f, 169f, 100.64f, 169f);
        TestTagModifier.resetPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, color1);
        canvas.drawPath(bezierPath, paint);
        canvas.restore();

        //// leftBagRect Drawing
        ShapeResources2.leftBagRect.set(31.1f, 76f, 111.5f, 169f);
        bezierPath = ShapeResources2.leftBagPath;
        bezierPath.reset();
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
        // The dark slot for this leg, also at y 169 to 177, in a 30-percent layer.
        ShapeResources2.rightSlot2Rect.set(273.5f, 169f, 287.5f, 177f);
        bezierPath = ShapeResources2.rightSlot2Path;
        TestTagModifier.startLineSegment(bezierPath, 286.32f, 169f, 287.5f, 177f);
        bezierPath.lineTo(275.31f, 177f);
        bezierPath.cubicTo(274.61f, 174.05f, 274.01f, 171.38f, 273.5f, 169f);
        TestTagModifier.finishOpenPath(bezierPath, 286.32f, 169f, paint, Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color1);
        canvas.drawPath(bezierPath, paint);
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
        // The last slot, in its own 30-percent layer, at x 229.5 to 243.5.
        ShapeResources2.slotRect.set(229.5f, 169f, 243.5f, 177f);
        bezierPath = ShapeResources2.slotPath;
        TestTagModifier.startLineSegment(bezierPath, 241.81f, 177f, 229.5f, 177f);
        bezierPath.lineTo(230.55f, 169f);
        bezierPath.lineTo(243.5f, 169f);
        bezierPath.cubicTo(243.02f, 171.41f, 242.46f, 174.08f, 241.81f, 177f);
        TestTagModifier.setupPaint(bezierPath, paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, color1);
        canvas.drawPath(bezierPath, paint);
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

        // Each moveTo starts a new contour in the same path. This small one lies inside the first
        // contour's bounds.
        bezierPath.moveTo(145.45f, 55.42f);
        bezierPath.lineTo(149.01f, 55.42f);
        bezierPath.lineTo(149.74f, 51.14f);
        TestTagModifier.closeWithCurve(bezierPath, 146.19f, 51.14f, 145.45f, 55.42f);

        // A further contour from x 157.7 to 168.2, placed to the right of the first one.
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

        // The last contour, from x 171.87 to 187.84; closeWithCurve below receives its start point
        // (171.93, 64).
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

        canvas.restore(); // top-level drawing
    }


    //// Drawing Methods

    /** Draws the Self Service Recovery Checkout Graphic. */
    public static void drawSelfServiceRecovery(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing, String stan) {
        // A shared paint from the holder. Every shape below resets or reconfigures it before
        // drawing.
        Paint mPaint = ShapeCache.paint;

        //// Color Declarations
        int gray1 = Color.argb(255, 96, 96, 96);
        int white = Color.argb(255, 255, 255, 255);
        int yellow = Color.argb(255, 255, 188, 13);
        int gray2 = Color.argb(255, 241, 241, 241);
        int gray3 = Color.argb(255, 255, 255, 255);
        // gray2_1 is the dark 41,41,41 colour used for the inner shapes and for the text.
        int gray2_1 = Color.argb(255, 41, 41, 41);

        //// Resize to Target Frame
        canvas.save();
        RectF resizedFrame = ShapeCache.canvasRect;
        // Maps the cached base rect onto targetFrame and writes the result into the holder's
        // canvas rect.
        resizingBehaviorApply(resizing, ShapeCache.baseRect, targetFrame, resizedFrame);
        float scaleTransformValue = TestTagModifier.computeScale(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 327.0f);
        // The vertical factor divides by 221, this graphic's design height, not by the 252 used by
        // the other 327-wide scenes.
        canvas.scale(scaleTransformValue, resizedFrame.height() / 221.0f);

        // A grey body spanning x 89.03 to 211.43 and y 69.16 to 159.34. It is filled first and
        // then stroked in white.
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
        mPaint.reset();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // The stroke width is 4.61 design units and scales with the canvas. Android centres
        // strokes on the path, so about 2.3 units fall outside the grey fill.
        mPaint.setStrokeWidth(4.61f);
        canvas.save();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(white);
        // Stroked after the fill, so the white outline lies on top of the body's edge.
        canvas.drawPath(bodyPath, mPaint);
        canvas.restore();

        // A dark shape inside the upper left of the body, spanning x 91.69 to 152.34.
        ShapeCache.innerRect.set(91.69f, 71.17f, 152.34f, 130.25f);
        Path innerPath = ShapeCache.innerPath;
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
        TestTagModifier.fillPath(gray2_1, Paint.Style.FILL, mPaint, Path.FillType.EVEN_ODD, innerPath);
        canvas.drawPath(innerPath, mPaint);

        // A dark shape that overlaps the previous one and fills most of the body's upper right.
        ShapeCache.highlightRect.set(110.05f, 71.43f, 185.41f, 153.59f);
        Path highlightPathPath = ShapeCache.highlightPath;
        highlightPathPath.reset();
        highlightPathPath.moveTo(110.05f, 127.19f);
        highlightPathPath.cubicTo(124.73f, 73.88f, 152.89f, 71.43f, 152.89f, 71.43f);
        highlightPathPath.cubicTo(152.89f, 71.43f, 200.62f, 86.75f, 180.43f, 153.53f);
        highlightPathPath.cubicTo(140.65f, 154.76f, 135.75f, 135.76f, 110.05f, 127.19f);
        TestTagModifier.strokePath(highlightPathPath, mPaint, 1, Paint.Style.FILL, gray2_1);
        canvas.drawPath(highlightPathPath, mPaint);

        // A yellow shape 26.5 by 26.5 centred near (150.25, 112) on the dark area, filled with the
        // EVEN_ODD type passed to the helper.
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
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, mPaint, Path.FillType.EVEN_ODD, sparklePath);
        mPaint.setColor(yellow);
        canvas.drawPath(sparklePath, mPaint);

        // A dark shape at the lower left, spanning x 54.72 to 102.47 and y 138.03 to 165.05.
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

        // A white outline about 2 units beyond the dark shape on each side, built from several
        // contours and filled after the shape so it frames it.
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
        TestTagModifier.finishStroke(leftOutlinePath, 74.31f, 141.33f , mPaint, Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(gray3);
        canvas.drawPath(leftOutlinePath, mPaint);

        // A dark band from x 64.76 to 179.81 across the lower body.
        ShapeCache.barRect.set(64.76f, 128.16f, 179.81f, 169.59f);
        Path barPath = ShapeCache.barPath;
        barPath.reset();
        barPath.moveTo(179.81f, 154.5f);
        barPath.cubicTo(144.93f, 134.89f, 124.12f, 123.5f, 91.07f, 129.99f);
        barPath.lineTo(64.76f, 142.24f);
        barPath.cubicTo(105.15f, 131.11f, 146.77f, 198.51f, 179.81f, 154.5f);
        TestTagModifier.strokePath(barPath, mPaint, 1, Paint.Style.FILL, gray2_1);
        canvas.drawPath(barPath, mPaint);

        // A white outline around the dark band, 2 to 3 units larger on each side, built from
        // several closed contours.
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

        // A second shape with the same contours and colour as the outline before it, drawn over
        // it.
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
        // A light-grey ground ellipse 144.09 by 15.45 under the scene.
        ovalRect.set(56.84f, 188.32f, 200.93f, 203.77f);
        Path ovalPath = ShapeCache.ovalPath;
        ovalPath.reset();
        ovalPath.addOval(ovalRect, Path.Direction.CW);
        mPaint.reset();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(gray2);
        canvas.drawPath(ovalPath, mPaint);

        // A yellow tag 150 wide with rounded ends and a tail reaching down to y 87.97 near x 293.
        // The label area below lies inside the tag's rounded part.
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
        TestTagModifier.finishStroke(tagPath, 197.07f, 17.46f, mPaint, Paint.ANTI_ALIAS_FLAG);
        TestTagModifier.fillPath(yellow, Paint.Style.FILL, mPaint, Path.FillType.EVEN_ODD, tagPath);
        canvas.drawPath(tagPath, mPaint);

        canvas.save();
        RectF clipRect = ShapeCache.clipRect;
        // The text area is 150 by 60, from x 167 to 317 and y 17 to 77.
        clipRect.set(167.0f, 17.0f, 317.0f, 77.0f);
        canvas.save();
        canvas.clipRect(clipRect);
        canvas.translate(clipRect.left, clipRect.top);
        // Moves the origin to (75, 30), the exact centre of the 150-by-60 area.
        canvas.translate(75f, 30f);

        RectF contentRect = ShapeCache.contentRect;
        contentRect.set(0f, 0f, clipRect.width(), clipRect.height());

        CheckoutGraphic.ResizingBehavior contentResizing = CheckoutGraphic.ResizingBehavior.Stretch;

        Stack<Matrix> savedGraphicsState = new Stack<>();
        savedGraphicsState.push(new Matrix());

        int textColor = Color.argb(255, 41, 41, 41);
        // The text size is 32, as in the other "#" labels. The length factor below is applied on
        // top of it.
        float displayTextSize = 32;
        // Long texts are scaled down so that about seven characters fit
        float displayScale1 = stan.length() > 7f ? 7f / stan.length() : 1f;
        // The "#" is added after the length test, so it does not count toward the seven.
        String textDisplayText = "#".concat(stan);

        canvas.save();
        RectF resizedTextFrame = TextBlockCache.resultRect;
        // Stretch returns the 150-by-60 content rect, so the vertical factor on the next line is
        // 60 / 60 = 1.
        resizingBehaviorApply(contentResizing, TextBlockCache.baseRect, contentRect, resizedTextFrame);
        // The helper gets the 150-unit design width for the horizontal factor.
        canvas.scale(TestTagModifier.computeScale(canvas, resizedTextFrame.left, resizedTextFrame.top, resizedTextFrame, 150f), resizedTextFrame.height() / 60f);

        //// TextBlock Drawing
        canvas.save();
        canvas.scale(displayScale1, displayScale1);

        // Records the same length factor on the matrix at the top of the local stack.
        savedGraphicsState.peek().postScale(displayScale1, displayScale1);

        RectF textRect = TextBlockCache.textRect;
        // A 670-by-300 box centred on the origin, much wider than the 150-unit area, so the
        // earlier clip sets the visible edge.
        textRect.set(-335.0f, -150.0f, 335.0f, 150.0f);
        TextPaint textPaint = TextBlockCache.textPaint;
        textPaint.reset();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(),
                "Speedee_A_Bd.ttf"));
        textPaint.setTextSize(displayTextSize);
        TextLayoutHelper layoutHelper = TextBlockCache.layoutHelper;
        int width = (int)textRect.width();
        Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
        // Lays out the "#"-prefixed text at the box's full 670-unit width.
        Layout textLayout = layoutHelper.obtainStaticLayout(width, textDisplayText, textPaint);

        canvas.save();
        canvas.clipRect(textRect);
        // x is the box's left edge, -335; y is the helper's result from the box height, the layout
        // height, a divisor of 2 and the box top.
        canvas.translate(textRect.left, GeneralUtils.normalizeValue(textRect.height(), textLayout.getHeight(), 2.0f, textRect.top));
        textLayout.draw(canvas);
        // Undoes the text-box clip. The restores that follow undo the length scale, the 150-unit
        // scale, the clip with its translations, the extra save above it and finally the
        // design-space scale.
        canvas.restore();

        canvas.restore();

        canvas.restore();
        canvas.restore();
        canvas.restore();
        canvas.restore();
    }


    /**
     * Draws a ground ellipse, two yellow cup shapes on grey feet with shaded tops, a grey name tag
     * with a white pin and a white line, a grey stem and a yellow 90-unit disc. The disc carries
     * "#" and tableNumber, which must be non-null.
     */
    public static void drawTableService (Canvas canvas, Context context, RectF target, CheckoutGraphic.ResizingBehavior resizing, String tableNumber) {
        Paint paint = ShapeGeometry.paint;
        // Each colour variable is named after its own hex value.
        int n9F9F9F = Color.argb (0xff, 0x9f, 0x9f, 0x9f);
        int nF1F1F1 = Color.argb (0xff, 0xf1, 0xf1, 0xf1);
        int nFFBC0D = Color.argb (0xff, 0xff, 0xbc, 0x0d);
        int nADADAD = Color.argb (0xff, 0xad, 0xad, 0xad);
        int nFFFFFF = Color.argb (0xff, 0xff, 0xff, 0xff);
        int nDBDBDB = Color.argb (0xff, 0xdb, 0xdb, 0xdb);

        canvas.save ();
        RectF resizedFrame = ShapeGeometry.scratchRect1;
        resizingBehaviorApply (resizing, ShapeGeometry.frame, target, resizedFrame);
        // The helper gets the resized origin and the 327 width; its result is the horizontal
        // factor.
        float resizedScaleX = MessageConcatHelper.computeResizeScale (canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 327f);
        // The vertical factor is the resized height over 252, applied together with the horizontal
        // one on the next line.
        float resizedScaleY = resizedFrame.height () / 252f;
        canvas.scale (resizedScaleX, resizedScaleY);
        RectF smileRect = ShapeGeometry.scratchRect2;
        // This rect holds the ground ellipse, 269.12 wide, from y 202.91 to 228.
        smileRect.set (29f, 202.91f, 298.12f, 228f);
        Path smilePath = ShapeGeometry.scratchPath1;
        smilePath.reset ();
        smilePath.addOval (smileRect, Path.Direction.CW);
        paint.reset ();
        paint.setFlags (Paint.ANTI_ALIAS_FLAG);
        paint.setStyle (Paint.Style.FILL);
        paint.setColor (nF1F1F1);
        canvas.drawPath (smilePath, paint);

        RectF cupRect = ShapeGeometry.scratchRect3;
        // The right cup shape, 72.46 wide, from x 215.47 to 287.93. Its bottom edge at y 172.06
        // meets the feet's tops at 172.17.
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
        // The right cup's right foot, 18.23 wide, running down to y 215.45.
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
        // The right cup's left foot, the mirror image of the right foot about x 249.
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
        // A grey band across the top 7.48 units of the right foot, drawn over it.
        footLineRightRect.set (261.98f, 172.17f, 275.7f, 179.65f);
        Path footLineRightPath = ShapeGeometry.scratchPath5;
        footLineRightPath.reset ();
        footLineRightPath.moveTo (275.7f, 179.65f);
        footLineRightPath.cubicTo (275.08f, 175.23f, 274.64f, 172.17f, 274.64f, 172.17f);
        footLineRightPath.lineTo (261.98f, 172.17f);
        footLineRightPath.cubicTo (261.98f, 172.17f, 262.78f, 175.23f, 263.93f, 179.65f);
        MessageConcatHelper.strokeClosedPath (footLineRightPath, 275.7f, 179.65f, paint, 1);
        MessageConcatHelper.setupFillPaint (n9F9F9F, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, footLineRightPath);
        canvas.drawPath (footLineRightPath, paint);

        // Foot Line Left
        RectF footLineLeftRect = ShapeGeometry.scratchRect7;
        // The matching band on the right cup's left foot.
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

        RectF cup2Rect = ShapeGeometry.scratchRect8;
        // The left cup shape, the mirror image of the right one about x 163.6.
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
        // The left cup's left foot, matching the right cup's feet.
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
        // The left cup's right foot, from x 91.23 to 109.46.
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
        // A grey band across the top 7.48 units of the left cup's left foot.
        footLineLeft2Rect.set (51.54f, 172.17f, 65.26f, 179.65f);
        Path footLineLeft2Path = ShapeGeometry.scratchPath10;
        footLineLeft2Path.reset ();
        footLineLeft2Path.moveTo (51.54f, 179.65f);
        footLineLeft2Path.cubicTo (52.16f, 175.23f, 52.6f, 172.17f, 52.6f, 172.17f);
        footLineLeft2Path.lineTo (65.26f, 172.17f);
        footLineLeft2Path.cubicTo (65.26f, 172.17f, 64.46f, 175.23f, 63.31f, 179.65f);
        MessageConcatHelper.strokeClosedPath (footLineLeft2Path, 51.54f, 179.65f, paint, 1);
        MessageConcatHelper.setupFillPaint (n9F9F9F, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, footLineLeft2Path);
        canvas.drawPath (footLineLeft2Path, paint);

        // Foot Line Right
        RectF footLineRight2Rect = ShapeGeometry.scratchRect12;
        // The matching band on the left cup's right foot.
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

        RectF nameTagRect = ShapeGeometry.scratchRect13;
        // A light-grey name tag 168.29 by 20.95 with 4-unit corners, laid across both cup shapes.
        nameTagRect.set (79.88f, 114.73f, 248.17f, 135.68f);
        Path nameTagPath = ShapeGeometry.scratchPath12;
        nameTagPath.reset ();
        nameTagPath.addRoundRect (nameTagRect, 4f, 4f, Path.Direction.CW);
        MessageConcatHelper.applyPaint (paint, 1, Paint.Style.FILL, nDBDBDB);
        canvas.drawPath (nameTagPath, paint);

        RectF pinRect = ShapeGeometry.scratchRect14;
        // A white shape at the tag's left end, 13.58 wide and about 9.7 tall.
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
        // A grey stem 11.05 wide from under the tag at y 139.14 to a rounded foot near y 216.26.
        stemRect.set (157.69f, 139.14f, 168.74f, 216.26f);
        Path stemPath = ShapeGeometry.scratchPath15;
        MessageConcatHelper.moveAndLineTo (stemPath, 168.74f, 139.14f, 157.69f, 139.14f);
        stemPath.lineTo (157.69f, 214.41f);
        stemPath.cubicTo (157.69f, 214.41f, 157.69f, 214.41f, 157.69f, 214.42f);
        stemPath.cubicTo (157.69f, 215.43f, 160.16f, 216.26f, 163.22f, 216.26f);
        stemPath.cubicTo (166.27f, 216.26f, 168.74f, 215.43f, 168.74f, 214.42f);
        MessageConcatHelper.closeLinePath (stemPath, 168.74f, 214.42f, 168.74f, 139.14f);
        paint.reset ();
        paint.setFlags (Paint.ANTI_ALIAS_FLAG);
        stemPath.setFillType (Path.FillType.EVEN_ODD);
        paint.setStyle (Paint.Style.FILL);
        paint.setColor (nADADAD);
        canvas.drawPath (stemPath, paint);

        // Circle
        RectF circleRect = ShapeGeometry.scratchRect17;
        // A yellow disc 90 across, centred on (163.06, 53).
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
        // The label square is 90 by 90 from x 118, just 0.06 left of the disc's edge, so the clip
        // covers the disc.
        textRect.set (118f, 8f, 208f, 98f);
        canvas.save ();
        canvas.clipRect (textRect);
        canvas.translate (textRect.left, textRect.top);
        // Moves the origin to (45, 45), the centre of the 90-unit square.
        canvas.translate (45f, 45f);
        RectF textTargetFrame = ShapeGeometry.scratchRect19;
        textTargetFrame.set (0f, 0f, textRect.width (), textRect.height ());
        CheckoutGraphic.ResizingBehavior textResizingBehavior = ResizingBehavior.Stretch;
        Stack<Matrix> savedMatrix = new Stack<Matrix>();
        savedMatrix.push (new Matrix());
        int nFG = Color.argb (0xff, 0x29, 0x29, 0x29);
        // The helper gets "#" and tableNumber. Its result is the string that is laid out.
        String textContent = ComparisonIdUtil.INSTANCE.concatStrings("#", tableNumber);
        float textSmallFontScale = 1f;
        // Shrink the text when the table number is longer than two characters
        if (tableNumber.length () > 2f) {
            // Three characters, for example, give 2 / 3, about 0.667. The length counts
            // tableNumber only, not the "#".
            textSmallFontScale = 2f / tableNumber.length ();
        }
        canvas.save ();
        RectF textResizedFrame = SharedDrawObjects.scratchRect;
        // Stretch returns the 90-by-90 frame, so the vertical factor is 90 / 90 = 1.
        resizingBehaviorApply (textResizingBehavior, SharedDrawObjects.defaultBounds, textTargetFrame, textResizedFrame);
        // The helper gets the 90-unit design width for the horizontal factor.
        float textScaleX = MessageConcatHelper.computeResizeScale (canvas, textResizedFrame.left, textResizedFrame.top, textResizedFrame, 90f);
        float textScaleY = textResizedFrame.height () / 90f;
        canvas.scale (textScaleX, textScaleY);
        canvas.save ();
        canvas.scale (textSmallFontScale, textSmallFontScale);
        // Records the length factor on the matrix at the top of the local stack.
        savedMatrix.peek ().postScale (textSmallFontScale, textSmallFontScale);

        RectF textTextRect = SharedDrawObjects.tempRect;
        // A 670-by-300 box centred on the origin; the 90-unit clip set earlier limits what shows.
        textTextRect.set (-335f, -150f, 335f, 150f);
        TextPaint textTextPaint = SharedDrawObjects.scratchTextPaint;
        textTextPaint.reset ();
        textTextPaint.setFlags (Paint.ANTI_ALIAS_FLAG);
        textTextPaint.setColor (nFG);
        // Loaded from the app's assets on every call, so context must be non-null.
        Typeface textTypeface = Typeface.createFromAsset (context.getAssets(), "Speedee_A_Bd.ttf");
        textTextPaint.setTypeface (textTypeface);
        textTextPaint.setTextSize (32f);
        TextLayoutHelper textLayoutHelper = SharedDrawObjects.sharedHelper;
        int textLayoutWidthLimit = (int)textTextRect.width();
        Layout.Alignment textAlignment = Layout.Alignment.ALIGN_CENTER;
        // Lays out the text at the box's full 670-unit width.
        Layout textLayout = textLayoutHelper.obtainStaticLayout (textLayoutWidthLimit, textContent, textTextPaint);
        canvas.save ();
        canvas.clipRect (textTextRect);
        // x is -335, the box's left edge; y comes from the helper, given the box and layout
        // heights, a divisor of 2 and the box top.
        canvas.translate (textTextRect.left, GeneralUtils.normalizeValue (textTextRect.height (), textLayout.getHeight (), 2f, textTextRect.top));
        textLayout.draw (canvas);
        // Undoes the text-box clip. The four restores that follow undo the length scale, the
        // 90-unit scale, the clip with its translations, and the design scale.
        canvas.restore ();
        canvas.restore ();
        canvas.restore ();
        canvas.restore ();
        canvas.restore ();
    }


    /**
     * Draws the same shapes at the same coordinates as the image-only table-service method: a grey
     * post, a yellow top bar, legs with translucent slots, dark side shapes and a yellow disc. In
     * the disc it draws "#" and tableNumber as text instead of a fixed path. tableNumber must be
     * non-null.
     */
    public static void drawTableServiceFamily(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing,
            String tableNumber) {

        final Paint paint = GraphicResources.paint;

//// Color Declarations
        final int yellow = Color.argb(255, 255, 188, 13);
        final int darkGrey = Color.argb(255, 41, 41, 41);
        final int gray = Color.argb(255, 111, 111, 111);
        // Alpha 38 out of 255 is about 15 percent, a tint for the ground shadow.
        final int shadowColor = Color.argb(38, 160, 160, 159);

//// Resize to Target Frame
        canvas.save();

        RectF resizedFrame = GraphicResources.resizedFrame;
        resizingBehaviorApply(resizing, GraphicResources.originalFrame, targetFrame, resizedFrame);
        // The helper gets the resized origin and the 327 width for the horizontal factor.
        float scaleX = TestTagModifier.computeScale(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 327f);
        // The vertical factor is the resized height over 252.
        float scaleY = resizedFrame.height() / 252f;
        canvas.scale(scaleX, scaleY);


//// Shadow Drawing
        RectF shadowRect = GraphicResources.shadowRect;
        // The ground shadow, 269.12 wide and 25.09 tall.
        shadowRect.set(29f, 202.91f, 298.12f, 228f);
        Path shadowPath = GraphicResources.shadowPath;
        shadowPath.reset();
        shadowPath.addOval(shadowRect, Path.Direction.CW);


        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);


        paint.setColor(shadowColor);
        canvas.drawPath(shadowPath, paint);

        RectF tableLegRect = GraphicResources.tableLegRect;
        // The grey post, 12 wide from y 132 to 217 under the top bar.
        tableLegRect.set(159.5f, 132f, 171.5f, 217f);
        Path tableLegPath = GraphicResources.tableLegPath;
        tableLegPath.reset();
        tableLegPath.moveTo(164.79f, 132f);
        tableLegPath.cubicTo(167.02f, 132f, 169.26f, 132f, 171.5f, 132.01f);
        tableLegPath.lineTo(171.5f, 214.4f);
        tableLegPath.cubicTo(170.27f, 216.13f, 168.27f, 217f, 165.5f, 217f);
        tableLegPath.cubicTo(162.73f, 217f, 160.73f, 216.13f, 159.5f, 214.4f);
        // The last pair is the starting point (164.79, 132), which closes the outline.
        TestTagModifier.closeCurvePath(tableLegPath, 159.5f, 132.01f, 164.79f, 132f);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        TestTagModifier.applyFillPaint(gray, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, tableLegPath);
        canvas.drawPath(tableLegPath, paint);


        RectF tableTopRect = GraphicResources.tableTopRect;
        // The yellow top bar, 183 by 23. Its bottom edge rises to 129.07 in the middle.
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

        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, tableTopPath);
        paint.setColor(yellow);
        canvas.drawPath(tableTopPath, paint);


        RectF leftChairOuterLegRect = GraphicResources.leftChairOuterLegRect;
        // The outer left leg, 21.8 wide, from y 156 to 216.28.
        leftChairOuterLegRect.set(40.89f, 156f, 62.69f, 216.28f);
        Path leftChairOuterLegPath = GraphicResources.leftChairOuterLegPath;
        TestTagModifier.startPathSegment(leftChairOuterLegPath, 48.96f, 156f, 62.69f, 158.67f);
        leftChairOuterLegPath.lineTo(49.05f, 213.13f);
        leftChairOuterLegPath.cubicTo(48.51f, 215.27f, 46.39f, 216.63f, 44.22f, 216.2f);
        leftChairOuterLegPath.cubicTo(42.18f, 215.81f, 40.75f, 213.98f, 40.91f, 211.91f);
        leftChairOuterLegPath.cubicTo(41.25f, 207.32f, 42.01f, 198.7f, 43.49f, 188.06f);
        leftChairOuterLegPath.cubicTo(45.73f, 172.03f, 48.96f, 156f, 48.96f, 156f);

        TestTagModifier.applyStrokePaint(leftChairOuterLegPath, paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, gray);

        canvas.drawPath(leftChairOuterLegPath, paint);


        // Semi-transparent layer for the shading band
        canvas.saveLayerAlpha(null, 77, Canvas.ALL_SAVE_FLAG);


        RectF leftChairOuterLegShadeRect = GraphicResources.leftChairOuterLegShadeRect;
        // The dark slot on the outer left leg, at y 169 to 177, drawn inside the 30-percent layer
        // opened above.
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

        // Closes the layer and composites the slot at 77/255 opacity, about 30 percent.
        canvas.restore();


        RectF leftChairInnerLegRect = GraphicResources.leftChairInnerLegRect;
        // The inner left leg, the mirror image of the outer one, from x 84.5 to 106.33.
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


        // Opens another layer with alpha 77 so the next slot is composited at about 30 percent.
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

        // Closes the layer and composites the slot.
        canvas.restore();


        RectF leftChairRect = GraphicResources.leftChairRect;
        // The dark left side shape, 80.4 by 93, whose bottom edge at y 169 covers the legs' upper
        // ends.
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
        // The outer right leg, from x 271.75 to 292.37.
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


        // Opens another layer with alpha 77 for the outer right leg's slot.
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

        // Closes the layer and composites the slot at about 30 percent opacity.
        canvas.restore();


        RectF rightChairInnerLegRect = GraphicResources.rightChairInnerLegRect;
        // The inner right leg, from x 224.15 to 245.69.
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


        // Opens a layer with alpha 77 for the last slot.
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

        // Closes the last alpha layer. Every saveLayerAlpha in this method is matched by one
        // restore.
        canvas.restore();


        RectF rightChairRect = GraphicResources.rightChairRect;
        // The dark right side shape, which mirrors the left one about x 166.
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
        // A yellow disc 90 across, centred on (163.06, 53).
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
        // The label square is 90 by 90, from x 118 to 208 and y 8 to 98, over the disc.
        labelRect.set(118f, 8f, 208f, 98f);
        canvas.save();
        canvas.clipRect(labelRect);
        canvas.translate(labelRect.left, labelRect.top);

        // Moves the origin to (45, 45), the centre of the 90-unit square.
        canvas.translate(45f, 45f);

        RectF labelFrame = GraphicResources.labelFrame;
        labelFrame.set(0, 0, labelRect.width(), labelRect.height());
        ResizingBehavior labelResizing = ResizingBehavior.Stretch;


        Stack<Matrix> transforms = new Stack<Matrix>();
        transforms.push(new Matrix());


        final int color = Color.argb(255, 41, 41, 41);
        // The helper gets "#" and tableNumber; its result is the string that is laid out.
        final String text = ComparisonIdUtil.INSTANCE.concatStrings("#", tableNumber);
        float maxScaleHeight = 90;
        float maxScaleWidth = 90;
        // Numbers longer than this are shrunk to fit
        float maxFullSizeLength = 2f;

        final float textScale;
        // A four-character number, for example, gives 2 / 4 = 0.5. The length counts tableNumber
        // only.
        if (tableNumber.length() > maxFullSizeLength) {
            textScale = maxFullSizeLength / tableNumber.length();
        } else {
            // One or two characters, or an empty string, keep full size.
            textScale = 1;
        }

        canvas.save();

        RectF textFrame = TextRenderScratch.tempBounds;
        // Stretch returns the 90-by-90 label frame, so the vertical factor is 90 / 90 = 1.
        resizingBehaviorApply(labelResizing, TextRenderScratch.defaultBounds, labelFrame, textFrame);
        // The helper gets the 90-unit width for the horizontal factor.
        float textScaleX = TestTagModifier.computeScale(canvas, textFrame.left, textFrame.top, textFrame, maxScaleWidth);
        float textScaleY = textFrame.height() / maxScaleHeight;
        canvas.scale(textScaleX, textScaleY);
        canvas.save();
        canvas.scale(textScale, textScale);
        // Records the length factor on the matrix at the top of the local stack.
        transforms.peek().postScale(textScale, textScale);

        RectF textRect = TextRenderScratch.tempRect;
        // A 670-by-300 box centred on the origin, clipped next to its own bounds.
        textRect.set(-335f, -150f, 335f, 150f);
        TextPaint textPaint = TextRenderScratch.measurePaint;
        textPaint.reset();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(color);

        // Loaded from the app's assets on every call, so context must be non-null.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Speedee_A_Bd.ttf");
        textPaint.setTypeface(typeface);


        textPaint.setTextSize(32);

        TextLayoutHelper layoutHelper = TextRenderScratch.sharedHelper;
        int layoutWidth = (int) textRect.width();
        Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
        // Lays out the text at the box's full 670-unit width.
        Layout layout = layoutHelper.obtainStaticLayout(layoutWidth, text, textPaint);

        canvas.save();
        canvas.clipRect(textRect);
        final float left = textRect.left;
        final float top = textRect.top;
        // Moves to x -335 and to the vertical offset the helper computes from the box and layout
        // heights, a divisor of 2 and the box top.
        canvas.translate(left, GeneralUtils.normalizeValue(textRect.height(), layout.getHeight(), 2f, top));
        layout.draw(canvas);
        // Undoes the text-box clip. The four restores after it undo the length scale, the 90-unit
        // scale, the label clip with its translations, and the design scale.
        canvas.restore();
        canvas.restore();

        canvas.restore();
        canvas.restore();
        canvas.restore();

    }


    /**
     * Uses the shapes and coordinates of drawTableServiceFamily, but with a light-grey top bar.
     * The two slot layers are opened with an explicit list of save flags, and the number uses text
     * objects from a separate holder. tableNumberText must be non-null.
     */
    public static void drawTableServiceSingle(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing, final String tableNumberText) {
        // General Declarations

        Paint paint = CheckoutShapeCache.paint;

        //// Color Declarations
        int checkoutDropShadowColor = Color.argb((int)(0.15 * 255), 160, 160, 159);
        // The alpha above is (int)(0.15 * 255), which truncates 38.25 to 38, the same tint the
        // other scenes write as 38.
        int checkoutMcDYellow = Color.argb(255, 255, 188, 13);
        int checkoutMetallicDark = Color.argb(255, 41, 41, 41);
        int checkoutMetallicMedium = Color.argb(255, 111, 111, 111);
        // The light grey used for the top bar.
        int checkoutMetallicLight = Color.argb(255, 216, 216, 216);

        //// Resize to Target Frame
        canvas.save();
        RectF resizedFrame = CheckoutShapeCache.scaledRect;
        // Maps the cached source frame onto targetFrame and writes the result into the holder's
        // scaled rect.
        CheckoutGraphic.resizingBehaviorApply(resizing, CheckoutShapeCache.originalFrame, targetFrame, resizedFrame);
        // The horizontal factor comes from the helper with width 327; the vertical factor is the
        // height over 252.
        canvas.scale(MessageConcatHelper.computeScale(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 327.0f), resizedFrame.height() / 252.0f);


        //// Vector
        //// Drop Shadow Drawing
        RectF dropShadowRect = CheckoutShapeCache.ovalRect;
        // The ground shadow, 269.12 wide, from y 202.91 to 228.
        dropShadowRect.set(29, 202.91f, 298.12f, 228);
        Path dropShadowPath = CheckoutShapeCache.ovalPath;
        dropShadowPath.reset();
        dropShadowPath.addOval(dropShadowRect, Path.Direction.CW);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checkoutDropShadowColor);
        canvas.drawPath(dropShadowPath, paint);

        //// Lid Drawing
        RectF lidRect = CheckoutShapeCache.lidRect;
        // This rect and path hold the grey post, 12 wide from y 132 to 217.
        lidRect.set(159.5f, 132, 171.5f, 217);
        Path lidPath = CheckoutShapeCache.lidPath;
        lidPath.reset();
        lidPath.moveTo(164.79f, 132);
        lidPath.cubicTo(167.02f, 132, 169.26f, 132, 171.5f, 132.01f);
        lidPath.lineTo(171.5f, 214.4f);
        lidPath.cubicTo(170.27f, 216.13f, 168.27f, 217, 165.5f, 217);
        lidPath.cubicTo(162.73f, 217, 160.73f, 216.13f, 159.5f, 214.4f);
        // The last pair is the starting point (164.79, 132), which closes the post outline.
        MessageConcatHelper.closeCurve(lidPath, 159.5f, 132.01f, 164.79f, 132);
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        MessageConcatHelper.applyFill(checkoutMetallicMedium, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, lidPath);
        canvas.drawPath(lidPath, paint);

        //// Tube Drawing
        RectF tubeRect = CheckoutShapeCache.tubeRect;
        // This rect and path hold the light-grey top bar, 183 by 23, whose bottom edge rises to
        // 129.07 in the middle.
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
        // The outer left leg, 21.8 wide, from y 156 to 216.28.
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
            // Opens an offscreen layer with alpha 77, about 30 percent. The flags ask for matrix
            // and clip saving along with a full-colour, alpha, clipped layer, and the restore
            // below composites it.
            canvas.saveLayerAlpha(null, 77, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

            //// Clip Drawing
            RectF clipRect = CheckoutShapeCache.leftInnerRect;
            // The dark slot on the outer left leg, at y 169 to 177.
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
        // The inner left leg, the mirror image of the outer one.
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
            // Opens a second layer with alpha 77 for the inner leg's slot, using the same flags.
            canvas.saveLayerAlpha(null, 77, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

            //// clip 2 Drawing
            RectF clip2Rect = CheckoutShapeCache.rightInnerRect;
            // The slot on the inner left leg, 15 wide at y 169 to 177.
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
        // This rect and path hold the dark left side shape, 80.4 by 93, above the left legs.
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
        // This rect and path hold the yellow disc, 90 across, centred on (163.06, 53).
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
        // The label square, 90 by 90 over the disc.
        labelBounds.set(118, 8, 208, 98);
        canvas.save();
        canvas.clipRect(labelBounds);
        canvas.translate(labelBounds.left, labelBounds.top);

        // Moves the origin to (45, 45), the square's centre.
        canvas.translate(45, 45);
        RectF labelFrame = CheckoutShapeCache.fillRect;
        labelFrame.set(0, 0, labelBounds.width(), labelBounds.height());
        ResizingBehavior labelRes = ResizingBehavior.Stretch;

        //// General Declarations
        Stack<Matrix> mStack = new Stack<>();
        mStack.push(new Matrix());

        //// Color Declarations
        int digitColor = Color.argb(255, 41, 41, 41);

        //// Variable Declarations
        String digits = ComparisonIdUtil.INSTANCE.concatStrings("#", tableNumberText);
        // Above two characters the factor is 2 / length, so five characters draw at 0.4. The "#"
        // is not counted.
        float multiplier = tableNumberText.length() > 2.0f ? 2.0f / tableNumberText.length() : 1.0f;

        //// Local Transformation Matrix
        canvas.save();
        RectF resizedFrame2 = DrawingSharedCache.scratchRect;
        // Stretch returns the 90-by-90 label frame, so the vertical factor on the next line is 90
        // / 90 = 1.
        CheckoutGraphic.resizingBehaviorApply(labelRes, DrawingSharedCache.unitRect, labelFrame, resizedFrame2);
        // The helper gets the 90-unit width for the horizontal factor.
        canvas.scale(MessageConcatHelper.computeScale(canvas, resizedFrame2.left, resizedFrame2.top, resizedFrame2, 90), resizedFrame2.height() / 90);

        //// Upscaling Transform
        canvas.save();
        canvas.scale(multiplier, multiplier);
        // Records the length factor on the matrix at the top of the local stack.
        mStack.peek().postScale(multiplier, multiplier);

        //// Number Drawing
        RectF numberRect = DrawingSharedCache.tempRect;
        // A 670-by-300 box centred on the origin.
        numberRect.set(-335, -150, 335, 150);

        TextPaint numberPaint = DrawingSharedCache.textPaint;
        numberPaint.reset();
        numberPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        numberPaint.setColor(digitColor);
        numberPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "Speedee_A_Bd.ttf"));
        numberPaint.setTextSize(32);
        // Lays out the "#"-prefixed string at the box's full 670-unit width.
        Layout numberLayout = DrawingSharedCache.helper.obtainStaticLayout((int) numberRect.width(), digits, numberPaint);

        canvas.save();
        canvas.clipRect(numberRect);
        // Moves to x -335 and the helper's vertical offset.
        canvas.translate(numberRect.left, GeneralUtils.normalizeValue(numberRect.height(), numberLayout.getHeight(), 2, numberRect.top));
        numberLayout.draw(canvas);
        // Undoes the number's clip. The remaining restores undo the length scale, the 90-unit
        // scale, the label clip with its translations, and the design scale.
        canvas.restore();


        //// Cleanup
        canvas.restore();

        canvas.restore();

        //// Cleanup
        canvas.restore();

        //// Cleanup
        canvas.restore();
    }


    /**
     * Draws the 107-by-62 item that drawFrontCounter places on the counter when isNotAtSeat is
     * true. There is a white shape on the left, a red, yellow and white group on the right, a tan
     * tray with a white outline between them, and a red bar along the bottom. Everything sits
     * inside one save and restore.
     */
    public static void drawTrayCanvas(Canvas canvas, RectF target, ResizingBehavior resizing) {

        Paint paint = GraphicsCache.getSharedPaint();

        int colorBrown = Color.argb(255, 165, 131, 91);
        // Alpha 38 out of 255 is about 15 percent, used for the half-shade on the left shape.
        int colorShadow = Color.argb(38, 160, 160, 159);
        int colorRed = Color.argb(255, 219, 0, 7);
        int colorLightGray = Color.argb(255, 241, 241, 241);
        int colorTan = Color.argb(255, 194, 148, 92);
        int colorWhite = Color.argb(255, 255, 255, 255);
        int colorGray = Color.argb(255, 234, 234, 234);
        int colorYellow = Color.argb(255, 255, 188, 13);

        canvas.save();

        RectF resizedFrame = GraphicsCache.getCachedRectC();
        // Maps the cached reference rect onto target and writes the result into a cached rect. The
        // scale call that follows reads it to get the horizontal factor, via the helper with width
        // 107, and the vertical factor as the height over 62.
        resizingBehaviorApply(resizing, GraphicsCache.getReferenceRect(), target, resizedFrame);

        // Horizontal and vertical factors are applied separately.
        canvas.scale(TestTagModifier.translateAndGetScaleX(canvas, resizedFrame.left, resizedFrame.top, resizedFrame, 107.0F), resizedFrame.height() / 62.0F);

        //// Bounding Box Drawing

        RectF boundingBox = GraphicsCache.getCachedRectDLower();
        boundingBox.set(11.39F, 0.53F, 37.48F, 58.77F);

        //// gFog Drawing
        Path gFogPath = GraphicsCache.getCachedPathELower();
        gFogPath.reset();
        // A white outline from x 11.4 to 37.55 and y 0.54 to 58.77. Its narrow upper part runs up
        // to y 0.54, and the lower part widens from about y 18.7 down.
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
        // The helper gets the starting point (22.41, 18.66), so the outline closes there, plus the
        // paint and the anti-alias flag.
        TestTagModifier.lineToCloseAndResetPaint(gFogPath, 22.41F, 18.66F, paint, Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorWhite);
        canvas.drawPath(gFogPath, paint);

        //// gHead Drawing
        RectF gHeadRect = GraphicsCache.getCachedRectFLower();
        // A white shape from y 25.63 to 58.04 in the lower part of the left outline.
        gHeadRect.set(13.06F, 25.63F, 35.75F, 58.04F);
        Path gHeadPath = GraphicsCache.getCachedPathGLower();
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
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        TestTagModifier.applyFillTypeStyleAndColor(colorWhite, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gHeadPath);
        canvas.drawPath(gHeadPath, paint);

        //// gCheeks Drawing
        RectF gCheeksRect = GraphicsCache.getCachedRectHLower();
        // A second shape with the same outline, drawn over the first through the helper with
        // EVEN_ODD.
        gCheeksRect.set(13.06F, 25.63F, 35.75F, 58.04F);
        Path gCheeksPath = GraphicsCache.getCachedPathILower();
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
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gCheeksPath);
        paint.setColor(colorWhite);
        canvas.drawPath(gCheeksPath, paint);

        //// gMouth Drawing
        RectF gMouthRect = GraphicsCache.getCachedRectJLower();
        // A yellow shape 17.04 by 21.76 on the white lower part.
        gMouthRect.set(13.53F, 32.57F, 30.57F, 54.33F);
        Path gMouthPath = GraphicsCache.getCachedPathKLower();
        gMouthPath.reset();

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
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gMouthPath);
        paint.setColor(colorYellow);
        canvas.drawPath(gMouthPath, paint);

        //// gShadow Drawing
        RectF gShadowRect = GraphicsCache.getCachedRectLLower();
        // Covers the right half of the white lower part, from x 24.41, with the 15-percent shadow
        // colour.
        gShadowRect.set(24.41F, 25.63F, 35.75F, 58.04F);
        Path gShadowPath = GraphicsCache.getCachedPathMLower();
        gShadowPath.reset();

        gShadowPath.moveTo(35.75F, 25.63F);
        gShadowPath.cubicTo(35.75F, 25.63F, 35.29F, 33.59F, 34.59F, 41.6F);
        gShadowPath.cubicTo(33.9F, 49.61F, 32.97F, 57.57F, 32.97F, 57.57F);
        gShadowPath.cubicTo(32.97F, 57.57F, 28.69F, 58.04F, 24.41F, 58.04F);
        gShadowPath.cubicTo(27.78F, 58.04F, 29.48F, 47.36F, 29.5F, 26.0F);
        gShadowPath.cubicTo(32.97F, 25.86F, 35.75F, 25.63F, 35.75F, 25.63F);
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gShadowPath);
        paint.setColor(colorShadow);
        canvas.drawPath(gShadowPath, paint);

        //// gPigeonLeft Drawing
        RectF gPigeonLeftRect = GraphicsCache.getCachedRectNLower();
        // A light-grey slanted strip running from y 1.58 down to 20.77, in the narrow upper part.
        gPigeonLeftRect.set(23.24F, 1.58F, 28.23F, 20.77F);
        Path gPigeonLeftPath = GraphicsCache.getCachedPathOLower();
        gPigeonLeftPath.reset();

        gPigeonLeftPath.moveTo(25.94F, 1.58F);
        gPigeonLeftPath.lineTo(28.23F, 1.9F);
        gPigeonLeftPath.lineTo(25.58F, 20.77F);
        TestTagModifier.lineToTwiceAndClose(gPigeonLeftPath, 23.24F, 20.77F, 25.94F, 1.58F);
        TestTagModifier.resetPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorLightGray);
        canvas.drawPath(gPigeonLeftPath, paint);

        //// gPigeonCenter Drawing
        RectF gPigeonCenterRect = GraphicsCache.getCachedRectPLower();
        // A narrower strip in a lighter grey, drawn over the previous one along its right side.
        gPigeonCenterRect.set(24.41F, 1.74F, 27.77F, 20.77F);
        Path gPigeonCenterPath = GraphicsCache.getCachedPathQLower();
        gPigeonCenterPath.reset();

        gPigeonCenterPath.moveTo(27.08F, 1.74F);
        gPigeonCenterPath.lineTo(27.77F, 1.84F);
        gPigeonCenterPath.lineTo(25.11F, 20.77F);
        TestTagModifier.lineToTwiceAndClose(gPigeonCenterPath, 24.41F, 20.77F, 27.08F, 1.74F);
        TestTagModifier.resetPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorGray);
        canvas.drawPath(gPigeonCenterPath, paint);

        //// gTopLip Drawing
        RectF gTopLipRect = GraphicsCache.getCachedRectRLower();
        // A light-grey strip 24.08 wide at y 21.69 to 24.94, across the top of the widened part.
        gTopLipRect.set(12.37F, 21.69F, 36.45F, 24.94F);
        Path gTopLipPath = GraphicsCache.getCachedPathSLower();
        gTopLipPath.reset();

        gTopLipPath.moveTo(13.42F, 21.69F);
        gTopLipPath.lineTo(35.39F, 21.69F);
        gTopLipPath.cubicTo(35.73F, 21.69F, 36.02F, 21.94F, 36.08F, 22.27F);
        gTopLipPath.lineTo(36.45F, 24.47F);
        gTopLipPath.cubicTo(32.43F, 24.78F, 28.42F, 24.94F, 24.41F, 24.94F);
        gTopLipPath.cubicTo(20.4F, 24.94F, 16.38F, 24.78F, 12.37F, 24.47F);
        gTopLipPath.lineTo(12.74F, 22.27F);
        gTopLipPath.cubicTo(12.79F, 21.94F, 13.08F, 21.69F, 13.42F, 21.69F);
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gTopLipPath);
        paint.setColor(colorLightGray);
        canvas.drawPath(gTopLipPath, paint);

        //// gUnderLip Drawing
        RectF gUnderLipRect = GraphicsCache.getCachedRectTLower();
        // A light-grey strip 14.35 wide at y 19.84 to 21.23, just above the previous strip.
        gUnderLipRect.set(17.23F, 19.84F, 31.58F, 21.23F);
        Path gUnderLipPath = GraphicsCache.getCachedPathULower();
        gUnderLipPath.reset();

        gUnderLipPath.moveTo(18.11F, 20.18F);
        gUnderLipPath.cubicTo(20.21F, 19.95F, 22.31F, 19.84F, 24.41F, 19.84F);
        gUnderLipPath.cubicTo(26.51F, 19.84F, 28.6F, 19.95F, 30.7F, 20.18F);
        gUnderLipPath.cubicTo(31.09F, 20.22F, 31.41F, 20.51F, 31.5F, 20.89F);
        gUnderLipPath.lineTo(31.58F, 21.23F);
        gUnderLipPath.lineTo(17.23F, 21.23F);
        gUnderLipPath.lineTo(17.31F, 20.89F);
        gUnderLipPath.cubicTo(17.4F, 20.51F, 17.72F, 20.22F, 18.11F, 20.18F);
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gUnderLipPath);
        paint.setColor(colorLightGray);
        canvas.drawPath(gUnderLipPath, paint);

        //// gBurger Drawing
        RectF gBurgerRect = GraphicsCache.getCachedRectVLower();
        // A white shape from x 58.29 to 92.76 with an uneven upper edge from about y 15 down to 30
        // and a rounded lower body down to y 59.49.
        gBurgerRect.set(58.29F, 15.16F, 92.76F, 59.49F);
        Path gBurgerPath = GraphicsCache.getCachedPathWLower();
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
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Sets EVEN_ODD directly on the path before the fill.
        gBurgerPath.setFillType(Path.FillType.EVEN_ODD);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorWhite);
        canvas.drawPath(gBurgerPath, paint);

        //// gInterior Drawing
        RectF gInteriorRect = GraphicsCache.getCachedRectXLower();
        // A red shape over the lower part of the white shape, from y 30.68 to 59.49, with its top
        // edge dipping to y 40.03 in the middle.
        gInteriorRect.set(59.28F, 30.68F, 91.78F, 59.49F);
        Path gInteriorPath = GraphicsCache.getCachedPathYLower();
        gInteriorPath.reset();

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
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gInteriorPath);
        paint.setColor(colorRed);
        canvas.drawPath(gInteriorPath, paint);

        //// gSap Drawing
        RectF gSapRect = GraphicsCache.getCachedRectZLower();
        // A yellow shape 12.56 by 10.59 on the red part, centred near x 75.2.
        gSapRect.set(68.88F, 42.99F, 81.44F, 53.58F);
        Path gSapPath = GraphicsCache.getCachedPathA();
        gSapPath.reset();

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
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gSapPath);
        paint.setColor(colorYellow);
        canvas.drawPath(gSapPath, paint);

        //// gFogMedium Drawing
        RectF gFogMediumRect = GraphicsCache.getCachedRectB();
        // A yellow shape over the uneven upper edge, from y 15.16 to 39.05, following the same
        // outline.
        gFogMediumRect.set(58.29F, 15.16F, 92.76F, 39.05F);
        Path gFogMediumPath = GraphicsCache.getCachedPathC();
        gFogMediumPath.reset();

        gFogMediumPath.moveTo(64.2F, 29.69F);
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
        TestTagModifier.lineToCloseAndResetPaint(gFogMediumPath, 64.2F, 29.69F, paint, Paint.ANTI_ALIAS_FLAG);
        TestTagModifier.applyFillTypeStyleAndColor(colorYellow, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gFogMediumPath);
        canvas.drawPath(gFogMediumPath, paint);

        //// gMouthWhole Drawing
        RectF gMouthWholeRect = GraphicsCache.getCachedRectD();
        // Two contours: an outer one about 1 unit outside the shapes above, and an inner one
        // tracing their edge. Filled with the EVEN_ODD type passed to the helper, the overlap
        // stays empty, so only a white band between the two contours is painted.
        gMouthWholeRect.set(57.05F, 13.93F, 93.99F, 60.72F);
        Path gMouthWholePath = GraphicsCache.getCachedPathE();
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
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gMouthWholePath);
        paint.setColor(colorWhite);
        canvas.drawPath(gMouthWholePath, paint);

        //// gTray Drawing
        RectF gTrayRect = GraphicsCache.getCachedRectF();
        // A tan trapezoid 34.98 wide at the top (y 46.24) narrowing to 24.94 at the bottom (y
        // 57.75), between the left and right groups.
        gTrayRect.set(30.84F, 46.24F, 65.82F, 57.75F);
        Path gTrayPath = GraphicsCache.getCachedPathG();
        gTrayPath.reset();

        gTrayPath.moveTo(60.8F, 57.75F);
        gTrayPath.lineTo(35.86F, 57.75F);
        gTrayPath.lineTo(30.84F, 46.24F);
        TestTagModifier.lineToTwiceAndClose(gTrayPath, 65.82F, 46.24F, 60.8F, 57.75F);
        TestTagModifier.resetPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorTan);
        canvas.drawPath(gTrayPath, paint);

        //// gTrayOutline Drawing

        RectF gTrayOutlineRect = GraphicsCache.getCachedRectH();
        // A white outline of many small closed contours from x 29.7 to 66.96, tracing the tray's
        // rim and sides about 1 unit wide.
        gTrayOutlineRect.set(29.7F, 31.43F, 66.96F, 58.75F);
        Path gTrayOutlinePath = GraphicsCache.getCachedPathI();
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
        TestTagModifier.resetPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorWhite);
        canvas.drawPath(gTrayOutlinePath, paint);

        //// gTrayLeft Drawing
        RectF gTrayLeftRect = GraphicsCache.getCachedRectJ();
        gTrayLeftRect.set(30.7F, 32.43F, 65.96F, 57.75F);

        //// gTrayLeftStroke Drawing
        RectF gTrayLeftStrokeRect = GraphicsCache.getCachedRectK();
        // A brown band 34.58 wide at y 46.7 to 50.84 across the upper part of the tan trapezoid.
        gTrayLeftStrokeRect.set(31.04F, 46.7F, 65.62F, 50.84F);
        Path gTrayLeftStrokePath = GraphicsCache.getCachedPathL();
        gTrayLeftStrokePath.reset();

        gTrayLeftStrokePath.moveTo(65.62F, 46.7F);
        gTrayLeftStrokePath.lineTo(63.82F, 50.84F);
        gTrayLeftStrokePath.lineTo(32.85F, 50.84F);
        TestTagModifier.lineToTwiceAndClose(gTrayLeftStrokePath, 31.04F, 46.7F, 65.62F, 46.7F);
        TestTagModifier.resetPaint(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorBrown);
        canvas.drawPath(gTrayLeftStrokePath, paint);

        //// gTrayLeftRim Drawing
        RectF gTrayLeftRimRect = GraphicsCache.getCachedRectM();
        // A tan rim from y 32.43 to 48.08 with rounded corners, covering the top of the trapezoid
        // and the brown band's upper edge.
        gTrayLeftRimRect.set(30.7F, 32.43F, 65.96F, 48.08F);
        Path gTrayLeftRimPath = GraphicsCache.getCachedPathN();
        gTrayLeftRimPath.reset();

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
        paint.setColor(colorTan);
        canvas.drawPath(gTrayLeftRimPath, paint);

        //// gBalloonLeftInside Drawing
        RectF gBalloonLeftInsideRect = GraphicsCache.getCachedRectO();
        // A yellow shape 11.05 by 9.21 on the rim, from x 50.17 to 61.22.
        gBalloonLeftInsideRect.set(50.17F, 37.03F, 61.22F, 46.24F);
        Path gBalloonLeftInsidePath = GraphicsCache.getCachedPathP();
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
        PaintResetHelper.resetPaintAndPath(Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, gBalloonLeftInsidePath);
        paint.setColor(colorYellow);
        canvas.drawPath(gBalloonLeftInsidePath, paint);

        //// gDrink Drawing
        RectF gDrinkRect = GraphicsCache.getCachedRectQ();
        // A red bar across the full 106.33 width, from y 52.79 to 62, with round ends rising at
        // both sides. It is drawn last, over the bottom of the other groups.
        gDrinkRect.set(0.0F, 52.79F, 106.33F, 62.0F);
        Path gDrinkPath = GraphicsCache.getCachedPathR();
        gDrinkPath.reset();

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
        // The helper closes the bar and sets up the paint with the anti-alias flag, FILL and red
        // before the draw.
        TestTagModifier.closeAndResetPaint(gDrinkPath, paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, colorRed);
        canvas.drawPath(gDrinkPath, paint);

        // Undoes the only save in this method, removing the resize scale.
        canvas.restore();

    }

    /**
     * Draws "#" followed by label into targetFrame, mapped from a 172-by-67 design frame,
     * shrinking labels longer than six characters. It saves and restores every canvas change it
     * makes, so drawFrontCounterFamily only has to set up the clip and the position. label and
     * context must be non-null.
     */
    public static void drawLabelText(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing, String label) {
        Stack<Matrix> transroMatrixStack = new Stack<>();
        transroMatrixStack.push(new Matrix());
        // Dark grey text (41,41,41), the same label colour the inline label blocks use.
        int textColor = Color.argb(255, 41, 41, 41);
        // Labels longer than six characters are scaled down to fit
        float textAlpha;
        // Despite its name, textAlpha is a uniform scale factor, not a transparency: nine
        // characters give 6 / 9, about 0.667.
        if (label.length() > 6.0F) {
            textAlpha = 6.0F / label.length();
        } else {
            textAlpha = 1.0F;
        }
        // The "#" is added after the length test, so it does not count toward the six.
        String labelWithHash = "#".concat(label);
        canvas.save();

        RectF drawSpriteRect = CheckoutGraphicCache.resizedFrame;
        // Maps the cached source frame onto targetFrame. With Stretch and a 172-by-67 target, as
        // drawFrontCounterFamily passes, the vertical factor below is 67 / 67 = 1.
        CheckoutGraphic.resizingBehaviorApply(resizing, CheckoutGraphicCache.originalFrame, targetFrame, drawSpriteRect);
        // The helper gets the resized origin and the 172-unit design width, and its return value
        // is the horizontal factor.
        float saveCanvasScale = TestTagModifier.translateAndScaleX(canvas, drawSpriteRect.left, drawSpriteRect.top, drawSpriteRect, 172.0F);
        canvas.scale(saveCanvasScale, drawSpriteRect.height() / 67.0f);
        canvas.save();
        // Shrinks both axes by the length factor inside its own save, which the second-to-last
        // restore undoes.
        canvas.scale(textAlpha, textAlpha);
        Matrix textScaleMatrix = transroMatrixStack.peek();
        // Records the same factor on the matrix at the top of the local stack.
        textScaleMatrix.postScale(textAlpha, textAlpha);

        RectF clipRectF = CheckoutGraphicCache.textRect;
        // A 670-by-300 box centred on the origin. The caller's clip limits what shows, since this
        // box is far wider than the 172-unit frame.
        clipRectF.set(-335.0F, -150.0F, 335.0F, 150.0F);
        TextPaint textPaint = CheckoutGraphicCache.textPaint;
        textPaint.reset();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        // Loaded from the app's assets through context on every call.
        Typeface typefaceFont = Typeface.createFromAsset(context.getAssets(), "Speedee_A_Bd.ttf");
        textPaint.setTypeface(typefaceFont);
        textPaint.setTextSize(32.0F);
        TextLayoutHelper skeinBufferState = CheckoutGraphicCache.layoutFactory;
        int layoutWidth = (int) clipRectF.width();
        Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
        // Lays out the "#"-prefixed label at the box's full 670-unit width.
        Layout textMetrics = skeinBufferState.obtainStaticLayout(layoutWidth, labelWithHash, textPaint);

        canvas.save();
        canvas.clipRect(clipRectF);
        float x = clipRectF.left;
        float top = clipRectF.top;
        // The vertical offset is the helper's result from the box height, the layout height, a
        // divisor of 2 and the box top.
        float y = GeneralUtils.normalizeValue(clipRectF.height(), textMetrics.getHeight(), 2.0F, top);
        canvas.translate(x, y);
        textMetrics.draw(canvas);
        // Undoes the text-box clip. The next two restores undo the length scale and then the
        // 172-unit scale, which closes all three saves here.
        canvas.restore();
        canvas.restore();
        canvas.restore();
    }


    /**
     * Writes into result where a rect of the source's size should go inside target. result is a
     * copy of rect when rect equals target or target is null, a copy of target for Stretch, and
     * otherwise rect scaled by one factor and centred on target's centre. result is the only
     * rectangle written to.
     */
    public static void resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target, RectF result) {
        // A null target makes equals return false, so the second test catches it and the source is
        // copied. A null rect throws here instead.
        if (rect.equals(target) || target == null) {
            result.set(rect);
        } else if (behavior == ResizingBehavior.Stretch) {
            // Every axis takes target's extent, so a 327-by-252 source aimed at a 100-by-100
            // target becomes exactly 100 by 100.
            result.set(target);
        } else {
            // abs keeps both factors positive even for rects with inverted edges. A 654-wide
            // target on a 327-wide source, for example, gives a width factor of 2.
            float widthFactor = Math.abs(target.width() / rect.width());
            float heightFactor = Math.abs(target.height() / rect.height());

            // Starts at 0. The branch above has already handled Stretch, so every behaviour that
            // reaches the switch sets a factor.
            float scaleFactor = 0.0f;
            switch (behavior) {
                case AspectFit:
                    // With a 200-by-200 target and a 327-by-252 source, the factors are about
                    // 0.612 and 0.794, and the minimum 0.612 keeps the whole design visible.
                    scaleFactor = Math.min(widthFactor, heightFactor);
                    break;
                case AspectFill:
                    // The same inputs take the maximum, 0.794, so the height fills 200 and the
                    // width grows to about 259.5.
                    scaleFactor = Math.max(widthFactor, heightFactor);
                    break;
                case Stretch:
                    break;
                case Center:
                    // Scale 1 keeps the source size. A 327-by-252 source centred in a 200-by-200
                    // target at the origin comes out as (-63.5, -26, 263.5, 226).
                    scaleFactor = 1.0f;
                    break;
            }
            // abs keeps the scaled size positive, so the half extents below measure outwards from
            // the centre.
            float scaledWidth = Math.abs(rect.width() * scaleFactor);
            float scaledHeight = Math.abs(rect.height() * scaleFactor);
            float halfWidth = scaledWidth / 2.0F;
            float halfHeight = scaledHeight / 2.0F;
            // Centres the result on target. With AspectFit and a 200-by-200 target, the left edge
            // is 100 - 100 = 0 and the top is 100 - 77.06, about 22.94.
            float l = target.centerX() - halfWidth;
            float t = target.centerY() - halfHeight;
            // right and bottom mirror the left and top about target's centre, so result is always
            // centred on target, whichever behaviour was used.
            result.set(l, t, target.centerX() + halfWidth, target.centerY() + halfHeight);
        }
    }
}
