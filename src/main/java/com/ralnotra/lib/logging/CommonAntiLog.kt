/*
 * Wraps another Antilog and passes on only messages whose priority is in the set derived from the
 * given level, filtering its output without changing it.
 */
package com.ralnotra.lib.logging

import com.ralnotra.core.logging.CommonLogLevel
import com.ralnotra.lib.logging.utils.toNapierLogLevels
import io.github.aakira.napier.Antilog
import io.github.aakira.napier.LogLevel

class CommonAntiLog(private val antiLog: Antilog, logLevel: CommonLogLevel = CommonLogLevel.VERBOSE) :
    Antilog() {

    /**
     * Computed once at construction, so changing the level needs a new instance.
     */
    private val napierLogLevels = logLevel.toNapierLogLevels()

    override fun performLog(priority: LogLevel, tag: String?, throwable: Throwable?, message: String?) {
        if (napierLogLevels.contains(priority)) {
            antiLog.log(priority, tag, throwable, message)
        }
    }

    override fun isEnable(priority: LogLevel, tag: String?): Boolean {
        return napierLogLevels.contains(priority)
    }
}
