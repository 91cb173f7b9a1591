/*
 * Errors the job manager throws, as a sealed Throwable hierarchy so a when over them can cover
 * every case; each carries the job tag, which may be null, and builds its message from its fields.
 */
package com.aldabex.mobile.common.ftrjobmanager

sealed class FTRJobManagerError : Throwable() {

    data class MissingExecutable(val jobTag: String?) : FTRJobManagerError() {
        override val message: String
            get() = "Executable is missing at job ${jobTag}"
    }

    data class UndefinedDependency(val identifier: String, val jobTag: String?) : FTRJobManagerError() {
        override val message: String
            get() = "Dependency ${identifier} is undefined at job ${jobTag}"
    }

    data class UnsatisfiedDependency(val identifier: String, val jobTag: String?) : FTRJobManagerError() {
        override val message: String
            get() = "Dependency ${identifier} is unsatisfied at job ${jobTag}"
    }
}
