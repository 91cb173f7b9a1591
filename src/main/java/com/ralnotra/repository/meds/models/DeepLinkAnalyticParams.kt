package com.ralnotra.repository.meds.models

/**
 * The analytics values read from a deep link's query: the session id, the UTM values and the link
 * name, and the link's scheme and host.
 */
data class DeepLinkAnalyticParams(
    val controllerId: String?,
    val utmSource: String?,
    val utmMedium: String?,
    val utmCampaign: String?,
    val utmTerm: String?,
    val utmContent: String?,
    val contentName: String?,
    val linkUrl: String,
)
