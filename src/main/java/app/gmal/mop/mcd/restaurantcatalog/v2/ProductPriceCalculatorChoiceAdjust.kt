/*
 * Evaluates a choice option's adjust expression in a JavaScript context and returns the result as
 * an Int price in minor units. Base prices and grill prices are passed to the expression as two
 * array arguments. Any evaluation error is rethrown as
 * ProductPriceCalculatorChoiceAdjustException, and so is any result that does not fit in an Int.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.javascript.JavascriptArray
import app.gmal.mop.javascript.JavascriptContext
import app.gmal.mop.javascript.JavascriptException
import app.gmal.mop.javascript.JavascriptName
import app.gmal.mop.javascript.JavascriptNull
import app.gmal.mop.javascript.JavascriptNumber
import app.gmal.mop.javascript.JavascriptValueException
import app.gmal.mop.javascript.evaluateExpression

internal class ProductPriceCalculatorChoiceAdjust(private val context: JavascriptContext) {

    @Suppress("NAME_SHADOWING")
    private fun buildArguments(basePrice: List<Int?>, grillPrices: List<Int?>): Map<JavascriptName, JavascriptArray> {
        // The expression reads the two lists through the argument names b and p.
        return mapOf(
            ADJUST_BASE_PRICE_ARRAY_ARG to basePrice.toJavascriptArray(),
            ADJUST_GRILL_PRICE_ARRAY_ARG to grillPrices.toJavascriptArray()
        )
    }

    /**
     * Null prices become JavaScript null rather than being dropped, so each array position still
     * matches its option index.
     */
    private fun List<Int?>.toJavascriptArray(): JavascriptArray = JavascriptArray(
        values = map { price ->
            if (price == null) {
                JavascriptNull
            } else {
                JavascriptNumber(price)
            }
        }
    )

    @Suppress("NAME_SHADOWING")
    fun adjust(expression: String, basePrices: List<Int?>, grillPrices: List<Int?>): Int {
        val args = buildArguments(basePrices, grillPrices)
        // The value-type handler comes first so that bad-result errors get their own message
        // before the general evaluation handler.
        val price: Long = try {
            evaluateExpression(context, expression, args).toLong()
        } catch (error: JavascriptValueException) {
            throw ProductPriceCalculatorChoiceAdjustException(
                message = "Expression `$expression`" + " evaluated to invalid type: " + error.message,
                e = error
            )
        } catch (error: JavascriptException) {
            throw ProductPriceCalculatorChoiceAdjustException(
                message = "Could not evaluate adjust expression: `$expression`",
                e = error
            )
        }

        // The result is read as a Long so that out-of-range values can be caught here rather than
        // wrapping. For example, 3000000000 throws instead of turning negative.
        if (price !in Int.MIN_VALUE.toLong()..Int.MAX_VALUE.toLong()) {
            throw ProductPriceCalculatorChoiceAdjustException(
                "Expression `$expression` evaluated to $price" + " which does not fit in an Int"
            )
        }
        return price.toInt()
    }
}
