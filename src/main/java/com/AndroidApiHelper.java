/*
 * Static one-line wrappers around Android graphics, text-shaping, view, window-inset and
 * job-scheduling calls, so callers reach each framework API through one method. The methods share
 * no state and can be called in any order, and each forwards its arguments to a single constructor
 * or setter.
 */
package com;

import android.app.job.JobInfo;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.RoundedCorner;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.WindowInsets;

public abstract class AndroidApiHelper {
    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static Font getFirstFont(PositionedGlyphs positionedGlyphs) {
        // Index 0 selects the font of the first shaped glyph, so the glyphs passed in must hold at
        // least one glyph.
        return positionedGlyphs.getFont(0);
    }

    public static void applyRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static RoundedCorner createRoundedCorner(int position, int radius, int centerX, int centerY) {
        return new RoundedCorner(position, radius, centerX, centerY);
    }

    public static ScrollCaptureTarget createScrollCaptureTarget(View view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
    }

    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Shapes the one-character string " " from index 0 with count 1 and context 0 to 1, at
        // offset (0, 0), left to right, with the given paint; the result can be passed to
        // getFirstFont.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static void doNothing() {
    }

    public static void makeExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void setRoundedCornerInset(WindowInsets.Builder builder, int position, RoundedCorner roundedCorner) {
        builder.setRoundedCorner(position, roundedCorner);
    }

    public static void setPrivacyIndicatorBounds(WindowInsets.Builder builder, Rect rect) {
        builder.setPrivacyIndicatorBounds(rect);
    }
}
