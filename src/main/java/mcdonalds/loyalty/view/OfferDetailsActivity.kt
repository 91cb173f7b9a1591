/*
 * Shows one loyalty offer's detail screen. onCreate reads the offer id and optional offer URL from
 * the intent, sets up the shared-element enter and return transitions, binds offerDetailsState and
 * the activation bottom sheet to the layout, and starts observing the view model and login state.
 * bindOffer fills title, description, requirements and images and decides isRedeemFlow.
 * updateRedeemState then shows the redemption code, or sets up the redeem button or locked text.
 * isRedeemFlow, offerDetailsState and redeemTimer are shared by these methods, so bindOffer must
 * run before showActivationDialog or updateRedeemState give meaningful results.
 */
package mcdonalds.loyalty.view

import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ActivationConfirmationCallback
import com.ActivityIntents
import com.ActivityObserver
import com.ActivityOfferDetailsBinding
import com.AnimationStarter
import com.BaseActivity
import com.BounceAnimators
import com.CodeImageCallback
import com.CodeUtils
import com.ConsumerAdapter
import com.ContentOfferDetailsBinding
import com.DealServerTimeCallback
import com.DelayedAction
import com.DescriptionAction
import com.DetailActivationDialog
import com.DismissClickListener
import com.DisplayUtils
import com.ErrorHandlers
import com.ImageRequestListener
import com.InjectedDependency
import com.LoginStateHandler
import com.LoginViewModel
import com.ObserverAdapter
import com.OfferCodeHost
import com.OfferConsumer
import com.OfferDetailsLazyValue
import com.OfferDetailsViewModel
import com.OfferDetailsViewState
import com.OfferEnterTransitionListener
import com.OfferImageCallback
import com.OfferIndicatorAction
import com.OfferPropertyCallback
import com.OfferSharedElementCallback
import com.OfferTitleCallback
import com.OfferUiModel
import com.RedeemTimer
import com.RemoveOfferClickListener
import com.RequirementAdapter
import com.RequirementItemBinder
import com.ShowAndGoAnimatorListener
import com.ShowAndGoRunnable
import com.SpringStarter
import com.ViewUtils
import com.b61
import com.cu9
import com.fi
import com.fk9
import com.g22
import com.hd4
import com.i94
import com.iv0
import com.jj
import com.ji1
import com.ju
import com.ku
import com.mk3
import com.nr8
import com.nu9
import com.rm1
import com.t11
import com.w51
import com.yb8
import com.zb8
import com.zh
import com.ralnotra.quavaza.R
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.DateTimeConverter
import mcdonalds.dataprovider.QuavaZaURLHandler
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.UserPrefManager
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.configurations.ServerTimeProvider
import mcdonalds.dataprovider.loyalty.model.Offer
import mcdonalds.dataprovider.resources.LottieAnimation
import mcdonalds.dataprovider.resources.Placement
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel
import java.util.Locale

/**
 * Offer details view
 */
class OfferDetailsActivity : BaseActivity(), OfferCodeHost, MenuProvider {

    companion object {
        /**
         * Zero. Used as the repeat count of the show-and-go animation view and as both coordinates
         * when updateRedeemState scrolls back to the top.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun createBounceAnimators(view: View): BounceAnimators {
            // These start values matter because the single-value translationY animators below
            // begin from whatever value the property holds when they start.
            view.apply {
                alpha = 0f
                scaleX = 0.5f
                scaleY = 0.5f
                translationY = 100f
            }
            val alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
            val xAnim = AnimatorSet().apply {
                playSequentially(
                    ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1.1f),
                    ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1f)
                )
            }
            val yAnim = AnimatorSet().apply {
                playSequentially(
                    ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1.1f),
                    ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1f)
                )
            }
            val translationY = AnimatorSet().apply {
                // A single-value ofFloat animates from the property's current value, so with the
                // 100 set above this runs 100 to -20, then -20 to 0.
                playSequentially(
                    ObjectAnimator.ofFloat(view, "translationY", -20f),
                    ObjectAnimator.ofFloat(view, "translationY", 0f)
                )
            }
            return BounceAnimators(alphaAnim, xAnim, yAnim, translationY, 10)
        }
    }

    init {
        mk3.A(this).a(null, AccountRepository::class, null)
    }

    /**
     * Read only by showAndGoAnimation; the other flag checks in this class go through
     * ConfigurationManager.getInstance().
     */
    @JvmField
    val configurationManager = mk3.A(this).a(null, ConfigurationManager::class, null) as ConfigurationManager
    @JvmField
    val serviceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InjectedDependency(this, 2))
    @JvmField
    val offerViewModelLazy = lazy(OfferDetailsLazyValue(this, 3))
    val loginViewModel: LoginViewModel by viewModels()
    /**
     * Cast to LinearLayoutManager and attached to the requirements list in onCreate.
     */
    @JvmField
    val layoutManagerLazy = lazy(OfferDetailsLazyValue(this, 1))
    /**
     * Its items are replaced with the offer's requirements on every bindOffer call.
     */
    @JvmField
    val requirementAdapter = RequirementAdapter(this, RequirementItemBinder, R.layout.requirement_item)

    /**
     * View state bound to the layout in onCreate. bindOffer and updateRedeemState write it, the
     * menu code reads its colors, and isCodeShown gates whether the redeem button may reappear.
     */
    @JvmField
    val offerDetailsState = OfferDetailsViewState()
    /**
     * Stays empty when the launching intent has no offer_id extra. It is passed on to the terms
     * screen and to DetailActivationDialog.
     */
    @JvmField
    var offerId = ""
    @JvmField
    val enterTransitionDone = t11()
    /**
     * Supplies the login subject that onCreate listens to until ON_DESTROY.
     */
    @JvmField
    val userPrefManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, InjectedDependency(this, 3))
    @JvmField
    val trackingLazy = lazy(LazyThreadSafetyMode.NONE, BounceAnimators(this, null, null, null, 9))
    /**
     * A single instance handed to both the activation bottom sheet and any DetailActivationDialog,
     * so both confirm through the same object.
     */
    @JvmField
    val confirmationCallback = ActivationConfirmationCallback(this)

    /**
     * binding and contentOfferDetails are assigned in setContentView, and activationBottomSheet in
     * onCreate. Reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityOfferDetailsBinding
    lateinit var contentOfferDetails: ContentOfferDetailsBinding
    lateinit var activationBottomSheet: OfferDetailActivationBottomSheet

    /**
     * Non-null only when the intent carried offer_url. It switches the main image to the
     * transition-aware load, adds the enter-transition listener, and routes the offer through
     * enterTransitionDone instead of calling updateRedeemState directly.
     */
    @JvmField
    var offerUrl: String? = null
    /**
     * Its animator and queued handler callbacks are cleared both in onDestroy and before
     * updateRedeemState schedules a new delayed action.
     */
    @JvmField
    var redeemTimer: RedeemTimer? = null
    /**
     * Both text animations are created at most once, by updateRedeemState, so repeated offer
     * updates do not attach a second animation to the same view.
     */
    @JvmField
    var redeemLockedAnimation: TextAnimation? = null
    @JvmField
    var unlockTextAnimation: TextAnimation? = null
    @JvmField
    var isSheetShown = false
    /**
     * Set in onResume when the title is still empty, recording that the screen-open event was not
     * sent then.
     */
    @JvmField
    var pendingTextUpdate = false
    /**
     * Computed in bindOffer. It picks between the bottom sheet and the dialog in
     * showActivationDialog, and between showing the code and only flagging showDirectCode in
     * updateRedeemState.
     */
    @JvmField
    var isRedeemFlow = false
    /**
     * When true, both exit paths call finish() directly and skip the shared-element return
     * transition.
     */
    @JvmField
    var finishOnTransition = false

    /**
     * Collapses the barcode card to zero scale, then after 200 ms grows it back to scale 1 on both
     * axes while fading alpha from 0 to 1. It is called from updateRedeemState right after the
     * card is made visible.
     */
    fun animateCardIn() {
        contentOfferDetails.barcodeCard.apply {
            scaleX = 0f
            scaleY = 0f
        }

        val springForce = zb8(1.0f)
        springForce.b(1500.0f)
        springForce.a(0.5f)

        // Both axes use the same springForce instance built from 1500 and 0.5, so the X and Y
        // growth follow the same settings.
        val scaleXAnim = yb8(contentOfferDetails.barcodeCard, yb8.o, 1.0f)
        scaleXAnim.k = springForce

        val scaleYAnim = yb8(contentOfferDetails.barcodeCard, yb8.p, 1.0f)
        scaleYAnim.k = springForce

        val alphaAnim = ObjectAnimator.ofFloat(contentOfferDetails.barcodeCard, "alpha", 0f, 1f)

        contentOfferDetails.barcodeCard.postDelayed(DelayedAction(15, scaleXAnim, scaleYAnim, alphaAnim), 200L)
    }

    /**
     * Resolves the lazily created view model on first access; later reads reuse it.
     */
    val offerViewModel: OfferDetailsViewModel get() = offerViewModelLazy.value as OfferDetailsViewModel

    /**
     * Slides the upscale indicator to mark the option with the given id. The matched index divided
     * by the last index gives a fraction of the indicator's own width. With 3 options and a match
     * at index 2 the fraction is 2/2 = 1, so the offset is the full width; a match at index 1
     * gives half the width. Null options leave the indicator alone, and an id that matches nothing
     * leaves index 0.
     */
    fun moveIndicatorTo(offerIdentifier: String) {
        val options = offerDetailsState.upscaleOptions.b
        if (options != null) {
            var indexInDeals = 0
            // The loop does not stop early, so if several options share the id, the last matching
            // index wins.
            options.forEachIndexed { index, it ->
                if (offerIdentifier == it.id) {
                    indexInDeals = index
                }
            }

            // With a single option the divisor would be zero, so the fraction is fixed at 0.
            val fractionOfScreenWidth = if (options.size > 1) indexInDeals.toFloat() / (options.size - 1) else 0f
            var translation = contentOfferDetails.upscaleIndicator.width * fractionOfScreenWidth.toFloat()
            // In right-to-left layouts the row runs the other way, so the offset is negated.
            if (MarketConfiguration.isRTL()) {
                translation *= -1f
            }
            // The target is the computed translation, with 1500 and 0.75 applied to its settings.
            // The start is posted to the indicator view rather than run inline.
            val spring = yb8(contentOfferDetails.upscaleIndicator, yb8.n, translation)
            spring.k.b(1500.0f)
            spring.k.a(0.75f)
            contentOfferDetails.upscaleIndicator.post(AnimationStarter(spring, 1))
        }
    }

    /**
     * Navigates to the account path with return=true and request=4690 in the query, then records a
     * sign-in button click.
     */
    fun navigateToSignIn() {
        navigateByUrl(
            QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.ACCOUNT_PATH) + "?return=true&request=4690"
        )

        val model = TrackingModel(TrackingModel.Event.BUTTON_CLICK)
            .setContentTitle(getString(R.string.quavaza_analytic_label_sign_in))
        TrackingManager.track(model)
    }

    /**
     * Acts only while read-more is visible. It installs a LayoutTransition so the height change
     * animates, hides read-more, removes the line limit on the description, and after one second
     * runs DescriptionAction with mode 0.
     */
    fun collapseDescription() {
        if (contentOfferDetails.readMore.visibility == View.VISIBLE) {
            val transition = LayoutTransition()
            contentOfferDetails.contentLayout.layoutTransition = transition
            contentOfferDetails.readMore.visibility = View.GONE
            contentOfferDetails.descriptionText.maxLines = Int.MAX_VALUE
            contentOfferDetails.descriptionText.postDelayed(DescriptionAction(this, 0), 1000L)
        }
    }

    /**
     * The when branches are checked in order. In the redeem flow the bottom sheet is shown unless
     * loyalty.disableWarningOfSameReward is true, in which case DetailActivationDialog opens with
     * this offerId. Outside the redeem flow the bottom sheet is always used.
     */
    fun showActivationDialog() {
        when {
            isRedeemFlow && !ConfigurationManager.getInstance().getBooleanForKey(
                "loyalty.disableWarningOfSameReward", false
            ) -> {
                activationBottomSheet.show()
            }
            isRedeemFlow -> {
                val dialog = DetailActivationDialog()
                dialog.offerId = offerId
                dialog.confirmationCallBack = confirmationCallback
                dialog.show(supportFragmentManager, "detailActivationDialog")
            }
            else -> activationBottomSheet.show()
        }
    }

    /**
     * Applies a loaded offer to the screen. It sets isRedeemFlow, lays out text, requirements and
     * images, and stores availability, expiry, upscale options and the QR-text flag in
     * offerDetailsState. The redeem area is updated directly, or through enterTransitionDone when
     * an offer URL was given.
     */
    fun bindOffer(wi: OfferUiModel) {
        // Only the two scan-and-go claim types, QR and barcode, can show their code directly.
        val shouldDisplayDirectCodes = wi.claimType in
            arrayOf(MarketConfiguration.ClaimType.SCAN_AND_GO_QR, MarketConfiguration.ClaimType.SCAN_AND_GO_BAR_CODE)

        // The redeem flow is skipped only for a scan-and-go offer with the legacy flag off, not
        // activated and not requiring activation. For example, an unactivated SCAN_AND_GO_QR offer
        // with no activation requirement gets false, so a code later only sets showDirectCode.
        isRedeemFlow = !shouldDisplayDirectCodes ||
                ConfigurationManager.getInstance()
                    .getBooleanForKey("loyalty.showLegacyRedemptionFlow") ||
                wi.isActivated ||
                wi.requiresActivation

        contentOfferDetails.progressBar.visibility = View.GONE
        val configuration = MarketConfiguration.Companion
        // For the market variant checked here, the title is re-anchored under the offer image and
        // the gradient and sold overlays on the image are hidden.
        if (configuration.isMyMcDonalds()) {
            val constraintSet = b61()
            constraintSet.e(contentOfferDetails.contentLayout)
            val titleId = contentOfferDetails.titleText.id
            val imageId = contentOfferDetails.offerImage.id
            val constraints = constraintSet.c
            // Adds an entry for the title when the copied constraints have none, so the non-null
            // lookup below cannot fail.
            if (!constraints.containsKey(titleId)) {
                constraints[titleId] = w51()
            }
            // Anchor the title below the offer image
            val layout = constraints[titleId]!!.d
            layout.m = imageId
            layout.l = -1
            layout.p = -1
            layout.F = 0
            constraintSet.b(contentOfferDetails.contentLayout)

            contentOfferDetails.imageBottomGradient.visibility = View.GONE
            contentOfferDetails.imageSoldBottom.visibility = View.GONE
        }

        contentOfferDetails.titleText.text = wi.title
        val descriptionView = contentOfferDetails.descriptionText
        val description = wi.description
        if (description != null) {
            // Newlines become <br /> before parsing, because Html.fromHtml treats raw newlines as
            // ordinary whitespace.
            descriptionView?.text = Html.fromHtml(description.replace("\n", "<br />", false))
            // Links become tappable only when the whole description starts with an http or https
            // scheme. A URL later in the text is rendered but gets no LinkMovementMethod from this
            // code.
            if (description.startsWith("http:", false) ||
                description.startsWith("https:", false)
            ) {
                descriptionView?.movementMethod = LinkMovementMethod.getInstance()
            }
        }
        // A null or empty description hides the view; any other text shows it.
        descriptionView?.visibility = if (description.isNullOrEmpty()) View.GONE else View.VISIBLE

        val requirements = wi.requirements
        requirementAdapter.items = requirements
        // The requirements list and the unlock text are always shown or hidden together, based on
        // whether any requirements exist.
        if (requirements.isEmpty()) {
            contentOfferDetails.requirementsList.visibility = View.GONE
            contentOfferDetails.unlockTextView.visibility = View.GONE
        } else {
            contentOfferDetails.requirementsList.visibility = View.VISIBLE
            contentOfferDetails.unlockTextView.visibility = View.VISIBLE
        }

        ji1.I(wi.activationState, OfferPropertyCallback(this, wi, 0))
        ji1.I(wi.titleState, OfferTitleCallback(this, wi))
        ji1.I(wi.progressState, OfferPropertyCallback(this, wi, 1))

        // Both images are requested square at the screen width; on a 1080-pixel-wide screen that
        // is 1080 by 1080.
        val screenWidth = DisplayUtils.getScreenSize(this).x
        val offerImageUrl = wi.imageUrl(screenWidth, screenWidth)
        // An offer URL from the launcher selects the transition-aware image load keyed by that
        // URL; otherwise a plain load is used.
        offerUrl?.let {
            wi.loadImageWithTransition(this, offerImageUrl, it)
        } ?: run {
            wi.loadImage(this, offerImageUrl)
        }

        ji1.I(wi.selectedUpscaleId, OfferPropertyCallback(this, wi, 2))
        ji1.I(offerDetailsState.isCodeShown, OfferPropertyCallback(this, wi, 3))

        // A thumbnail of the same size is fetched separately through Glide, and its outcome is
        // delivered to OfferImageCallback.
        val imageListener = ImageRequestListener(1, OfferImageCallback(21, wi, this))
        val requestBuilder = com.bumptech.glide.a.d(this).a()
        requestBuilder.B(wi.thumbnailUrl(screenWidth, screenWidth)).A(imageListener).D()

        // With an offer URL, the offer goes to OfferConsumer through enterTransitionDone, scoped
        // to ON_DESTROY, with errors going to OFFER_ERROR. Without one, updateRedeemState runs
        // immediately.
        offerUrl?.let {
            ju(mk3.g(jj.e(this, i94.ON_DESTROY)), enterTransitionDone)
                .a(OfferConsumer(10, this, wi), ConsumerAdapter(11, ErrorHandlers.OFFER_ERROR))
        } ?: run {
            updateRedeemState(wi)
        }

        offerDetailsState.isAvailable.f(wi.isAvailable())
        // A missing expiration date is stored as an empty string rather than null.
        offerDetailsState.expiryDate.f(
            wi.expirationDate?.let { DateTimeConverter.getConfigurationFormattedDate(it) } ?: ""
        )

        // Posted to the description view, so DescriptionAction mode 1 runs after the text set
        // above rather than inline.
        if (contentOfferDetails.readMore.visibility == View.GONE) {
            contentOfferDetails.descriptionText.post(DescriptionAction(this, 1))
        }

        // moveIndicatorTo reads the options back from offerDetailsState, so they must be stored
        // before anything posted below uses them.
        offerDetailsState.upscaleOptions.f(wi.upscaleOptions)
        // Only the red main theme gets the red indicator shape; every other theme falls to green.
        when (configuration.getMainTheme()) {
            MarketConfiguration.COLOR.RED -> contentOfferDetails.upscaleIndicator.setImageResource(R.drawable.upscale_shape_button_red)
            else -> contentOfferDetails.upscaleIndicator.setImageResource(R.drawable.upscale_shape_button_green)
        }
        contentOfferDetails.upscaleIndicator.post(OfferIndicatorAction(this, wi, 0))

        val showScanCode = ConfigurationManager.getInstance().getBooleanForKey("loyalty.showQrCodeText")
        offerDetailsState.showQrCodeText.f(showScanCode)
    }

    /**
     * Plays the show-and-go overlay for the given date. The animation file name is the configured
     * key plus .json, which is show_n_go_seeds.json when the default key is used. The background,
     * title and body are reset by createBounceAnimators, and their animators go to
     * ShowAndGoRunnable, posted 500 ms later.
     */
    fun showAndGoAnimation(date: hd4) {
        val seedKey = configurationManager.getStringForKey("loyalty.showAndGoAnimation", "show_n_go_seeds")
        val fileName = "$seedKey.json"
        contentOfferDetails.showAndGoLottie.setAnimation(fileName)

        contentOfferDetails.showAndGoBackground.visibility = View.VISIBLE

        // Each call hides its view and shrinks it to half scale immediately, so the three views
        // stay invisible until their animators run.
        val layoutAnimators = createBounceAnimators(contentOfferDetails.showAndGoBackground)
        val titleAnimators = createBounceAnimators(contentOfferDetails.showAndGoTitle)
        val subtitleAnimators = createBounceAnimators(contentOfferDetails.showAndGoBody)

        // Day of month as the title, short month name as the body
        contentOfferDetails.showAndGoTitle.text = nu9.u(date, cu9.z(), null).a.a.c.toString()
        val month = nu9.u(date, cu9.z(), null).a.a.E()
        val formatterBuilder = rm1()
        formatterBuilder.i(iv0.MONTH_OF_YEAR, nr8.SHORT)
        // The short month name is formatted in the device's default locale, so it follows the
        // user's language.
        contentOfferDetails.showAndGoBody.text = formatterBuilder.r(Locale.getDefault()).a(month)

        contentOfferDetails.showAndGoLottie.c(ShowAndGoAnimatorListener(this, 0))
        contentOfferDetails.showAndGoLottie.setMinFrame(0)
        // A repeat count of 0 means the animation plays once and does not loop.
        contentOfferDetails.showAndGoLottie.setRepeatCount(DEFAULT_VALUE)

        contentOfferDetails.showAndGoBackground.postDelayed(
            ShowAndGoRunnable(layoutAnimators, this, titleAnimators, subtitleAnimators, 5),
            500L
        )
    }

    /**
     * Sends a screen-open event with the shown title plus the template id and description from the
     * latest offer details. The id and description are null when no details are loaded.
     */
    fun trackScreenOpen() {
        val trackingModel = TrackingModel(TrackingModel.Event.CONTENT_SCREEN_OPEN)
        trackingModel.setScreenName(getString(R.string.quavaza_analytic_screen_deals_detail))
        trackingModel.setContentTitle(contentOfferDetails.titleText.text.toString())
        trackingModel.setContentId(offerViewModel.offerDetails.d()?.data?.offerTemplateId)
        trackingModel.setContentDescription(offerViewModel.offerDetails.d()?.data?.contentDescription)
        TrackingManager.track(trackingModel)
    }

    /**
     * Handles the tutorial, terms and remove actions and returns true for all three, even when an
     * action does nothing. Any other id is passed to onOptionsItemSelected and its result is
     * returned.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_tutorial -> {
                navigateByUrl(
                    QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.TUTORIAL_PATH) + "?type=deal"
                )
                val model = TrackingModel(TrackingModel.Event.BUTTON_CLICK)
                    .setContentTitle(getString(R.string.quavaza_analytic_label_tutorial))
                TrackingManager.track(model)
            }
            R.id.action_terms -> {
                // The terms screen opens only when a background color is stored, but the click is
                // tracked either way.
                offerDetailsState.backgroundColor.b?.let {
                    val intent = Intent(this, TermsActivity::class.java)
                    intent.putExtra("offer_id", offerId)
                    intent.putExtra("bundle_color", it)
                    startActivity(intent)
                }
                val model = TrackingModel(TrackingModel.Event.BUTTON_CLICK)
                    .setContentTitle(getString(R.string.quavaza_analytic_label_terms_and_condition))
                TrackingManager.track(model)
            }
            R.id.action_remove -> {
                val data = offerViewModel.offerDetails.d()?.data
                // Confirmation is offered only for an activated offer whose removal is not
                // blocked. Its yes button is tied to RemoveOfferClickListener with the current
                // data, and its no button to DismissClickListener.
                if (data != null && data.isActivated && !data.isRemovalBlocked) {
                    val builder = fi(this)
                    val params = builder.c as zh
                    params.d = params.a.getText(R.string.gmal_deals_remove_deal_title)
                    params.f = params.a.getText(R.string.gmal_deals_remove_deal_body)
                    params.g = params.a.getText(R.string.gmal_general_yes)
                    params.h = RemoveOfferClickListener(this, data)
                    params.i = params.a.getText(R.string.gmal_general_no)
                    params.j = DismissClickListener(2)
                    builder.d().show()
                }
            }
            else -> return onOptionsItemSelected(item)
        }
        return true
    }

    override fun decodeCode(code: String): String = CodeUtils.decodeCode(code)

    /**
     * Scrolls to the top before leaving. With finishOnTransition set, the activity finishes
     * without the shared-element return.
     */
    override fun finishAfterTransition() {
        contentOfferDetails.scrollView.smoothScrollTo(0, 0)
        if (finishOnTransition) {
            finish()
        } else {
            super.finishAfterTransition()
        }
    }

    /**
     * Back takes the same scroll-then-exit path as the Up button.
     */
    override fun onBackPressed() {
        supportFinishAfterTransition()
    }

    /**
     * Setup order matters. offerUrl must be read before the enter listener is decided.
     * activationBottomSheet must exist before it is put on the binding. The redeem controls are
     * put in their initial state before the view model and login observers are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addMenuProvider(this)

        // Lets the layout extend under the system bars while keeping insets stable.
        binding.detailRoot.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // setSecureFlag is applied unless configuration allows screen recording.
        if (!ConfigurationManager.getInstance().getBooleanForKey("loyalty.allowScreenRecording")) {
            setSecureFlag()
        }
        initToolBar(binding.toolbarDetail)

        // A missing offer_id becomes an empty string rather than null.
        offerId = intent.getStringExtra("offer_id") ?: ""
        offerUrl = intent.getStringExtra("offer_url")

        val fadeTransition: Transition = Fade()
        // The navigation bar background is left out of the fade so it does not animate with the
        // content.
        fadeTransition.excludeTarget(android.R.id.navigationBarBackground, true)
        window.exitTransition = fadeTransition
        window.enterTransition = fadeTransition

        // Enter plays in sequence. First the image transform and bounds change run together. Then
        // g22(0) runs with the root, scroll view, image background, content layout, offer image
        // and redeem progress holder excluded. The 200 ms duration set on the set applies to its
        // children.
        val enterTransition = TransitionSet()
        enterTransition.addTransition(
            TransitionSet().addTransition(ChangeImageTransform())
                .addTransition(ChangeBounds())
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
        )
        enterTransition.addTransition(
            g22(0)
                .excludeTarget(binding.detailRoot, true)
                .excludeTarget(contentOfferDetails.scrollView, true)
                .excludeTarget(contentOfferDetails.imageBackground, true)
                .excludeTarget(contentOfferDetails.contentLayout, true)
                .excludeTarget(contentOfferDetails.offerImage, true)
                .excludeTarget(contentOfferDetails.redeemProgressBarHolder, true)
        )
        enterTransition.ordering = TransitionSet.ORDERING_SEQUENTIAL
        window.sharedElementEnterTransition = enterTransition.setDuration(200L)

        // The return set mirrors the enter set but uses g22(1), does not exclude the redeem
        // progress holder, and keeps TransitionSet's default together ordering because none is
        // set. It serves as both return and exit transition.
        val returnTransition = TransitionSet()
        returnTransition.addTransition(
            TransitionSet().addTransition(ChangeImageTransform())
                .addTransition(ChangeBounds())
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
        )
        returnTransition.addTransition(
            g22(1)
                .excludeTarget(binding.detailRoot, true)
                .excludeTarget(binding.contentOfferDetails.scrollView, true)
                .excludeTarget(binding.contentOfferDetails.imageBackground, true)
                .excludeTarget(binding.contentOfferDetails.contentLayout, true)
                .excludeTarget(binding.contentOfferDetails.offerImage, true)
        )
        returnTransition.duration = 200L

        window.apply {
            sharedElementReturnTransition = returnTransition
            sharedElementExitTransition = returnTransition
            // Shared elements are drawn in the window overlay during transitions, so parent
            // layouts do not clip them.
            sharedElementsUseOverlay = true
        }

        // The enter listener is added only when an offer URL came with the intent.
        if (offerUrl != null) {
            window.sharedElementEnterTransition.addListener(OfferEnterTransitionListener(this))
        }

        // Falls back to Colors.DEFAULT when the intent has no background_color extra.
        offerDetailsState.backgroundColor.f(intent.getParcelableExtra<Colors>("background_color") ?: Colors.DEFAULT)

        // Needs offerViewModel and confirmationCallback, and must exist before the binding
        // assignments below reference its view state.
        activationBottomSheet = OfferDetailActivationBottomSheet(
            this, offerViewModel,
            binding.activateBottomSheet, binding.activateBottomBg, confirmationCallback
        )

        // Clears the activity title so the toolbar shows no text.
        title = null

        binding.state = offerDetailsState
        binding.host = this
        binding.activationState = activationBottomSheet.viewState
        binding.activationBottomSheet = activationBottomSheet

        binding.contentOfferDetails.requirementsList.layoutManager = layoutManagerLazy.value as LinearLayoutManager
        binding.contentOfferDetails.requirementsList.adapter = requirementAdapter
        // Tints the indeterminate spinner white with SRC_IN, keeping its shape and replacing its
        // color.
        contentOfferDetails.progressBar.indeterminateDrawable.setColorFilter(
            resources.getColor(R.color.GMA_Lite_White),
            PorterDuff.Mode.SRC_IN
        )
        fk9.s(contentOfferDetails.progressBar, 10.0f)
        fk9.s(contentOfferDetails.redeemLockedText, 10.0f)
        fk9.s(contentOfferDetails.redeemButton, 4.0f)

        // Login changes are consumed through LoginStateHandler mode 0 until ON_DESTROY; failures
        // go to LOGIN_ERROR.
        val loginSubject = (userPrefManagerLazy.value as UserPrefManager).loginSubject
        ku(mk3.g(jj.e(this, i94.ON_DESTROY)), loginSubject)
            .a(ConsumerAdapter(9, LoginStateHandler(this, 0)), ConsumerAdapter(10, ErrorHandlers.LOGIN_ERROR))

        // With hideRedeemButton set, the redeem controls are removed from the layout. Otherwise
        // they stay INVISIBLE, still taking up space, until updateRedeemState decides what to
        // show.
        if (ConfigurationManager.getInstance().getBooleanForKey("loyalty.hideRedeemButton")) {
            contentOfferDetails.redeemButton.visibility = View.GONE
            contentOfferDetails.redeemProgressBarHolder.visibility = View.GONE
            contentOfferDetails.redeemLockedText.visibility = View.GONE
        } else {
            contentOfferDetails.redeemButton.visibility = View.INVISIBLE
            contentOfferDetails.redeemLockedText.visibility = View.INVISIBLE
        }

        // Both observers are tied to this activity's lifecycle.
        offerViewModel.offerDetails.e(this, ActivityObserver(4, this))
        loginViewModel.loginEvent.e(this, ObserverAdapter(18, LoginStateHandler(this, 1)))

        setEnterSharedElementCallback(OfferSharedElementCallback())
    }

    /**
     * Stops the redeem timer's animator and removes every queued message from its handler, the
     * same cleanup updateRedeemState does before rescheduling.
     */
    override fun onDestroy() {
        super.onDestroy()
        redeemTimer?.let { timer ->
            timer.animator?.cancel()
            timer.animator = null
            timer.handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Screen-open tracking uses the title text, so while the title is empty the event is skipped
     * and pendingTextUpdate is set. Server time is validated for deals on every resume, with the
     * result going to DealServerTimeCallback.
     */
    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(contentOfferDetails.titleText.text)) {
            trackScreenOpen()
        } else {
            pendingTextUpdate = true
        }
        (mk3.A(this).a(null, ServerTimeProvider::class, null) as ServerTimeProvider)
            .serverTimeValidation(ServerTimeProvider.ServerTimeType.DEAL, DealServerTimeCallback(this))
    }

    /**
     * Up uses the same exit as back and always reports the navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        supportFinishAfterTransition()
        return true
    }

    override fun getBrandTheme(context: Context): Int = CodeUtils.getBrandTheme(context)

    /**
     * Returns true only when loyalty.enableNumericCode is on and the loaded offer has a redemption
     * code. In that case it opens the expanded code screen with the formatted code and tracks the
     * click. Otherwise it returns false and does nothing.
     */
    override fun handleNumericCode(): Boolean {
        if (ConfigurationManager.getInstance().getBooleanForKey("loyalty.enableNumericCode")) {
            val code = offerViewModel.offerDetails.d()?.data?.redemptionCode?.code
            if (code != null) {
                startActivity(ActivityIntents.expandedCodeIntent(this, CodeUtils.formatCode(this, code), null, false))
                val model = TrackingModel(TrackingModel.Event.BUTTON_CLICK)
                    .setContentTitle(getString(R.string.quavaza_analytic_label_numeric_code))
                TrackingManager.track(model)
                return true
            }
        }
        return false
    }

    /**
     * Stores the binding and its content sub-binding before setting the root as the content view,
     * so both lateinit fields are ready for onCreate.
     */
    override fun setContentView() {
        val inflated = ActivityOfferDetailsBinding.inflate(layoutInflater)
        binding = inflated
        val root = inflated.root
        contentOfferDetails = binding.contentOfferDetails
        setContentView(root)
        fk9.v(root, "transition_background")
    }

    /**
     * Same exit logic as finishAfterTransition, for the support-library path used by back and Up.
     */
    override fun supportFinishAfterTransition() {
        contentOfferDetails.scrollView.smoothScrollTo(0, 0)
        if (finishOnTransition) {
            finish()
        } else {
            super.supportFinishAfterTransition()
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_detail_view, menu)
    }

    /**
     * Remove is made visible only for an activated offer that has a redemption code and whose
     * removal is not blocked. Its icon is then tinted with the toolbar foreground color, or white
     * when none is stored. Nothing here hides the item, so otherwise it keeps its inflated
     * visibility.
     */
    override fun onPrepareMenu(menu: Menu) {
        menu.findItem(R.id.action_remove)?.let { menuItem ->
            val data = offerViewModel.offerDetails.d()?.data
            if (data != null &&
                data.isActivated &&
                data.redemptionCode != null &&
                !data.isRemovalBlocked
            ) {
                menuItem.isVisible = true
                menuItem.title = getString(R.string.general_remove)
                menuItem.icon?.setColorFilter(
                    PorterDuffColorFilter(offerDetailsState.toolbarColors.b?.getForegroundColor() ?: Color.WHITE, PorterDuff.Mode.SRC_IN)
                )
            }
        }

        menu.findItem(R.id.action_tutorial)?.title =
            getString(R.string.gmal_offer_button_tutorial)
        menu.findItem(R.id.action_terms)?.title =
            getString(R.string.gmal_offer_button_terms_and_condition)
    }

    override fun formatCode(code: String): String = CodeUtils.formatCode(this, code)

    /**
     * First plays the offer's detail animation, then branches on the redemption code. With a code
     * in the redeem flow it resets the timer, swaps the button for the progress holder and shows
     * the code by claim type. With a code outside the redeem flow it only sets showDirectCode.
     * Without a code it sets up the redeem button label or a locked-text animation. Finally it
     * passes the matching activated deal to the activation sheet.
     */
    fun updateRedeemState(wi: OfferUiModel) {
        // Only animations placed for DETAIL or ANYWHERE play here; an unknown animation name is
        // skipped.
        LottieAnimation.getAnimation(wi.animationName)?.let { animation ->
            if (animation.placement == Placement.DETAIL || animation.placement == Placement.ANYWHERE) {
                contentOfferDetails.offerAnimation.setAnimation(animation.fileName)
                contentOfferDetails.offerAnimation.visibility = View.VISIBLE
                contentOfferDetails.offerAnimation.i()
            }
        }

        val offer = wi.redemptionCode
        val code = offer?.code
        if (code != null) {
            if (isRedeemFlow) {
                val redemptionInitDate = offer.startTime

                // The old timer is cleared first, so a repeated update cannot leave two delayed
                // actions updating the same views.
                redeemTimer?.let { timer ->
                    timer.animator?.cancel()
                    timer.animator = null
                    timer.handler.removeCallbacksAndMessages(null)
                }
                ViewUtils.fadeIn(contentOfferDetails.redeemProgressBarHolder, 1.0f)
                if (contentOfferDetails.redeemButton.visibility == View.VISIBLE) {
                    ViewUtils.fadeOut(contentOfferDetails.redeemButton)
                }
                val dealActivationDate = offer.endTime
                // The start and end times go to the delayed action 200 ms later, after the
                // progress holder has begun fading in.
                contentOfferDetails.redeemProgressBarHolder.postDelayed(
                    DelayedAction(16, this, redemptionInitDate, dealActivationDate),
                    200L
                )

                if (offer.showAnimation) {
                    val startTime = offer.startTime
                    // The branches depend on ClaimType's declaration order: ordinals 1, 4 and 6
                    // play show-and-go, 4 also loads the code image, 6 shows a text barcode card,
                    // and every other ordinal shows the QR overlay. Reordering the enum changes
                    // which view appears.
                    when (wi.claimType.ordinal) {
                        1 -> showAndGoAnimation(startTime)
                        4 -> {
                            showAndGoAnimation(startTime)
                            contentOfferDetails.codeView.loadCode(CodeImageCallback(code, 9, this), code)
                        }
                        6 -> {
                            showAndGoAnimation(startTime)
                            val formattedCode = formatCode(code)
                            contentOfferDetails.barcodeText.text = formattedCode
                            // The content gets bottom padding equal to the hero barcode height,
                            // clearing space for the card shown below.
                            val padding = resources.getDimension(R.dimen.GMA_lite_barcode_height_hero_view).toInt()
                            contentOfferDetails.contentLayout.setPadding(0, 0, 0, padding)
                            contentOfferDetails.barcodeCard.visibility = View.VISIBLE
                            contentOfferDetails.barcodeText.visibility = View.VISIBLE
                            contentOfferDetails.codeView.visibility = View.GONE
                            animateCardIn()
                            ViewUtils.maximizeBrightness(window)
                        }
                        else -> {
                            // The QR layout starts at zero scale and is grown back to 1 on both
                            // axes 300 ms later, using a springForce built from 10000 and 0.5.
                            // Screen brightness is maximized for scanning.
                            ViewUtils.fadeIn(contentOfferDetails.qrCodeBackgroundView, 0.8f)
                            offerDetailsState.qrCode.f(code)
                            contentOfferDetails.qrCodeLayout.root.visibility = View.VISIBLE
                            contentOfferDetails.qrCodeLayout.root.scaleX = 0f
                            contentOfferDetails.qrCodeLayout.root.scaleY = 0f
                            val springForce = zb8(1.0f)
                            springForce.b(10000.0f)
                            springForce.a(0.5f)
                            val scaleXAnim = yb8(contentOfferDetails.qrCodeLayout.root, yb8.o, 1.0f)
                            scaleXAnim.k = springForce
                            val scaleYAnim = yb8(contentOfferDetails.qrCodeLayout.root, yb8.p, 1.0f)
                            scaleYAnim.k = springForce
                            contentOfferDetails.qrCodeLayout.root.postDelayed(SpringStarter(1, scaleXAnim, scaleYAnim), 300L)
                            ViewUtils.maximizeBrightness(window)
                        }
                    }
                }

                contentOfferDetails.codeText.text = code

                if (offer.isCopyable) {
                    ViewUtils.fadeIn(contentOfferDetails.copyCodeHolder, 1.0f)
                }

                offerViewModel.offerDetails.d()?.data?.useCodeLink?.let {
                    ViewUtils.fadeIn(contentOfferDetails.useCodeButton, 1.0f)
                }

                // Once isCodeShown is true, a later update without a code no longer brings the
                // redeem button back.
                offerDetailsState.isCodeShown.f(true)
                contentOfferDetails.scrollView.scrollTo(DEFAULT_VALUE, DEFAULT_VALUE)
            } else {
                // Outside the redeem flow the code is not drawn here; only showDirectCode is
                // raised.
                offerDetailsState.showDirectCode.f(true)
            }
        } else {
            // The redeem button reappears only when configuration does not hide it and no code has
            // been shown yet.
            if (!ConfigurationManager.getInstance().getBooleanForKey("loyalty.hideRedeemButton") &&
                !offerDetailsState.isCodeShown.b
            ) {
                contentOfferDetails.redeemButton.visibility = View.VISIBLE
            }
            if (wi.isAvailable()) {
                // An in-progress offer gets the continue label, an offer already in the bag gets
                // the view-in-bag label, and any other available offer gets the redeem label.
                when {
                    wi.isInProgress -> {
                        contentOfferDetails.redeemButton.text = getString(R.string.gmal_deals_detail_continue)
                    }
                    wi.isInBag -> {
                        contentOfferDetails.redeemButton.text = getString(R.string.deals_detail_button_view_in_bag)
                    }
                    else -> {
                        contentOfferDetails.redeemButton.text = getString(R.string.gmal_offer_button_redeem)
                    }
                }
            } else if (ConfigurationManager.getInstance().getBooleanForKey("loyalty.hideRedeemButton")) {
                if (unlockTextAnimation == null) {
                    contentOfferDetails.unlockTextView.text = getString(R.string.gmal_deals_locked_first_text)
                    unlockTextAnimation = TextAnimation(
                        lifecycle,
                        contentOfferDetails.unlockTextView,
                        getString(R.string.gmal_deals_locked_first_text),
                        getString(R.string.gmal_deals_locked_second_text)
                    )
                }
            } else if (redeemLockedAnimation == null) {
                redeemLockedAnimation = TextAnimation(
                    lifecycle,
                    contentOfferDetails.redeemLockedText,
                    getString(R.string.gmal_deals_locked_first_text),
                    getString(R.string.gmal_deals_locked_second_text)
                )
            }
        }
        // Picks the first deal in the repository that is an activated Offer with the same non-null
        // template id, or null if there is none. An unactivated deal with the same template does
        // not count.
        activationBottomSheet.updateOffer(wi, offerViewModel.getRepository().deals.d()?.data?.firstOrNull {
            it is Offer && it.offerTemplateId != null &&
                wi.offerTemplateId == it.offerTemplateId && it.isActivated
        })
    }
}
