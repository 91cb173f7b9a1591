/*
 * Declares the State attribute key that stores the user's DeliveryInformation.
 */
@file:JvmName("DeliveryDataProviderKt")

package app.gmal.mop.state

import app.gmal.mop.mcd.order.clientmodels.DeliveryInformation
import com.ralnotra.lib.gmalmopcore.utils.AttributeKey

val deliveryDataAttribute = AttributeKey<DeliveryInformation>("DeliveryInformation")
