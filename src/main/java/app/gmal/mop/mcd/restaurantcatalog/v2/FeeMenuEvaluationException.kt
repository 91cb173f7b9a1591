/*
 * Reports a failed fee menu evaluation as an IllegalArgumentException, with the optional
 * JavascriptException as its cause.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.javascript.JavascriptException

class FeeMenuEvaluationException : IllegalArgumentException {
    constructor(message: String, e: JavascriptException?) : super(message, e) {}
}
