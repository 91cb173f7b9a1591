/*
 * Enumerates native permission choices, each carrying a lowercase, space-separated analytics id
 * visible only within the module.
 */
package com.ralnotra.presentation.c3consent.models

enum class NativePermissionChoice(internal val analyticsId: String) {
    Allow("allow"),
    DontAllow("dont allow"),
    AllowOnce("allow once"),
    AllowWhileUsingApp("allow while using app"),
    AllowAllTheTime("allow all the time"),
    AllowOnlyWhileAppInUse("allow only while the app is in use"),
    Deny("deny");
}
