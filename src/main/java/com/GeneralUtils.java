package com;

/**
 * The outlined offset that centres a text layout vertically in its box, written from CheckoutGraphic's
 * calls: (box height - layout height) / 2 + box top.
 */
public abstract class GeneralUtils {

    public static float normalizeValue(float boxHeight, float layoutHeight, float divisor, float top) {
        return (boxHeight - layoutHeight) / divisor + top;
    }
}
