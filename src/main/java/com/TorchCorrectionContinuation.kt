/*
 * A suspend function object that calls submitStillCaptures on the correction with null and zero
 * arguments and returns its result.
 */
package com

import androidx.camera.camera2.compat.workaround.CapturePipelineTorchCorrection

public class TorchCorrectionContinuation(private val correction: CapturePipelineTorchCorrection) {
  public suspend operator fun invoke(): Any? = correction.submitStillCaptures(null, 0, null,
      0, 0, 0)
  }
