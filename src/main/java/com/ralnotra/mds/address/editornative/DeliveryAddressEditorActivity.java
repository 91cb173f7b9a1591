/*
 * Runs the screen for adding or editing a delivery address, built around a motion layout holding a
 * map, a pin, two address lines, a list of editable fields and action buttons. onCreate binds the
 * views, wires listeners and observers, and picks the view model's first state from the launch
 * arguments: a lookup by address id, a prefilled address, a search by location string, or default
 * coordinates from configuration. Field edits from the list reach onEvent and go to the view model
 * as id/value pairs. Map setup happens in loadMap, and isMapInitialized gates every later map
 * lifecycle call in onResume, onPause and onDestroy.
 */
package com.ralnotra.mds.address.editornative;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.AddressCallback;
import com.ErrorConsumer;
import com.ActivityClickListener;
import com.AddressUpdateEvent;
import com.ConfigUtils;
import com.LiveDataUtils;
import com.ItemAdapter;
import com.MapReadyCallback;
import com.MapCallback;
import com.ConfirmClickListener;
import com.AddressDetailEvent;
import com.DelegateWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.AnalyticsTracker;
import com.TransitionCallback;
import com.AddressFactory;
import com.LazyInitializer;
import com.EventListener;
import com.MapLoadAction;
import com.LiveDataObserver;
import com.Event;
import com.AddressLookupAction;
import com.ralnotra.core.delegates.SpaceDelegate;
import com.ralnotra.mds.R;
import com.StringReplacer;
import com.AddressInfo;
import com.AppLoggers;
import com.LazyFactory;
import com.PermissionGrantedAction;
import com.DeliveryInstruction;
import com.PermissionChecker;
import com.AddressViewModel;
import com.ViewFinder;
import com.DeleteDialogFactory;
import com.LazyThreadSafetyMode;
import com.Optional;
import com.ScreenState;
import com.ItemHandler;
import com.Configuration;
import com.InstructionEvent;
import com.MainDispatcher;
import com.ExceptionUtils;
import com.LoadingState;
import com.Lazy;
import com.ConsumerSubscriber;
import com.Log;
import com.Single;
import com.LifecycleUtils;
import com.BaseFinishActivity;
import com.CoroutineLauncher;
import com.ItemFactory;
import com.SettingsSection;
import com.Lazy2;
import com.IllegalStateHandler;
import com.ToolbarUtils;
import com.DropdownQuantityViewBinding;
import com.ViewModelScope;
import com.Observable;
import com.FieldProvider;
import com.MutableAddressState;
import com.Preconditions;
import com.LocationState;
import com.GlobalLayoutCallback;
import com.ItemListener;
import com.ConfigurationImpl;

import java.util.Objects;

/**
 * Implements EventListener so the list adapter can hand field edits back through onEvent; onCreate
 * registers this activity as the adapter's listener.
 */
public final class DeliveryAddressEditorActivity extends BaseFinishActivity implements EventListener {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * The int passed to each LazyInitializer selects which object that holder builds. Values are
     * created on first getValue and cached. The mode chooses whether that first access is
     * synchronized, so the NONE holders should only be read from one thread.
     */
    public final Lazy2 viewModel = LazyFactory.create(LazyThreadSafetyMode.NONE, new LazyInitializer(this, 3));
    public final Lazy2 analytics = LazyFactory.create(LazyThreadSafetyMode.NONE, new LazyInitializer(this, 4));
    public final Lazy2 configuration = LazyFactory.create(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 0));
    public final Lazy2 adapter = LazyFactory.create(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 1));
    public final Lazy2 dialogFactory = LazyFactory.create(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(this, 2));

    /**
     * Launch arguments, read lazily and cast in onCreate: address id and location are nullable
     * Strings, while the new-address and delete flags are unboxed Booleans, so their providers
     * must not yield null.
     */
    public final Lazy addressIdArg = new Lazy(new FieldProvider(this, 4));
    public final Lazy addressLocationArg = new Lazy(new FieldProvider(this, 5));
    public final Lazy isNewAddressArg = new Lazy(new FieldProvider(this, 6));
    public final Lazy addressLiveData = new Lazy(new FieldProvider(this, 7));
    public final Lazy isDeleteRequested = new Lazy(new FieldProvider(this, 8));
    public final Lazy isSelectOnMapArg = new Lazy(new FieldProvider(this, 9));

    /**
     * deliveryArg supplies the AddressInfo used when the delete flag is set. delegate backs the
     * overridden getDelegate.
     */
    public final Lazy deliveryArg = new Lazy(new FieldProvider(this, 0));
    public final Lazy delegate = new Lazy(new FieldProvider(this, 1));

    /**
     * Registered on the decor view only when configuration is present, and removed in onDestroy.
     */
    public final GlobalLayoutCallback globalLayoutListener = new GlobalLayoutCallback(this);
    public ScreenState screenState;
    public int mapRequestCount;
    public boolean isPendingPermission;
    /**
     * Assigned in onCreate once every required view is found; the click, map and lifecycle code
     * below reads it and assumes that step succeeded.
     */
    public DropdownQuantityViewBinding binding;
    /**
     * Set by the first loadMap call; until then the map view gets none of the lifecycle calls in
     * onResume, onPause or onDestroy.
     */
    public boolean isMapInitialized;
    /**
     * When non-null, loadMap calls its ready callback at once instead of waiting on the map view.
     */
    public GoogleMap googleMap;

    /**
     * Wraps the base class delegate rather than the overridden getDelegate result. requireNonNull
     * throws a NullPointerException if the base returns null.
     */
    public static DelegateWrapper wrapDelegate(DeliveryAddressEditorActivity activity) {
        return new DelegateWrapper(Objects.requireNonNull(activity.getSuperDelegate()));
    }

    /**
     * Each handled event becomes one updateField call keyed by the event field's id. Event types
     * not listed here are ignored.
     */
    @Override
    public final void onEvent(Event event) {
        if (event instanceof AddressUpdateEvent) {
            AddressViewModel viewModel = this.getViewModel();
            AddressUpdateEvent ev = (AddressUpdateEvent) event;
            viewModel.updateField(ev.field.getId(), ev.value);
        } else if (event instanceof AddressDetailEvent) {
            AddressViewModel viewModel = this.getViewModel();
            AddressDetailEvent ev = (AddressDetailEvent) event;
            viewModel.updateField(ev.field.getId(), ev.value);
        } else if (event instanceof InstructionEvent) {
            AddressViewModel viewModel = this.getViewModel();
            InstructionEvent ev = (InstructionEvent) event;
            String id = ev.field.getId();
            DeliveryInstruction instruction = ev.instruction;
            String value;
            switch (instruction) {
                case MeetAtDoor:
                    value = "MEETATDOOR";
                    break;
                case LeaveAtDoor:
                    value = "LEAVEATDOOR";
                    break;
                case MeetOutside:
                    value = "MEETOUTSIDE";
                    break;
                // An unmatched instruction is reported and the method returns, so no field is
                // updated for it.
                default:
                    IllegalStateHandler.noWhenBranchMatched();
                    return;
            }
            viewModel.updateField(id, value);
        }
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        return (AppCompatDelegate) this.delegate.getValue();
    }

    public final Configuration getConfiguration() {
        return (Configuration) this.configuration.getValue();
    }

    public final AddressViewModel getViewModel() {
        return (AddressViewModel) this.viewModel.getValue();
    }

    /**
     * Prepares the map on the first call only, then routes the location and the shouldRequest flag
     * to the ready handlers. If googleMap is already held, onReady runs right away and
     * synchronously. Otherwise both actions are handed to the map view through MapReadyCallback.
     */
    public final void loadMap(LatLng location, boolean shouldRequest) {
        // Flipping the flag before setup makes repeat calls skip setup and lets the lifecycle
        // methods start forwarding to the map view.
        if (!isMapInitialized) {
            isMapInitialized = true;
            ((DeliveryMapView) binding.mapView).onUserTouchCallback(null);
            ((DeliveryMapView) binding.mapView).a.j();
            ((DeliveryMapView) binding.mapView).a.h();
        }
        MapView mapView = (DeliveryMapView) binding.mapView;
        MapLoadAction onMapReady = new MapLoadAction(17, this, location);
        MapCallback onReady = new MapCallback(shouldRequest, this, 4);
        // The fast path invokes only onReady; onMapReady is used only on the asynchronous path.
        if (googleMap != null) {
            GoogleMap map = googleMap;
            onReady.invoke(map);
        } else {
            mapView.a(new MapReadyCallback(this, onMapReady, onReady));
        }
    }

    /**
     * Marks the delete request on the view model before building the dialog; onCreate checks that
     * flag and shows the dialog again when it is already set. The two FieldProvider callbacks with
     * variants 2 and 3 are passed to the dialog factory alongside the delete and cancel labels.
     */
    public final void showDeleteDialog() {
        getViewModel().deleteRequested = true;
        DeleteDialogFactory factory = (DeleteDialogFactory) dialogFactory.getValue();
        String deleteTitle = getString(R.string.order_delivery_map_alert_delete_address_title);
        String deleteBody = getString(R.string.order_delivery_map_alert_delete_address_body);
        Single deleteDialog = factory.create(
            this,
            deleteTitle,
            deleteBody,
            getString(R.string.order_delivery_map_delete_button),
            getString(R.string.general_cancel),
            true,
            new FieldProvider(this, 2),
            new FieldProvider(this, 3)
        );
        // The subscriber receives an observable of this activity's ON_DESTROY lifecycle event
        // together with the result consumer.
        Lifecycle.Event untilEvent = Lifecycle.Event.ON_DESTROY;
        Observable until = (Observable) Optional.of(LifecycleUtils.toObservable(getLifecycle(), untilEvent)).value;
        ErrorConsumer onDeleted = new ErrorConsumer(1);
        // A NullPointerException from subscribe is rethrown unchanged; any other Throwable is
        // wrapped by ExceptionUtils before rethrowing.
        try {
            deleteDialog.subscribe(new ConsumerSubscriber(until, onDeleted));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ExceptionUtils.wrap(e, e, "Actually not, but can't pass out an exception otherwise...", e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_delivery_address_editor, null, false);
        int resId = R.id.address_info_layout;
        if ((RelativeLayout) ViewFinder.find(resId, view) != null) {
            ProgressBar progressBar = (ProgressBar) ViewFinder.find(resId = R.id.address_info_loading, view);
            if (progressBar != null) {
                MaterialButton changeButton = (MaterialButton) ViewFinder.find(resId = R.id.changeBtn, view);
                if (changeButton != null) {
                    MaterialButton deleteButton = (MaterialButton) ViewFinder.find(resId = R.id.delete_action, view);
                    if (deleteButton != null) {
                        resId = R.id.delivery_map_pin;
                        MapPin mapPin = (MapPin) ViewFinder.find(resId, view);
                        if (mapPin != null) {
                            resId = R.id.delivery_map_view;
                            DeliveryMapView mapView = (DeliveryMapView) ViewFinder.find(resId, view);
                            if (mapView != null) {
                                TextView line1 = (TextView) ViewFinder.find(resId = R.id.line1, view);
                                if (line1 != null) {
                                    TextView line2 = (TextView) ViewFinder.find(resId = R.id.line2, view);
                                    if (line2 != null) {
                                        // Map container, scroll views and state layers are looked
                                        // up without a null check, so their absence does not fail
                                        // the screen.
                                        FrameLayout mapContainer = (FrameLayout) ViewFinder.find(R.id.mapContainer, view);
                                        // The inflated root must be a MotionLayout; the cast
                                        // throws otherwise. It is passed twice to the binding, as
                                        // root and as motion layout.
                                        MotionLayout motionLayout = (MotionLayout) view;
                                        MaterialButton nextActionButton = (MaterialButton) ViewFinder.find(resId = R.id.nextActionBtn, view);
                                        if (nextActionButton != null) {
                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.find(resId = R.id.recyclerView, view);
                                            if (recyclerView != null) {
                                                ScrollView scrollContainer = (ScrollView) ViewFinder.find(R.id.scroll_container, view);
                                                ConstraintLayout scrollContent = (ConstraintLayout) ViewFinder.find(R.id.scroll_content, view);
                                                Layer editAddressLayer = (Layer) ViewFinder.find(R.id.state_editAddress, view);
                                                Layer selectOnMapLayer = (Layer) ViewFinder.find(R.id.state_selectOnMap, view);
                                                MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.find(resId = R.id.toolbar, view);
                                                if (materialToolbar != null) {
                                                    View toolbarDivider = ViewFinder.find(resId = R.id.toolbar_divider, view);
                                                    if (toolbarDivider != null) {
                                                        this.binding = new DropdownQuantityViewBinding(motionLayout, progressBar, changeButton, deleteButton, mapPin, mapView, line1, line2, motionLayout, nextActionButton, recyclerView, materialToolbar, toolbarDivider);
                                                        this.setContentView(motionLayout);
                                                        MaterialToolbar toolbar = (MaterialToolbar) binding.toolbar;
                                                        // Clicks use listener variants chosen by their int
                                                        // argument: 15 for navigation, 3 for the change
                                                        // button, 2 for the next-action button.
                                                        toolbar.setNavigationOnClickListener(new ConfirmClickListener(15, this, toolbar));
                                                        MaterialButton changeAction = (MaterialButton) binding.changeButton;
                                                        changeAction.setOnClickListener(new ActivityClickListener(this, 3));
                                                        String string = getString(R.string.order_delivery_map_add_address_title);
                                                        ToolbarUtils.setTitle(toolbar, string);
                                                        ToolbarUtils.applyStyle(toolbar);
                                                        MaterialButton nextAction = (MaterialButton) binding.nextActionButton;
                                                        nextAction.setOnClickListener(new ActivityClickListener(this, 2));
                                                        MotionLayout rootLayout = (MotionLayout) binding.motionLayout;
                                                        rootLayout.setTransitionListener(new TransitionCallback(this));
                                                        ItemAdapter itemAdapter = (ItemAdapter) this.adapter.getValue();
                                                        // The listener is set before the items are
                                                        // installed, so events from newly bound rows already
                                                        // reach onEvent.
                                                        itemAdapter.eventListener = this;
                                                        ((ItemAdapter) this.adapter.getValue()).setItems(new ItemFactory(0), new ItemListener(2), new ItemListener(3), new ItemFactory(27), new ItemHandler(5), new SpaceDelegate());
                                                        RecyclerView list = (RecyclerView) binding.recyclerView;
                                                        list.setAdapter((ItemAdapter) adapter.getValue());
                                                        ((RecyclerView) binding.recyclerView).setHasFixedSize(false);
                                                        // The pin animation comes from configuration and
                                                        // defaults to "delivery_map_pin_red"; with
                                                        // configuration missing the pin keeps its layout
                                                        // default.
                                                        if (!ConfigUtils.isMissing(getConfiguration())) {
                                                            MapPin pin = (MapPin) binding.mapPin;
                                                            String pinAnimationName = ((ConfigurationImpl) getConfiguration()).getString("delivery.deliveryPinAnimationName", "delivery_map_pin_red");
                                                            pin.setLottieAnimation(pinAnimationName);
                                                        }
                                                        // Observes the address stream and the delivery
                                                        // state, converted to LiveData, each through an
                                                        // AddressCallback variant tied to this lifecycle.
                                                        LiveData liveData = getViewModel().addressLiveData;
                                                        AddressCallback observer = new AddressCallback(this, 0);
                                                        liveData.observe(this, new LiveDataObserver(0, observer));
                                                        liveData = LiveDataUtils.toLiveData(getViewModel().deliveryState);
                                                        observer = new AddressCallback(this, 1);
                                                        liveData.observe(this, new LiveDataObserver(0, observer));
                                                        if (!ConfigUtils.isMissing(getConfiguration())) {
                                                            ViewTreeObserver treeObserver = getWindow().getDecorView().getViewTreeObserver();
                                                            treeObserver.addOnGlobalLayoutListener(globalLayoutListener);
                                                        }
                                                        // Choice of starting state, in priority order: an
                                                        // address id wins, then the delete flag, then a
                                                        // location string, and otherwise default
                                                        // coordinates.
                                                        AddressViewModel viewModel = getViewModel();
                                                        String addressId = (String) this.addressIdArg.getValue();
                                                        String addressLocation = (String) this.addressLocationArg.getValue();
                                                        boolean isNewAddress = (Boolean) this.isNewAddressArg.getValue();
                                                        boolean deleteRequestedArg = (Boolean) isDeleteRequested.getValue();
                                                        AddressInfo addressInfo = (AddressInfo) deliveryArg.getValue();
                                                        MutableAddressState mutableLiveData = viewModel.selectedAddressState;
                                                        // With an id, the selection flag is set, the screen
                                                        // shows loading, and the address is fetched on the
                                                        // main dispatcher in the view model's scope.
                                                        if (addressId != null) {
                                                            Boolean valueOf = true;
                                                            mutableLiveData.set(null, valueOf);
                                                            viewModel.isNewAddress = isNewAddress;
                                                            viewModel.setScreenState(LoadingState.INSTANCE);
                                                            CoroutineLauncher.launch(ViewModelScope.scopeFor(viewModel), MainDispatcher.INSTANCE, null, new AddressLookupAction(viewModel, addressId, null, 2), 2);
                                                        } else {
                                                            // Builds the address straight from the passed
                                                            // AddressInfo and shows the view model's default
                                                            // state without any lookup.
                                                            if (deleteRequestedArg) {
                                                                Boolean valueOf = true;
                                                                mutableLiveData.set(null, valueOf);
                                                                viewModel.address = AddressFactory.create(2, addressInfo, null);
                                                                viewModel.setScreenState(viewModel.defaultState());
                                                            } else {
                                                                // The true argument is passed to searchAddress along
                                                                // with the location string.
                                                                if (addressLocation != null) {
                                                                    viewModel.searchAddress(addressLocation, true);
                                                                } else {
                                                                    Configuration configuration = viewModel.configuration;
                                                                    ConfigurationImpl configurationImpl = (ConfigurationImpl) configuration;
                                                                    SettingsSection latSettings = configurationImpl.getSettings();
                                                                    // Settings keys use underscores, so
                                                                    // "delivery.addressProvider.defaultLocationLat" is
                                                                    // read as
                                                                    // "delivery_addressProvider_defaultLocationLat"; the
                                                                    // longitude key is converted the same way.
                                                                    double defaultLocationLat = latSettings.source.getDouble(StringReplacer.replace("delivery.addressProvider.defaultLocationLat", ".", "_", false));
                                                                    SettingsSection lngSettings = configurationImpl.getSettings();
                                                                    double defaultLocationLng = lngSettings.source.getDouble(StringReplacer.replace("delivery.addressProvider.defaultLocationLng", ".", "_", false));
                                                                    LatLng latLng = new LatLng(defaultLocationLat, defaultLocationLng);
                                                                    viewModel.setScreenState(new LocationState(latLng));
                                                                }
                                                            }
                                                        }
                                                        // The delete-argument branch above does not set this
                                                        // flag; it holds only when the view model already
                                                        // carries it from an earlier showDeleteDialog call.
                                                        if (getViewModel().deleteRequested) {
                                                            showDeleteDialog();
                                                        }
                                                        // Returning here skips the failure below, which is
                                                        // reached only when a required view is null.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the missing view by resource name. For example, if line2 is absent, resId is
        // R.id.line2 and the message ends with that name.
        Preconditions.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
    }

    @Override
    public final void onDestroy() {
        if (this.isMapInitialized) {
            ((DeliveryMapView) this.binding.mapView).a.k();
            ((DeliveryMapView) this.binding.mapView).a.d();
        }
        super.onDestroy();
        ViewTreeObserver treeObserver = this.getWindow().getDecorView().getViewTreeObserver();
        treeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.isMapInitialized) {
            ((DeliveryMapView) this.binding.mapView).a.g();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1042) {
            if (grantResults.length != 0) {
                int grantResult = grantResults[0];
                // Zero is PackageManager.PERMISSION_GRANTED.
                if (grantResult == 0) {
                    Log logger = AppLoggers.inspect;
                    logger.setTag("MCDInspect");
                    logger.info("Location Permission granted");
                    GoogleMap map = this.googleMap;
                    // The map is touched only when it is already loaded and PermissionChecker
                    // passes.
                    if (map != null && PermissionChecker.check(this)) {
                        try {
                            map.a.O4(true);
                        } catch (RemoteException ex) {
                            IllegalStateHandler.report(ex);
                            return;
                        }
                    }
                    // Tells the view model about the grant by launching PermissionGrantedAction on
                    // the main dispatcher in its scope.
                    AddressViewModel viewModel = this.getViewModel();
                    CoroutineLauncher.launch(ViewModelScope.scopeFor(viewModel), MainDispatcher.INSTANCE, null, new PermissionGrantedAction(viewModel, null), 2);
                }
            }
        } else {
            // Any other request code is passed to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (isMapInitialized) {
            ((DeliveryMapView) binding.mapView).a.h();
        }
        AnalyticsTracker tracker = (AnalyticsTracker) analytics.getValue();
        String string = getString(R.string.analytics_screen_name_order_add_delivery_address);
        tracker.screenName = string;
        AnalyticsTracker screenTracker = (AnalyticsTracker) analytics.getValue();
        screenTracker.trackScreen("DeliveryAddressEditorActivity", getString(R.string.analytics_content_group_order));
    }

    /**
     * Calls the base class getDelegate directly, skipping this class's override; wrapDelegate
     * depends on this.
     */
    private AppCompatDelegate getSuperDelegate() {
        return super.getDelegate();
    }
}
