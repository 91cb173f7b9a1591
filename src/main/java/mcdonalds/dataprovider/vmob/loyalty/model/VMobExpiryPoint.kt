/*
 * Adapts an SDK loyalty-card expiry entry to the app's ExpiryPoint, reading its expiry date and
 * points once, when the object is constructed.
 */
package mcdonalds.dataprovider.vmob.loyalty.model

import co.braviria.sdk.content.loyaltycard.model.LoyaltyCardExpiryPoints
import java.util.Date
import mcdonalds.dataprovider.loyalty.model.ExpiryPoint

class VMobExpiryPoint(vmobPoint: LoyaltyCardExpiryPoints): ExpiryPoint {
    override val expire: Date = vmobPoint.expiryDate
    override val points: Int = vmobPoint.points
}
