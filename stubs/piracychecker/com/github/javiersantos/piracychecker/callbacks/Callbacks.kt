// Stand-in for the outside library PiracyChecker (not served here): its result callbacks, see
// ../PiracyChecker.kt.
package com.github.javiersantos.piracychecker.callbacks

import com.github.javiersantos.piracychecker.enums.PiracyCheckerError
import com.github.javiersantos.piracychecker.enums.PirateApp

interface AllowCallback {
    fun allow()
}

interface DoNotAllowCallback {
    fun doNotAllow(error: PiracyCheckerError, app: PirateApp?)
}
