/*
 * Session error listener that rebuilds a camera use case's session configuration. For
 * ImageAnalysis it acts only when a camera is attached. It then closes and nulls D and C, calls c
 * on the analyzer and the analysis, and builds a new session from the current config and attached
 * stream spec. Finally it stores the builder, installs the single built config and calls g. For
 * MeteringRepeating it installs a config built from the stored Size and then calls g.
 */
package com

import android.util.Size
import androidx.camera.camera2.impl.MeteringRepeating
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.UseCase
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.k
import androidx.core.util.Preconditions
import java.util.ArrayList
import java.util.Collections
import java.util.Objects

// Rebuilds the session of the use case after an error; variant 0 serves ImageAnalysis, any other MeteringRepeating.
class UseCaseErrorListener(useCase: UseCase, argument: Any?, variant: Int) : SessionConfig.ErrorListener {
    private val useCase: UseCase = useCase
    private val argument: Any? = argument

    private val variant: Int = variant

    override fun onError(session: SessionConfig, sessionError: SessionConfig.SessionError) {
        when (this.variant) {
            0 -> {
                val analysis = this.useCase as ImageAnalysis
                val analyzer = this.argument as k
                if (analysis.camera != null) {
                    // This throws when called off the main thread, so the check comes before any
                    // field is changed.
                    Threads.checkMainThread()
                    val listener = analysis.D
                    if (listener != null) {
                        listener.close()
                        analysis.D = null
                    }
                    val surface = analysis.C
                    if (surface != null) {
                        surface.close()
                        analysis.C = null
                    }
                    analyzer.c()
                    analysis.c()
                    // checkNotNull throws if no stream spec is attached, which happens before B is
                    // replaced.
                    val builder = analysis.n(
                        analysis.currentConfig as ImageAnalysisConfig,
                        Preconditions.checkNotNull(analysis.attachedStreamSpec)
                    )
                    analysis.B = builder
                    // The list holds exactly one config and is passed on wrapped as unmodifiable.
                    val configs = ArrayList<SessionConfig>(1)
                    // requireNonNull throws if build returns null, so no null config reaches the
                    // list.
                    configs.add(Objects.requireNonNull(builder.build()))
                    analysis.m(Collections.unmodifiableList(configs))
                    analysis.g()
                }
            }

            else -> {
                val repeating = this.useCase as MeteringRepeating
                // The argument is cast to Size here, so a listener built with any other argument
                // fails on the first error.
                repeating.m(
                    listOf(
                        repeating.o(this.argument as Size).build()
                    )
                )
                repeating.g()
            }
        }
    }
}
