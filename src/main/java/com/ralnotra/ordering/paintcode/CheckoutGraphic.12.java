package com.ralnotra.ordering.paintcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import com.CheckoutGraphicCache;
import com.GeneralUtils;
import com.SkeinBufferState;
import com.TestTagModifier;

import java.util.Stack;

public class CheckoutGraphic {
    public static void drawLabelText(Canvas canvas, Context context, RectF targetFrame, ResizingBehavior resizing, String label) {
        Stack<Matrix> transroMatrixStack = new Stack<>();
        transroMatrixStack.push(new Matrix());
        int textColor = Color.argb(255, 41, 41, 41);
        // Labels longer than six characters are scaled down to fit
        float textAlpha;
        if (label.length() > 6.0F) {
            // For example, an 8-character label scales by 6/8 = 0.75. The added '#' is not
            // counted.
            textAlpha = 6.0F / label.length();
        } else {
            textAlpha = 1.0F;
        }
        String labelWithHash = "#".concat(label);
        // Three saves here and at the later saves are undone by the three restores at the end.
        // Dropping any of them leaves the caller's canvas transformed or clipped.
        canvas.save();

        RectF drawSpriteRect = CheckoutGraphicCache.resizedFrame;
        CheckoutGraphic.resizingBehaviorApply(resizing, CheckoutGraphicCache.originalFrame, targetFrame, drawSpriteRect);
        float saveCanvasScale = TestTagModifier.translateAndScaleX(canvas, drawSpriteRect.left, drawSpriteRect.top, drawSpriteRect, 172.0F);
        // Vertically, the frame height maps onto 67 drawing units.
        canvas.scale(saveCanvasScale, drawSpriteRect.height() / 67.0f);
        canvas.save();
        canvas.scale(textAlpha, textAlpha);
        Matrix textScaleMatrix = transroMatrixStack.peek();
        textScaleMatrix.postScale(textAlpha, textAlpha);

        RectF clipRectF = CheckoutGraphicCache.textRect;
        // The text box is 670x300 and centred on the origin, so the label scale shrinks it around
        // that point.
        clipRectF.set(-335.0F, -150.0F, 335.0F, 150.0F);
        TextPaint textPaint = CheckoutGraphicCache.textPaint;
        // The paint is shared through the cache, so reset clears settings left by earlier calls.
        textPaint.reset();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        Typeface typefaceFont = Typeface.createFromAsset(context.getAssets(), "Speedee_A_Bd.ttf");
        textPaint.setTypeface(typefaceFont);
        textPaint.setTextSize(32.0F);
        SkeinBufferState skeinBufferState = CheckoutGraphicCache.layoutFactory;
        int layoutWidth = (int) clipRectF.width();
        Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
        Layout textMetrics = skeinBufferState.obtainStaticLayout(layoutWidth, labelWithHash, textPaint);

        canvas.save();
        canvas.clipRect(clipRectF);
        float x = clipRectF.left;
        float top = clipRectF.top;
        float y = GeneralUtils.normalizeValue(clipRectF.height(), textMetrics.getHeight(), 2.0F, top);
        canvas.translate(x, y);
        textMetrics.draw(canvas);
        canvas.restore();
        canvas.restore();
        canvas.restore();
    }

    public static void resizingBehaviorApply(ResizingBehavior behavior, RectF rect, RectF target, RectF result) {
        // When the frames are equal or there is no target, the result is the original frame
        // unchanged.
        if (rect.equals(target) || target == null) {
            result.set(rect);
        } else if (behavior == ResizingBehavior.Stretch) {
            result.set(target);
        } else {
            // For example, a 100x50 frame and a 300x100 target give factors 3 and 2. AspectFit
            // picks 2, giving 200x100, and AspectFill picks 3, giving 300x150. Both results are
            // centred on the target.
            float widthFactor = Math.abs(target.width() / rect.width());
            float heightFactor = Math.abs(target.height() / rect.height());

            float scaleFactor = 0.0f;
            switch (behavior) {
                case AspectFit:
                    scaleFactor = Math.min(widthFactor, heightFactor);
                    break;
                case AspectFill:
                    scaleFactor = Math.max(widthFactor, heightFactor);
                    break;
                case Stretch:
                    break;
                case Center:
                    scaleFactor = 1.0f;
                    break;
            }
            float scaledWidth = Math.abs(rect.width() * scaleFactor);
            float scaledHeight = Math.abs(rect.height() * scaleFactor);
            float halfWidth = scaledWidth / 2.0F;
            float halfHeight = scaledHeight / 2.0F;
            float l = target.centerX() - halfWidth;
            float t = target.centerY() - halfHeight;
            result.set(l, t, target.centerX() + halfWidth, target.centerY() + halfHeight);
        }
    }

    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center
    }

}
