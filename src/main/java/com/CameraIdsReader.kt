/*
 * Suspend block that reads camera ids from a Camera2DeviceCache on behalf of a coroutine. Which
 * read runs depends on mode. Each read is wrapped in a trace section, and the finally blocks end
 * that section even when the cache throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.os.Trace
import androidx.camera.camera2.pipe.CameraId
import androidx.camera.camera2.pipe.compat.Camera2DeviceCache
import kotlinx.coroutines.CoroutineScope

// Mode 0 reads the camera ids, any other mode reads the concurrent camera id sets.
internal class CameraIdsReader(private val cache: Camera2DeviceCache, private val mode: Int) : suspend (CoroutineScope) -> Any {
    public override suspend operator fun invoke(scope: CoroutineScope): Any {
        if (mode == 0) {
            return readCameraIds();
        } else {
            return readConcurrentCameraIds();
        }
    }

    private fun readCameraIds(): List<CameraId> {
        try {
            Trace.beginSection("readCameraIds");
            // A null id list becomes an empty list, so callers never get null.
            return cache.readCameraIds() ?: emptyList();
        } finally {
            Trace.endSection();
        }
    }

    private fun readConcurrentCameraIds(): Set<Set<CameraId>> {
        try {
            Trace.beginSection("readConcurrentCameraIds");
            val concurrentCameraIds = cache.awaitConcurrentCameraIds();
            // Null and empty results both return an empty set and leave cache.h unchanged.
            if (!concurrentCameraIds.isNullOrEmpty()) {
                // The write to cache.h happens while holding cache.f, and the same non-empty set
                // is also returned.
                synchronized(cache.f) {
                    cache.h = concurrentCameraIds;
                }
                return concurrentCameraIds;
            } else {
                return emptySet();
            }
        } finally {
            Trace.endSection();
        }
    }
}
