/*
 * Shows the punch-collect code and a list of punch cards for the signed-in user. In setContentView
 * the binding is inflated, the QR layout is adjusted for the configured claim type, and the shared
 * QrCodeViewState is configured. onCreate then wires the list and the observers on the punch-card
 * and code view models, and either loads cards or sends the user to the account screen. The
 * account screen comes back on request 6161 and a punch card detail on request 4870; both results
 * are handled in onActivityResult. Configuration flags decide the tutorial type, the numeric-code
 * screen and whether the code refreshes on every start.
 */
package mcdonalds.loyalty.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.AppCompatImageView
import com.ActivityCollectBinding
import com.ActivityLauncher
import com.BaseActivity
import com.CodeViewHandler
import com.CodeViewModel
import com.CollectObserver
import com.ConstraintEditor
import com.IntentFactory
import com.KoinHolder
import com.OfferUtils
import com.OptionsMenuProvider
import com.PunchCard
import com.PunchCardAdapter
import com.PunchCardClickListener
import com.PunchCardItemDecoration
import com.PunchCardViewModel
import com.QrCodeViewState
import com.QrCodeViewStateFactory
import com.RefreshListener
import com.ViewModelFactory
import com.ViewOwner
import com.ralnotra.quavaza.R
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.QuavaZaURLHandler
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.UserPreference
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel

/**
 * Activity showing the code for collecting punches, as well as the punch card overview.
 */
class CollectActivity : BaseActivity(), PunchCardClickListener, CodeViewHandler, ViewOwner,
    OptionsMenuProvider {

    companion object {
        const val NO_FLAGS = 0
    }

    val adapter =
        PunchCardAdapter(
            this
        )
    lateinit var binding: ActivityCollectBinding
    /**
     * Both view models are resolved lazily through the holder on first use of value and are cast
     * to their concrete types wherever they are read.
     */
    private val punchCardViewModel = KoinHolder.lazy(ViewModelFactory(this, 1))
    private val codeViewModel = KoinHolder.lazy(ViewModelFactory(this, 0))
    private val qrCodeViewState = KoinHolder.lazy(QrCodeViewStateFactory.DEFAULT)

    /**
     * Builds the tutorial URL from the tutorial path plus a type query, then adds a first-time
     * flag. For example, with separatePunchTutorial on and firstTimeOnlyValue true, the result is
     * the tutorial path followed by "?type=punch&firsttime=true". The leading "&" is correct
     * because the type query has always been added by then.
     */
    fun navigateToTutorial(firstTimeOnlyValue: Boolean) {
        var url: String
        val network = ConfigurationManager.getInstance()
        url = if (network.getBooleanForKey("loyalty.separatePunchTutorial")) {
            QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.TUTORIAL_PATH) + "?type=punch"
        } else {
            QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.TUTORIAL_PATH) + "?type=deal"
        }
        if (firstTimeOnlyValue) {
            url += "&firsttime=true"
        }
        navigateByUrl(url)
    }

    /**
     * Only the tutorial item is handled here, opening the tutorial without the first-time flag and
     * tracking the click; every other item falls through to onOptionsItemSelected.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_tutorial) {
            navigateToTutorial(false)
            val tracker =
                TrackingModel(TrackingModel.Event.BUTTON_CLICK).setContentTitle(getString(R.string.quavaza_analytic_label_tutorial))
            TrackingManager.track(tracker)
            true
        } else {
            onOptionsItemSelected(item)
        }
    }

    override fun formatCode(token: String?) =
        OfferUtils.formatCode(token)

    /**
     * Opens the detail screen for the tapped card, built from the card's id and key, under request
     * code 4870 so its result reaches onActivityResult. The click is then tracked with the card's
     * title and id.
     */
    override fun onPunchCardClicked(punchCard: PunchCard, cardView: AppCompatImageView) {
        val key = punchCard.key
        val rewardStore = punchCard.id
        val intent = IntentFactory.punchCardDetailIntent(this, rewardStore, key)
        ActivityLauncher.launch(this, intent, 4870, null)

        val tracker = TrackingModel(TrackingModel.Event.CONTENT_CLICK)
        tracker.setButtonName(getString(R.string.quavaza_analytic_label_loyalty_card))
        tracker.setContentTitle(punchCard.title)
        tracker.setContentId(rewardStore)

        TrackingManager.track(tracker)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 6161 is the request code placed in the account URL in onCreate. A user who is now logged
        // in gets the logged-in binding and a card load; otherwise the screen closes.
        if (requestCode == 6161) {
            val isLoggedIn = UserPreference.isLoggedIn(this)
            if (isLoggedIn) {
                binding.setLoggedIn(isLoggedIn)
                refreshPunchCards()
            } else {
                finish()
            }
        } else if (requestCode == 4870 && (
                    resultCode == 2346 ||
                            resultCode == 2347
                    )
        ) {
            setResult(resultCode)
            finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // binding is lateinit and is first used just below, so setContentView() must already have
        // run by the time super.onCreate returns, or the access throws.
        super.onCreate(bundle)
        addMenuProvider(this)
        setStatusBarColorToThemeColor()
        initToolBar(binding.toolbar)
        val punchCard = getString(R.string.gmal_deals_punch_card_title)
        binding.toolbar.setTitle(punchCard)
        val decoration = PunchCardItemDecoration(this)
        binding.punchCardList.addItemDecoration(decoration, -1)
        binding.punchCardList.adapter = this.adapter

        (punchCardViewModel.value as PunchCardViewModel).punchCards.observe(
            this,
            CollectObserver(this, 0)
        )
        (codeViewModel.value as CodeViewModel).code.observe(
            this,
            CollectObserver(this, 1)
        )

        // A logged-out user is sent to the account screen with return=true and request=6161. The
        // tutorial call below runs in both branches.
        if (UserPreference.isLoggedIn(this)) {
            refreshPunchCards()
        } else {
            navigateByUrl(QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.ACCOUNT_PATH) + "?return=true&request=6161")
        }
        navigateToTutorial(firstTimeOnlyValue = true)
    }

    override fun onResume() {
        super.onResume()
        val tracker = TrackingModel(TrackingModel.Event.SCREEN_OPEN)
        tracker.setScreenName(getString(R.string.quavaza_analytic_screen_deals_punchcard_overview))
        tracker.setScreenClass("CollectActivity")
        TrackingManager.track(tracker)
    }

    override fun onStart() {
        super.onStart()
        // The code is refreshed when no code data is present yet. It is also refreshed on every
        // start when autoRefreshCodeFromPause is enabled.
        if (binding.qrCodeViewState?.codeData == null || ConfigurationManager.getInstance()
                .getBooleanForKey("loyalty.autoRefreshCodeFromPause")
        ) {
            (codeViewModel.value as CodeViewModel).refreshCode(null)
        }
    }

    override fun getCodeColor(context: Context?) = OfferUtils.getCodeColor(context)

    /**
     * Returns false when enableNumericCode is off, leaving the click unhandled. Otherwise it opens
     * the expanded code screen using the second element of the current code data as the barcode
     * text; that text is null when there is no state or no data. It then tracks the click and
     * returns true.
     */
    override fun onNumericCodeClicked(): Boolean {
        val network = ConfigurationManager.getInstance()
        if (network.getBooleanForKey("loyalty.enableNumericCode")) {
            val barcode = binding.qrCodeViewState?.codeData?.second as String?
            startActivity(IntentFactory.expandedCodeIntent(this, OfferUtils.getCodeText(this, barcode), null, false))

            val tracker = TrackingModel(TrackingModel.Event.BUTTON_CLICK).setContentTitle(getString(R.string.quavaza_analytic_label_numeric_code))
            TrackingManager.track(tracker)

            return true
        }
        return false
    }

    override fun setContentView() {
        binding = ActivityCollectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Despite its name, this Boolean is true only when the configured claim type resolves to
        // SCAN_AND_GO_BAR_CODE. It both drives the constraint changes below and is passed to the
        // QR state's configure call.
        val setContentView = MarketConfiguration.resolveClaimType(ConfigurationManager.getInstance()
            .getStringForKey("loyalty.claimType")) == MarketConfiguration.ClaimType.SCAN_AND_GO_BAR_CODE
        if (setContentView) {
            // For the bar-code claim type, qrInclude is reconnected to barcodeStart, barcodeEnd,
            // token and scanToCollect. qrCodeView's dimension ratio is then cleared so that it is
            // no longer held to a fixed aspect ratio.
            val constraints = ConstraintEditor()
            constraints.clone(binding.collectContent)
            constraints.connect(R.id.qrInclude, 7, R.id.barcodeEnd, 6)
            constraints.connect(R.id.qrInclude, 6, R.id.barcodeStart, 7)
            constraints.connect(R.id.qrInclude, 3, R.id.token, 4)
            constraints.connect(R.id.qrInclude, 4, R.id.scanToCollect, 3)
            constraints.applyTo(binding.collectContent)
            val constraint = ConstraintEditor()
            constraint.clone(binding.qrInclude.qrLayout)
            constraint.getConstraint(R.id.qrCodeView).layout.dimensionRatio = null
            constraint.applyTo(binding.qrInclude.qrLayout)
        }
        binding.codeHandler = this
        binding.setLoggedIn(UserPreference.isLoggedIn(this))
        val state = qrCodeViewState.value as QrCodeViewState
        state.configure(
            applicationContext,
            MarketConfiguration.LoyaltyType.PUNCH,
            setContentView,
            ConfigurationManager.getInstance().getBooleanForKey("loyalty.showQrCodeText")
        )
        binding.qrCodeViewState = state
        // Forces the binding to apply the handler, login state and QR state now, rather than on
        // the next frame.
        binding.executePendingBindings()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_list, menu)
        menu.findItem(R.id.action_tutorial)
            .setTitle(getString(R.string.gmal_offer_button_tutorial))
    }

    override fun getCodeText(token: String?) =
        OfferUtils.getCodeText(this, token)

    /**
     * Cards load only when the view model reports shouldLoad(). The swipe-refresh listener is set
     * again on every call, replacing the previous one.
     */
    fun refreshPunchCards() {
        val card = punchCardViewModel.value as PunchCardViewModel
        if (card.shouldLoad()) {
            card.loadPunchCards()
        }
        binding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(24, this))
    }

}
