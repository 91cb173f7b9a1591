/*
 * Adapts an SDK RedeemedOffer to the RedeemedOfferModelWrapper interface, reading each property
 * once at construction and giving every property a Gson name equal to its Kotlin name.
 */
package mcdonalds.dataprovider.vmob.offer.model

import co.braviria.sdk.content.offer.model.RedeemedOffer
import com.google.gson.annotations.SerializedName
import java.util.Date
import mcdonalds.dataprovider.offers.model.RedeemedOfferModelWrapper

class VMobRedeemedOfferWrapper(redeemedOffer: RedeemedOffer) : RedeemedOfferModelWrapper {

    /**
     * offerId is turned into text with toString, so it is exposed and serialized as a string.
     */
    @SerializedName("offerId") override val offerId: String = redeemedOffer.offerId.toString()

    @SerializedName("offerInstanceId") override val offerInstanceId: String = redeemedOffer.offerInstanceId

    @SerializedName("title") override val title: String = redeemedOffer.title

    @SerializedName("startDate") override val startDate: Date = redeemedOffer.startDate

    @SerializedName("endDate") override val endDate: Date = redeemedOffer.endDate

    @SerializedName("redemptionDate") override val redemptionDate: Date = redeemedOffer.redemptionDate

    /**
     * The source's isBurnt value is stored under the name burnt for both the interface and Gson.
     */
    @SerializedName("burnt") override val burnt: Boolean = redeemedOffer.isBurnt

    /**
     * This is the only nullable property here, so a null burn date from the source passes through
     * unchanged.
     */
    @SerializedName("burnDate") override val burnDate: Date? = redeemedOffer.burnDate

}
