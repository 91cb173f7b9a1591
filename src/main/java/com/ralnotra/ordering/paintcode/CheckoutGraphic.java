package com.ralnotra.ordering.paintcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import com.MapPinDrawables;
import com.MessageConcatHelper;

public class CheckoutGraphic {

	//// Resizing Behavior

	public enum ResizingBehavior {
		AspectFit,
		AspectFill,
		Stretch,
		Center
	}

	//// Drawing Methods

	public static void drawBagCanvas(Canvas targetCanvas)
	{
		// The default frame is the bag's design size, matching the 41 and 52 divisors used when
		// scaling.
		drawBagCanvas(targetCanvas, new RectF(0.0f, 0.0f, 41.0f, 52.0f), ResizingBehavior.AspectFit);
	}

	public static void drawCurbspot(Canvas targetCanvas, Context context, String label, boolean flag)
	{
		// The screen graphics use a 327 by 252 design frame; only self-service recovery is 221
		// tall.
		drawCurbspot(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 252.0f), ResizingBehavior.AspectFit, label, flag);
	}

	public static void drawDriveThru(Canvas targetCanvas, Context context, String label)
	{
		drawDriveThru(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 252.0f), ResizingBehavior.AspectFit, label);
	}

	public static void drawFrontCounter(Canvas targetCanvas, Context context, String label, boolean flag)
	{
		drawFrontCounter(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 252.0f), ResizingBehavior.AspectFit, label, flag);
	}

	public static void drawFrontCounterFamily(Canvas targetCanvas, Context context, String label)
	{
		drawFrontCounterFamily(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 252.0f), ResizingBehavior.AspectFit, label);
	}

	public static void drawFrontCounterSingle(Canvas targetCanvas, Context context, String label)
	{
		drawFrontCounterSingle(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 252.0f), ResizingBehavior.AspectFit, label);
	}

	public static void drawIm_paintcode_order_confirmed_table_service_family(Canvas targetCanvas)
	{
		drawIm_paintcode_order_confirmed_table_service_family(targetCanvas, new RectF(0.0f, 0.0f, 327.0f, 252.0f),
				ResizingBehavior.AspectFit);
	}

	public static void drawSelfServiceRecovery(Canvas targetCanvas, Context context, String label)
	{
		drawSelfServiceRecovery(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 221.0f), ResizingBehavior.AspectFit, label);
	}

	public static void drawTableService(Canvas targetCanvas, Context context, String label)
	{
		drawTableService(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 252.0f), ResizingBehavior.AspectFit, label);
	}

	public static void drawTableServiceFamily(Canvas targetCanvas, Context context, String label)
	{
		drawTableServiceFamily(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 252.0f), ResizingBehavior.AspectFit, label);
	}

	public static void drawTableServiceSingle(Canvas targetCanvas, Context context, String label)
	{
		drawTableServiceSingle(targetCanvas, context, new RectF(0.0f, 0.0f, 327.0f, 252.0f), ResizingBehavior.AspectFit, label);
	}

	public static void drawTrayCanvas(Canvas targetCanvas)
	{
		drawTrayCanvas(targetCanvas, new RectF(0.0f, 0.0f, 107.0f, 62.0f), ResizingBehavior.AspectFit);
	}

	/**
	 * Draws the bag in a 41 by 52 design space, painting layers back to front: the brown body, the
	 * red bottom band, then the orange arches on top. The shared paint, rects and paths are
	 * overwritten on every call.
	 */
	public static void drawBagCanvas(Canvas targetCanvas, RectF targetFrame, ResizingBehavior resizing)
	{
		//// General Declarations
		Paint paint = MapPinDrawables.paint;


		//// Color Declarations
		final int ORANGE = Color.argb(0xff, 0xff, 0xbc, 0x0d);
		final int RED = Color.argb(0xff, 0xca, 0x29, 0x1f);
		final int BROWN = Color.argb(0xff, 0xbc, 0x95, 0x64);

		//// DrawBag

		//// bag drawing
		targetCanvas.save();

		//// Resize to Target Frame
		RectF resizedFrame = MapPinDrawables.scratchRect1;
		resizingBehaviorApply(resizing, MapPinDrawables.markerBounds, targetFrame, resizedFrame);
		// The horizontal scale comes from the helper against a design width of 41, and the
		// vertical scale is the frame height over 52. For example, a frame 104 tall gives a
		// vertical scale of 2.
		float scale = MessageConcatHelper.scaleFor(targetCanvas, resizedFrame.left, resizedFrame.top, resizedFrame, 41f);
		targetCanvas.scale(scale, resizedFrame.height() / 52);

		//// Bag Body Drawing
		MapPinDrawables.scratchRect2.set(0.0f, 1.0f, 40.23f, 52.0f);
		Path fillRectPath = MapPinDrawables.scratchPath1;
		// The top edge zigzags between y 1 and 2.93 in steps of about 2.87 across the 40.23 width.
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
		MessageConcatHelper.endCurve(fillRectPath, 37.35f, 2.93f, 34.48f, 1.0f);
		// Clears whatever state a previous user left on the shared paint before the first fill.
		paint.reset();
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(BROWN);
		targetCanvas.drawPath(fillRectPath, paint);

		//// Rectangle 2 Drawing
		MapPinDrawables.scratchRect3.set(0.0f, 43.34f, 40.23f, 52.0f);
		Path rectanglePath2RectPath = MapPinDrawables.scratchPath2;
		MessageConcatHelper.startCurve(rectanglePath2RectPath, 0.0f, 43.34f, 40.23f, 43.34f);
		rectanglePath2RectPath.lineTo(40.23f, 48.15f);
		rectanglePath2RectPath.cubicTo(40.23f, 50.28f, 38.51f, 52.0f, 36.39f, 52.0f);
		rectanglePath2RectPath.lineTo(3.83f, 52.0f);
		rectanglePath2RectPath.cubicTo(1.71f, 52.0f, 0.0f, 50.28f, 0.0f, 48.15f);

		MessageConcatHelper.applyShadow(rectanglePath2RectPath, 0.0f, 43.34f, paint, 1);
		// Style and color are set again after the helper call, so this fill does not depend on
		// what the helper left on the paint.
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

		MessageConcatHelper.applyShadow(bezierPath, 40.23f, 16.26f, paint, 1);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(ORANGE);
		targetCanvas.drawPath(bezierPath, paint);

		targetCanvas.restore();

	}

}
