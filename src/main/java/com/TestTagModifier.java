package com;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * The outlined path and paint steps that CheckoutGraphic's drawings call, written from those calls. Each
 * shape runs the same steps on a shared path and paint: start the path afresh, close it, reset the paint
 * to the shape's flags, style and colour. The names below that do the same steps hand on to one body.
 */
public abstract class TestTagModifier {

    /**
     * Moves the canvas to the resized frame's corner and returns the horizontal factor that maps the
     * design width onto that frame; the caller scales by it.
     */
    public static float translateAndScaleX(Canvas canvas, float left, float top, RectF resizedFrame, float designWidth) {
        canvas.translate(left, top);
        return resizedFrame.width() / designWidth;
    }

    public static float computeScale(Canvas canvas, float left, float top, RectF resizedFrame, float designWidth) {
        return translateAndScaleX(canvas, left, top, resizedFrame, designWidth);
    }

    public static float computeScaleFactor(Canvas canvas, float left, float top, RectF resizedFrame, float designWidth) {
        return translateAndScaleX(canvas, left, top, resizedFrame, designWidth);
    }

    public static float translateAndGetScaleX(Canvas canvas, float left, float top, RectF resizedFrame, float designWidth) {
        return translateAndScaleX(canvas, left, top, resizedFrame, designWidth);
    }

    /** Clears the shared path and starts it with a move to the first point and a line to the second. */
    public static void resetMoveLine(Path path, float x1, float y1, float x2, float y2) {
        path.reset();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
    }

    public static void startPath(Path path, float x1, float y1, float x2, float y2) {
        resetMoveLine(path, x1, y1, x2, y2);
    }

    public static void startLineSegment(Path path, float x1, float y1, float x2, float y2) {
        resetMoveLine(path, x1, y1, x2, y2);
    }

    public static void moveAndLine(Path path, float x1, float y1, float x2, float y2) {
        resetMoveLine(path, x1, y1, x2, y2);
    }

    public static void startPathSegment(Path path, float x1, float y1, float x2, float y2) {
        resetMoveLine(path, x1, y1, x2, y2);
    }

    /** Draws lines to both points (the second is where the contour started) and closes the contour. */
    public static void lineLineClose(Path path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }

    public static void closePathCurve(Path path, float x1, float y1, float x2, float y2) {
        lineLineClose(path, x1, y1, x2, y2);
    }

    public static void appendCurveSegment(Path path, float x1, float y1, float x2, float y2) {
        lineLineClose(path, x1, y1, x2, y2);
    }

    public static void closeWithCurve(Path path, float x1, float y1, float x2, float y2) {
        lineLineClose(path, x1, y1, x2, y2);
    }

    public static void quadCurveTo(Path path, float x1, float y1, float x2, float y2) {
        lineLineClose(path, x1, y1, x2, y2);
    }

    public static void closeCurvePath(Path path, float x1, float y1, float x2, float y2) {
        lineLineClose(path, x1, y1, x2, y2);
    }

    public static void lineToTwiceAndClose(Path path, float x1, float y1, float x2, float y2) {
        lineLineClose(path, x1, y1, x2, y2);
    }

    /**
     * Draws a line back to the contour's start, closes it, and resets the paint to the given flags; the
     * caller sets style and colour next.
     */
    public static void lineCloseResetPaint(Path path, float x, float y, Paint paint, int flags) {
        path.lineTo(x, y);
        path.close();
        paint.reset();
        paint.setFlags(flags);
    }

    public static void applyStrokeShadow(Path path, float x, float y, Paint paint, int flags) {
        lineCloseResetPaint(path, x, y, paint, flags);
    }

    public static void finishOutline(Path path, float x, float y, Paint paint, int flags) {
        lineCloseResetPaint(path, x, y, paint, flags);
    }

    public static void finishOpenPath(Path path, float x, float y, Paint paint, int flags) {
        lineCloseResetPaint(path, x, y, paint, flags);
    }

    public static void finishStroke(Path path, float x, float y, Paint paint, int flags) {
        lineCloseResetPaint(path, x, y, paint, flags);
    }

    public static void applyPaintToPath(Path path, float x, float y, Paint paint, int flags) {
        lineCloseResetPaint(path, x, y, paint, flags);
    }

    public static void lineToCloseAndResetPaint(Path path, float x, float y, Paint paint, int flags) {
        lineCloseResetPaint(path, x, y, paint, flags);
    }

    /** Resets the shared paint to the given flags, style and colour. */
    public static void resetFill(Paint paint, int flags, Paint.Style style, int color) {
        paint.reset();
        paint.setFlags(flags);
        paint.setStyle(style);
        paint.setColor(color);
    }

    public static void applyFillPaint(Paint paint, int flags, Paint.Style style, int color) {
        resetFill(paint, flags, style, color);
    }

    public static void applyFill(Paint paint, int flags, Paint.Style style, int color) {
        resetFill(paint, flags, style, color);
    }

    public static void resetPaint(Paint paint, int flags, Paint.Style style, int color) {
        resetFill(paint, flags, style, color);
    }

    public static void setPaintStyle(Paint paint, int flags, Paint.Style style, int color) {
        resetFill(paint, flags, style, color);
    }

    /** Closes the contour, then resets the paint to the given flags, style and colour. */
    public static void closeResetFill(Path path, Paint paint, int flags, Paint.Style style, int color) {
        path.close();
        resetFill(paint, flags, style, color);
    }

    public static void setupPaint(Path path, Paint paint, int flags, Paint.Style style, int color) {
        closeResetFill(path, paint, flags, style, color);
    }

    public static void applyStrokePaint(Path path, Paint paint, int flags, Paint.Style style, int color) {
        closeResetFill(path, paint, flags, style, color);
    }

    public static void strokePath(Path path, Paint paint, int flags, Paint.Style style, int color) {
        closeResetFill(path, paint, flags, style, color);
    }

    public static void closeAndResetPaint(Path path, Paint paint, int flags, Paint.Style style, int color) {
        closeResetFill(path, paint, flags, style, color);
    }

    /** Sets the path's fill rule and the paint's style and colour (the paint was reset just before). */
    public static void setFillAndType(int color, Paint.Style style, Paint paint, Path.FillType fillType, Path path) {
        path.setFillType(fillType);
        paint.setStyle(style);
        paint.setColor(color);
    }

    public static void applyFillPath(int color, Paint.Style style, Paint paint, Path.FillType fillType, Path path) {
        setFillAndType(color, style, paint, fillType, path);
    }

    public static void applyFillPaint(int color, Paint.Style style, Paint paint, Path.FillType fillType, Path path) {
        setFillAndType(color, style, paint, fillType, path);
    }

    public static void applyFillStyle(int color, Paint.Style style, Paint paint, Path.FillType fillType, Path path) {
        setFillAndType(color, style, paint, fillType, path);
    }

    public static void setupFillPath(int color, Paint.Style style, Paint paint, Path.FillType fillType, Path path) {
        setFillAndType(color, style, paint, fillType, path);
    }

    public static void fillPath(int color, Paint.Style style, Paint paint, Path.FillType fillType, Path path) {
        setFillAndType(color, style, paint, fillType, path);
    }

    public static void applyFillTypeStyleAndColor(int color, Paint.Style style, Paint paint, Path.FillType fillType,
            Path path) {
        setFillAndType(color, style, paint, fillType, path);
    }
}
