/*
 * Lets the user pick a market and one of its languages, then saves the choice and reloads the app
 * for it. The market list is requested from MarketPickerDataProvider with a MarketPickerCallback;
 * markets must be filled before onActivityResult or selectMarketById read it. Either of those
 * calls onMarketSelected, which refills the language spinner and preselects an entry;
 * onLanguageSelected stores the language and enables confirm. confirmSelection writes a new
 * MarketConfiguration, locks the controls and runs the reload in the background behind the loading
 * overlay from animateLoading.
 */
package mcdonalds.marketpicker

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ActivityFunction
import com.AnimationListener
import com.BaseActivity
import com.CallbackTransformer
import com.ConsumerAdapter
import com.DisposeScopes
import com.FunctionConsumer
import com.LanguageSpinnerAdapter
import com.LazyInitializer
import com.LifecycleEvent
import com.LifecycleScopes
import com.LoadingAnimatorListener
import com.MainThreadSchedulers
import com.MarketPickerAction
import com.MarketPickerBinding
import com.MarketPickerCallback
import com.MarketPickerFunction
import com.MarketPickerHandler
import com.RxFunctions
import com.SchedulerCompletable
import com.ScopedCompletable
import com.SpinnerItemSelectedListener
import com.TitledClickListener
import com.WorkSchedulers
import com.ralnotra.quavaza.R
import mcdonalds.core.McdonaldsApplication
import mcdonalds.dataprovider.DataProviders
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.marketpicker.MarketPickerDataProvider
import mcdonalds.dataprovider.marketpicker.model.LanguageModelWrapper
import mcdonalds.dataprovider.marketpicker.model.MarketModelWrapper
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel
import java.util.ArrayList
import java.util.Locale

class MarketPickerActivity : BaseActivity() {

    lateinit var mBinding: MarketPickerBinding
    /**
     * Saved under "marketData" in onSaveInstanceState and restored in onCreate; onActivityResult
     * and selectMarketById dereference it with !!, so it must be set before either runs.
     */
    var markets: ArrayList<MarketModelWrapper>? = null
    var selectedMarket: MarketModelWrapper? = null
    /**
     * Cleared on each market change; confirmSelection requires it non-null together with
     * selectedMarket.
     */
    var selectedLanguage: LanguageModelWrapper? = null
    var languageAdapter: LanguageSpinnerAdapter? = null
    var marketTitle: String? = null
    var initialMarketId: String? = null
    /**
     * Read from the "bundle_language_code" extra; when it matches a language's ISO code it
     * outranks every other preselection rule in onMarketSelected.
     */
    var initialLanguageCode: String? = null
    var configuration: MarketConfiguration? = null
    /**
     * Each lazy is computed once, under a lock, on its first access; they differ only in the
     * LazyInitializer code passed.
     */
    val firstLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 5))
    val secondLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 6))
    val thirdLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 7))
    val fourthLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 8))
    val fifthLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 9))

    var pendingCode: Int = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            markets = savedInstanceState.getParcelableArrayList("marketData")
        }

        // Language controls and confirm start disabled; they are enabled only once a market and
        // then a language are chosen.
        setLanguageControlsEnabled(false)
        mBinding.confirmButton.isAllCaps = true
        mBinding.confirmButton.isEnabled = false

        if (intent != null && intent.extras != null) {
            this.initialMarketId = intent.extras?.getString("bundle_market_id")
            this.initialLanguageCode = intent.extras?.getString("bundle_language_code")
        }

        val dataProvider = DataProviders.get(MarketPickerDataProvider::class.java) // gets the instance
        dataProvider.getMarketPicker(MarketPickerCallback(this))

        val title = getString(R.string.gmal_market_picker_country)
        mBinding.countrySelector.setOnClickListener(TitledClickListener(1, this, title))

        this.languageAdapter = LanguageSpinnerAdapter(this)
        this.languageAdapter!!.add(getString(R.string.gmal_market_picker_select_language))

        if (languageAdapter != null && languageAdapter!!.count == 0) {
            languageAdapter!!.add(getString(R.string.gmal_market_picker_select_language))
        }

        mBinding.languageSpinner.adapter = languageAdapter
        mBinding.languageSpinner.setSelection(if (languageAdapter != null) languageAdapter!!.count else 0)
        mBinding.languageSpinner.onItemSelectedListener = SpinnerItemSelectedListener(3, this)

        mBinding.confirmButton.setOnClickListener {
            confirmSelection()
        }
    }


    override fun onResume() {
        super.onResume()

        TrackingManager.track(
            TrackingModel(TrackingModel.Event.SCREEN_OPEN)
                .setScreenName(getString(R.string.quavaza_analytic_screen_market_picker))
                .setScreenClass(MarketPickerActivity::class.java.simpleName)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result from request 7493 is handled; data is then required (!!). The
        // title is matched by exact name and the first matching market wins; no match leaves the
        // current selection unchanged.
        if (requestCode == 7493 &&
            resultCode == Activity.RESULT_OK
        ) {
            val title = data!!.getStringExtra("selected_string_extra")

            for (market in markets!!) {
                if (market.name == title) {
                    onMarketSelected(market)
                    break
                }
            }
        }
    }

    /**
     * Makes market the current selection, rebuilds the spinner with its languages plus a trailing
     * placeholder, and picks an initial entry.
     */
    fun onMarketSelected(market: MarketModelWrapper) {

        selectedMarket = market
        mBinding.countryText.text = selectedMarket!!.name
        setLanguageControlsEnabled(true)

        // Any earlier language belonged to the previous market, so it is dropped and confirm
        // disabled until a new one is chosen.
        selectedLanguage = null
        mBinding.confirmButton.isEnabled = false

        languageAdapter!!.clear()

        val locale = Locale.getDefault()

        // Candidate positions for preselection; -1 means none found, and when several languages
        // match, the loop keeps the last one.
        var preselectIndex = -1
        var matchIndex = -1
        var languageIndex = -1
        var fallbackIndex = -1

        for ((index, _) in selectedMarket!!.availableLanguage.withIndex()) {
            val language1 = selectedMarket!!.availableLanguage[index]
            languageAdapter!!.add(language1.name)

            if (language1.isoStandardCode.equals(initialLanguageCode, ignoreCase = true)) {
                matchIndex = index
            }

            if (language1.isPreselect) {
                preselectIndex = index
            }

            // Compares only the language part, so a default locale of de_CH matches a language
            // whose code is "de".
            val languages = Locale(language1.languageCode)

            if (locale.language == languages.language) {
                languageIndex = index
            }
            if (language1.isFallback) {
                fallbackIndex = index
            }
        }
        // The placeholder always goes last, at an index equal to the number of languages.
        languageAdapter!!.add(getString(R.string.gmal_market_picker_select_language))
        mBinding.languageSpinner.adapter = languageAdapter // reset adapter to refresh list

        // A count of 1 means the market has no languages, leaving only the placeholder. Otherwise
        // priority is: initial code match, preselect flag, device language, fallback flag. With
        // languages [en, fr], no initial code, fr preselected and a device in English, index 1
        // (fr) is chosen.
        if (languageAdapter!!.count == 1) {
            mBinding.languageSpinner.setSelection(0)
        } else if (initialLanguageCode != null && matchIndex >= 0) {
            mBinding.languageSpinner.setSelection(matchIndex)
        } else if (preselectIndex >= 0) {
            mBinding.languageSpinner.setSelection(preselectIndex)
        } else if (languageIndex >= 0) {
            mBinding.languageSpinner.setSelection(languageIndex)
        } else if (fallbackIndex >= 0) {
            mBinding.languageSpinner.setSelection(fallbackIndex)
        } else {
            mBinding.languageSpinner.setSelection(languageAdapter!!.count)
        }
    }

    fun onLanguageSelected(language: LanguageModelWrapper) {
        selectedLanguage = language
        mBinding.confirmButton.isEnabled = true

        TrackingManager.track(
            TrackingModel(TrackingModel.Event.CONTENT_CLICK)
                .setButtonName(getString(R.string.quavaza_analytic_label_select_language))
                .setContentTitle(selectedLanguage!!.name)
        )
    }

    /**
     * Switches country, language and confirm together; confirmSelection turns them all off while
     * the reload runs.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        mBinding.countrySelector.isEnabled = enabled
        mBinding.languageSelector.isEnabled = enabled
        mBinding.confirmButton.isEnabled = enabled
    }

    fun setLanguageControlsEnabled(enabled: Boolean) {
        mBinding.languageSelector.isEnabled = enabled
        mBinding.languageSpinner.isEnabled = enabled
    }

    /**
     * Saves the chosen market and language as the new MarketConfiguration and starts the app
     * reload for it.
     */
    @SuppressLint("CheckResult")
    fun confirmSelection() {
        animateLoading(true)
        // Read before the new preference is written, so this field keeps the previous
        // configuration.
        this.configuration = MarketConfiguration.loadMarketConfigurationPreference(this)
        // Both selections are dereferenced with !!, so this must only run after a market and a
        // language are chosen.
        val newConfiguration = MarketConfiguration().apply {
            setMarketId(selectedMarket!!.marketId)
            setMarketName(selectedMarket!!.englishName)
            setCountryCode(this@MarketPickerActivity.selectedLanguage!!.countryCode)
            setLanguageCode(this@MarketPickerActivity.selectedLanguage!!.languageCode)
            setSelectedLanguage(this@MarketPickerActivity.selectedLanguage!!.name)
        }
        getFireBaseRemoteConfigurationManager().resetMinimumFetchIntervalInSeconds()

        MarketConfiguration.setMarketConfigurationPreference(newConfiguration, this)
        getFireBaseCrashlytics().setMarketId(newConfiguration)
        // Locks every control so no second confirm or change starts while the reload is in
        // progress.
        setButtonsEnabled(false)

        // Reload the app for the new market in the background, bound to this screen's lifecycle
        val reload = (this.application as McdonaldsApplication).reloadMarket(MarketPickerFunction(0, this), true)
        // The composed reload is subscribed on WorkSchedulers.BACKGROUND, then wrapped with the
        // main-thread scheduler.
        val scheduled = reload
            .compose(CallbackTransformer(ConsumerAdapter(ActivityFunction(9, this), 1), RxFunctions.EMPTY_ACTION, 3))
            .subscribeOn(WorkSchedulers.BACKGROUND)
        val observed = SchedulerCompletable(scheduled, MainThreadSchedulers.mainThread(), 0)
        val peeked = observed
            .doOnSubscribe(FunctionConsumer(18, MarketPickerHandler(this, 0)))
            .doOnError(FunctionConsumer(19, MarketPickerHandler(this, 1)))
        // The subscription's scope is taken from this activity's ON_DESTROY event.
        val scope = DisposeScopes.forScope(LifecycleScopes.from(this, LifecycleEvent.ON_DESTROY))
        // Completion goes to MarketPickerAction with code 0 and errors to MarketPickerFunction
        // with code 1, both bound to this activity.
        ScopedCompletable(scope, peeked).subscribe(
            MarketPickerAction(this, 0),
            FunctionConsumer(20, MarketPickerFunction(1, this))
        )

        // Recorded right after subscribing, without waiting for the reload to finish or fail.
        TrackingManager.track(
            TrackingModel(TrackingModel.Event.CONTENT_CLICK)
                .setScreenName(getString(R.string.quavaza_analytic_screen_market_picker))
                .setButtonName(getString(R.string.quavaza_analytic_label_confirm))
                .setContentTitle(selectedMarket!!.name)
                .setContentDescription(selectedLanguage!!.name)
        )
    }

    /**
     * Showing makes the overlay visible at once and fades it in from 0 to 1 over 1400 ms. Hiding
     * fades the background out over 400 ms and the overlay from 1 to 0 over 1400 ms.
     * LoadingAnimatorListener receives the show flag.
     */
    fun animateLoading(show: Boolean) {
        val from: Float
        val to: Float

        if (show) {
            // A clickable overlay takes the touches, so controls underneath cannot be tapped while
            // it is shown.
            mBinding.loadingLayout.isClickable = true
            mBinding.loadingBackground.alpha = 1f
            mBinding.loadingBackground.visibility = View.VISIBLE
            mBinding.loadingLayout.visibility = View.VISIBLE
            from = 0f
            to = 1f
        } else {
            mBinding.loadingLayout.isClickable = false
            val anim = ObjectAnimator.ofFloat(mBinding.loadingBackground, View.ALPHA, 1f, 0f).apply {
                duration = 400
                addListener(AnimationListener(this@MarketPickerActivity, 2))
            }

            anim.start()

            from = 1f
            to = 0f
        }

        val anim = ObjectAnimator.ofFloat(mBinding.loadingLayout, View.ALPHA, from, to).apply {
            duration = 1400
            addListener(LoadingAnimatorListener(this@MarketPickerActivity, show))
        }

        anim.start()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Restored in onCreate from the same "marketData" key.
        outState.putParcelableArrayList("marketData", markets)
    }


    override fun setContentView() {
        // Runs instead of a plain layout call; mBinding is available only after this.
        this.mBinding =
            DataBindingUtil.setContentView(this, R.layout.layout_market_picker) as MarketPickerBinding
    }

    companion object {

        @JvmStatic
        fun selectMarketById(activity: MarketPickerActivity, marketId: String?) {
            for (market in activity.markets!!) {
                if (marketId != null && market.marketId.equals(marketId, ignoreCase = true)) {
                    activity.onMarketSelected(market)
                    break
                }
            }
        }
    }
}
