/*
 * A value key that combines a camera id, camera config, recording type, capabilities source and
 * encoder-info finder. Equality, hashing and text are all built from these five fields, so equal
 * keys reach the same entry in a hash-based map.
 */
package com

import androidx.camera.core.impl.CameraConfig
import androidx.camera.video.internal.encoder.VideoEncoderInfo

class VideoEncoderCacheKey (
    @JvmField val cameraId: String,
    cameraConfig: CameraConfig,
    @JvmField val videoRecordingType: Int,
    @JvmField val videoCapabilitiesSource: Int,
    @JvmField val videoEncoderInfoFinder: VideoEncoderInfo.Finder
){
    /**
     * cameraConfig is kept as Any, so comparing and hashing it rely on the passed object's own
     * equals and hashCode.
     */
    @JvmField
    val cameraConfig: Any = cameraConfig

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is VideoEncoderCacheKey) false
        else if (this.cameraId != other.cameraId) false
        else if (this.cameraConfig != other.cameraConfig) false
        else if (this.videoRecordingType != other.videoRecordingType) false
        else if (this.videoCapabilitiesSource != other.videoCapabilitiesSource) false
        else this.videoEncoderInfoFinder == other.videoEncoderInfoFinder
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold in the same field order as equals, with int overflow wrapping
        // silently. Keys that differ only in videoRecordingType by 1 differ in hash by 31 × 31 =
        // 961.
        return ((((((this.cameraId.hashCode() * 31) +
                this.cameraConfig.hashCode()) * 31) +
                this.videoRecordingType) * 31) +
                this.videoCapabilitiesSource) * 31 +
                videoEncoderInfoFinder.hashCode()
    }

    override fun toString(): String {
        return "CacheKey(cameraId=" + cameraId +
                ", cameraConfig=" + cameraConfig +
                ", videoRecordingType=" + videoRecordingType +
                ", videoCapabilitiesSource=" + videoCapabilitiesSource +
                ", videoEncoderInfoFinder=" + videoEncoderInfoFinder + ")"
    }
}
