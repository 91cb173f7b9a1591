/*
 * Suspends until CameraDevicesImpl's ids returns, then hands back the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.pipe.internal.CameraDevicesImpl

internal suspend inline fun CameraDevicesImpl.awaitIds() = ids()
