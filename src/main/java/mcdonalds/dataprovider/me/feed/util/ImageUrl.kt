/*
 * Builds sized image URLs from a module-level base URL and tenant id, both set beforehand through
 * setBaseUrl and setImageTenantId.
 */
package mcdonalds.dataprovider.me.feed.util

import android.net.Uri

private var baseUrl: String? = null
private var imageTenantId: String? = null

/**
 * Returns "noimage" if the name or the base URL is null; sizes are clamped to 10..1200, so a
 * 2000x5 request yields path segments 1200 and 10.
 */
internal fun constructImageUrl(imageName: String?, width: Int, height: Int) = imageName?.let {
    baseUrl?.let {
        Uri.parse(it)
                .buildUpon()
                .appendPath("xy")
                .appendPath(width.coerceIn(10, 1200).toString())
                .appendPath(height.coerceIn(10, 1200).toString())
                .appendQueryParameter("path", imageName)
                .appendQueryParameter("tId", imageTenantId)
                .appendQueryParameter("imageFormat", "jpeg")
                .build().toString()
    } ?: run {
        "noimage"
    }
} ?: run {
    "noimage"
}


fun setBaseUrl(url: String?) {
    baseUrl = url
}

fun setImageTenantId(tenantId: String?) {
    imageTenantId = tenantId
}
