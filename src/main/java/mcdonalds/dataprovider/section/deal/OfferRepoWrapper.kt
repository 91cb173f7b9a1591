/*
 * Adapts raw offer data supplied by subclasses to the Offer interface by deriving display text,
 * ids, requirements, claim type, activation and expiry from tags, subclass values and
 * configuration keys. Subclasses provide the abstract values such as ids, tags, redemption and
 * burn dates and timing fields. The getters here recompute their results from those values on
 * every read. Fields that are set from outside (vmobOfferActive, manualCalcylatedActivation,
 * redeemedOffer, isLoyalty, loyaltyInstanceId) change what isActivated, activation,
 * serverRedeemable and the point figures return. The companion's expiry helpers try the configured
 * active duration first, then redemptionCodeValidTime in minutes, and fall back to ten minutes
 * after redemption.
 */
package mcdonalds.dataprovider.section.deal

import android.text.TextUtils
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import java.util.Date
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.DateTimeConverter
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.MarketConfiguration.ClaimType
import mcdonalds.dataprovider.config.delivery_enabled
import mcdonalds.dataprovider.general.model.WeekDays
import mcdonalds.dataprovider.loyalty.model.ClosestRestaurant
import mcdonalds.dataprovider.loyalty.model.Offer
import mcdonalds.dataprovider.loyalty.model.OfferActivation
import mcdonalds.dataprovider.loyalty.model.OfferActivationInfo
import mcdonalds.dataprovider.loyalty.model.OfferRequirement
import mcdonalds.dataprovider.loyalty.model.ReserveOffer
import mcdonalds.dataprovider.resources.MustacheStringTransformer

abstract class OfferRepoWrapper : Offer {
    /**
     * When non-null, this is returned as activation in place of the activation computed from
     * redemption dates.
     */
    var manualCalcylatedActivation: OfferActivation? = null
    /**
     * Backs isActivated, and reading isOfferStillActive can overwrite it as a side effect.
     */
    var vmobOfferActive = false
    var vmobTerms: String? = null
    /**
     * Its redemptionDate, redemptionText and redemptionExpiryDate take precedence over
     * lastRedemptionDate when the activation is built.
     */
    var redeemedOffer: RedeemedOfferRepoWrapper? = null
    /**
     * When true, serverRedeemable also requires loyaltyInstanceId, and point values count even
     * while the offer is not activated.
     */
    var isLoyalty: Boolean = false

    open abstract val offerId: Int
    abstract val offerTitle: String

    override val name: String
        get() = MustacheStringTransformer.getsInstance().applyTransform(offerTitle)
    open abstract val offerDescription: String
    open abstract val contentUrl:String?

    override val offerTemplateId: String
        get() = offerId.toString()

    override val terms: String?
        get() = vmobTerms

    open abstract val weight: Int
    open abstract val isOfferRedeemable: Boolean
    open abstract val isOfferReturned: Boolean
    abstract override val isOfferReserved: Boolean
    abstract override val tags: List<String>
    open abstract val lastRedemptionDate: LocalDateTime?
    open abstract val lastBurnDate: LocalDateTime?
    abstract override val isReward: Boolean
    open abstract val endTime: Date?
    open abstract val instanceId:String

    /**
     * Concatenates the two values: offerId 42 with instanceId "abc" gives "42abc", while an offer
     * with a loyaltyInstanceId gives just "42".
     */
    override val id: String
        get() = offerId.toString() + offerInstanceId


    /**
     * Empty whenever loyaltyInstanceId is set, so the subclass instanceId is then left out of id.
     */
    val offerInstanceId get() = if (loyaltyInstanceId == null) instanceId else ""

    /**
     * Returned offers get Int.MAX_VALUE and so order after every weighted offer.
     */
    override val orderPoint: Int
        get() = if (isOfferReturned) Integer.MAX_VALUE else weight
    open abstract val pointValue: Int?
    var loyaltyInstanceId: String? = null

    /**
     * A loyalty offer without loyaltyInstanceId is never server-redeemable, whatever
     * isOfferRedeemable says.
     */
    override val serverRedeemable: Boolean
        get() = if (isLoyalty) {
            if (loyaltyInstanceId == null) {
                false
            } else {
                isOfferRedeemable
            }
        } else {
            isOfferRedeemable
        }

    override val isActivated: Boolean
        get() = vmobOfferActive

    override val linkableOffer: Boolean
        get() = this.tags.contains("linkable_offer")

    open abstract val redemptionCodeValidTime: Int?

    override val requirements: List<OfferRequirement>
        get() = getVMobRequirements()

    override val activation: OfferActivation?
        get() = if (manualCalcylatedActivation != null) manualCalcylatedActivation else getVMobOfferActivation()

    override val activationInfo: List<OfferActivationInfo>
        get() = getVMobActivationInfo()

    /**
     * The hide_expire_date tag suppresses the expiry. Otherwise endTime goes through
     * DateTimeConverter's zone offset.
     */
    override val expire: Date?
        get() = if (tags.contains("hide_expire_date")) {
            null
        } else {
            // The local copy lets the null check smart-cast an open abstract property.
            val endTime = endTime
            if (endTime == null) null else DateTimeConverter.getDateTimeZoneOffsetted(endTime)
        }

    override val text: String
        get() = MustacheStringTransformer.getsInstance().applyTransform(offerDescription)

    /**
     * Null and empty contentUrl both yield null.
     */
    override val useUrl: String?
        get() = if (TextUtils.isEmpty(contentUrl)) null else contentUrl

    override var linkedOfferList: List<Offer.LinkedOffer?>? = null

    abstract fun setReservedOffer(reserveOffer: ReserveOffer)

    /**
     * The getter always returns true. Its real effect applies to non-repeatable, non-returned
     * offers that have a lastRedemptionDate: it resets vmobOfferActive to whether UTC now is still
     * before that redemption's code expiry.
     */
    override val isOfferStillActive: Boolean get() {
        if (!isRepeatable && !isOfferReturned) {
            lastRedemptionDate?.let {
                vmobOfferActive = DateTimeConverter.getUTCNow().isBefore(manualCalculateCodeExpiryDate(it, this))
            }
        }
        return true
    }

    override fun matches(searchMethod: (Offer) -> Boolean): Boolean {
        return super.matches(searchMethod)
    }

    override val deletable: Boolean
        get() = this.tags.contains("deletable_deal")

    override val textBackgroundColor: String?
        get() = null

    override val codeCopyable: Boolean
        get() = this.tags.contains("copyable_numeric_code")

    open abstract val dailyStartTime: Int?

    open abstract val dailyEndTime: Int?

    open abstract val closestRestaurant: ClosestRestaurant?

    open abstract val daysOfWeekAvailable: List<Int>

    open abstract val repeatDaysNumber: Int

    open abstract val repeatLimit: Int?

    open abstract val burntCount: Int

    open abstract val isRepeatable: Boolean

    override val claimType: ClaimType
        get() = getOfferClaimType()

    /**
     * Maps channel tags to requirements in tag order, so a duplicated tag is added twice. When
     * more than one channel remains, they are wrapped in a single MultiChannel; otherwise zero or
     * one is added directly.
     */
    private fun addChannelRequirements(requirements: ArrayList<OfferRequirement>) {
        val presentChannelRequirementList = ArrayList<OfferRequirement>()
        var requirementMapping = mapOf<String, OfferRequirement>(
            "cold_kiosk" to OfferRequirement.ColdKiosk,
            "delivery" to OfferRequirement.Delivery,
            "drive_through" to OfferRequirement.DriveThrough,
            "front_counter" to OfferRequirement.FrontCounter,
            "kiosk_cso" to OfferRequirement.Kiosk,
            "mc_cafe" to OfferRequirement.McCafe,
            "walk_through" to OfferRequirement.WalkThrough,
            "mop_pod" to OfferRequirement.MOPOnly,
            "in_restaurant_only" to OfferRequirement.InRestaurantOnly,
            "exclude_schedule" to OfferRequirement.ExcludeSchedule
        )

        for (tag in tags) {
            requirementMapping.forEach { (key, value) ->
                if (tag == key) {
                    presentChannelRequirementList.add(value)
                }
            }
        }

        // This runs before the count, so with delivery disabled, tags drive_through and
        // exclude_schedule yield a plain DriveThrough rather than a MultiChannel. remove drops
        // only the first ExcludeSchedule.
        if (!ConfigurationManager.instance.delivery_enabled) {
            presentChannelRequirementList.remove(OfferRequirement.ExcludeSchedule)
        }

        if (presentChannelRequirementList.size > 1) {
            requirements.add(
                OfferRequirement.MultiChannel(
                    presentChannelRequirementList
                )
            )
        } else {
            requirements.addAll(presentChannelRequirementList)
        }
    }

    private fun getOfferClaimType(): ClaimType {
        // The first tag matching one of the four claim tags decides; continue skips every other
        // tag.
        for (tag in tags) {
            return when (tag) {
                "scan_and_go_qr" -> ClaimType.SCAN_AND_GO_QR
                "scan_and_go_numeric" -> ClaimType.SCAN_AND_GO_NUMERIC_CODE
                "scan_and_go_bar_code" -> ClaimType.SCAN_AND_GO_BAR_CODE
                "show_and_go" -> ClaimType.SHOW_AND_GO
                else -> continue
            }
        }
        // Reached only when no tag names a claim type, so the market's configured claim type
        // applies.
        return MarketConfiguration.resolveClaimType(ConfigurationManager.instance.getStringForKey("loyalty.claimType"))
    }

    private fun getVMobActivationInfo(): List<OfferActivationInfo> {
        val activationInfoList = ArrayList<OfferActivationInfo>()

        val vmobPoints = getVMobPoints()
        // Zero points, including the case where points do not apply, adds no Points entry.
        if (vmobPoints != 0) {
            activationInfoList.add(OfferActivationInfo.Points(vmobPoints))
        }

        // Seconds are chosen in order: configured milliseconds divided by 1000, else
        // redemptionCodeValidTime times 60, else 600. For example "PT15M" gives 900000 ms and so
        // 900 s, and a valid time of 5 gives 300 s. A configured duration that fails to parse
        // throws here.
        val remoteDuration = getRemoteConfigOfferDuration()
        val remoteActiveDuration = remoteDuration?.div(1000)
        val activeTime = redemptionCodeValidTime?.times(60)
        val defaultActiveTime = remoteActiveDuration ?: activeTime ?: 600
        activationInfoList.add(OfferActivationInfo.RedeemIn(defaultActiveTime))

        return activationInfoList
    }

    /**
     * Non-null only when activated. The expiry chain is: configured duration, then the redeemed
     * offer's own expiry, then a positive redemptionCodeValidTime, then ten minutes.
     */
    private fun getVMobOfferActivation(): OfferActivation? {
        return if (isActivated) {
            // With neither a redeemed-offer date nor lastRedemptionDate, the `!!` throws
            // NullPointerException.
            val redemptionDate = redeemedOffer?.redemptionDate ?: lastRedemptionDate!!
            OfferActivation(
                redeemedOffer?.redemptionText,
                redemptionDate,
                getRemoteConfigExpiryDate(redemptionDate) ?: redeemedOffer?.redemptionExpiryDate
                ?: getVmobFallbackTime(redemptionDate, this) ?: getFallBackTime(redemptionDate)
            )
        } else {
            null
        }
    }

    private fun getVMobPoints(): Int {
        val pv = pointValue
        // Points apply only when a point value exists and the offer is loyalty or activated;
        // otherwise the result is 0.
        return if (pv == null || !(isLoyalty || isActivated)) {
            0
        } else {
            pv
        }
    }

    /**
     * Requirements are appended in a fixed order. Channel requirements come after DeliveryOnly,
     * and ReservedForMOP always comes last.
     */
    private fun getVMobRequirements(): List<OfferRequirement> {
        val requirements = ArrayList<OfferRequirement>()

        if (tags.contains("local_offer")) {
            closestRestaurant?.let {
                requirements.add(OfferRequirement.LocalOffer(it.id, it.name, it.externalId))
            }
        }
        // The tag or the market-wide configuration flag alone is enough to add this.
        if (tags.contains("restaurants_accepting_offers") || ConfigurationManager.instance.getBooleanForKey("loyalty.showRestaurantsAcceptOffers")) {
            requirements.add(OfferRequirement.OnlySpecificRestaruant)
        }
        // Members-only is the default; only the unregister_redeemable tag lifts it.
        if (!tags.contains("unregister_redeemable")) {
            requirements.add(OfferRequirement.MembersOnly())
        }
        val dailyStartTime = dailyStartTime
        val dailyEndTime = dailyEndTime
        // Both bounds are needed, and each is multiplied by 60: start 9 and end 17 become 540 and
        // 1020.
        if (dailyStartTime != null && dailyEndTime != null) {
            requirements.add(
                OfferRequirement.DayTimInterval(
                    dailyStartTime * 60,
                    dailyEndTime * 60
                )
            )
        }

        val daysOfWeekAvailable = daysOfWeekAvailable
        // Only a partial week restricts. Seven days or an empty list adds nothing. Days map 0 to
        // Sunday through 6 to Saturday, and any other value throws, failing the whole requirements
        // read.
        if (!(daysOfWeekAvailable.size == 7 || daysOfWeekAvailable.isEmpty())) {
            requirements.add(OfferRequirement.Weekday(daysOfWeekAvailable.map { day -> when(day){
                0 -> WeekDays.Sunday
                1 -> WeekDays.Monday
                2 -> WeekDays.Tuesday
                3 -> WeekDays.Wednesday
                4 -> WeekDays.Thursday
                5 ->  WeekDays.Friday
                6 ->  WeekDays.Saturday
                else -> {
                    throw IllegalArgumentException("A unknown weekday has been received from Plexure")
                }
            }}))
        }
        if (isRepeatable) {
            // A missing repeatLimit is passed as -1.
            requirements.add(OfferRequirement.Repeatable(repeatDaysNumber,repeatLimit ?: -1))
        }
        if (getVMobPoints() > 0) {
            requirements.add(OfferRequirement.PointCost(getVMobPoints()))
        }
        if (tags.contains("requirement_delivery")) {
            requirements.add(OfferRequirement.DeliveryOnly)
        }
        addChannelRequirements(requirements)

        if (isOfferReserved) {
            requirements.add(OfferRequirement.ReservedForMOP)
        }

        return requirements
    }

    /**
     * False without a redemption date, or when the last burn is at or after the last redemption.
     * Otherwise the offer stays active until the code expiry computed from the redemption date.
     */
    fun calculateIsActive(): Boolean {
        lastRedemptionDate?.run {
            val lastBurn = lastBurnDate
            // Inside run, this is the LocalDateTime, which is why the wrapper is passed as
            // this@OfferRepoWrapper below.
            if (lastBurn != null && ((this.isBefore(lastBurn)) || this.compareTo(lastBurn) == 0)) {
                return false
            }
            return DateTimeConverter.getUTCNow().isBefore(manualCalculateCodeExpiryDate(this, this@OfferRepoWrapper))
        }
        return false
    }

    companion object {
        /**
         * Default code lifetime of ten minutes after redemption.
         */
        private fun getFallBackTime(redeemedDate: LocalDateTime): LocalDateTime {
            return redeemedDate.plusMinutes(10)
        }

        // Parses the configured active duration text and returns it in milliseconds
        private fun getRemoteConfigOfferDuration(): Int? {
            val enableIndividualActiveDuration = ConfigurationManager.instance.getBooleanForKey("loyalty.enableIndividualActiveDuration")
            val remoteOfferActiveDuration = ConfigurationManager.instance.getStringForKey("loyalty.offerActiveDuration")

            // No global duration applies when per-offer durations are enabled or the key is
            // absent.
            return if (enableIndividualActiveDuration || remoteOfferActiveDuration == null) {
                null
            }
            else {
                // An ISO-8601 duration such as "PT15M"; unparseable text throws DateTimeParseException,
                // so every caller of the duration can throw. The result is in milliseconds, so
                // "PT15M" gives 900000; callers divide by 1000 to get seconds.
                Duration.parse(remoteOfferActiveDuration).toMillis().toInt()
            }
        }


        /**
         * Only a positive valid time counts. Zero or negative yields null, so the activation chain
         * moves on to the ten-minute fallback.
         */
        private fun getVmobFallbackTime(redeemedDate: LocalDateTime, offerRepoWrapper: OfferRepoWrapper): LocalDateTime? =
            offerRepoWrapper.redemptionCodeValidTime?.let {
                if (it > 0) {
                    redeemedDate.plusMinutes(it.toLong())
                } else {
                    null
                }
            }

        /**
         * Converts the configured milliseconds to whole seconds: "PT15M" puts the expiry 900
         * seconds after redemption.
         */
        fun getRemoteConfigExpiryDate(redemptionDate: LocalDateTime): LocalDateTime? {
            return getRemoteConfigOfferDuration()?.let {
                redemptionDate.plusSeconds(it / 1000L)
            }
        }

        /**
         * Unlike getVmobFallbackTime, this uses any non-null redemptionCodeValidTime, even zero or
         * negative, before falling back to ten minutes.
         */
        fun manualCalculateCodeExpiryDate(date: LocalDateTime, offerRepoWrapper: OfferRepoWrapper) =
            getRemoteConfigExpiryDate(date) ?: offerRepoWrapper.redemptionCodeValidTime?.let {
                date.plusMinutes(it.toLong())
            } ?: getFallBackTime(date)
    }
}
