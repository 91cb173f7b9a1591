/*
 * Accepts or rejects file names by a rule chosen with kind: fixed prefixes, a suffix check, or
 * whole-name regular expressions over log and cpu names.
 */
package com

import com.braze.Braze
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import java.io.File
import java.io.FilenameFilter
import java.nio.charset.Charset
import java.util.regex.Pattern

/**
 * File name filter; [kind] selects which names are accepted.
 */
class LogFileFilter(val kind: Int) : FilenameFilter {
    override fun accept(file: File?, name: String?): Boolean {
        return when (kind) {
            // Kind 0 passes file and name on as they are, even when they are null.
            0 -> Braze.Companion.n(file, name)
            // Kinds 1 to 9 use name!!, so a null name throws NullPointerException.
            1 -> name!!.startsWith("aqs.")
            2 -> {
                val charset: Charset = CrashlyticsReportPersistence.e
                name!!.startsWith("event")
            }
            3 -> {
                val charset: Charset = CrashlyticsReportPersistence.e
                // "event1" is accepted, but "event1_" is rejected.
                name!!.startsWith("event") && !name.endsWith("_")
            }
            // [0-9]+ needs at least one digit, so "error_log_12.json" matches and
            // "error_log_.json" does not.
            4 -> Regex(String.format("^%s[0-9]+.json\$", "error_log_")).matches(name!!)
            // Kinds 5 and 6 split every name exactly in two by the "buffer" prefix.
            5 -> !name!!.startsWith("buffer")
            6 -> name!!.startsWith("buffer")
            7 -> Regex(
                String.format("^(%s|%s|%s)[0-9]+.json\$", "crash_log_", "shield_log_", "thread_check_log_")
            ).matches(name!!)
            8 -> Regex(String.format("^%s[0-9]+.json\$", "anr_log_")).matches(name!!)
            9 -> Regex(String.format("^%s[0-9]+.json\$", "analysis_log_")).matches(name!!)
            else -> Pattern.matches("cpu[0-9]+", name)
        }
    }
}
