/*
 * Lists permission kinds; the empty companion lets extensions target AppPermission.Companion.
 */
package com.ralnotra.core.models

enum class AppPermission {
    Notification,
    Location,
    Camera,
    AdvertId,

    GoogleAdvertId,
    Analytics,
    Kochava,
    Partners;

    companion object
}
