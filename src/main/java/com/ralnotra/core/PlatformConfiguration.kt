/*
 * Takes all its behaviour from the base class, built from device information.
 */
package com.ralnotra.core

class PlatformConfiguration(deviceInfo: DeviceInfo) : BasePlatformConfiguration(deviceInfo)
