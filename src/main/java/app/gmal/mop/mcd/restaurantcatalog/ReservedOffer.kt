/*
 * An Offer that also carries a reserved offer id and an optional cart id.
 */
package app.gmal.mop.mcd.restaurantcatalog

public interface ReservedOffer : Offer {
    public val reservedOfferId: String
    public val plexureCartId: String?
}
