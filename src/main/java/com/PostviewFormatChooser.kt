/*
 * Postview format selector with two policies chosen by mode. Mode 0 ignores the requested format
 * and prefers YUV_420_888, then JPEG, then JPEG_R. Any other mode returns the requested format
 * only when it is supported. Both policies return 0 when nothing matches.
 */
package com

import android.graphics.ImageFormat
import androidx.camera.core.impl.CameraConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.UseCaseConfigFactory

class PostviewFormatChooser(
    val mode: Int
) : CameraConfig.PostviewFormatSelector {
    override fun select(format: Int, supportedFormats: List<Int>): Int {
        return when (mode) {
            0 -> {
                val option: Config.Option<UseCaseConfigFactory> = CameraConfig.OPTION_USECASE_CONFIG_FACTORY
                when {
                    // The order of the checks sets the preference. For example, supported formats
                    // of [JPEG_R, JPEG] yield JPEG.
                    ImageFormat.YUV_420_888 in supportedFormats -> ImageFormat.YUV_420_888

                    ImageFormat.JPEG in supportedFormats -> ImageFormat.JPEG

                    ImageFormat.JPEG_R in supportedFormats -> ImageFormat.JPEG_R

                    else -> 0
                }
            }

            else -> if (format in supportedFormats) format else 0
        }
    }


}
