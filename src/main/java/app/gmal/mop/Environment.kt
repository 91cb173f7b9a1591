/*
 * Bundles the Android context, logger, environment label, string lookup and device details that
 * the builder assembles into one object.
 */
package app.gmal.mop

import android.content.Context

import app.gmal.mop.logging.Logger
import app.gmal.mop.util.LocalizedString

public class Environment internal constructor(
    public val applicationContext: Context,
    public val logger: Logger,
    public val env: String,
    internal val localizedString: LocalizedString,
    internal val deviceInfo: DeviceInfo,
) {

    public val name: String = "Android"

}
