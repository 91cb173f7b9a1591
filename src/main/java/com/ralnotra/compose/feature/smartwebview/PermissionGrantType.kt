/*
 * Passed to permissionRequest: ALL for camera and microphone, ANY for location.
 */
package com.ralnotra.compose.feature.smartwebview

enum class PermissionGrantType {
    ALL, ANY
}
