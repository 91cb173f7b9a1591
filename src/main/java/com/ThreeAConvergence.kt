@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.hardware.camera2.CaptureResult
import androidx.camera.camera2.pipe.AeMode
import androidx.camera.camera2.pipe.AfMode
import androidx.camera.camera2.pipe.AwbMode
import androidx.camera.camera2.pipe.FrameMetadata
import androidx.camera.camera2.pipe.core.Log
import androidx.camera.camera2.pipe.graph.Controller3A
import androidx.camera.camera2.pipe.graph.isNullOrIn

// Checks 3A (auto-exposure, auto-focus, and auto-white-balance) values for convergence against
// expected values. A 3A value is determined to be converged by comparing to an expected value set.
class ThreeAConvergence(
    val strictAwb: Boolean,
    val strictAf: Boolean
) : (FrameMetadata) -> Boolean {
    /**
     * Returns true only when AE, AF and AWB all count as converged for this frame.
     */
    override fun invoke(frameMetadata: FrameMetadata): Boolean {
        val afMode: AfMode? = frameMetadata[CaptureResult.CONTROL_AF_MODE]?.let { AfMode(it) }
        // A frame without an AF mode never counts as converged.
        val afConverged: Boolean = if (afMode == null) {
            false
        } else if (afMode.isOn()) {
            // With strictAf, every AF mode that is on is checked, not only continuous ones. A
            // missing AF state still passes.
            if (strictAf) {
                // If strictAf is true, the AF state must be missing or in the expected set
                frameMetadata[CaptureResult.CONTROL_AF_STATE].isNullOrIn(Controller3A.k)
            } else if (afMode.isContinuous()) {
                // Otherwise, only continuous AF modes are checked against their expected states
                frameMetadata[CaptureResult.CONTROL_AF_STATE] in Controller3A.h
            } else {
                // Non-continuous AF modes are accepted without a state check when strictAf is
                // false.
                true
            }
        } else {
            true
        }

        val aeMode: Int? = frameMetadata[CaptureResult.CONTROL_AE_MODE]
        // A missing AE mode fails. With AE off, the state is not read.
        val aeConverged: Boolean = if (aeMode == null) {
            false
        } else if (AeMode(aeMode).isOn()) {
            val aeState = frameMetadata[CaptureResult.CONTROL_AE_STATE]
            aeState.isNullOrIn(Controller3A.l)
        } else {
            true
        }

        val awbMode: Int? = frameMetadata[CaptureResult.CONTROL_AWB_MODE]
        // A missing AWB mode is mapped to 0 only so a value can be built. The strict null case is
        // rejected separately below.
        val awbModeValue = AwbMode(awbMode ?: 0)
        // Without strictAwb, AWB always counts as converged.
        val awbConverged: Boolean = if (strictAwb && awbMode == null) {
            false
        } else if (strictAwb && awbModeValue.isOn()) {
            frameMetadata[CaptureResult.CONTROL_AWB_STATE].isNullOrIn(Controller3A.m)
        } else {
            true
        }

        if (Log.DEBUG_LOGGABLE) {
            frameMetadata.frameNumber.toString()
        }
        return aeConverged && afConverged && awbConverged
    }
}
