/*
 * Adapts a string-valued Lottie callback to text document frames. Each getValue call rewrites a
 * reused frame-info object with the start and end texts and asks the wrapped callback for
 * replacement text. It then writes that text, with the current keyframe's styling, into a reused
 * DocumentData. Both objects are shared across calls, so the returned document is overwritten on
 * the next call.
 */
package com;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public final class LottieTextCallback extends LottieValueCallback {
    public final LottieFrameInfo frameInfo;
    public final LottieValueCallback callback;
    public final DocumentData documentData;

    public LottieTextCallback(LottieFrameInfo lottieFrameInfo, LottieValueCallback lottieValueCallback, DocumentData documentData) {
        super();
        this.frameInfo = lottieFrameInfo;
        this.callback = lottieValueCallback;
        this.documentData = documentData;
    }

    @Override
    public final Object getValue(LottieFrameInfo frame) {
        // Copies timing and progress unchanged but swaps the DocumentData values for their text
        // strings, which are all the wrapped callback sees.
        this.frameInfo.set(
                frame.getStartFrame(),
                frame.getEndFrame(),
                ((DocumentData) frame.getStartValue()).text,
                ((DocumentData) frame.getEndValue()).text,
                frame.getLinearKeyframeProgress(),
                frame.getInterpolatedKeyframeProgress(),
                frame.getOverallProgress()
        );
        String newText = (String) this.callback.getValue(this.frameInfo);
        // Uses exact equality: a progress of 1.0 takes the end keyframe's style, while any smaller
        // value, such as 0.99, keeps the start's.
        DocumentData sourceData = (frame.getInterpolatedKeyframeProgress() == 1.0f)
                ? (DocumentData) frame.getEndValue()
                : (DocumentData) frame.getStartValue();
        this.documentData.set(
                newText,
                sourceData.fontName,
                sourceData.size,
                sourceData.justification,
                sourceData.tracking,
                sourceData.lineHeight,
                sourceData.baselineShift,
                sourceData.color,
                sourceData.strokeColor,
                sourceData.strokeWidth,
                sourceData.strokeOverFill,
                sourceData.boxPosition,
                sourceData.boxSize
        );
        return this.documentData;
    }
}
