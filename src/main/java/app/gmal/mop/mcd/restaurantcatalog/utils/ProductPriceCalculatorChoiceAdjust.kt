/*
 * Evaluates a price-adjust JavaScript expression over three price arrays and returns the result as
 * an Int. Nullable lists are turned into JavaScript arrays and bound to the variables b, p and s.
 * The result is read as a Long and must fit in an Int. Conversion, evaluation and range failures
 * all surface as ProductPriceCalculatorChoiceAdjustException.
 */
package app.gmal.mop.mcd.restaurantcatalog.utils

import app.gmal.mop.javascript.JavascriptArray
import app.gmal.mop.javascript.JavascriptContext
import app.gmal.mop.javascript.JavascriptException
import app.gmal.mop.javascript.JavascriptNull
import app.gmal.mop.javascript.JavascriptNumber
import app.gmal.mop.javascript.JavascriptValueException
import app.gmal.mop.javascript.evaluateExpression

class ProductPriceCalculatorChoiceAdjust(private val context: JavascriptContext) {

    fun adjust(
        expression: String,
        basePrices: List<Int?>,
        grillPrices: List<Int?>,
        selectedChoice: List<Int?>,
    ): Int {
        // Each list is bound even when it is empty, so the expression can always refer to b, p and
        // s.
        val variables = mapOf(
            basePricesName to basePrices.toJavascriptArray(),
            grillPricesName to grillPrices.toJavascriptArray(),
            selectedChoiceName to selectedChoice.toJavascriptArray(),
        )
        val evaluation = try {
            context.evaluateExpression(
                expression,
                variables,
            ).toLong()
        } catch (e: JavascriptValueException) {
            throw ProductPriceCalculatorChoiceAdjustException(
                "Expression `$expression` evaluated to invalid type: ${e.message}",
                e
            )
        } catch (e: JavascriptException) {
            throw ProductPriceCalculatorChoiceAdjustException("Could not evaluate adjust expression: `$expression`", e)
        }
        // The result is read as a Long so that out-of-range values can be rejected rather than
        // truncated. For example, 3000000000 exceeds Int.MAX_VALUE and throws.
        if (evaluation !in Int.MIN_VALUE.toLong()..Int.MAX_VALUE.toLong()) {
            // This error has no cause because no script exception occurred.
            throw ProductPriceCalculatorChoiceAdjustException(
                "Expression `$expression` evaluated to $evaluation which does not fit in an Int"
            )
        }
        return evaluation.toInt()
    }

    companion object {
        /**
         * Null entries become JavascriptNull instead of being dropped, so every price keeps its
         * index. For example, [null, 250] becomes an array where index 1 is 250.
         */
        private fun List<Int?>.toJavascriptArray(): JavascriptArray =
            JavascriptArray(
                map { item ->
                    item?.let {
                        JavascriptNumber(it)
                    } ?: JavascriptNull
                }
            )
    }
}
