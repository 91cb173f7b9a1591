/*
 * Shows one punch card's details. setContentView() inflates the layout and binds this activity.
 * onCreate() reads the card id from the intent, refreshes the PunchCardViewModel when it has a
 * pending update, observes its card LiveData and opens the tutorial automatically. The options
 * menu offers tutorial, terms and remove items. Tapping an offer opens its detail screen with a
 * shared-element transition under request code 4870, and onActivityResult() passes on result 2346
 * or 2347 and finishes this screen. Screen tracking is held back in onResume() while the title
 * text is still empty.
 */
package mcdonalds.loyalty.view

import android.animation.LayoutTransition
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.ActivityBackCallback
import com.BaseActivity
import com.ColorsHolder
import com.ComponentInitializer
import com.DescriptionRunnable
import com.DisplayUtils
import com.IntentFactory
import com.OfferClickListener
import com.OfferRemovedListener
import com.OfferViewData
import com.PunchCardDetailBinding
import com.PunchCardDetailBindingImpl
import com.PunchCardObserver
import com.PunchCardViewModel
import com.ViewModelInitializer
import com.ralnotra.quavaza.R
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.QuavaZaURLHandler
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel

class PunchCardDetailActivity : BaseActivity(), OfferRemovedListener, OfferClickListener, MenuProvider {

    private lateinit var binding: PunchCardDetailBinding

    /**
     * Card id from the "bundle_punchcard_id" extra. When the extra is missing it is null, the
     * terms screen is not opened and tracking sends a null content id.
     */
    private var punchCardId: String? = null
    private var punchCardUrl: String? = null
    /**
     * Set when onResume() finds the title empty, meaning the content-screen event was not sent at
     * that point.
     */
    private var trackPending = false

    /**
     * Its colors value must be non-null for the terms item to do anything.
     */
    private val colorsHolder = ColorsHolder()

    /**
     * Created once, under a lock, on first access.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ComponentInitializer(this, 4))

    private val punchCardViewModel: PunchCardViewModel by lazy(ViewModelInitializer(6, this))

    companion object {
        const val DEFAULT_INT = 0
    }

    val backPressedCallback = ActivityBackCallback(this, 6)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addMenuProvider(this)
        // Lays the content out behind the status bar; the stable flag keeps insets unchanged when
        // the system bars show or hide.
        binding.mainLayout.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        punchCardId = intent.getStringExtra("bundle_punchcard_id")
        punchCardUrl = intent.getStringExtra("bundle_punchcard_url")
        // The refresh is requested before the observer is attached to punchCardLiveData.
        if (punchCardViewModel.hasPendingUpdate()) {
            punchCardViewModel.refresh()
        }
        punchCardViewModel.punchCardLiveData.observe(this, PunchCardObserver(5, this))

        // Posting makes the runnable run after the description has been laid out. It is skipped
        // when the read-more button is already visible.
        if (binding.content.readMoreButton.visibility != View.VISIBLE) {
            binding.content.descriptionText.post(DescriptionRunnable(this, 1))
        }

        // Passes true, which appends firsttime=true to the tutorial URL; this happens on every
        // onCreate().
        openTutorial(true)
    }

    override fun onResume() {
        super.onResume()
        // trackContentScreen() sends the title text as the content title. With no title yet, the
        // event is deferred through trackPending instead of being sent with an empty title.
        if (TextUtils.isEmpty(binding.content.titleText.text)) {
            trackPending = true
        } else {
            trackContentScreen()
        }
    }

    override fun setContentView() {
        binding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_punch_card_detail, null, false, null)
        val detailBinding = binding as PunchCardDetailBindingImpl
        // Binding the activity sets dirty bit 8 under the binding's lock, before the root becomes
        // the content view.
        detailBinding.mActivity = this
        synchronized(detailBinding) {
            detailBinding.mDirtyFlags = detailBinding.mDirtyFlags or 8L
        }
        detailBinding.c(13)
        detailBinding.q()
        setContentView(binding.root)
        // Gives the card image the shared-element transition name "transition_image".
        ViewCompat.setTransitionName(binding.content.punchCardImage, "transition_image")
    }

    /**
     * Retitles the three items when present. The remove item has no case in onMenuItemSelected(),
     * so it falls through to onOptionsItemSelected().
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_detail_view, menu)
        val helpMenu = menu.findItem(R.id.action_tutorial)
        helpMenu?.title = getString(R.string.gmal_offer_button_tutorial)

        // Menu item for show terms and conditions
        val termsMenu = menu.findItem(R.id.action_terms)
        termsMenu?.title = getString(R.string.gmal_offer_button_terms_and_condition)

        val remove = menu.findItem(R.id.action_remove)
        remove?.title = getString(R.string.general_remove)
    }

    /**
     * Acts only while the read-more button is visible, so a second call does nothing. The layout
     * transition animates the size change as the line limit is lifted, and a second runnable
     * follows one second later.
     */
    fun collapseDescription() {
        if (binding.content.readMoreButton.visibility == View.VISIBLE) {
            binding.content.descriptionContainer.layoutTransition = LayoutTransition()
            binding.content.readMoreButton.visibility = View.GONE
            binding.content.descriptionText.maxLines = Integer.MAX_VALUE
            binding.content.descriptionText.postDelayed(DescriptionRunnable(this, 0), 1000)
        }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_terms -> {
                // With no colors yet, the item does nothing, not even tracking, but still returns
                // true. With colors but no punchCardId, the click is tracked without opening the
                // terms screen.
                val bundleColor = colorsHolder.colors.value as Colors?
                if (bundleColor != null) {
                    punchCardId?.run {
                        val intent = Intent(this@PunchCardDetailActivity, TermsActivity::class.java)
                        intent.putExtra("loyalty_id", this)
                        intent.putExtra("bundle_color", bundleColor)
                        startActivity(intent)
                    }
                    val model = TrackingModel(TrackingModel.Event.BUTTON_CLICK).setContentTitle(getString(R.string.quavaza_analytic_label_terms_and_condition))
                    TrackingManager.track(model)
                }
            }
            R.id.action_tutorial -> {
                // Passes false, so the URL carries no firsttime parameter.
                openTutorial(false)
                val model = TrackingModel(TrackingModel.Event.BUTTON_CLICK).setContentTitle(getString(R.string.quavaza_analytic_label_tutorial))
                TrackingManager.track(model)
            }
            else -> {
                return onOptionsItemSelected(menuItem)
            }
        }
        return true
    }

    override fun onOfferRemoved(offerViewData: OfferViewData) {
    }

    override fun openOffer(offerViewData: OfferViewData, sharedView: View) {
        val colors = Colors(offerViewData.primaryColor.color,
                offerViewData.secondaryColor.color,
                offerViewData.tertiaryColor.color)
        // Requests a square image half the screen wide, e.g. a 1080 px wide screen gives width 540
        // and a 540x540 URL.
        var width = DisplayUtils.getScreenSize(this).x
        width /= 2
        val url = offerViewData.imageUrlBuilder()(width, width) as String
        // The tapped view is shared with the offer detail screen under "transition_background".
        val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(this,
                Pair.create(sharedView, "transition_background"))
        val intent = IntentFactory.offerDetailIntent(this, offerViewData.offerId(), url, colors)
        // onActivityResult() checks for request code 4870.
        ActivityCompat.startActivityForResult(this, intent, 4870, optionsCompat.toBundle())
        val model = TrackingModel(TrackingModel.Event.CONTENT_CLICK)
        model.setButtonName(getString(R.string.quavaza_analytic_label_deals_card))
        model.setContentTitle(offerViewData.getName())
        model.setContentId(offerViewData.offerId())
        TrackingManager.track(model)
    }

    fun trackContentScreen() {
        val model = TrackingModel(TrackingModel.Event.CONTENT_SCREEN_OPEN)
        model.setScreenName(getString(R.string.quavaza_analytic_screen_deals_punchcard_detail))
        model.setContentTitle(binding.content.titleText.text.toString())
        model.setContentId(punchCardId)
        TrackingManager.track(model)
    }

    fun openTutorial(autoTrigger: Boolean) {
        var path: String?
        //If the config key is set, open punch card explanation from separate tutorial
        path = if (ConfigurationManager.getInstance().getBooleanForKey("loyalty.separatePunchTutorial")) {
            QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.TUTORIAL_PATH) + "?type=punch"
        } else {
            QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.TUTORIAL_PATH) + "?type=deal"
        }
        if (autoTrigger) {
            path += "&firsttime=true"
        }
        navigateByUrl(path)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Only results 2346 and 2347 from the offer screen are forwarded to this activity's caller
        // before it closes; any other code leaves this screen open.
        if (requestCode == 4870 && (resultCode == 2346
                || resultCode == 2347)) {
            setResult(resultCode)
            finish()
        }
    }
}
