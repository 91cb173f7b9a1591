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
import com.ShapeResources;
import com.SkeinBufferState;
import com.TestTagModifier;
import com.TextResources;

import java.util.Stack;

public class CheckoutGraphic {

    //// Generated Images

    public enum ResizingBehavior {
        AspectFit,
        AspectFill,
        Stretch,
        Center
    }

    public static void drawFrontCounterSingle(Canvas canvas, Context cx, RectF targetFrame, ResizingBehavior resizing, String text) {
        // Resources
        Paint paint = ShapeResources.paint;
        int redColor = Color.argb(0xff, 0xdb, 0x00, 0x07);
        int orangeColor = Color.argb(0xff, 0xc2, 0x94, 0x5c);
        int yellowColor = Color.argb(0xff, 0xff, 0xbc, 0x0d);
        // An alpha of 0x26 keeps the shadows translucent over what is already drawn.
        int shadowColor = Color.argb(0x26, 0xa0, 0xa0, 0x9f);
        int white20Color = Color.argb(0xff, 0xd8, 0xd8, 0xd8);
        int grey40Color = Color.argb(0xff, 0x29, 0x29, 0x29);

        //// Label Drawing
        
        canvas.save();

        final float label_originalWidth = 327.0f, label_originalHeight = 252.0f;
        // The ShapeResources and TextResources objects are shared statics that each step
        // overwrites, so their contents only hold while this call runs.
        RectF label_innerFrame = ShapeResources.outerBounds;
        resizingBehaviorApply(resizing, ShapeResources.canvasBounds, targetFrame, label_innerFrame);
        // Every coordinate below is in a 327 by 252 design space; this scale maps that space onto
        // the frame chosen by resizingBehaviorApply.
        canvas.scale(TestTagModifier.computeScale(canvas, label_innerFrame.left, label_innerFrame.top, label_innerFrame, label_originalWidth), label_innerFrame.height() / label_originalHeight);
        
        //// Shadow Drawing
        
        RectF shadowinnerBound = ShapeResources.innerBounds;
        shadowinnerBound.set(91.0f, 231.0f, 238.0f, 248.0f);
        
        // Shapes are painted back to front, so each later path covers the earlier ones. Moving a
        // step changes what stays visible.
        Path shadowPath = ShapeResources.outerPath;
        shadowPath.reset();
        shadowPath.addOval(shadowinnerBound, Path.Direction.CW);
        // The paint is shared, so it is reset to clear the colour and style left by earlier
        // drawing.
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(shadowColor);
        canvas.drawPath(shadowPath, paint);
        
        //// Lens Back Drawing
        
        RectF lenssockrightInnerBound = ShapeResources.innerPathBounds;
        lenssockrightInnerBound.set(145.0f, 107.0f, 185.23f, 158.0f);
        
        Path lenssockrightpath = ShapeResources.outerArcPath;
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
        TestTagModifier.appendCurveSegment(lenssockrightpath, 182.35f, 108.93f, 179.48f, 107.0f);
        TestTagModifier.applyFill(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, orangeColor);
        canvas.drawPath(lenssockrightpath, paint);
        
        //// Lens Red Rim Drawing
        
        RectF lensrimInnerBound = ShapeResources.innerArcBounds;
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
        lensshadowtopInnerBounds.set(103.0f, 175.0f, 226.0f, 186.0f);
        
        Path lensshadowtoppath = ShapeResources.topPath;
        lensshadowtoppath.reset();
        lensshadowtoppath.addRect(lensshadowtopInnerBounds, Path.Direction.CW);
        // This reset drops the yellow and the fill settings left by the shapes drawn before it.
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
        float textScale = 1.0f;
        linepath.addRoundRect(lensshadowInnerBound, 1.0f, 1.0f, Path.Direction.CW);
        TestTagModifier.applyFill(paint, Paint.ANTI_ALIAS_FLAG, Paint.Style.FILL, white20Color);
        canvas.drawPath(linepath, paint);
        
        //// Lens Drawing
        
        RectF lensInnerBound = ShapeResources.lensBounds;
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
        // Even-odd fill on the lens outline decides which overlapping regions of the path are
        // filled.
        TestTagModifier.applyFillStyle(yellowColor, Paint.Style.FILL, paint, Path.FillType.EVEN_ODD, lenspath);
        canvas.drawPath(lenspath, paint);
        
        // This save is undone by the fourth restore after the text, so the text transforms do not
        // reach the caller.
        canvas.save();
        
        //// Rectangle Drawing
        
        RectF rectangleInnerBound = ShapeResources.shadowBounds;
        rectangleInnerBound.set(78.0f, 8.0f, 250.0f, 75.0f);
        
        canvas.save();
        // This clip keeps the text inside the lens body, above its pointer.
        canvas.clipRect(rectangleInnerBound);
        canvas.translate(rectangleInnerBound.left, rectangleInnerBound.top);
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
            textScale = 6.0f / text.length();
        }
        String label = "#".concat(text);
        
        canvas.save();
        
        final float text_originalWidth = 172.0f, text_originalHeight = 67.0f;
        RectF text_innerFrame = TextResources.resizedBounds;
        // The text frame is 172 by 67 (the clip rectangle), the same as the text's design size, so
        // Stretch maps it one to one before textScale applies.
        resizingBehaviorApply(textResizing, TextResources.canvasBounds, textFrame, text_innerFrame);
        canvas.scale(TestTagModifier.computeScale(canvas, text_innerFrame.left, text_innerFrame.top, text_innerFrame, text_originalWidth), text_innerFrame.height() / text_originalHeight);
        
        canvas.save();
        // Scaling about the origin, which is the lens centre, keeps shrunken text centred.
        canvas.scale(textScale, textScale);
        currentTransformation.peek().postScale(textScale, textScale);
        
        RectF textRect = TextResources.textBounds;
        // The text box is 670 wide and centred on the origin. The translations above move the
        // origin to (78+86, 8+35) = (164, 43), the middle of the lens body, so centred text lands
        // on the lens centre.
        textRect.set(-335.0f, -150.0f, 335.0f, 150.0f);
        
        TextPaint textPaint = TextResources.textPaint;
        textPaint.reset();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        // The font is loaded from assets on every draw. Without that asset file, createFromAsset
        // throws.
        textPaint.setTypeface(Typeface.createFromAsset(cx.getAssets(), "Speedee_A_Bd.ttf"));
        textPaint.setTextSize(32.0f);
        
        SkeinBufferState textLayoutCache = TextResources.layoutCache;
        // This is 670. The layout wraps and centres the label within this width.
        int textWidth = (int) textRect.width();
        Layout.Alignment textAlignment = Layout.Alignment.ALIGN_CENTER;
        Layout textLayout = textLayoutCache.obtainLayout(textWidth, label, textPaint);
        
        canvas.save();
        canvas.clipRect(textRect);
        float textLeft = textRect.left;
        float textTop = textRect.top;
        canvas.translate(textLeft, GeneralUtils.centerOffset(textRect.height(), textLayout.getHeight(), 2.0f, textTop));
        textLayout.draw(canvas);
        canvas.restore();
        
        // These four restores undo, in reverse order, the saves for the text scale, the text frame
        // scale, the clip and the save made after the lens. Adding or removing a save above
        // requires a matching change here.
        canvas.restore();
        canvas.restore();
        canvas.restore();
        canvas.restore();
        
        // This restore pairs with the first save, undoing the design-space scale for the caller.
        canvas.restore();
    }

}
