/*
 * Contract for registering an FCM token as a notification recipient for an order.
 */
package app.gmal.mop.mcd.order.api

import app.gmal.mop.mcd.order.internalmodels.api.Order

interface OrderReadyNotificationRecipientApi {
  suspend fun registerNotificationRecipient(order: Order, fcmToken: String)
}
