/*
 * Names four polling states for order creation.
 */
package app.gmal.mop.mcd.order.internalmodels

enum class OrderCreationStatusType {
    Polling202, Polling206, Polling409, PollingRecovery
}
