/*
 * Runs fee-menu JavaScript expressions in the shared context and converts the result to a Boolean
 * or a Long. Both methods report every failure as FeeMenuEvaluationException and keep the original
 * exception as the cause.
 */
package app.gmal.mop.mcd.restaurantcatalog.utils

import app.gmal.mop.javascript.JavascriptContext
import app.gmal.mop.javascript.JavascriptException
import app.gmal.mop.javascript.JavascriptValueException
import app.gmal.mop.javascript.evaluateExpression

/**
 * Evaluates feeMenus Javascript expressions
 */
class FeeMenuEvaluation(private val context: JavascriptContext) {
    /**
     * @param expression the expression whose result is a boolean.
     */
    fun evaluateBoolean(expression: String): Boolean =
        try {
            // No variables are supplied, so the expression can use only what the context already
            // holds.
            context.evaluateExpression(
                expression,
            ).toBoolean()
        } catch (e: JavascriptValueException) {
            // A result that cannot be converted is caught first and reported with the conversion
            // message.
            throw FeeMenuEvaluationException(
                "Expression `$expression` evaluated to invalid type: ${e.message}",
                e
            )
        } catch (e: JavascriptException) {
            // Other script failures get a generic message naming the expression.
            throw FeeMenuEvaluationException("Could not evaluate expression: `$expression`", e)
        }

    /**
     * @param expression the expression whose result is a long.
     */
    fun evaluateLong(expression: String): Long =
        try {
            // This goes through the same evaluation path as evaluateBoolean, but the result is
            // converted with toLong instead.
            context.evaluateExpression(
                expression,
            ).toLong()
        } catch (e: JavascriptValueException) {
            throw FeeMenuEvaluationException(
                "Expression `$expression` evaluated to invalid type: ${e.message}",
                e
            )
        } catch (e: JavascriptException) {
            throw FeeMenuEvaluationException("Could not evaluate expression: `$expression`", e)
        }
}
