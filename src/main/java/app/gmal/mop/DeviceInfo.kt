/*
 * Holds the platform name, OS version and two device identifiers together.
 */
package app.gmal.mop

public class DeviceInfo(
    public val os: String,
    public val osVersion: String,
    public val uniqueId: String,
    public val deviceId: String
)
