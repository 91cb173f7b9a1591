/*
 * Forwards to the manager's e member, passing null as its only argument, and returns whatever that
 * call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NULL_FOR_NONNULL_TYPE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager

suspend fun PruningCloseAllContinuation(manager: PruningCamera2DeviceManager) = manager.e(null)
