package com;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Shared drawing objects of CheckoutGraphic.drawFrontCounterFamily, written from its calls there: one
 * static instance each, which every draw overwrites; the source rect is the 327 by 252 design frame.
 */
public abstract class GraphicCache {
    private static final Paint paint = new Paint();
    private static final RectF targetRect = new RectF();
    private static final RectF sourceRect = new RectF(0f, 0f, 327f, 252f);
    private static final RectF shadowOvalRect = new RectF();
    private static final Path shadowOvalPath = new Path();
    private static final RectF bodyRect = new RectF();
    private static final Path bodyPath = new Path();
    private static final RectF bodyShineRect = new RectF();
    private static final Path bodyShinePath = new Path();
    private static final RectF waveRect = new RectF();
    private static final Path wavePath = new Path();
    private static final RectF baseRect = new RectF();
    private static final Path basePath = new Path();
    private static final RectF topBandRect = new RectF();
    private static final Path topBandPath = new Path();
    private static final RectF lidRect = new RectF();
    private static final Path lidPath = new Path();
    private static final RectF handleRect = new RectF();
    private static final Path handlePath = new Path();
    private static final RectF handleOutlineRect = new RectF();
    private static final Path handleOutlinePath = new Path();
    private static final RectF bowRect = new RectF();
    private static final Path bowPath = new Path();
    private static final RectF topHandleRect = new RectF();
    private static final Path topHandlePath = new Path();
    private static final RectF topHandle2Rect = new RectF();
    private static final Path topHandle2Path = new Path();
    private static final RectF capRect = new RectF();
    private static final Path capPath = new Path();
    private static final RectF cap2Rect = new RectF();
    private static final Path cap2Path = new Path();
    private static final RectF figureRect = new RectF();
    private static final Path figurePath = new Path();
    private static final RectF figureInnerRect = new RectF();
    private static final Path figureInnerPath = new Path();
    private static final RectF figure2Rect = new RectF();
    private static final Path figure2Path = new Path();
    private static final RectF legRect = new RectF();
    private static final Path legPath = new Path();
    private static final RectF legShadeRect = new RectF();
    private static final Path legShadePath = new Path();
    private static final RectF headRect = new RectF();
    private static final Path headPath = new Path();
    private static final RectF headShadeRect = new RectF();
    private static final Path headShadePath = new Path();
    private static final RectF barRect = new RectF();
    private static final Path barPath = new Path();
    private static final RectF collarRect = new RectF();
    private static final Path collarPath = new Path();
    private static final RectF bannerRect = new RectF();
    private static final Path bannerPath = new Path();
    private static final RectF clipRect = new RectF();
    private static final RectF clipInnerRect = new RectF();

    public static Paint obtainPaint() {
        return paint;
    }

    public static RectF obtainTargetRect() {
        return targetRect;
    }

    public static RectF obtainSourceRect() {
        return sourceRect;
    }

    public static RectF obtainShadowOvalRect() {
        return shadowOvalRect;
    }

    public static Path obtainShadowOvalPath() {
        return shadowOvalPath;
    }

    public static RectF obtainBodyRect() {
        return bodyRect;
    }

    public static Path obtainBodyPath() {
        return bodyPath;
    }

    public static RectF obtainBodyShineRect() {
        return bodyShineRect;
    }

    public static Path obtainBodyShinePath() {
        return bodyShinePath;
    }

    public static RectF obtainWaveRect() {
        return waveRect;
    }

    public static Path obtainWavePath() {
        return wavePath;
    }

    public static RectF obtainBaseRect() {
        return baseRect;
    }

    public static Path obtainBasePath() {
        return basePath;
    }

    public static RectF obtainTopBandRect() {
        return topBandRect;
    }

    public static Path obtainTopBandPath() {
        return topBandPath;
    }

    public static RectF obtainLidRect() {
        return lidRect;
    }

    public static Path obtainLidPath() {
        return lidPath;
    }

    public static RectF obtainHandleRect() {
        return handleRect;
    }

    public static Path obtainHandlePath() {
        return handlePath;
    }

    public static RectF obtainHandleOutlineRect() {
        return handleOutlineRect;
    }

    public static Path obtainHandleOutlinePath() {
        return handleOutlinePath;
    }

    public static RectF obtainBowRect() {
        return bowRect;
    }

    public static Path obtainBowPath() {
        return bowPath;
    }

    public static RectF obtainTopHandleRect() {
        return topHandleRect;
    }

    public static Path obtainTopHandlePath() {
        return topHandlePath;
    }

    public static RectF obtainTopHandle2Rect() {
        return topHandle2Rect;
    }

    public static Path obtainTopHandle2Path() {
        return topHandle2Path;
    }

    public static RectF obtainCapRect() {
        return capRect;
    }

    public static Path obtainCapPath() {
        return capPath;
    }

    public static RectF obtainCap2Rect() {
        return cap2Rect;
    }

    public static Path obtainCap2Path() {
        return cap2Path;
    }

    public static RectF obtainFigureRect() {
        return figureRect;
    }

    public static Path obtainFigurePath() {
        return figurePath;
    }

    public static RectF obtainFigureInnerRect() {
        return figureInnerRect;
    }

    public static Path obtainFigureInnerPath() {
        return figureInnerPath;
    }

    public static RectF obtainFigure2Rect() {
        return figure2Rect;
    }

    public static Path obtainFigure2Path() {
        return figure2Path;
    }

    public static RectF obtainLegRect() {
        return legRect;
    }

    public static Path obtainLegPath() {
        return legPath;
    }

    public static RectF obtainLegShadeRect() {
        return legShadeRect;
    }

    public static Path obtainLegShadePath() {
        return legShadePath;
    }

    public static RectF obtainHeadRect() {
        return headRect;
    }

    public static Path obtainHeadPath() {
        return headPath;
    }

    public static RectF obtainHeadShadeRect() {
        return headShadeRect;
    }

    public static Path obtainHeadShadePath() {
        return headShadePath;
    }

    public static RectF obtainBarRect() {
        return barRect;
    }

    public static Path obtainBarPath() {
        return barPath;
    }

    public static RectF obtainCollarRect() {
        return collarRect;
    }

    public static Path obtainCollarPath() {
        return collarPath;
    }

    public static RectF obtainBannerRect() {
        return bannerRect;
    }

    public static Path obtainBannerPath() {
        return bannerPath;
    }

    public static RectF obtainClipRect() {
        return clipRect;
    }

    public static RectF obtainClipInnerRect() {
        return clipInnerRect;
    }
}
