package com;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * More names of the outlined path and paint steps that CheckoutGraphic's drawings call, written from those
 * calls; each hands on to the TestTagModifier step that does the same.
 */
public abstract class MessageConcatHelper {

    public static float scaleFor(Canvas canvas, float left, float top, RectF resizedFrame, float designWidth) {
        return TestTagModifier.translateAndScaleX(canvas, left, top, resizedFrame, designWidth);
    }

    public static float computeScale(Canvas canvas, float left, float top, RectF resizedFrame, float designWidth) {
        return TestTagModifier.translateAndScaleX(canvas, left, top, resizedFrame, designWidth);
    }

    public static float computeResizeScale(Canvas canvas, float left, float top, RectF resizedFrame, float designWidth) {
        return TestTagModifier.translateAndScaleX(canvas, left, top, resizedFrame, designWidth);
    }

    public static void startCurve(Path path, float x1, float y1, float x2, float y2) {
        TestTagModifier.resetMoveLine(path, x1, y1, x2, y2);
    }

    public static void moveAndLineTo(Path path, float x1, float y1, float x2, float y2) {
        TestTagModifier.resetMoveLine(path, x1, y1, x2, y2);
    }

    public static void startPath(Path path, float x1, float y1, float x2, float y2) {
        TestTagModifier.resetMoveLine(path, x1, y1, x2, y2);
    }

    public static void endCurve(Path path, float x1, float y1, float x2, float y2) {
        TestTagModifier.lineLineClose(path, x1, y1, x2, y2);
    }

    public static void closeWithLine(Path path, float x1, float y1, float x2, float y2) {
        TestTagModifier.lineLineClose(path, x1, y1, x2, y2);
    }

    public static void closeLinePath(Path path, float x1, float y1, float x2, float y2) {
        TestTagModifier.lineLineClose(path, x1, y1, x2, y2);
    }

    public static void closeCurve(Path path, float x1, float y1, float x2, float y2) {
        TestTagModifier.lineLineClose(path, x1, y1, x2, y2);
    }

    public static void applyShadow(Path path, float x, float y, Paint paint, int flags) {
        TestTagModifier.lineCloseResetPaint(path, x, y, paint, flags);
    }

    public static void strokeClosedPath(Path path, float x, float y, Paint paint, int flags) {
        TestTagModifier.lineCloseResetPaint(path, x, y, paint, flags);
    }

    public static void closeLinePath(Path path, float x, float y, Paint paint, int flags) {
        TestTagModifier.lineCloseResetPaint(path, x, y, paint, flags);
    }

    public static void setupPaint(Paint paint, int flags, Paint.Style style, int color) {
        TestTagModifier.resetFill(paint, flags, style, color);
    }

    public static void applyPaint(Paint paint, int flags, Paint.Style style, int color) {
        TestTagModifier.resetFill(paint, flags, style, color);
    }

    public static void applyFillPaint(Path path, Paint paint, int flags, Paint.Style style, int color) {
        TestTagModifier.closeResetFill(path, paint, flags, style, color);
    }

    public static void setupStrokeAndPath(Path path, Paint paint, int flags, Paint.Style style, int color) {
        TestTagModifier.closeResetFill(path, paint, flags, style, color);
    }

    public static void setupFillPath(int color, Paint.Style style, Paint paint, Path.FillType fillType, Path path) {
        TestTagModifier.setFillAndType(color, style, paint, fillType, path);
    }

    public static void setupFillPaint(int color, Paint.Style style, Paint paint, Path.FillType fillType, Path path) {
        TestTagModifier.setFillAndType(color, style, paint, fillType, path);
    }

    public static void applyFill(int color, Paint.Style style, Paint paint, Path.FillType fillType, Path path) {
        TestTagModifier.setFillAndType(color, style, paint, fillType, path);
    }
}
