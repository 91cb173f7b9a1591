/*
 * Adapts an SDK offer to the app's Offer interface, mostly by reading its fields and tags each
 * time a property is accessed. Activation state is computed once at construction into
 * vmobOfferActive; isActivated reads it, isOfferStillActive recomputes it, and activation, points
 * and activation info all depend on it. A code's expiry is derived from its redemption date, using
 * a remote-config ISO period, the offer's own validity in minutes, or a ten-minute default.
 * Callers can set redeemedOffer, isLoyalty, vmobTerms, loyaltyInstanceId and
 * manualCalcylatedActivation after construction to change what the wrapper reports.
 */
package mcdonalds.dataprovider.vmob.loyalty.model

import android.text.TextUtils

import co.braviria.sdk.common.model.ImageFormat
import co.braviria.sdk.content.offer.model.RedeemedOffer
import co.braviria.sdk.content.offer.model.Offer as VmobOffer

import com.AnimationTagUtils
import com.MustacheRenderer
import com.OfferClaim.ClaimType
import com.RemoteConfig

import java.util.Calendar
import java.util.Date

import mcdonalds.dataprovider.general.model.WeekDays
import mcdonalds.dataprovider.loyalty.model.Offer
import mcdonalds.dataprovider.loyalty.model.OfferActivation
import mcdonalds.dataprovider.loyalty.model.OfferActivationInfo
import mcdonalds.dataprovider.loyalty.model.OfferRequirement

import org.joda.time.format.ISOPeriodFormat

/**
 * Wrapper to convert the [VmobOffer] model  into [Offer]
 */
internal class VMobOfferWrapper(val vmobOffer: VmobOffer) : Offer {

    companion object {
        /**
         * Default code lifetime in minutes, used when neither remote config nor the offer supplies
         * one.
         */
        private const val CODE_EXPIRY_FALL_BACK_TIME = 10
        /**
         * Returns null when no remote-config duration exists, so callers can fall through to other
         * sources; otherwise it returns the redemption time plus that duration in milliseconds.
         */
        private fun getRemoteConfigExpiryDate(redemptionDate: Date): Calendar? {
            return getRemoteConfigOfferDuration()?.let {
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = redemptionDate
                calendar.add(Calendar.MILLISECOND, it)
                calendar
            }
        }

        /**
         * Only a positive redemptionCodeValidTime counts; zero or a negative value gives null, so
         * the caller's chain moves on. For example, 15 minutes with a redemption at 12:00 gives
         * 12:15.
         */
        private fun getVmobFallbackTime(redeemedDate: Date, vmobOffer: VmobOffer): Calendar? {
            return if (vmobOffer.redemptionCodeValidTime != null && vmobOffer.redemptionCodeValidTime!! > 0) {
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = redeemedDate
                calendar.add(Calendar.MINUTE, vmobOffer.redemptionCodeValidTime!!)
                calendar
            } else null
        }

        /**
         * Parses the config string as an ISO-8601 period, so "PT15M" gives 900000 ms.
         * toStandardDuration throws for periods with months or years, and a malformed string
         * throws as well. The Long-to-Int conversion keeps only the low 32 bits, so durations
         * beyond about 24.8 days do not fit.
         */
        private fun getRemoteConfigOfferDuration(): Int? {
            return RemoteConfig.getInstance().getString("loyalty.offerActiveDuration")
                ?.let {
                    ISOPeriodFormat.standard().parsePeriod(it).toStandardDuration().millis.toInt()
                }
        }

        private fun getFallBackTime(redeemedDate: Date): Calendar {
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = redeemedDate
            calendar.add(Calendar.MINUTE, CODE_EXPIRY_FALL_BACK_TIME)

            return calendar
        }


        /**
         * Uses the remote-config duration only when loyalty.enableIndividualActiveDuration is true
         * and a duration exists. Otherwise it uses the offer's minutes, including zero or negative
         * values, and falls back to ten minutes only when that value is null. Example: with the
         * flag false and validTime 30, a redemption at 12:00 expires at 12:30 even if config holds
         * PT5M.
         */
        fun manualCalculateCodeExpiryDate(date: Date, vOffer: VmobOffer): Calendar {
            val enableIndividualActiveDuration: Boolean =
                RemoteConfig.getInstance().getBoolean("loyalty.enableIndividualActiveDuration")

            var calendar: Calendar? = getRemoteConfigExpiryDate(date)
            if (!enableIndividualActiveDuration || calendar == null) {
                calendar = if (vOffer.redemptionCodeValidTime != null) {
                    Calendar.getInstance().apply {
                        setTime(date)
                        add(Calendar.MINUTE, vOffer.redemptionCodeValidTime!!)
                    }
                } else {
                    getFallBackTime(date)
                }
            }
            return calendar
        }
    }

    override val textBackgroundColor: String?
        get() = null

    /**
     * Widths of 1200 or more request the image with no dimensions; smaller widths pass both x and
     * y. A null URL becomes the literal "noimage", so callers never receive null.
     */
    override fun getAltImageUrl(x: Int, y: Int): String {

        if (x >= 1200) {
            return vmobOffer.getAlternativeImageUrl(null, null, ImageFormat.JPEG)
                ?: "noimage"

        } else {
            return vmobOffer.getAlternativeImageUrl(x, y, ImageFormat.JPEG)
                ?: "noimage"
        }
    }

    override val activationInfo: List<OfferActivationInfo>
        get() = getVMobActivationInfo()

    override val categoryName: String?
        get() = vmobOffer.categoryName

    override val claimType: ClaimType?
        get() = getOfferClaimType()

    /**
     * Several boolean flags here come from exact tag-string matches on the SDK offer's tag list.
     */
    override val codeCopyable: Boolean
        get() = vmobOffer.tags.contains("copyable_numeric_code")

    override val deletable: Boolean
        get() = vmobOffer.tags.contains("deletable_deal")

    override val expire: Date?
        get() {
            val hidden: Boolean = vmobOffer.tags.contains("hide_expire_date")
            // The tag suppresses the date completely; without it, endDate is converted on every
            // read.
            return if (hidden) null else AnimationTagUtils.toDate(vmobOffer.endDate)
        }

    /**
     * Concatenates the numeric id and offerInstanceId; when loyaltyInstanceId is set, the instance
     * part is empty and the id is just the number.
     */
    override fun getId(): String = offerId.toString() + offerInstanceId

    override fun getImageUrl(x: Int, y: Int): String {
        if (x >= 1200) {
            return vmobOffer.getImageUrl(null, null, ImageFormat.JPEG) ?: "noimage"

        } else {
            return vmobOffer.getImageUrl(x, y, ImageFormat.JPEG)
                ?: "noimage"
        }
    }

    /**
     * Returns the cached value, which changes only when isOfferStillActive runs or a caller
     * assigns vmobOfferActive.
     */
    override val isActivated: Boolean
        get() = vmobOfferActive


    /**
     * This getter has a side effect. It recomputes vmobOfferActive, which changes isActivated and
     * activation. A burn after the last redemption makes it false. Repeatable offers and offers never redeemed always
     * report true.
     */
    override val isOfferStillActive: Boolean
        get() {
            val lastRedemptionDate = vmobOffer?.lastRedemptionDate
            return if (lastRedemptionDate != null) {
                // A conjunction, so the expiry check is skipped when a later burn already rules
                // the offer out. The expiry calendar is turned into a Date through its millis
                // before conversion.
                vmobOfferActive =
                    !(vmobOffer.lastBurnDate?.let { lastRedemptionDate.before(it) } ?: false) &&
                    AnimationTagUtils.getInstance().isActive(
                        AnimationTagUtils.toLocalDateTime(
                            Date(
                                manualCalculateCodeExpiryDate(
                                    lastRedemptionDate,
                                    vmobOffer
                                ).timeInMillis
                            )
                        )
                    )
                vmobOffer.isRepeatable || vmobOfferActive
            } else true

        }

    override val isOfferReserved: Boolean
        get() = TODO("Not yet implemented")

    override val linkableOffer: Boolean
        get() = vmobOffer.tags.contains("linkable_offer")

    override var linkedOfferList: List<Offer.LinkedOffer>? = null

    /**
     * The title goes through the Mustache renderer on every read, so placeholders are resolved at
     * access time rather than stored.
     */
    override val name: String
        get() = MustacheRenderer.getInstance().transform(vmobOffer.title)

    val offerId: Int
        get() = vmobOffer.id

    var loyaltyInstanceId: String? = null
    /**
     * Empty whenever loyaltyInstanceId is set; otherwise it is the SDK instance id.
     */
    val offerInstanceId: String
        get() = if (loyaltyInstanceId == null) vmobOffer.instanceId else ""


    override fun getOfferReserveId(): String {
        TODO("Not yet implemented")
    }

    override val offerTemplateId: String?
        get() = vmobOffer.id.toString()

    override val offerXml: String?
        get() = TODO("Not yet implemented")

    /**
     * Sort position is taken directly from the SDK weight.
     */
    override val orderPoint: Int
        get() = weight

    override val repeatableOffer: Boolean
        get() = vmobOffer.isRepeatable

    override val requirements: List<OfferRequirement>
        get() = getVMobRequirements()

    override fun getServerRedeemable(): Boolean = vmobOffer.isActive


    override val tags: List<String>
        get() = vmobOffer.tags

    override fun getTempIsOfferReturned(): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Terms are not read from the SDK offer; they stay null until a caller assigns this field.
     */
    var vmobTerms: String? = null
    override fun getTerms(): String? = vmobTerms

    override val text: String
        get() = MustacheRenderer.getInstance().transform(vmobOffer.description)


    override fun getUseUrl(): String? {
        // A null or empty content URL both yield null.
        return if (TextUtils.isEmpty(vmobOffer.contentUrl)) null else vmobOffer.contentUrl
    }


    val weight: Int
        get() = vmobOffer.weight

    /**
     * Initialised at construction from calculateIsActive. Unlike isOfferStillActive, which reports
     * true for offers never redeemed, this starts false for them.
     */
    var vmobOfferActive: Boolean = calculateIsActive()

    var isLoyalty = false
    var redeemedOffer: RedeemedOffer? = null

    var manualCalcylatedActivation: OfferActivation? = null
    /**
     * An activation assigned by a caller takes precedence over the computed one.
     */
    override val activation: OfferActivation?
        get() = manualCalcylatedActivation ?: getVMobOfferActivation()

    //-----------------------------Private Methods -----------------------
    private fun calculateIsActive(): Boolean {
        // Active only when the offer has been redeemed, no burn falls strictly after that
        // redemption, and the computed code expiry passes the isActive check. A burn at exactly
        // the redemption time does not count as later.
        val lastRedemptionDate = vmobOffer.lastRedemptionDate
        return if (lastRedemptionDate != null) {
            val lastBurnDate = vmobOffer.lastBurnDate
            if (lastBurnDate != null && lastRedemptionDate.before(lastBurnDate))
                false
            else
                AnimationTagUtils.getInstance().isActive(
                    AnimationTagUtils.toLocalDateTime(
                        manualCalculateCodeExpiryDate(
                            lastRedemptionDate,
                            vmobOffer
                        ).time
                    )
                )
        } else {
            false
        }
    }

    /**
     * Scans tags in list order, and the first recognised claim tag wins. Without one, the
     * remote-config loyalty.claimType string decides, and any other value, including null, gives
     * SCAN_AND_GO_QR, so this never returns null.
     */
    private fun getOfferClaimType(): ClaimType? {
        var type: ClaimType? = null

        for (tag in this.vmobOffer.tags) {
            when (tag) {
                "scan_and_go_bar_code" -> {
                    type = ClaimType.SCAN_AND_GO_BAR_CODE
                    break
                }
                "scan_and_go_numeric" -> {
                    type = ClaimType.SCAN_AND_GO_NUMERIC_CODE
                    break
                }
                "show_and_go" -> {
                    type = ClaimType.SHOW_AND_GO
                    break
                }
                "scan_and_go_qr" -> {
                    type = ClaimType.SCAN_AND_GO_QR
                    break
                }
            }
        }
        if (type == null) {
            when (RemoteConfig.getInstance().getString("loyalty.claimType")) {
                "closeLoopRedemption" -> type = ClaimType.CLOSE_LOOP_REDEMPTION
                "showAndGoBarCode" -> type = ClaimType.SHOW_AND_GO_BAR_CODE
                "onlyStringCode" -> type = ClaimType.ONLY_STRING_CODE

                "scanAndGoBarCode" -> type = ClaimType.SCAN_AND_GO_BAR_CODE
                "scanAndGoNumeric" -> type = ClaimType.SCAN_AND_GO_NUMERIC_CODE
                "showAndGo" -> type = ClaimType.SHOW_AND_GO
                "scanAndGoQR" -> type = ClaimType.SCAN_AND_GO_QR
                else -> type = ClaimType.SCAN_AND_GO_QR
            }
        }

        return type

    }


    /**
     * Adds a Points entry only when points are nonzero. The redeem window is in seconds: the
     * config duration divided by 1000, else the offer's minutes times 60, else 600. For example,
     * PT15M gives 900, and no config with 20 minutes gives 1200.
     */
    private fun getVMobActivationInfo(): MutableList<OfferActivationInfo> {
        val returnList: MutableList<OfferActivationInfo> = mutableListOf()
        val vmobPoints = getVMobPoints()
        if (vmobPoints != 0) {
            returnList.add(OfferActivationInfo.Points(vmobPoints))
        }
        val offerDurationSeconds: Int? =
            getRemoteConfigOfferDuration()?.let { it / 1000 }
                ?: vmobOffer.redemptionCodeValidTime?.times((60))

        returnList.add(OfferActivationInfo.RedeemIn((offerDurationSeconds) ?: (10 * 60)))
        return returnList
    }

    /**
     * Redemption time comes from redeemedOffer when set, else from lastRedemptionDate. Expiry is
     * taken from remote config, then the SDK's redemptionExpiryDate, then positive per-offer
     * minutes, then ten minutes.
     */
    private fun getVMobOfferActivation(): OfferActivation? {
        return if (isActivated) {
            val redeemedAt = redeemedOffer?.redemptionDate
                ?: vmobOffer.lastRedemptionDate!!
            val expiredDate = getRemoteConfigExpiryDate(redeemedAt)?.time
                ?: redeemedOffer?.redemptionExpiryDate
                ?: getVmobFallbackTime(redeemedAt, vmobOffer)?.time
                ?: getFallBackTime(redeemedAt).time

            OfferActivation(
                redeemedOffer?.redemptionText,
                AnimationTagUtils.toLocalDateTime(redeemedAt),
                AnimationTagUtils.toLocalDateTime(expiredDate)
            )
        } else null
    }

    /**
     * Points count only when pointValue is present and the offer is loyalty or activated; a zero
     * result removes both the Points info entry and the PointCost requirement.
     */
    private fun getVMobPoints(): Int =
        if (vmobOffer.pointValue != null && (isLoyalty || isActivated)) {
            vmobOffer.pointValue.toInt()
        } else 0

    /**
     * Builds requirements in a fixed order; every offer is members-only unless it carries the
     * unregister_redeemable tag.
     */
    private fun getVMobRequirements(): MutableList<OfferRequirement> {

        val returnList: MutableList<OfferRequirement> = mutableListOf()

        if (!vmobOffer.tags.contains("unregister_redeemable"))
            returnList.add(OfferRequirement.MembersOnly())

        if (vmobOffer.dailyStartTime != null && vmobOffer.dailyEndTime != null) {
            // Both daily times are multiplied by 60, so a start of 600 becomes 36000.
            val start = vmobOffer.dailyStartTime!! * 60
            val end = vmobOffer.dailyEndTime!! * 60
            returnList.add(OfferRequirement.DayTimInterval(start, end))
        }

        // Adds a weekday restriction only for 1 to 6 entries, since an empty or full list means no
        // restriction. Values 0 to 6 map Sunday to Saturday; any other value throws
        // IllegalArgumentException and fails the whole requirements getter.
        if (vmobOffer.daysOfWeekAvailable.size != 7 && vmobOffer.daysOfWeekAvailable.size != 0) {

            val weekdaysList = vmobOffer.daysOfWeekAvailable.map {
                when (it) {
                    0 -> WeekDays.Sunday
                    1 -> WeekDays.Monday
                    2 -> WeekDays.Tuesday
                    3 -> WeekDays.Wednesday
                    4 -> WeekDays.Thursday
                    5 -> WeekDays.Friday
                    6 -> WeekDays.Saturday
                    else -> throw IllegalArgumentException("A unknown weekday has been received from Plexure")
                }
            }
            returnList.add(OfferRequirement.Weekday(weekdaysList))
        }

        if (vmobOffer.isRepeatable) {
            val repeatNum: Int = vmobOffer.repeatDaysNumber
            // A missing repeat limit is passed on as -1.
            val times: Int = vmobOffer.repeatLimit
                ?: -1
            returnList.add(OfferRequirement.Repeatable(repeatNum, times))
        }


        if (getVMobPoints() > 0) {
            returnList.add(OfferRequirement.PointCost(getVMobPoints()))
        }

        if (vmobOffer.tags.contains("requirement_delivery")) {
            returnList.add(OfferRequirement.DeliveryOnly)
        }

        return returnList
    }


}
