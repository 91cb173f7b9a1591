/*
 * Runtime exception that carries an McDError category and a reference string naming where it was
 * raised. The constructors either take the category directly or map a numeric code through
 * codeToError, which falls back to GENERAL. getCode builds a display code through retrieveCode
 * with a "-" separator. preserveStackTrace sends that code and another throwable's trace to
 * Crashlytics, resolved from the global Koin context. setNewStackTrace puts a synthetic frame
 * holding another throwable's message in front of this exception's own frames.
 */
package mcdonalds.dataprovider.errorhandler

import android.content.Context
import com.ralnotra.lib.analytics.Crashlytics
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import mcdonalds.dataprovider.di.DependencyNotFoundException
import mcdonalds.dataprovider.di.DependencyRetrievalException
import org.koin.core.context.GlobalContext
import org.koin.core.error.NoDefinitionFoundException
import timber.log.Timber

class McDException : RuntimeException, CodeGenerator, Serializable {

    /**
     * GENERAL is only the initial value, because every constructor assigns its own category.
     */
    var error = McDError.GENERAL
    var messageConsumed: Boolean = false
    val messageCode: String
        get() {
            // Recomputed on every read by passing the message through encodeWithOcean. Only the
            // first constructor can pass a null message, and that gives "".
            message?.let {
                return encodeWithOcean(it)
            }
            return ""
        }

    /**
     * Holds the from argument of every constructor.
     */
    val reference: String

    constructor(from: String, error: McDError, message: String?) : super(message) {
        this.error = error
        reference = from
    }

    constructor(from: String, error: McDError) : super("$from, $error") {
        this.error = error
        reference = from
    }

    /**
     * codeToError runs twice: once to build the superclass message, which has to be ready before
     * the body runs, and once to set the field. Both calls return the same entry, for example
     * GENERAL for a code with no match.
     */
    constructor(from: String, errorCode: Number) : super("$from, ${codeToError(errorCode)}"){
        error = codeToError(errorCode)
        reference = from
    }

    companion object {

        /**
         * Returns [McDError] based on [errorCode].
         */
        fun codeToError(errorCode: Number): McDError {
            // Scans the entries in declaration order and returns the first whose code equals
            // errorCode. The comparison uses equals on the boxed numbers, so the runtime numeric
            // type has to match as well as the value.
            McDError.values().forEach {
                if (it.code == errorCode) {
                    return it
                }
            }
            // Any code without a matching entry, unknown ones included, maps to GENERAL.
            return McDError.GENERAL
        }
    }

    private fun printLog(context: Context?) {
        Timber.tag("McDException").e(getDetailedLog(this, context))
    }

    /**
     * The context may be null, as preserveStackTrace passes it. horizontal is forwarded unchanged
     * to retrieveCode.
     */
    fun getCode(context: Context?, horizontal: Boolean = true): String {
        return retrieveCode(this, "-", horizontal, context)
    }

    /**
     * Sends the error code and the original stack trace to [Crashlytics].
     */
    fun preserveStackTrace(originalThrowable: Throwable) {
        // The original trace is rendered to text first so it can go into the Crashlytics log after
        // the lookup.
        val sw = StringWriter()
        originalThrowable.printStackTrace(PrintWriter(sw))
        val thisTrace = sw.toString()
        // A missing definition becomes DependencyNotFoundException. Any other failure, such as
        // Koin not being started, becomes DependencyRetrievalException. Both are logged and
        // rethrown, so nothing reaches Crashlytics in those cases.
        val crashlytics = try {
            GlobalContext.get().get<Crashlytics>()
        } catch (e: NoDefinitionFoundException) {
            Timber.e(e, "Dependency not found for ${Crashlytics::class.java}. Message: ${e.message}")
            throw DependencyNotFoundException("Dependency not found for ${Crashlytics::class.java}", e)
        } catch (e: Exception) {
            Timber.e(e, "Unexpected error while getting dependency ${Crashlytics::class.java}. Message: ${e.message}")
            throw DependencyRetrievalException("Unexpected error while getting dependency ${Crashlytics::class.java}", e)
        }
        crashlytics.also {
            // The code is built with no context and horizontal layout, then both stored under the
            // key "error_code" and logged.
            it.addExtraKeys(mapOf("error_code" to getCode(null, true)))
            it.log("Code: ${getCode(null, true)}")
            it.log("Exception converted to McDException (${error.name}), stacktrace: \n$thisTrace")
        }
    }

    /**
     * Needs a non-empty stack trace, because frame 0 is read. Existing frames shift up one place,
     * and the new top frame keeps frame 0's method and line but appends the message. For example,
     * class "a.B" and file "B.kt" with message "timeout" become "a.B - timeout" and "B.kt -
     * timeout". A null message appears as "null".
     */
    fun setNewStackTrace(originalThrowable: Throwable) {
        val newStackTrace = arrayOfNulls<StackTraceElement>(stackTrace.size + 1)
        System.arraycopy(stackTrace, 0, newStackTrace, 1, stackTrace.size)
        newStackTrace[0] = StackTraceElement(
            "${stackTrace[0].className} - ${originalThrowable.message}",
            stackTrace[0].methodName,
            "${stackTrace[0].fileName} - ${originalThrowable.message}",
            stackTrace[0].lineNumber
        )
        stackTrace = newStackTrace
    }

}
