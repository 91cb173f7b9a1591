/*
 * Collects DeviceStaticHeaders values from Build and the package manager. Brand and model pass
 * through a printable-ASCII filter because they end up in the User-Agent header.
 */
package mcdonalds.dataprovider.quavaza3

import android.app.Application
import android.os.Build
import okio.Buffer

fun createPlexureStaticHeaders(application: Application): DeviceStaticHeaders {
    val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
    return DeviceStaticHeaders(
        Build.VERSION.RELEASE!!,
        toHumanReadableAscii("${Build.BRAND} ${Build.MODEL}"),
        packageInfo.longVersionCode.toString(),
        packageInfo.versionName ?: ""
    )
}

// Replaces every character outside printable ASCII with '?'.
fun toHumanReadableAscii(s: String): String {
    var i = 0
    val length = s.length
    while (i < length) {
        val c = s.codePointAt(i)
        // Fast path: while every code point is printable ASCII, the loop only advances, and the
        // input is returned unchanged without allocating.
        if (c in 0x20..0x7e) {
            val charCount = Character.charCount(c)
            i += charCount
            continue
        }
        // At the first code point outside that range, the checked prefix is copied and the rest is
        // rewritten. For example, "Café 5" becomes "Caf? 5", and a surrogate pair becomes one '?'.
        val buffer = Buffer()
        buffer.writeUtf8(s, 0, i)
        while (i < length) {
            val codePoint = s.codePointAt(i)
            buffer.writeUtf8CodePoint(if (codePoint in 0x20..0x7e) codePoint else '?'.code)
            i += Character.charCount(codePoint)
        }
        return buffer.readUtf8()
    }
    return s
}
