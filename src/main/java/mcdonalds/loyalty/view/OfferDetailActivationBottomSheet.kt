package mcdonalds.loyalty.view

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.ActivationListener
import com.ActivationState
import com.BottomSheetBinding
import com.IntentFactory
import com.KoinComponent
import com.ListItem
import com.OfferActivatedCallback
import com.OfferData
import com.OfferViewModel
import com.RedeemState
import com.RedeemTimer
import com.ScaleRunnable
import com.SheetStateCallback
import com.SpringAnimation
import com.TimeoutCallback
import com.ViewOwner
import com.ViewUtils
import com.ralnotra.quavaza.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN

import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.MarketConfiguration.ClaimType
import mcdonalds.dataprovider.extension.startActivitySafely
import mcdonalds.dataprovider.loyalty.model.DealsType
import mcdonalds.dataprovider.loyalty.model.OfferRequirement
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel

/**
 * Handles the main process of an offer redeem.
 *
 * Displays a bottom sheet. In there it either presents and confirmation button, a timer,
 * a code or a qr code.
 *
 * The bottom sheet responds to user events like tapping the confirmation button.
 */
class OfferDetailActivationBottomSheet(private val activity: AppCompatActivity,
                                       private val viewModel: OfferViewModel,
                                       private val bottomBinding: BottomSheetBinding,
                                       private val overlayView: View,
                                       private val offerActivatedCallBack: OfferActivatedCallback)
    : ActivationListener, ViewOwner, KoinComponent {

    /**
     * Slides the upscale button and shows the matching code panel.
     */
    fun animateUpscale(whichButton: Int) {
        // whichButton is the panel index: 0 keeps the button in place, and 1 moves it one button
        // width. A 120 px button goes to 120, or -120 in RTL.
        val dragDistance = bottomBinding.upscaleButton.width * whichButton * 1

        val translationX = if(MarketConfiguration.isRTL()) -1 * dragDistance else dragDistance

        // Spring back to normal
        val dragSpring = SpringAnimation(bottomBinding.upscaleButton, SpringAnimation.TRANSLATION_X, translationX.toFloat()).apply {
            spring.stiffness = 1500.0f
            spring.dampingRatio = 0.75f
        }

        bottomBinding.upscaleButton.post(ScaleRunnable(dragSpring, 0))

        // 0 opens the in-restaurant QR, which raises the screen brightness. Any other value shows
        // the drive-thru code and hands brightness back to the system default (-1).
        if (whichButton == 0) {
            showInRestaurantQr()
        } else {
            redeemState.activationState.set(ActivationState.DT)
            // restore the default screen brightness
            activity.window.run {
                // The window applies the change only when the attributes object is assigned back.
                val params = attributes
                params.screenBrightness = -1f
                attributes = params
            }
            TrackingModel(TrackingModel.Event.SCREEN_OPEN).apply {
                screenName = activity.getString(R.string.quavaza_analytic_screen_deals_drive_thru_code)
                screenClass = OfferDetailActivationBottomSheet::class.java.simpleName
                TrackingManager.track(this)
            }
        }
    }

    val redeemState: RedeemState = RedeemState()

    /**
     * The bottom sheetbehaviour in charge of the
     * moving back end forth of the sheet
     */
    private val bottomSheetBehavior = BottomSheetBehavior.from(bottomBinding.root)

    /**
     * The countdown timer, null when not needed
     */
    private var redeemTimer: RedeemTimer? = null

    /**
     * The logic is just for the default redeem behavior.
     */
    private val defaultDriveThru = ConfigurationManager.getInstance()
                .getStringForKey("loyalty.defaultRedeemPanel") == "drivethru"

    /**
     * Detect if channel specific offers are enabled.
     */
    private val channelSpecificOffers = ConfigurationManager.getInstance()
                            .getBooleanForKey("loyalty.enableChannelSpecificOffers", false)

    /**
     * Do this when sheet is expanded
     */
    fun onSheetExpanded() {
        ViewUtils.fadeIn(overlayView, 1f)
        bottomSheetBehavior.state = STATE_EXPANDED

        // If this is a confirmation screen start the animation
        if (redeemState.activationState.get() == ActivationState.CONFIRMATION) {
            bottomBinding.confirmationLayout.animationView.run {
                frame = 0
                playAnimation()
            }

            // time to track that we are indeed looking at the confirm viewscreen
            TrackingModel(TrackingModel.Event.SCREEN_OPEN).apply {
                screenName = activity.getString(R.string.quavaza_analytic_screen_deals_confirm)
                screenClass = OfferDetailActivationBottomSheet::class.java.simpleName
                TrackingManager.track(this)
            }
        } else if (redeemState.activationState.get() == ActivationState.WARNING_OF_SAME_REWARD) {
            TrackingModel(TrackingModel.Event.SCREEN_OPEN).apply {
                screenName = activity.getString(R.string.quavaza_analytic_screen_deals_reserve_warning)
                screenClass = OfferDetailActivationBottomSheet::class.java.simpleName
                TrackingManager.track(this)
            }
        }
    }

    /**
     * Hides the sheet and tracks the cancel click
     */
    fun onSheetCancelled() {
        // Always tracked under the confirm screen name, including when bindOffer calls this for a
        // code it cannot show.
        ViewUtils.fadeOut(overlayView)
        bottomSheetBehavior.state = STATE_HIDDEN
        TrackingModel(TrackingModel.Event.BUTTON_CLICK).apply {
            screenName = activity.getString(R.string.quavaza_analytic_screen_deals_confirm)
            buttonName = activity.getString(R.string.quavaza_analytic_label_cancel)
            TrackingManager.track(this)
        }
    }

    /**
     * Properties and init run in source order, and this block reads redeemState and
     * bottomSheetBehavior. It has to stay below their declarations.
     */
    init {
        redeemState.buttonText.set(activity.getString(R.string.gmal_deals_redeem_button))
        activity.lifecycle.addObserver(this)
        bottomBinding.run {
            bottomSheetBehavior.state = STATE_HIDDEN
            val showQRText = ConfigurationManager.getInstance().getBooleanForKey("loyalty.showQrCodeText")
            redeemState.showQrCodeText.set(showQRText)
            with(bottomSheetBehavior) {
                addBottomSheetCallback(SheetStateCallback(this@OfferDetailActivationBottomSheet))
            }
            overlayView.setOnClickListener { onSheetCancelled() }
        }
    }

    /**
     * Clicked the confirm button.  Bind to the Offer Data.
     * @param offer the offerdata
     * @param whichType the deals type
     */
    fun bindOffer(offer: OfferData, whichType: DealsType?) {
        // We have a new offer! Reset the busy state.
        redeemState.busy.set(false)

        val parent = bottomSheetBehavior
        val claimCode = offer.offerCode
        if (claimCode == null) {
            // Offer does not have an offerCode
            redeemTimer?.run {
                animator?.cancel()
                animator = null
                handler.removeCallbacksAndMessages(null)
            }
            redeemTimer = null
            // We simply display the redeem items when the user tapped confirm.
            val entryList = offer.redeemItems.map {
                ListItem(it.title(activity), it.description(activity))
            }

            // The warning needs all three: a reward that also appears in the carousel, a known
            // deals type, and no config override. The override key defaults to false, so the
            // warning is on by default.
            if (offer.hasSameReward
                    && whichType != null
                    && !ConfigurationManager.getInstance().getBooleanForKey("loyalty.disableWarningOfSameReward", false)) {
                // This offer contains a reward that appears in the carousel.  We want the user to
                // understand if they redeem this reward, they will no longer see it there.
                redeemState.run {
                    activationState.set(ActivationState.WARNING_OF_SAME_REWARD)
                    dealsType.set(whichType)
                    items.set(entryList)
                    buttonText.set(activity.getString(R.string.gmal_deals_redeem_warning_button))
                }

                // The sheet stays hidden here and appears only when it is expanded later.
                // onSheetExpanded then tracks the warning screen.
                parent.run {
                    isHideable = true
                    skipCollapsed = true
                    state = STATE_HIDDEN
                }
            } else {
                showConfirmation(entryList, true)
            }
        } else {
            // Display the offer-code
            val onlyQr = arrayOf(ClaimType.SCAN_AND_GO_QR, ClaimType.SCAN_AND_GO_BAR_CODE)

            // For these cases the sheet closes and nothing else changes. The state and any running
            // timer are left as the previous offer set them.
            if (offer.claimType !in onlyQr || ConfigurationManager.getInstance().getBooleanForKey("loyalty.showLegacyRedemptionFlow")
                    || offer.isCodeDisabled || offer.isCodeHidden) {
                onSheetCancelled()
                return
            }

            with(redeemState) {
                rawCode.set(claimCode.code)
                displayCode.set(formatCode(claimCode.code))
                // If scan-and-go and has bar code allowed, we display the barcode mode.
                barcodeMode.set(offer.claimType == onlyQr[1])
                val isDriveThru = containsRequirement(offer, driveThroughRequirements)
                val isCounter = containsRequirement(offer, counterRequirements)
                if (channelSpecificOffers) {
                    // True when the offer names both drive-thru and counter channels, or neither.
                    // When channel-specific offers are off, allChannels keeps its previous value.
                    allChannels.set(isDriveThru == isCounter)
                }
            }


            // The drive-thru code comes first when the offer is limited to drive-thru or the
            // market default is drive-thru. Otherwise the QR shows.
            if ((!redeemState.allChannels.get() && containsRequirement(offer, driveThroughRequirements))
                    || defaultDriveThru) {
                // Show the drive-thru code
                animateUpscale(1)
            } else {
                showInRestaurantQr()
            }

            // Code offers cannot be swiped away. They keep a collapsed peek so the code stays
            // reachable.
            parent.run {
                isHideable = false
                skipCollapsed = false
                peekHeight = activity.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x14)
                state = STATE_EXPANDED
            }

            // Stops the previous offer's countdown before it is replaced, so it cannot keep
            // updating the shared progress bar and text or fire its timeout.
            redeemTimer?.run {
                animator?.cancel()
                animator = null
                handler.removeCallbacksAndMessages(null)
            }

            redeemTimer = RedeemTimer(bottomBinding.redeemProgressBar, bottomBinding.redeemTimeLeftTextView, claimCode.validFrom, claimCode.validUntil, TimeoutCallback(3, this)) //Offer does have an offerCode
        }
    }

    /**
     * With fullSheet the sheet stays hidden and the animation plays when it expands. Otherwise the
     * animation starts right away and the sheet state is untouched.
     */
    fun showConfirmation(items: List<ListItem>, fullSheet: Boolean) {
        with(redeemState) {
            activationState.set(ActivationState.CONFIRMATION)
            this.items.set(items)
            buttonText.set(activity.getString(R.string.gmal_deals_redeem_button))
        }
        with(bottomSheetBehavior) {
            isHideable = true
            skipCollapsed = true
            when (fullSheet) {
                true -> state = STATE_HIDDEN
                else -> bottomBinding.confirmationLayout.animationView.run {
                    frame = 0
                    playAnimation()
                }
            }
        }
    }

    /**
     * Does nothing unless the numeric code is enabled in config and bindOffer has set a display
     * code.
     */
    fun openNumericCode() {
        val showNumericCode = ConfigurationManager.getInstance().getBooleanForKey("loyalty.enableNumericCode")
        if (showNumericCode) {
            redeemState.run {
                val offCode = displayCode.get()
                val offName = rawCode.get()
                if (offCode != null) {
                    activity.startActivitySafely(IntentFactory.createIntent(activity,
                            offCode,
                            offName,
                            barcodeMode.get()))
                }
            }
        }
    }

    fun showInRestaurantQr() {
        redeemState.activationState.set(ActivationState.QR)

        // Brightness stays raised until animateUpscale(1) resets it.
        ViewUtils.setFullBrightness(activity.window)

        TrackingModel(TrackingModel.Event.SCREEN_OPEN).apply {
            screenName = activity.getString(R.string.quavaza_analytic_screen_deals_in_restaurant)
            screenClass = OfferDetailActivationBottomSheet::class.java.simpleName
            TrackingManager.track(this)
        }
    }

    companion object {
        private val driveThroughRequirements = arrayOf<OfferRequirement>(OfferRequirement.DriveThrough)
        private val counterRequirements = arrayOf<OfferRequirement>(OfferRequirement.Kiosk,
                OfferRequirement.FrontCounter, OfferRequirement.McCafe)

        /**
         * Flattens MultiChannel entries one level deep, then reports whether any requirement is in
         * the given list. An offer with no requirements returns false. Example:
         * [MultiChannel(Kiosk, DriveThrough)] matches both lists.
         */
        private fun containsRequirement(offer: OfferData, plainOffer: Array<OfferRequirement>): Boolean {
            // Take all offer requirements, map it to a plain list.
            // in case of multi-channel, we flatten this list.
            val simplified = offer.requirements
                    .map { it.requirement }
                    .fold(ArrayList<OfferRequirement>()) { list, offerResult ->
                        if (offerResult is OfferRequirement.MultiChannel) {
                            offerResult.offerRequirements.forEach { list.add(it) }
                        } else {
                            list.add(offerResult)
                        }

                        return@fold list
                    }
            // We return if the intersection of required channels and the wanted channels
            // results in a non-empty set.
            return simplified.any {
                it in plainOffer
            }
        }
    }
}
