/*
 * Shows the points dashboard for a loyalty member. setContentView() inflates the layout and gives
 * the generated binding a PointsViewState and a configured PointsDataSource. onCreate() then
 * adjusts the header and observes the view model's points and expiring points. Configuration keys
 * decide whether the expiring-points views, the cross-reference button and the transaction history
 * button appear. The activity registers itself as a MenuProvider, so onCreateMenu() adds the
 * tutorial item and onMenuItemSelected() opens the tutorial URL and tracks the click.
 */
package mcdonalds.loyalty.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuProvider
import androidx.databinding.ViewDataBinding
import com.BaseActivity
import com.CallbackObserver
import com.ConsumerAdapter
import com.ErrorCallbacks
import com.HistoryClickListener
import com.ObserverAdapter
import com.OpenCrossReferenceListener
import com.PointsDataSource
import com.PointsDataSourceFactory
import com.PointsOverviewBinding
import com.PointsOverviewBindingImpl
import com.PointsOverviewViewModel
import com.PointsViewState
import com.StateObserver
import com.ThirdPartyIdCallback
import com.ViewModelCallback
import com.ViewModelInitializer
import com.ralnotra.quavaza.R
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.QuavaZaURLHandler
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel

/**
 * Dashboard that's displayed for member in point program.
 */
class PointsOverviewActivity: BaseActivity(), MenuProvider {

    private lateinit var binding: PointsOverviewBinding

    /**
     * Created lazily on first access, so points, expiringPoints, thirdPartyId and disposables all
     * come from the same instance.
     */
    val viewModel: PointsOverviewViewModel by lazy(ViewModelInitializer(5, this))

    /**
     * Shared factory instance, read on first use; setContentView() configures it for the POINT
     * loyalty type before handing it to the binding.
     */
    private val pointsDataSource: PointsDataSource by lazy(PointsDataSourceFactory.INSTANCE)

    /**
     * Built eagerly so setContentView() can enable it and pass it to the binding.
     */
    private val viewState: PointsViewState = PointsViewState()

    companion object

    /**
     * Only the tutorial item is handled here, returning true to consume it; every other item falls
     * through to onOptionsItemSelected().
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_tutorial -> {
                // This screen always opens the tutorial with type=deal, e.g. "<tutorial
                // path>?type=deal".
                val path = QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.TUTORIAL_PATH) + "?type=deal"
                navigateByUrl(path)
                val model = TrackingModel(TrackingModel.Event.BUTTON_CLICK).setContentTitle(getString(R.string.quavaza_analytic_label_tutorial))
                TrackingManager.track(model)
                return true
            }
        }
        return onOptionsItemSelected(menuItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here routes the options menu callbacks to onCreateMenu() and
        // onMenuItemSelected().
        addMenuProvider(this)

        title = getString(R.string.gmal_deals_transaction_title)
        setStatusBarColorToThemeColor()
        // Reads binding, so setContentView() must already have assigned it; reading the lateinit
        // property before that throws UninitializedPropertyAccessException.
        binding.content.header.toolbar.logo.visibility = View.GONE
        binding.content.header.subtitle.visibility = View.GONE
        viewModel.points.observe(this, StateObserver(this, 0))

        // When the key is true, the expiring-points views are hidden and nothing is observed or
        // loaded for them. Otherwise the LiveData is observed first and the load is subscribed
        // afterwards.
        if (ConfigurationManager.getInstance().getBooleanForKey("loyalty.expirePoints.hideExpirePoints")) {
            binding.content.expirePointsTitle.visibility = View.GONE
            binding.content.expirePointsValue.visibility = View.GONE
        } else {
            viewModel.expiringPoints.observe(this, StateObserver(this, 1))
            val pointsViewModel = viewModel
            val expiringPointsSource = pointsViewModel.loadExpiringPoints()
            // Success values go to ViewModelCallback and failures to ErrorCallbacks.DEFAULT, each
            // wrapped in a ConsumerAdapter.
            val observer = CallbackObserver(
                ConsumerAdapter(14, ViewModelCallback(pointsViewModel, 2)),
                ConsumerAdapter(15, ErrorCallbacks.DEFAULT)
            )
            expiringPointsSource.subscribe(observer)
            // The observer is stored in the view model's disposables, not in the activity.
            pointsViewModel.disposables.add(observer)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen from another activity tracks it
        // again.
        val model = TrackingModel(TrackingModel.Event.SCREEN_OPEN)
        model.setScreenName(getString(R.string.quavaza_analytic_screen_deals_point))
        model.setScreenClass(PointsOverviewActivity::class.java.simpleName)
        TrackingManager.track(model)
    }

    /**
     * Toolbar up navigation behaves like the back button and always reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun setContentView() {
        // Inflates without a parent, then attaches the root as the content view before any bound
        // values are set.
        binding = ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_points_overview, null, false, null)
        setContentView(binding.root)

        viewState.enabled.set(true)
        val viewStateBinding = binding as PointsOverviewBindingImpl
        viewStateBinding.mViewState = viewState
        // The dirty bit is set while holding the binding's lock, so a concurrent update of
        // mDirtyFlags cannot drop it. Bit 2 marks the view state, and bit 4 below marks the data
        // source.
        synchronized(viewStateBinding) {
            viewStateBinding.mDirtyFlags = viewStateBinding.mDirtyFlags or 2L
        }
        viewStateBinding.c(19)
        viewStateBinding.q()

        // Configured for points loyalty with both boolean options false before the binding
        // receives it.
        pointsDataSource.configure(applicationContext, MarketConfiguration.LoyaltyType.POINT, false, false)
        val dataSourceBinding = binding as PointsOverviewBindingImpl
        dataSourceBinding.mPointsDataSource = pointsDataSource
        synchronized(dataSourceBinding) {
            dataSourceBinding.mDirtyFlags = dataSourceBinding.mDirtyFlags or 4L
        }
        dataSourceBinding.c(18)
        dataSourceBinding.q()

        binding.h()

        //Loyalty cross reference
        ConfigurationManager.getInstance().getStringForKey("loyalty.crossReference.type")?.let {
            // Runs only when the cross-reference type key has a value. The load's disposable joins
            // the view model's disposables, the result arrives through thirdPartyId, and the
            // button's listener receives the configured type string.
            viewModel.disposables.add(viewModel.thirdPartyIdSource().loadThirdPartyId())
            viewModel.thirdPartyId.observe(this, ObserverAdapter(19, ThirdPartyIdCallback(20, this)))
            binding.content.crossReferenceButton.visibility = View.VISIBLE
            binding.content.crossReferenceButton.setOnClickListener(OpenCrossReferenceListener(29, this, it))
        }

        // With hideHistory true, the button is gone and gets no click listener.
        if (ConfigurationManager.getInstance().getBooleanForKey("loyalty.transaction.hideHistory")) {
            binding.content.transactionHistoryButton.visibility = View.GONE
        } else {
            binding.content.transactionHistoryButton.setOnClickListener(HistoryClickListener(25, this))
        }
    }

    /**
     * Inflates menu_list and retitles the tutorial item if the menu has one; findItem returns null
     * otherwise, and the safe call skips it.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_list, menu)
        val helpMenu = menu.findItem(R.id.action_tutorial)
        helpMenu?.title = getString(R.string.gmal_offer_button_tutorial)
    }
}
