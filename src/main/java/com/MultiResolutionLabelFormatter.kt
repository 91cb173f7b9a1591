/*
 * Turns a MultiResolutionStreamInfo into a label such as 0:w1920h1080 for camera 0 at 1920×1080;
 * other types throw ClassCastException.
 */
package com

import android.hardware.camera2.params.MultiResolutionStreamInfo

class MultiResolutionLabelFormatter : Function1<Any, String> {
    override operator fun invoke(value: Any): String {
        val streamInfo = value as MultiResolutionStreamInfo
        return "${streamInfo.getPhysicalCameraId()}:w${streamInfo.getWidth()}h${streamInfo.getHeight()}"
    }
}
