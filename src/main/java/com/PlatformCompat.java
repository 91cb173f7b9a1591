/*
 * Static wrappers around Android platform APIs for media parsing, system bar behavior, process
 * exit history and keystore key generation, each making one platform call with fixed arguments.
 * The MediaParser helpers set parser parameters by string key, so the compiler cannot check a
 * key's spelling.
 */
package com;

import android.app.ActivityManager;
import android.media.MediaParser;
import android.security.keystore.KeyGenParameterSpec;
import android.view.WindowInsetsController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class PlatformCompat {
    public static void advanceParser(MediaParser parser, MediaParser.SeekableInputReader inputReader) throws IOException {
        parser.advance(inputReader);
    }

    /**
     * The formats list is handed to the parser as the parameter value without being copied here.
     */
    public static void exposeCaptionFormats(MediaParser mediaParser, ArrayList formats) {
        mediaParser.setParameter(
                "android.media.mediaParser.exposeCaptionFormats", formats);
    }

    public static void disableMatroskaCuesSeeking(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", true);
    }

    public static void overrideCaptionDeclarations(MediaParser mediaParser) {
        mediaParser.setParameter(
                "android.media.mediaParser.overrideInBandCaptionDeclarations", true);
    }

    public static void enableChunkIndexFormat(MediaParser mediaParser) {
        mediaParser.setParameter(
                "android.media.mediaParser.exposeChunkIndexAsMediaFormat",
                true);
    }

    public static void enableDummySeekMap(MediaParser mediaParser) {
        mediaParser.setParameter(
                "android.media.mediaparser.exposeDummySeekMap", true);
    }

    public static void setDefaultBarsBehavior(WindowInsetsController insetsController) {
        insetsController.setSystemBarsBehavior(
                WindowInsetsController.BEHAVIOR_DEFAULT);
    }

    public static void setTransientBarsBehavior(WindowInsetsController insetsController) {
        insetsController.setSystemBarsBehavior(
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static List getExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and a limit of 0 filter nothing beyond the caller's own packages,
        // so every stored exit record is returned.
        return activityManager.getHistoricalProcessExitReasons(/* packageName= */ null, 0, 0);
    }

    public static void setUserAuthParams(KeyGenParameterSpec.Builder builder, int timeout) {
        // The type argument is always 3.
        builder.setUserAuthenticationParameters(timeout, 3);
    }
}
