/*
 * Reports a failed time evaluation for a conditional menu modification, keeping any
 * JavascriptException as its cause.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.javascript.JavascriptException

class ConditionalMenuModificationTimeEvaluationException: IllegalArgumentException {
    constructor(message: String, e: JavascriptException?) : super(message, e) {}
}
