/*
 * Contract for registering an order's notification recipient from a market id, platform, FCM token
 * and push-to-start live activity token.
 */
package app.gmal.mop.mcd.order.api

import app.gmal.mop.mcd.order.internalmodels.api.Order

interface LiveActivityNotificationRecipientApi {
  suspend fun registerNotificationRecipient(order: Order, marketId: String, platform: String, fcmToken: String, pushToStartLiveActivityToken: String)
}
