/*
 * Abstract base that gives each platform configuration its DeviceInfo.
 */
package com.ralnotra.core

abstract class BasePlatformConfiguration(val deviceInfo: DeviceInfo)
