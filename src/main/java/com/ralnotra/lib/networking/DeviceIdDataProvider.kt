/*
 * Device id strings and a nullable merchant id; DS headers read rawDeviceId.
 */
package com.ralnotra.lib.networking

public interface DeviceIdDataProvider {
  public val deviceId: String

  public val rawDeviceId: String

  public val merchantId: Int?
}
