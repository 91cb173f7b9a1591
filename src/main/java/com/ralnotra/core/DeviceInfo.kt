/*
 * Plain value holder for device and app details; only mobileOperator may be null.
 */
package com.ralnotra.core

data class DeviceInfo(
    val os: String,
    val osVersion: String,
    val appVersion: String,
    val appBuild: Int,
    val deviceModel: String,
    val screenResolution: String,
    val bundleId: String,
    val mobileOperator: String?,
    val voiceoverEnabled: Boolean,
    val isReducedMotionEnabled: Boolean,
    val uniqueId: String,
)
