/*
 * Streams camera metadata from a `CameraDevices` source, deduplicating by camera id. The first
 * pass covers the listed ids; the optional second pass covers physical ids found in that metadata.
 */
package com

import androidx.camera.camera2.pipe.CameraBackendId
import androidx.camera.camera2.pipe.CameraDevices
import androidx.camera.camera2.pipe.CameraId
import androidx.camera.camera2.pipe.CameraMetadata
import kotlinx.coroutines.flow.FlowCollector

// Emits the metadata of every camera, then optionally of each physical camera not seen yet.
suspend fun FlowCollector<CameraMetadata>.collectCameraMetadata(
    camera2DeviceCamera2CameraService: CameraDevices,
    camera2DeviceFlushId: CameraBackendId?,
    includePhysicalIds: Boolean
): Unit {
    val cameraIds = camera2DeviceCamera2CameraService.getCameraIds()
    // A null id list emits nothing.
    if (cameraIds != null) {
        // Holds every id already fetched or emitted in both passes, so no camera is emitted twice.
        val sharedCameraIds = mutableSetOf<CameraId>()
        val retrievedCamerasMetadata = mutableSetOf<CameraMetadata>()

        cameraIds.forEach { cameraId ->
            val isShared = sharedCameraIds.add(cameraId)
            // `add` returns false for a repeated id, so an id listed twice is fetched once.
            if (isShared) {
                val cameraMetadata = camera2DeviceCamera2CameraService.getCameraMetadata(cameraId, camera2DeviceFlushId)
                // Null metadata is skipped, yet its id stays marked and is not retried.
                if (cameraMetadata != null) {
                    retrievedCamerasMetadata.add(cameraMetadata)
                    emit(cameraMetadata)
                }
            }
        }

        // Only metadata collected in the first pass is scanned for physical ids.
        if (includePhysicalIds) {
            for (metadata in retrievedCamerasMetadata) {
                for (item in metadata.physicalCameraIds) {
                    val isShared = sharedCameraIds.contains(item)
                    if (!isShared) {
                        val cameraMetadata = camera2DeviceCamera2CameraService.getCameraMetadata(item, camera2DeviceFlushId)
                        if (cameraMetadata != null) {
                            // Metadata is emitted only if it describes the requested id; a null or
                            // mismatched result leaves the id unmarked, so another logical camera
                            // listing it triggers a new fetch.
                            if (cameraMetadata.camera == item) {
                                // Guards against emitting twice when two logical cameras share one
                                // physical id.
                                if (sharedCameraIds.add(item)) {
                                    emit(cameraMetadata)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
