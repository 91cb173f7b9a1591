/*
 * Runs the add-address screen: a search field whose text goes to AddressProviderViewModel, and a
 * list that render rebuilds from each UiState the view model emits. Row taps come back through
 * onAction, which does one of three things: logs an analytics event, opens
 * DeliveryAddressEditorActivity and finishes; starts a location permission request; or opens the
 * app's system settings. The permission answer returns through onRequestPermissionsResult, which
 * has the view model either look up the current place or record the refusal. onCreate inflates
 * binding, registers the adapter delegates and attaches the observer and search listener, so it
 * must run before any of these paths.
 */
package com.ralnotra.mds.address.provider

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.core.geolocation.GeocodeResults
import com.ralnotra.mds.R
import com.ralnotra.mds.address.editornative.DeliveryAddressEditorActivity
import com.ralnotra.mds.analytics.MDSAnalyticsViewModel
import com.ralnotra.mds.base.setCloseNavigationIcon
import com.ralnotra.mds.databinding.ActivityAddressProviderBinding
import com.ralnotra.mds.delegates.AddressProviderSearchNoResultDelegate
import com.ralnotra.mds.delegates.AddressProviderSearchNoResultItem
import com.ralnotra.mds.delegates.AddressProviderSearchResultItem
import com.ralnotra.mds.delegates.CurrentLocationItem
import com.ralnotra.mds.delegates.ImageItem
import com.ralnotra.mds.delegates.LocationDeniedInfoItem
import com.ralnotra.mds.delegates.SelectOnMapItem
import com.ralnotra.ordering.address.uistate.LocationState
import com.ralnotra.ordering.address.uistate.UiState
import com.ralnotra.mds.delegates.AddressProviderSearchResultDelegate
import com.ralnotra.mds.delegates.CurrentLocationDelegate
import com.ralnotra.mds.delegates.ImageDelegate
import com.ralnotra.mds.delegates.LocationDeniedInfoDelegate
import com.ralnotra.mds.delegates.SelectOnMapDelegate
import com.ralnotra.mds.exceptionLogger
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.decoration.addItemDecorationDivider
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.setHeadingAccessibilityRole
import mcdonalds.core.extension.setNavigationContentDescriptionClose
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.delivery_enableGisAddressSelection
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Request code for the permission request in onAction; onRequestPermissionsResult handles only
 * this code itself and passes any other code to super.
 */
private const val REQUEST_LOCATION_PERMISSION = 1042

@SuppressLint("RestrictedApi")
internal class AddressProviderActivity : AppCompatActivity(), AdapterDelegateAction.Callback {

    internal val viewModel: AddressProviderViewModel by viewModel()
    private val analyticsViewModel: MDSAnalyticsViewModel by viewModel()
    private val adapter: McdDelegatesAdapter by inject()
    private val configurationManager: ConfigurationManager by inject()

    lateinit var binding: ActivityAddressProviderBinding

    // The place the caller found, as JSON under the extra the compiled callers put it (AddressProviderAction 4).
    private val initialPlace by lazy {
        // Read lazily, so the intent is first touched in onCreate; yields null when the extra is
        // absent, and a malformed JSON string makes decodeFromString throw there.
        intent.getStringExtra("param.delivery.user_current_place")?.let { Json.decodeFromString<GeocodeResults?>(it) }
    }

    // Wraps the default delegate so the base context is handled by BaseContextWrappingDelegate
    private val baseContextWrappingDelegate: AppCompatDelegate by lazy {
        // Built from super.getDelegate() because getDelegate is overridden below and calling it
        // here would recurse into this lazy.
        BaseContextWrappingDelegate(super.getDelegate())
    }

    override fun getDelegate(): AppCompatDelegate {
        return  baseContextWrappingDelegate
    }

    /**
     * Clearing the query sends empty text to the listener's onQueryTextChange. finish() removes
     * this screen, so going back from the editor skips it. overrideGis is passed straight through
     * to the editor.
     */
    fun openAddressEditor(placeId: String, overrideGis: Boolean) {
        binding.addressSearchView.setQuery("", true)
        startActivity(
            DeliveryAddressEditorActivity.addAddress(
                this, placeId, viewModel.currentPlace, viewModel.gisPlace, overrideGis
            )
        )
        finish()
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is LocationDeniedInfoDelegate.Action.RequestLocationPermission -> {
                // The user has refused location, so this opens this app's own settings page, found
                // by packageName, where the permission can be changed.
                val appSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                appSettingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                appSettingsIntent.data = Uri.fromParts("package", packageName, null)
                startActivity(appSettingsIntent)
            }
            is CurrentLocationDelegate.Action.RequestLocationPermission -> {
                // Both location permissions are asked for together, and the answer arrives in
                // onRequestPermissionsResult under REQUEST_LOCATION_PERMISSION.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    REQUEST_LOCATION_PERMISSION
                )
            }
            is CurrentLocationDelegate.Action.LocationSelectedAction -> {
                analyticsViewModel.trackAddAddressCurrentLocation()
                openAddressEditor(action.placeId, false)
            }
            is AddressProviderSearchResultDelegate.Action.OnClick -> {
                analyticsViewModel.trackAddAddressTextSearch()
                // lastQueryLength is read before openAddressEditor clears the query.
                analyticsViewModel.trackAddAddressAutoComplete(viewModel.lastQueryLength)
                // A result with no placeId is passed on as an empty string rather than null.
                openAddressEditor(action.item.placeId.orEmpty(), false)
            }
            is SelectOnMapDelegate.Action.SelectOnMap -> {
                analyticsViewModel.trackAddAddressSelectOnMap()
                binding.addressSearchView.setQuery("", true)
                // No place id exists for this path; the editor is opened in map mode instead.
                startActivity(DeliveryAddressEditorActivity.addAddressFromMap(this))
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddressProviderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The GIS search screen this activity named (MFPSearchScreen) is in no file: with GIS address
        // selection on too, the search view and its list search, as the editor's change button
        // edits in place.
        binding.addressSearchComposeView.visibility = View.GONE
        run {
            binding.toolbar.apply {
                title = getString(R.string.order_delivery_map_add_address_title)
                setCloseNavigationIcon()
                setNavigationOnClickListener {
                    onBackPressedDispatcher.onBackPressed()
                }
                setHeadingAccessibilityRole(getString(R.string.order_delivery_map_add_address_title))
                setNavigationContentDescriptionClose()
            }

            // The callback is set before any rows exist, so every tap reaches onAction. The
            // delegates below must cover each item type that render produces, spacer and image
            // included.
            adapter.setActionCallback(this)
            adapter.addDelegates(
                SpaceDelegate(),
                ImageDelegate(),
                CurrentLocationDelegate(),
                SelectOnMapDelegate(),
                LocationDeniedInfoDelegate(),
                AddressProviderSearchResultDelegate(),
                AddressProviderSearchNoResultDelegate()
            )
            binding.recyclerView.apply {
                addItemDecorationDivider()
                // The cast lets the injected adapter be assigned to RecyclerView.adapter.
                adapter = this@AddressProviderActivity.adapter as RecyclerView.Adapter<*>
            }

            // The observer is tied to this activity's lifecycle, so render runs only while the
            // screen is started.
            viewModel
                .uiState()
                .observe(this, Observer { render(it) })
            viewModel.generateNewToken()

            // Replace the search view's clear icon
            (binding.addressSearchView.findViewById(androidx.appcompat.R.id.search_close_btn) as ImageView?)?.setImageResource(
                R.drawable.ic_search_clear
            )

            binding.addressSearchView.requestFocus()
            binding.addressSearchView.queryHint = getString(R.string.order_delivery_address_search_query_hint)
            // exceptionLogger is added to the coroutine context, so an exception thrown while
            // attaching the listener goes to it instead of crashing.
            lifecycleScope.launch(exceptionLogger) {
                binding.addressSearchView.setOnQueryTextListener(
                    AddressProviderSearchListener(this@AddressProviderActivity, binding)
                )
            }
        }

        // Runs after the observer is attached; initialPlace is null when the caller passed no
        // place.
        viewModel.upsertCurrentPlace(initialPlace)
    }

    /**
     * The list for the search state, as the compiled observer (AddressProviderCallback 0) builds it:
     * the current place (or, once location is refused, the map choice and a notice), the results
     * with the search provider's mark last, or the no-result row.
     */
    private fun render(state: UiState) {
        // For example, SearchResult with three items gives four rows: three results, then the
        // image with a 2x grid margin. EmptySearch with the permission refused gives three rows:
        // the map choice, a 4x grid spacer and the notice.
        val items: List<AdapterDelegateItem> = when (state) {
            is UiState.EmptySearch ->
                if (state.locationState == LocationState.PermissionDeniedByUser) {
                    listOf(
                        SelectOnMapItem(),
                        SpaceItem(resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x4)),
                        LocationDeniedInfoItem(),
                    )
                } else {
                    // Any other location state shows one row, and that row carries the state.
                    listOf(CurrentLocationItem(state.locationState))
                }
            is UiState.SearchResult -> state.items.map {
                AddressProviderSearchResultItem(it.placeId, it.addressName, it.addressDescription)
            } + ImageItem(
                R.drawable.places_powered_by_google_light,
                resources.getDimensionPixelSize(R.dimen.material_baseline_grid_x2),
            )
            UiState.NoSearchResult -> listOf(
                AddressProviderSearchNoResultItem(getString(R.string.order_delivery_address_search_no_result))
            )
        }
        // The whole list is replaced on each state, not patched.
        adapter.setItems(items)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_LOCATION_PERMISSION -> {
                // An empty result array (an interrupted request) counts as denied. Only the first
                // entry, the coarse permission, is checked, so [granted, denied] still looks up
                // the place.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    viewModel.onLocationPermissionDenied()
                } else {
                    viewModel.findAndUpdateCurrentPlace()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
