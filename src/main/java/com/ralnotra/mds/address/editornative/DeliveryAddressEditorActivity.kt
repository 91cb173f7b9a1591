/*
 * Runs the delivery address editor screen. It reads its launch extras, hands them to the view
 * model's initFlow, and redraws the screen from every UiState the view model emits. Map states
 * show the Google map, but only when GIS address selection is off, along with the found address
 * lines and a confirm button. The details state fills the RecyclerView with field items and a save
 * button, and the saved, deleted and not-found states close the screen. Field edits come back
 * through onAction into the view model, which emits a new details state. The map view is started
 * on the first map state, and mapViewStarted decides whether pause, resume and destroy are passed
 * on to it.
 */
package com.ralnotra.mds.address.editornative

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.BaseContextWrappingDelegate
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.core.delegates.SpaceDelegate
import com.ralnotra.core.geolocation.GeocodeResults
import com.ralnotra.mds.R
import com.ralnotra.mds.analytics.MDSAnalyticsViewModel
import com.ralnotra.mds.delegates.Headline4Delegate
import com.ralnotra.mds.delegates.InfoDelegate
import com.ralnotra.mds.delegates.field.AddressFieldDeliveryInstructionDelegate
import com.ralnotra.mds.delegates.field.AddressFieldTextFieldDelegate
import com.ralnotra.mds.delegates.field.AddressFieldTextViewDelegate
import com.ralnotra.mds.delegates.field.toStringValue
import com.ralnotra.mds.databinding.ActivityDeliveryAddressEditorBinding
import com.ralnotra.mds.delegates.field.AddressFieldDeliveryInstructionItem
import com.ralnotra.mds.delegates.field.AddressFieldTextFieldItem
import com.ralnotra.mds.delegates.field.AddressFieldTextViewItem
import com.ralnotra.mds.delegates.field.fieldTypeDeliveryChoice
import com.ralnotra.mds.delegates.field.fieldTypeTextField
import com.ralnotra.mds.delegates.field.fieldTypeTextView
import com.ralnotra.mds.delegates.field.toDeliveryInstructionsField
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.McdDelegatesAdapter
import mcdonalds.core.extension.hasCoarseLocationPermission
import mcdonalds.core.extension.setHeadingAccessibilityRole
import mcdonalds.core.extension.setNavigationContentDescriptionBack
import mcdonalds.core.util.McDialogBuilder
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.delivery_deliveryPinAnimationName
import mcdonalds.dataprovider.config.delivery_enableGisAddressSelection
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@ExperimentalCoroutinesApi
class DeliveryAddressEditorActivity : AppCompatActivity(), AdapterDelegateAction.Callback {

    private val addAddressEditorViewModel: DeliveryAddressEditorViewModel by viewModel()
    private val analyticsViewModel: MDSAnalyticsViewModel by viewModel()
    private val configurationManager: ConfigurationManager by inject()

    private val delegatesAdapter: McdDelegatesAdapter by inject()
    private val dialogBuilder: McDialogBuilder by inject()

    /**
     * Launch extras are read lazily from the intent on first use, which happens in onCreate. The
     * keys match the ones the companion builders write.
     */
    private val placeId: String? by lazy { intent.extras?.getString("param.delivery.place_id") }
    private val addressId: String? by lazy { intent.extras?.getString("param.delivery.address_id") }
    /**
     * Bundle.getBoolean returns false for a missing key, so this is null only when the intent
     * carries no extras at all. onCreate compares it with true, so null counts as false.
     */
    private val instructionsMode: Boolean? by lazy {
        intent.extras?.getBoolean("param.delivery.instructions_mode")
    }
    private val skipMapMode: Boolean? by lazy {
        intent.extras?.getBoolean("param.delivery.skip_map_mode")
    }
    private val fromConfirmAndPay: Boolean? by lazy {
        intent.extras?.getBoolean(
            "param.delivery.from_confirm_and_pay"
        )
    }
    private val addAddressMode: Boolean? by lazy {
        intent.extras?.getBoolean(
            "param.delivery.add_address_mode"
        )
    }
    /**
     * addAddress always writes this extra as JSON, and a null place becomes the text "null", which
     * decodes back to null. Intents from editAddress or addAddressFromMap lack the key, so the
     * decode is skipped and the value is null.
     */
    private val gisPlace: GeocodeResults? by lazy {
        val serialized = intent.extras?.getString(PARAM_GIS_PLACE)
        serialized?.let { Json.decodeFromString<GeocodeResults?>(it) }
    }

    /**
     * Set in onCreate before any listener that reads it is registered. GlobalLayoutListener reads
     * binding.deliveryMapPin through this field.
     */
    internal lateinit var binding: ActivityDeliveryAddressEditorBinding
    /**
     * Each of the three field delegate actions ends in updateAddressMarketComponent, keyed by the
     * field config id. The delivery choice is first turned into its string form with
     * toStringValue. Any other action type falls through the when and is ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is AddressFieldTextFieldDelegate.Action.OnTextChanged -> {
                addAddressEditorViewModel.updateAddressMarketComponent(
                    action.fieldConfig.id,
                    action.text
                )
            }
            is AddressFieldTextViewDelegate.Action.OnTextChanged -> {
                addAddressEditorViewModel.updateAddressMarketComponent(
                    action.fieldConfig.id,
                    action.text
                )
            }
            is AddressFieldDeliveryInstructionDelegate.Action.OnFieldChanged -> {
                addAddressEditorViewModel.updateAddressMarketComponent(
                    action.fieldConfig.id,
                    action.selectedOption.toStringValue()
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveryAddressEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The confirmation dialog's stream is subscribed here and disposed by AutoDispose at
        // ON_DESTROY. The trailing lambda is what asks the view model to delete the address being
        // edited.
        binding.deleteAction.setOnClickListener {
            dialogBuilder.showDefault(
                this,
                getString(R.string.order_delivery_delete),
                getString(R.string.order_delivery_map_delete_confirmation_msg),
                getString(R.string.order_delivery_delete),
                getString(R.string.order_cancel)
            ) {
                addAddressEditorViewModel.deleteAddress()
            }.autoDispose(scope(Lifecycle.Event.ON_DESTROY)).subscribe()
        }

        binding.toolbar.setHeadingAccessibilityRole(getString(R.string.order_delivery_map_add_address_title))
        binding.toolbar.setNavigationContentDescriptionBack()

        // Hides the change button while the MotionLayout runs to its end state. The transition
        // listener below shows it again once the editAddress state is reached.
        binding.changeBtn.setOnClickListener {
            binding.changeBtn.isVisible = false
            // The GIS address edit screen (DeliveryEditAddressActivity) is in no file of this
            // version: with GIS address selection on, the address is changed here as well.
            binding.motionLayout.transitionToEnd()
        }
        binding.motionLayout.setTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Only completion at the editAddress constraint set brings the change button back.
                // Completing at any other state leaves it hidden.
                if (currentId == R.id.editAddress) {
                    binding.changeBtn.isVisible = true
                }
            }
        })

        // The callback must be set so that delegate actions reach onAction. The registered
        // delegates cover the three field item types built in render, plus headline, info and
        // space rows.
        delegatesAdapter.setActionCallback(this)
        delegatesAdapter.addDelegates(
            AddressFieldDeliveryInstructionDelegate(),
            AddressFieldTextFieldDelegate(),
            AddressFieldTextViewDelegate(),
            Headline4Delegate(),
            InfoDelegate(),
            SpaceDelegate(),
        )

        binding.recyclerView.adapter = delegatesAdapter as RecyclerView.Adapter<*>
        // The form's item count and row sizes change as states are rendered, so the list is not
        // treated as fixed size.
        binding.recyclerView.setHasFixedSize(false)

        // The pin animation, like the map itself (see render) and the layout listener below, is
        // set up only when GIS address selection is off.
        if (!configurationManager.delivery_enableGisAddressSelection) {
            binding.deliveryMapPin.setLottieAnimation(configurationManager.delivery_deliveryPinAnimationName)
        }

        // uiState() builds a fresh LiveData from the state flow on each call, so it is observed
        // once here. LiveData delivers a state only while the activity is at least started.
        addAddressEditorViewModel.uiState().observe(
            this,
            Observer { uistate -> render(uistate) }
        )

        if (!configurationManager.delivery_enableGisAddressSelection) {
            // Reports the pin's top to the view model on every layout pass. The same listener
            // instance is removed in onDestroy.
            window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
        // Runs after the adapter and observer are in place. initFlow chooses between loading an
        // existing address, going straight to the form, looking up a place, or picking on the map.
        addAddressEditorViewModel.initFlow(
            addressId = addressId,
            placeId = placeId,
            instructionsMode = instructionsMode == true,
            skipMapMode = skipMapMode == true,
            selectedAddress = gisPlace
        )
    }

    override fun onDestroy() {
        // The map view only gets stop and destroy if initMapView started it. Otherwise it never
        // received create or start.
        if (mapViewStarted) {
            binding.deliveryMapView.onStop()
            binding.deliveryMapView.onDestroy()
        }
        super.onDestroy()
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    override fun onPause() {
        super.onPause()
        if (mapViewStarted) {
            binding.deliveryMapView.onPause()
        }
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 1042 is handled here; every other code goes to super. An empty
        // grantResults array, such as from a cancelled request, and a denial both do nothing.
        when (requestCode) {
            1042 -> when {
                grantResults.isEmpty() -> { }
                grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                    Timber.tag("MCDInspect").d("Location Permission granted")
                    // The my-location layer is enabled only if the map is already loaded and the
                    // coarse permission check passes. The view model is asked for the current
                    // location in either case once permission is granted.
                    googleMap?.let {
                        if (hasCoarseLocationPermission()) {
                            it.isMyLocationEnabled = true
                        }
                    }
                    addAddressEditorViewModel.useMyLocation()
                }
                else -> {
                }
            }
            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * Cached from the first getMapAsync callback. Later initMapView calls reuse it and skip both
     * loading and the camera move.
     */
    private var googleMap: GoogleMap? = null
    private var mapViewStarted: Boolean = false
    /**
     * True from the moment the camera starts moving until it goes idle or the move is cancelled.
     * configureMap maintains it.
     */
    internal var mapPending: Boolean = false
    internal var flowJob: Job? = null
    private var retryCount: Int = 0
    /**
     * Kept in a field so that exactly this instance can be removed in onDestroy.
     */
    private val globalLayoutListener = GlobalLayoutListener(activity = this)

    override fun onResume() {
        super.onResume()
        if (mapViewStarted) {
            binding.deliveryMapView.onResume()
        }
        analyticsViewModel.setCurrentPageName(getString(R.string.analytics_screen_name_order_add_delivery_address))
        analyticsViewModel.trackPageView(
            "DeliveryAddressEditorActivity",
            getString(R.string.analytics_content_group_order)
        )
    }

    /**
     * Created lazily on the first getDelegate call, wrapping the default AppCompat delegate. Every
     * later getDelegate call returns the same wrapper.
     */
    private val baseContextWrappingDelegate: AppCompatDelegate by lazy {
        BaseContextWrappingDelegate(super.getDelegate())
    }

    override fun getDelegate() = baseContextWrappingDelegate

    private fun initMapView(lastLatLng: LatLng?, pending: Boolean) {
        // The map view gets create, start and resume only once, with no saved state. After that,
        // pause, resume and destroy are forwarded by the activity's own callbacks.
        if (!mapViewStarted) {
            mapViewStarted = true
            binding.deliveryMapView.onCreate(null)
            binding.deliveryMapView.onStart()
            binding.deliveryMapView.onResume()
        }
        val deliveryMapView = binding.deliveryMapView
        // The camera is moved to lastLatLng only on the first load. For example, if SelectOnMap
        // opens the map at the default location, a later PlaceSelected state with new coordinates
        // reaches only onMapReady, so the camera stays where it is.
        val onMapLoaded: (GoogleMap) -> Unit = { map ->
            lastLatLng?.let { map.moveCamera(CameraUpdateFactory.newLatLng(it)) }
        }
        val onMapReady: (GoogleMap) -> Unit = { map ->
            if (pending) {
                configureMap(map)
            }
        }
        // When the map is already cached, only the ready callback runs, without waiting for the
        // map view.
        val map = googleMap
        if (map != null) {
            onMapReady(map)
            return
        }
        // First time: keep the loaded map, run the one-time setup, then the ready callback
        deliveryMapView.getMapAsync { loadedMap ->
            googleMap = loadedMap
            onMapLoaded(loadedMap)
            onMapReady(loadedMap)
        }
    }

    /**
     * Turns on all gestures and tracks camera motion in mapPending. Because render always passes
     * pending as true, this runs on every map state and each call replaces the previous listeners.
     */
    private fun configureMap(map: GoogleMap) {
        map.apply {
            uiSettings.apply {
                setAllGesturesEnabled(true)
            }
            setOnCameraMoveListener {
            }
            setOnCameraMoveStartedListener {
                mapPending = true
            }
            setOnCameraMoveCanceledListener {
                mapPending = false
            }
            setOnCameraIdleListener {
                mapPending = false
            }
        }
    }

    /**
     * Shows a state of the view model: the map with the found place's address lines and the
     * confirm button, or the address form with the save button; the final states close the screen.
     */
    private fun render(state: UiState) {
        // The loading indicator appears for a full Loading state and for the PlaceLoading map
        // state, and is hidden for every other state.
        binding.addressInfoLoading.isVisible = state is UiState.Loading || state is UiState.MapState.PlaceLoading
        when (state) {
            is UiState.Loading -> binding.nextActionBtn.isEnabled = false
            is UiState.Error -> {
                Timber.w(state.th)
                binding.nextActionBtn.isEnabled = false
            }
            is UiState.MapState -> {
                // The three place-bearing states prefer their targetLocation and fall back to
                // location. Every other map state uses location.
                val target = when (state) {
                    is UiState.MapState.PlaceSelected -> state.targetLocation ?: state.location
                    is UiState.MapState.PlaceSelectedWithGeoCode -> state.targetLocation ?: state.location
                    is UiState.MapState.RequiredFieldsMissing -> state.targetLocation ?: state.location
                    else -> state.location
                }
                if (!configurationManager.delivery_enableGisAddressSelection) {
                    initMapView(target, true)
                }
                // Only the two place-selected states carry address lines. RequiredFieldsMissing,
                // SelectOnMap and PlaceLoading clear both lines.
                val lines = when (state) {
                    is UiState.MapState.PlaceSelected -> state.addressLine1 to state.addressLine2
                    is UiState.MapState.PlaceSelectedWithGeoCode -> state.addressLine1 to state.addressLine2
                    else -> "" to ""
                }
                binding.line1.text = lines.first
                binding.line2.text = lines.second
                binding.deleteAction.isVisible = false
                // Confirm is enabled only when a place with complete address components is
                // selected.
                binding.nextActionBtn.isEnabled = state is UiState.MapState.PlaceSelected ||
                    state is UiState.MapState.PlaceSelectedWithGeoCode
                binding.nextActionBtn.setText(R.string.general_confirm)
                // The click listener is replaced on each render, so the button always runs the
                // action of the latest state: confirm on the map, save on the form.
                binding.nextActionBtn.setOnClickListener { addAddressEditorViewModel.confirmPlaceSelection() }
            }
            is UiState.AddressState.AddressDetails -> {
                binding.line1.text = state.addressLine1
                binding.line2.text = state.addressLine2
                // Moves the MotionLayout to its end state to bring up the form.
                binding.motionLayout.transitionToEnd()
                // Fields whose type is not text field, text view or delivery choice are dropped by
                // mapNotNull. Text items get an empty string when no value has been entered. A
                // delivery choice with no entered value uses the field config's default, and gets
                // null if neither exists.
                delegatesAdapter.setItems(
                    state.fieldConfigs.mapNotNull { field ->
                        val value = state.fieldValues[field.id]
                        when {
                            field.fieldTypeTextField() -> AddressFieldTextFieldItem(field, value.orEmpty())
                            field.fieldTypeTextView() -> AddressFieldTextViewItem(field, value.orEmpty())
                            field.fieldTypeDeliveryChoice() -> AddressFieldDeliveryInstructionItem(
                                field,
                                (value ?: field.config?.default)?.toDeliveryInstructionsField()
                            )
                            else -> null
                        }
                    }
                )
                // Delete visibility and save enablement come straight from the state.
                binding.deleteAction.isVisible = state.isDeleteEnabled
                binding.nextActionBtn.isEnabled = state.isNextEnabled
                binding.nextActionBtn.setText(R.string.general_save)
                binding.nextActionBtn.setOnClickListener { addAddressEditorViewModel.saveCurrentAddress() }
            }
            is UiState.AddressState.AddressNotFoundError -> finish()
            is UiState.AddressState.AddressDeleted -> {
                // RESULT_OK with no data Intent means AddDeliveryAddress.parseResult returns a
                // null id for a deletion.
                setResult(Activity.RESULT_OK)
                finish()
            }
            is UiState.AddressState.AddressSaved -> {
                // Uses the same extra key that AddDeliveryAddress.parseResult reads, so the caller
                // receives the saved id.
                setResult(Activity.RESULT_OK, Intent().putExtra("extra.delivery.ADDRESS_ID", state.addressId))
                finish()
            }
        }
    }

    /**
     * Holds the activity so it can reach the view model and the pin view. It is registered only
     * when GIS selection is off.
     */
    private class GlobalLayoutListener(val activity: DeliveryAddressEditorActivity) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            activity.addAddressEditorViewModel.updatePinLocation(activity.binding.deliveryMapPin.top)
        }
    }

    companion object {
        const val PARAM_USER_CURRENT_PLACE = "param.delivery.user_current_place"
        const val PARAM_GIS_PLACE = "param.delivery.gis_place"
        const val INSTRUCTIONS_MODE_DEFAULT = false
        /**
         * The same string that the view model compares with the address provider result setting
         * when deciding whether to keep the first geocode result.
         */
        const val ADDRESS_PROVIDER_RESULT_GEOCODE = "geocode_double"

        /**
         * Starts an add flow. A non-null placeId makes initFlow look the place up, unless
         * skipMapMode is true, in which case the form opens directly from gisPlace.
         */
        fun addAddress(
            context: Context,
            placeId: String?,
            currentPlace: GeocodeResults? = null,
            gisPlace: GeocodeResults? = null,
            skipMapMode: Boolean
        ): Intent {
            // Both places are written as JSON even when null, and they are encoded as the text
            // "null".
            val intent = Intent(context, DeliveryAddressEditorActivity::class.java).apply {
                putExtra("param.delivery.place_id", placeId)
                putExtra(
                    PARAM_USER_CURRENT_PLACE,
                    Json.encodeToString<GeocodeResults?>(currentPlace)
                )
                putExtra(PARAM_GIS_PLACE, Json.encodeToString<GeocodeResults?>(gisPlace))
                putExtra("param.delivery.add_address_mode", true)
                putExtra("param.delivery.skip_map_mode", skipMapMode)
            }
            return intent
        }

        /**
         * With no place id, address id or skip flag, initFlow falls through to picking a place on
         * the map at the configured default location.
         */
        fun addAddressFromMap(context: Context): Intent {
            val intent = Intent(context, DeliveryAddressEditorActivity::class.java).apply {
                putExtra("param.delivery.add_address_mode", true)
            }
            return intent
        }

        /**
         * Because the address id is present, initFlow loads this address and treats its place as
         * already confirmed.
         */
        fun editAddress(
            context: Context,
            id: String,
            instructionsMode: Boolean = INSTRUCTIONS_MODE_DEFAULT,
            fromConfirmAndPay: Boolean = false
        ): Intent {
            val intent = Intent(context, DeliveryAddressEditorActivity::class.java).apply {
                putExtra("param.delivery.address_id", id)
                putExtra("param.delivery.instructions_mode", instructionsMode)
                putExtra("param.delivery.from_confirm_and_pay", fromConfirmAndPay)
            }
            return intent
        }
    }
}
