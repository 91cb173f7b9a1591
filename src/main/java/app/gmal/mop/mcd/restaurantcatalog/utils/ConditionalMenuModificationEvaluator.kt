package app.gmal.mop.mcd.restaurantcatalog.utils

import app.gmal.mop.javascript.JavascriptContext
import app.gmal.mop.javascript.JavascriptException
import app.gmal.mop.javascript.JavascriptString
import app.gmal.mop.javascript.JavascriptValueException
import app.gmal.mop.javascript.evaluateExpression
import app.gmal.mop.time.now
import com.ralnotra.lib.gmalmopcore.time.ExtendedClockImp
import kotlinx.datetime.LocalTime

/**
 * Evaluates ConditionalMenuModification's time expression.
 */
class ConditionalMenuModificationEvaluator(
    private val context: JavascriptContext,
) {
    /**
     * @param expression the expression whose result is a boolean.
     * @param clock the time to use while validating the expression,
     * accesible as a string via variable t
     */
    fun evaluate(expression: String, clock: LocalTime? = LocalTime.now(ExtendedClockImp())): Boolean {
        // The default clock is read at each call. A null clock reaches the expression as the
        // string "null", since Kotlin's toString on null returns it.
        val variables = mapOf(Variable to JavascriptString(clock.toString()))
        return try {
            context.evaluateExpression(
                expression,
                variables,
            ).toBoolean()
        } catch (e: JavascriptValueException) {
            // Caught before the general handler so a result of the wrong type gets its own
            // message.
            throw ConditionalMenuModificationTimeEvaluationException(
                "Expression `$expression` evaluated to invalid type: ${e.message}",
                e
            )
        } catch (e: JavascriptException) {
            // Any other evaluation failure is wrapped with the expression text so the failing rule
            // can be identified.
            throw ConditionalMenuModificationTimeEvaluationException("Could not evaluate expression: `$expression`", e)
        }
    }
}
