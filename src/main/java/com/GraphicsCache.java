/*
 * Holds one shared Paint and a set of preallocated RectF and Path objects as static fields, with a
 * static getter for each, so drawing code can reuse the same instances instead of allocating on
 * every draw. The class has no instance members, so everything is reached statically. Every getter
 * hands out the single live object, so whatever one caller writes into it is what the next caller
 * finds.
 */
package com;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Being abstract, the class cannot be instantiated; all its state is class-level and is created
 * once when the class is initialised.
 */
public abstract class GraphicsCache {
    /**
     * One Paint serves all callers, and any style, colour or stroke a caller sets stays on it
     * until someone changes it again.
     */
    public static final Paint sharedPaint = new Paint();

    /**
     * This is the only object here created with set bounds: left and top 0, right 107, bottom 62,
     * so it is 107 wide and 62 tall.
     */
    public static final RectF referenceRect = new RectF(0.0f, 0.0f, 107.0f, 62.0f);
    /**
     * This rect starts with all edges at 0, as does every other rect below except referenceRect,
     * so callers must set bounds before a rect has meaning.
     */
    public static final RectF cachedRectC = new RectF();

    public static final RectF cachedRectDLower = new RectF();
    /**
     * Each Path starts empty. A caller that reuses one must reset it first, unless it wants to
     * append to the segments left by the previous use.
     */
    public static final Path cachedPathELower = new Path();

    public static final RectF cachedRectFLower = new RectF();
    public static final Path cachedPathGLower = new Path();

    public static final RectF cachedRectHLower = new RectF();
    public static final Path cachedPathILower = new Path();

    public static final RectF cachedRectJLower = new RectF();
    public static final Path cachedPathKLower = new Path();

    public static final RectF cachedRectLLower = new RectF();
    public static final Path cachedPathMLower = new Path();

    public static final RectF cachedRectNLower = new RectF();
    public static final Path cachedPathOLower = new Path();

    public static final RectF cachedRectPLower = new RectF();
    public static final Path cachedPathQLower = new Path();

    public static final RectF cachedRectRLower = new RectF();
    public static final Path cachedPathSLower = new Path();

    public static final RectF cachedRectTLower = new RectF();
    public static final Path cachedPathULower = new Path();

    public static final RectF cachedRectVLower = new RectF();
    public static final Path cachedPathWLower = new Path();

    public static final RectF cachedRectXLower = new RectF();
    public static final Path cachedPathYLower = new Path();

    public static final RectF cachedRectZLower = new RectF();
    public static final Path cachedPathA = new Path();
    public static final RectF cachedRectB = new RectF();
    public static final Path cachedPathC = new Path();

    public static final RectF cachedRectD = new RectF();
    public static final Path cachedPathE = new Path();
    public static final RectF cachedRectF = new RectF();

    public static final Path cachedPathG = new Path();
    public static final RectF cachedRectH = new RectF();
    public static final Path cachedPathI = new Path();

    public static final RectF cachedRectJ = new RectF();
    public static final RectF cachedRectK = new RectF();
    public static final Path cachedPathL = new Path();

    public static final RectF cachedRectM = new RectF();
    public static final Path cachedPathN = new Path();
    public static final RectF cachedRectO = new RectF();

    public static final Path cachedPathP = new Path();
    public static final RectF cachedRectQ = new RectF();
    public static final Path cachedPathR = new Path();

    /**
     * Returns the shared instance itself, not a copy, so changes made through it are seen by every
     * other caller.
     */
    public static RectF getCachedRectK() {
        return cachedRectK;
    }

    public static Path getCachedPathN() {
        return cachedPathN;
    }

    public static RectF getCachedRectM() {
        return cachedRectM;
    }

    public static Path getCachedPathP() {
        return cachedPathP;
    }

    public static RectF getCachedRectO() {
        return cachedRectO;
    }

    public static Path getCachedPathR() {
        return cachedPathR;
    }

    public static RectF getCachedRectQ() {
        return cachedRectQ;
    }

    /**
     * The getters are not in field order, but each still returns the field with the matching name.
     */
    public static Path getCachedPathELower() {
        return cachedPathELower;
    }

    public static RectF getCachedRectDLower() {
        return cachedRectDLower;
    }

    public static Path getCachedPathGLower() {
        return cachedPathGLower;
    }

    public static RectF getCachedRectFLower() {
        return cachedRectFLower;
    }

    public static Path getCachedPathILower() {
        return cachedPathILower;
    }

    public static RectF getCachedRectHLower() {
        return cachedRectHLower;
    }

    public static Path getCachedPathKLower() {
        return cachedPathKLower;
    }

    public static RectF getCachedRectJLower() {
        return cachedRectJLower;
    }

    /**
     * Callers that change this rect alter the 107 by 62 reference for everyone else, because the
     * field is final but the RectF is mutable.
     */
    public static RectF getReferenceRect() {
        return referenceRect;
    }

    /**
     * This is the same shared Paint as the field, so settings left from a previous draw are still
     * on it.
     */
    public static Paint getSharedPaint() {
        return sharedPaint;
    }

    public static RectF getCachedRectC() {
        return cachedRectC;
    }

    public static Path getCachedPathMLower() {
        return cachedPathMLower;
    }

    public static RectF getCachedRectLLower() {
        return cachedRectLLower;
    }

    public static Path getCachedPathOLower() {
        return cachedPathOLower;
    }

    public static RectF getCachedRectNLower() {
        return cachedRectNLower;
    }

    public static Path getCachedPathQLower() {
        return cachedPathQLower;
    }

    public static RectF getCachedRectPLower() {
        return cachedRectPLower;
    }

    public static Path getCachedPathSLower() {
        return cachedPathSLower;
    }

    public static RectF getCachedRectRLower() {
        return cachedRectRLower;
    }

    public static Path getCachedPathULower() {
        return cachedPathULower;
    }

    public static RectF getCachedRectTLower() {
        return cachedRectTLower;
    }

    public static Path getCachedPathWLower() {
        return cachedPathWLower;
    }

    public static RectF getCachedRectVLower() {
        return cachedRectVLower;
    }

    public static Path getCachedPathYLower() {
        return cachedPathYLower;
    }

    public static RectF getCachedRectXLower() {
        return cachedRectXLower;
    }

    public static Path getCachedPathA() {
        return cachedPathA;
    }

    public static RectF getCachedRectZLower() {
        return cachedRectZLower;
    }

    public static Path getCachedPathC() {
        return cachedPathC;
    }

    public static RectF getCachedRectB() {
        return cachedRectB;
    }

    public static Path getCachedPathE() {
        return cachedPathE;
    }

    public static RectF getCachedRectD() {
        return cachedRectD;
    }

    public static Path getCachedPathG() {
        return cachedPathG;
    }

    public static RectF getCachedRectF() {
        return cachedRectF;
    }

    public static Path getCachedPathI() {
        return cachedPathI;
    }

    public static RectF getCachedRectH() {
        return cachedRectH;
    }

    /**
     * Like every getter here, this has no side effect: nothing is allocated or reset on access.
     */
    public static RectF getCachedRectJ() {
        return cachedRectJ;
    }

    public static Path getCachedPathL() {
        return cachedPathL;
    }
}
