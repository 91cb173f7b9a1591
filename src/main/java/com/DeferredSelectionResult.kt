/*
 * Bundles two unrelated deferred computations into one function object, with an integer kind fixed
 * by whichever public constructor is used. Kind 0 treats the camera info as its internal form and
 * resolves an encoder profiles provider. It then wraps that provider, the chosen mode and the
 * camera's supported dynamic ranges in an EncoderProfilesResolver. Kind 1 builds an "Expected ...
 * but got ..." message from a parser operation's string and a slice of the input text. Nothing
 * runs until invoke, and each call computes afresh.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.core.CameraInfo
import androidx.camera.core.DynamicRange
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.EncoderProfilesProvider
import androidx.camera.video.EncoderProfilesProviderResolver
import androidx.camera.video.EncoderProfilesResolver
import androidx.camera.video.internal.encoder.VideoEncoderInfo
import kotlinx.datetime.internal.format.parser.PlainStringParserOperation

class DeferredSelectionResult
/**
 * Both kinds share these fields: for kind 0, start selects the mode and length is passed to
 * resolve, while for kind 1 they locate the input slice.
 */
private constructor(
    private val kind: Int,
    private val source: Any?,
    private val start: Int,
    private val length: Int,
    private val input: Any?
) : () -> Any? {

    constructor(
        source: CameraInfo,
        start: Int,
        length: Int,
        input: VideoEncoderInfo.Finder
    ) : this(
        0,
        source,
        start,
        length,
        input
    )
    constructor(
        source: PlainStringParserOperation, input: CharSequence, start: Int, length: Int) : this(
        1, source, start, length,
        input
    )
    override fun invoke(): Any {
        return when(kind) {
            0 -> {
                val cameraInfo = source as CameraInfo
                val finder = input as VideoEncoderInfo.Finder
                // This cast throws ClassCastException when the CameraInfo does not also implement
                // CameraInfoInternal.
                val cameraInfoInternal = cameraInfo as CameraInfoInternal
                // Mode 2 only when requested explicitly, otherwise 1
                val mode = if (start != 2) 1 else 2
                val provider: EncoderProfilesProvider = EncoderProfilesProviderResolver.resolve(
                    cameraInfoInternal,
                    length,
                    mode,
                    finder
                )
                val supportedDynamicRanges: Set<DynamicRange> = cameraInfoInternal.supportedDynamicRanges
                EncoderProfilesResolver(provider, mode, supportedDynamicRanges)
            }
            else -> {"Expected " + (source as PlainStringParserOperation).string + " but got " + (input as CharSequence).subSequence(start, start + length + 1)}
        }
    }
}
