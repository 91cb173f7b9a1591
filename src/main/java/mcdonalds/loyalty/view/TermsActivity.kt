/*
 * Shows terms and conditions as HTML on a themed, scrollable screen. setContentView inflates the
 * layout and builds the binding by hand. binding is lateinit and only assigned there, so that must
 * run before binding is read. onCreate can recolour the toolbar, its icons, the background and the
 * text from a Colors extra. It then observes either the offer or the loyalty live data, chosen by
 * which id extra is present, and renders the terms on each emission. onResume logs a screen-open
 * tracking event.
 */
package mcdonalds.loyalty.view

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Html

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings

import com.ActivityTermsBinding
import com.BaseActivity
import com.LoyaltyViewModel
import com.OfferViewModel
import com.ralnotra.quavaza.R

import mcdonalds.core.view.RuntimeUpdatableTextView
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel

/**
 * TermsActivity class represents the terms and conditions activity
 */
class TermsActivity : BaseActivity() {

    lateinit var binding: ActivityTermsBinding
    /**
     * Starts as Colors.EMPTY and is replaced only when the intent carries a Colors extra.
     */
    private var colors = Colors.EMPTY

    /**
     * Both view models are lazy, so only the one picked by the branch in onCreate is ever created.
     */
    private val offerViewModel: OfferViewModel by lazy { ViewModelProvider(this).get(OfferViewModel::class.java) }
    private val loyaltyViewModel: LoyaltyViewModel by lazy { ViewModelProvider(this).get(LoyaltyViewModel::class.java) }

    override fun setContentView() {
        val rootView = layoutInflater.inflate(R.layout.activity_terms, null, false)
        // id of the view that is looked up, reported if it is missing
        var missingId = R.id.mcdonalds_terms_toolbar
        // Views are checked in the order toolbar, text, scroll holder. missingId is moved on
        // before each lookup, so the first absent view is the one named in the exception.
        val toolbar: Toolbar? = ViewBindings.findChildViewById(rootView, R.id.mcdonalds_terms_toolbar)
        if (toolbar != null) {
            missingId = R.id.terms_and_condition_text
            val termsText: RuntimeUpdatableTextView? = ViewBindings.findChildViewById(rootView, R.id.terms_and_condition_text)
            if (termsText != null) {
                missingId = R.id.terms_holder
                val termsHolder: NestedScrollView? = ViewBindings.findChildViewById(rootView, R.id.terms_holder)
                if (termsHolder != null) {
                    // The cast expects the layout root to be a CoordinatorLayout; any other root
                    // type throws ClassCastException.
                    val root = rootView as CoordinatorLayout
                    binding = ActivityTermsBinding(root, toolbar, termsText, termsHolder, 6)
                    setContentView(root)
                    return
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initToolBar() {
        initToolBar(binding.mcdonaldsTermsToolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.gmal_terms_and_condition_view_title)

        // Without this extra no colour is applied, and the layout's own styling stays.
        val colors = intent.getParcelableExtra<Colors?>("bundle_color")
        if (null != colors) {
            this.colors = colors
            setStatusBarColor(colors.backgroundColor)
            binding.mcdonaldsTermsToolbar.setBackgroundColor(this.colors.backgroundColor)
            binding.mcdonaldsTermsToolbar.setTitleTextColor(this.colors.getForegroundColor())
            // SRC_IN keeps the icon's shape but replaces its pixels with the foreground colour;
            // the tinted drawable is then set back on the toolbar.
            binding.mcdonaldsTermsToolbar.navigationIcon?.let {
                it.setColorFilter(this.colors.getForegroundColor(), PorterDuff.Mode.SRC_IN)
                binding.mcdonaldsTermsToolbar.navigationIcon = it
            }

            binding.mcdonaldsTermsToolbar.overflowIcon?.let {
                it.setColorFilter(this.colors.getForegroundColor(), PorterDuff.Mode.SRC_IN)
                binding.mcdonaldsTermsToolbar.overflowIcon = it
            }
            binding.termsHolder.setBackgroundColor(this.colors.backgroundColor)
            binding.termsAndConditionText.setTextColor(this.colors.getForegroundColor())
        }

        when {
            // offer_id wins if both ids are present. Its value is never read here; only its
            // presence decides the branch.
            intent.hasExtra("offer_id") ->
                offerViewModel.offerLiveData.observe(this, Observer {
                    // A null resource, data or terms renders as empty text. The two-argument
                    // Html.fromHtml needs API 24.
                    binding.termsAndConditionText.text = Html.fromHtml(it?.data?.terms.orEmpty(),Html.FROM_HTML_MODE_COMPACT)
                })
            else -> {
                // If loyalty_id is absent it is null and matches only an account whose id is null.
                // With no match the text is empty.
                val loyaltyId = intent.getStringExtra("loyalty_id")
                loyaltyViewModel.loyaltyLiveData.observe(this, Observer {
                    binding.termsAndConditionText.text = Html.fromHtml(it?.data?.find { loyaltyAccount -> loyaltyAccount.id == loyaltyId }?.offerDescription?.terms.orEmpty(), Html.FROM_HTML_MODE_COMPACT)
                })
            }
        }

    }

    /**
    on resume of view we will log analytic event for Terms and Condition View
     */
    override fun onResume() {
        super.onResume()
        val model = TrackingModel(TrackingModel.Event.SCREEN_OPEN)
        model.screenName =
            getString(R.string.quavaza_analytic_screen_deals_terms)
        model.screenClass = TermsActivity::class.java.simpleName
        TrackingManager.track(model)
    }
}
