/*
 * Lists the payment steps, each with a lowercase string id.
 */
package app.gmal.mop.analytics.order.v2

enum class PaymentStep(val id: String) {
    PREREQUISITE("prerequisite"),
    INITIAL("initial"),
}
