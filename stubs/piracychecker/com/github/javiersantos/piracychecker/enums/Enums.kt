// Stand-in for the outside library PiracyChecker (not served here): the installers, errors and
// pirate apps it reports, see ../PiracyChecker.kt.
package com.github.javiersantos.piracychecker.enums

enum class InstallerID(val packageNames: List<String>) {
    GOOGLE_PLAY(listOf("com.android.vending", "com.google.android.feedback")),
}

enum class PiracyCheckerError {
    INVALID_INSTALLER_ID,
    PIRATE_APP_INSTALLED,
    BLOCK_PIRATE_APP,
}

enum class AppType { PIRATE, STORE }

class PirateApp(val name: String, val packageName: String, val type: AppType)
