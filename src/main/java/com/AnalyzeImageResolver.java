/*
 * Turns an image-analysis request into a future. When CallbackToFutureAdapter attaches a
 * completer, the resolver packs its captured owner, images, transform matrix, crop rectangle and
 * analyzer, together with that completer, into an AnalyzeImageTask. It then hands the task to the
 * stored executor. The completer goes only to that task, so the analysis runs off the calling
 * thread.
 */
package com;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class AnalyzeImageResolver
implements CallbackToFutureAdapter.Resolver {
    public final androidx.camera.core.k analysisOwner;
    public final ImageAnalysis.Analyzer analyzer;
    public final Rect cropRect;
    public final Executor executor;
    public final ImageProxy image;
    public final Matrix matrix;
    public final ImageProxy outputImage;

    public AnalyzeImageResolver(androidx.camera.core.k owner, Executor executor, ImageProxy imageProxy, Matrix matrix, ImageProxy imageProxy2, Rect rect, ImageAnalysis.Analyzer analyzer) {
        this.analysisOwner = owner;
        this.executor = executor;
        this.image = imageProxy;
        this.matrix = matrix;
        this.outputImage = imageProxy2;
        this.cropRect = rect;
        this.analyzer = analyzer;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer object) {
        // Argument order matters: image comes before matrix, and outputImage after it, matching
        // the task's constructor.
        AnalyzeImageTask task = new AnalyzeImageTask(this.analysisOwner, this.image, this.matrix, this.outputImage, this.cropRect, this.analyzer, object);
        this.executor.execute(task);
        // CallbackToFutureAdapter uses this string only as a debug tag for the future, not as its
        // result.
        return "analyzeImage";
    }
}
