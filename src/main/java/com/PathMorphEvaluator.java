package com;

import android.animation.TypeEvaluator;

import androidx.core.graphics.PathParser;

/** Evaluator for morphing path data. */
public final class PathMorphEvaluator implements TypeEvaluator {

    /** Cached interpolation buffer reused across evaluations. */
    public PathParser.PathDataNode[] nodeCache;

    @Override
    public final Object evaluate(float fraction, Object startPath, Object endPath) {
        PathParser.PathDataNode[] start = (PathParser.PathDataNode[]) startPath;
        PathParser.PathDataNode[] end   = (PathParser.PathDataNode[]) endPath;

        /* Ensure path compatibility for interpolation */
        if (!PathParser.canMorph(start, end)) {
            // start and end must have the same node layout, because the loop pairs them index by
            // index.
            throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
        }

        /* (Re)allocate cache only when first call or when it no longer matches the start path */
        if (!PathParser.canMorph(nodeCache, start)) {
            // Rebuilt from start on the first call and whenever the cached nodes stop matching it,
            // so the loop below never indexes past nodeCache.
            nodeCache = PathParser.deepCopyNodes(start);
        }

        /* Interpolate node-by-node */
        for (int i = 0; i < start.length; i++) {
            // Each call overwrites the array returned by the previous call, so a caller that keeps
            // a result must copy it.
            nodeCache[i].interpolatePathDataNode(start[i], end[i], fraction);
        }

        /* Cache is reused on every call */
        return nodeCache;
    }
}
