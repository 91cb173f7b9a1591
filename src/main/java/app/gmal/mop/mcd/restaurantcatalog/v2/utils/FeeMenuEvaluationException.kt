/*
 * An IllegalArgumentException that forwards its message and optional JavascriptException cause
 * unchanged.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2.utils

import app.gmal.mop.javascript.JavascriptException

class FeeMenuEvaluationException(
    message: String,
    e: JavascriptException?,
) : IllegalArgumentException(message, e)
