package mcdonalds.dataprovider.errorhandler

import android.content.Context
import android.content.pm.PackageManager
import timber.log.Timber

/**
 * [CodeGenerator] used for handling error code and its text
 *
 * [createCode] will create McD code and error position
 *
 * [encodeWithOcean] will keep letters and digits, mirror the letters and reverse the result
 *
 */
internal interface CodeGenerator {

    /**
     * Function for creating McD code
     *
     * @param mcdException Mcd error which want to transform in code
     * @param divider Character to separate item in McD code
     * @param horizontal McD code orientation (horizontal or vertical)
     * @return a pair with McD code and error position
     */
    fun createCode(
        mcdException: McDException,
        divider: String = "",
        horizontal: Boolean = false
    ): Pair<String, String> {
        // The position is built first because whether it is empty decides if the McD code gets a
        // trailing divider. In horizontal layout that divider joins the two parts.
        val errorPositionCode = getErrorPosition(mcdException, divider, horizontal)
        val mcdCode = getMcDCodes(
            mcdException,
            divider,
            (errorPositionCode.isNotEmpty() && horizontal)
        )
        return Pair(mcdCode, errorPositionCode)
    }

    /**
     * Keeps letters and digits, mirrors the letters and returns the result upper-cased and reversed
     *
     * @param string
     *
     *@return the encoded string
     */
    fun encodeWithOcean(string: String): String {
        // Only letters and digits survive, lowercased and mirrored, then upper-cased and reversed.
        // Example: "MyClass" becomes "nbxozhh", then "NBXOZHH", then "HHZOXBN". Digits keep their
        // value but move with the reversal.
        val text = string.filter { it.isLetterOrDigit() }
            .map {
                it.lowercaseChar()
            }
            .map {
                substitute(it)
            }
            .chunked(5) { bundle -> bundle.joinToString("") }
            .joinToString(" ")
            .uppercase()
            .replace(" ", "")
            .reversed()
        return text
    }

    /**
     * This will help to return detail log for an exception
     *
     * @param mcdException exception instance in which detail log is required
     * @param context application context to retrieve version code of application
     *
     *@return a string with detail log information
     */
    fun getDetailedLog(mcdException: McDException, context: Context?): String {
        // The detailed log always uses the horizontal layout with "-", so the whole code fits on
        // the single "Code:" line.
        return createDetailedLog(
            className = mcdException.reference,
            reason = mcdException.error.name,
            code = retrieveCode(
                mcdException = mcdException,
                divider = "-",
                horizontal = true,
                context = context
            )
        )
    }

    /**
     * Function that return McD code with the numeric error code (if present)
     *
     * @param mcdException Mcd error which want to transform in code
     * @param divider Character to separate item in McD code
     * @param addSuffix whether the divider is appended after the code
     * @return McD code followed by the numeric error code if present
     */
    fun getMcDCodes(
        mcdException: McDException,
        divider: String = "",
        addSuffix: Boolean = false
    ): String {
        val errorCode = mcdException.error.code
        // A code of 0.0 means the error has no numeric part. Any other value is printed with
        // toString, so 401.0 appears as "401.0".
        val errorCodeString = if (errorCode != 0.0) {
            errorCode.toString().addSuffix(
                suffix = divider,
                condition = addSuffix
            )
        } else {
            ""
        }
        // The divider follows the McD code when a numeric code comes next, or when the caller
        // asked for a suffix. A blank McD code never gets one. Example: D1 with 401.0, "-" and a
        // suffix gives "D1-401.0-".
        return toMcDCode(mcdException.error).addSuffix(
            suffix = divider,
            condition = errorCodeString.isNotEmpty() || (errorCodeString.isEmpty() && addSuffix)
        ).plus(
            errorCodeString
        )
    }

    /**
     * Function for retrieving the full error code: McD code, error position and app version
     *
     * @param mcdException exception instance in which request is required
     * @param divider string to divide portion of error
     * @param horizontal error orientation (horizontal or vertical)
     * @param context application context to retrieve version code of application
     *
     * @return McD code, error position and app version
     */
    fun retrieveCode(
        mcdException: McDException,
        divider: String = "",
        horizontal: Boolean = false,
        context: Context? = null
    ): String {
        val code = createCode(
            mcdException = mcdException,
            divider = divider,
            horizontal = horizontal
        )
        return code.first + code.second + context.getAppVersion(divider, horizontal)
    }

    /**
     * Function for mirroring a lowercase letter in the alphabet (a <-> z, b <-> y, ...)
     *
     * @param character
     *
     *@return a character after transformation
     */
    private fun substitute(character: Char): Char {
        if (character in 'a'..'z') {
            // This mirrors the letter across the alphabet as 'a' + 'z' - c. For 'c' that is 97 +
            // 122 - 99 = 120, which is 'x'. Letters outside a to z are returned unchanged.
            return ('a'.code + 'z'.code - character.code).toChar()
        }
        return character
    }

    /**
     * Function for adding suffix to a text
     *
     * @param suffix add suffix to text
     * @param condition to check whether it satisfies add suffix or not
     *
     *@return a text after adding suffix
     */
    private fun String.addSuffix(
        suffix: String,
        condition: Boolean = true
    ): String {
        // Blank text is returned as is, so an empty part never leaves a lone divider behind.
        return if (isNotBlank() && condition) {
            this + suffix
        } else {
            this
        }
    }

    /**
     * Function for adding prefix to a text
     *
     * @param prefix add prefix to text
     * @param condition to check whether it satisfies add prefix or not
     *
     *@return a text after adding prefix
     */
    private fun String.addPrefix(
        prefix: String,
        condition: Boolean = true
    ): String {
        return if (isNotBlank() && condition) {
            prefix + this
        } else {
            this
        }
    }

    /**
     * Function for getting app version
     *
     * @param divider string to divide portion of error
     * @param horizontal error orientation (horizontal or vertical)
     *
     * @return app version
     */
    private fun Context?.getAppVersion(
        divider: String = "",
        horizontal: Boolean
    ): String {
        val text = this?.let {
            try {
                it.packageManager.getPackageInfo(
                    it.packageName,
                    0
                ).longVersionCode
            } catch (exception: PackageManager.NameNotFoundException) {
                Timber.tag(TAG_PACKAGE_MANAGER).e("failed to get version code from package manager")
                null
            }
        } ?: return ""

        // Horizontal layout puts the divider in front of the version. Vertical layout ends the
        // version with a line break instead.
        return if (horizontal) {
            "$divider$text"
        } else {
            "$text\n"
        }
    }

    private fun getErrorPosition(
        mcdException: McDException,
        divider: String = "",
        horizontal: Boolean = false
    ): String {
        // Only the first stack frame's line number is used. Without a stack trace the position is
        // empty, and the McD code gets no trailing divider.
        val lineNumber = mcdException.stackTrace.firstOrNull()?.lineNumber?.toString()
        if (lineNumber != null) {
            // Matches every group of five characters that is not at the end of the text
            val everyFiveChars = ".....(?!\$)".toRegex()
            val encodedReference = mcdException.reference.encode()
            val fullLineNumber = encodedReference.replace(everyFiveChars, "\$0$divider").addSuffix(
                suffix = divider,
                condition = lineNumber.isNotEmpty()
            ) + lineNumber
            return if (horizontal) {
                fullLineNumber
            } else {
                // In vertical layout the position starts on its own line below the McD code.
                fullLineNumber.addPrefix("\n")
            }
        } else {
            return ""
        }
    }

    private fun toMcDCode(mcdError: McDError): String {
        // The first McDCode whose identifier matches wins. Errors without an entry, such as
        // OPTIONAL_UPDATE, give "".
        return McDCode.values().find { it.identifier == mcdError }?.name.orEmpty()
    }

    private fun String.encode(): String {
        return encodeWithOcean(string = this)
    }

    private fun createDetailedLog(
        className: String,
        reason: String,
        code: String
    ): String {
        // Blank fields are dropped by formatText, so a blank reference leaves out the ClassName
        // line.
        val log = " \n--------------------------------------------\n" +
            className.formatText("ClassName") +
            reason.formatText("Reason") +
            code.formatText("Code") +
            "--------------------------------------------"
        return log
    }

    /***
     * This will allow add title or remove empty space
     *
     * @param title heading of text
     *
     * @return text with title, or an empty text when the text is blank
     */
    private fun String.formatText(title: String = ""): String {
        return if (isNotBlank()) {
            if (title.isNotBlank()) {
                "$title: $this\n"
            } else {
                "$this\n"
            }
        } else {
            ""
        }
    }

    companion object {
        private const val TAG_PACKAGE_MANAGER = "PackageManager"
    }
}
