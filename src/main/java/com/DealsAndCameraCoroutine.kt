/*
 * Runs one of three branches chosen by branch: submitting 3A settings on a camera graph, updating
 * them, or launching two coroutines for deals UI state and permissions. Each branch uses only its
 * own constructor values, and these all default to null. The values a branch asserts with !! must
 * be supplied, or that branch throws. The 3A branches return the controller's result, and the
 * third returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import android.hardware.camera2.params.MeteringRectangle
import androidx.camera.camera2.pipe.AeMode
import androidx.camera.camera2.pipe.AfMode
import androidx.camera.camera2.pipe.AwbMode
import androidx.camera.camera2.pipe.graph.CameraGraphImpl
import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.deals.DealsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState

class DealsAndCameraCoroutine(
    private val branch: Int,
    private val cameraGraph: CameraGraphImpl? = null,
    private val aeMode: AeMode? = null,
    private val afMode: AfMode? = null,
    private val awbMode: AwbMode? = null,
    private val aeRegions: List<MeteringRectangle>? = null,
    private val afRegions: List<MeteringRectangle>? = null,
    private val awbRegions: List<MeteringRectangle>? = null,
    private val model: DealsViewModel? = null,
    private val state: MutableState<Boolean>? = null,
    private val multiplePermissions: MultiplePermissionsState? = null,
    private val infoDialog: MutableState<Boolean>? = null,
    private val permissionState: PermissionState? = null,
    private val grantedAction: PermissionState? = null
) {
    suspend fun run(scope: CoroutineScope): Any {
        return when (branch) {
            0 -> {
                // Branch 0 passes the mode and region arguments to submit3A exactly as given and
                // returns the result.
                cameraGraph!!.controller3A.submit3A(
                    aeMode = aeMode,
                    afMode = afMode,
                    awbMode = awbMode,
                    aeRegions = aeRegions,
                    afRegions = afRegions,
                    awbRegions = awbRegions
                )
            }
            // Branch 1 passes the same arguments as branch 0 and differs only in calling update3A.
            1 -> {
                // The flash mode is left at its default.
                cameraGraph!!.controller3A.update3A(
                    aeMode = aeMode,
                    afMode = afMode,
                    awbMode = awbMode,
                    aeRegions = aeRegions,
                    afRegions = afRegions,
                    awbRegions = awbRegions
                )
            }
            else -> {
                // collectLatest cancels handling of an older UI state when a newer one arrives,
                // and this job keeps collecting while scope is active.
                scope.launch {
                    // A success state sets the flag to false and a loading state sets it to true,
                    // while any other state leaves it unchanged.
                    model!!.uiState.collectLatest { uiState ->
                        when (uiState) {
                            is DealsSuccess -> state!!.value = false
                            DealLoading -> state!!.value = true
                            else -> {}
                        }
                    }
                }
                // This second job is launched separately, so the permission check does not wait on
                // the UI state stream.
                scope.launch {
                    // When all permissions are granted the info dialog is shown. Otherwise the
                    // result of extractGrantedPermissions goes to handlePermissions with a
                    // callback that invokes grantedAction.
                    if (multiplePermissions!!.allPermissionsGranted()) {
                        infoDialog!!.value = true
                    } else {
                        permissionState!!.handlePermissions(multiplePermissions.extractGrantedPermissions()) {
                            grantedAction!!.invoke()
                        }
                    }
                }
                // Returns once both jobs are launched, without waiting for either one.
                Unit
            }
        }
    }
}
