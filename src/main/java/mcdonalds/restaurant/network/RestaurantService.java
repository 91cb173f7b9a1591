/*
 * IntentService that fetches restaurant ids and loads restaurants while tracking location. Binding
 * registers a GpsReceiver for "INTENT_FILTER_GPS" broadcasts and binds LocationService; on
 * connection, that service's client is connected. onHandleIntent stores the shared
 * RestaurantRepository, clears its pending requests and asks RestaurantDataProvider for restaurant
 * ids through a RestaurantIdsCallback. loadRestaurants rebuilds the repository's filters with
 * enabled flags restored from preferences, then starts a RestaurantLoader thread. Teardown
 * unregisters the receiver in onDestroy and unbinds LocationService in onUnbind.
 */
package mcdonalds.restaurant.network;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.IBinder;

import com.ad4;
import com.LocationCallback;
import com.JsonFieldReader;
import com.LocationBinder;
import com.RestaurantRepository;
import com.RestaurantFilter;
import com.RestaurantBinder;
import com.RestaurantIdsCallback;
import com.GpsReceiver;
import com.RestaurantLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import mcdonalds.dataprovider.DataProviders;
import mcdonalds.dataprovider.restaurant.RestaurantDataProvider;
import mcdonalds.dataprovider.restaurant.model.RestaurantsIdsAndFilters;
import mcdonalds.restaurant.location.LocationService;

public class RestaurantService extends IntentService implements LocationCallback, ServiceConnection {
    public static Location currentLocation;
    public final RestaurantBinder binder;

    public LocationService locationService;

    public RestaurantRepository restaurantRepository;

    public Location location;

    public RestaurantsIdsAndFilters filters;

    public GpsReceiver gpsReceiver;

    public RestaurantService() {
        super("RestaurantService");
        RestaurantBinder restaurantBinder;
        restaurantBinder = new RestaurantBinder(this);
        this.binder = restaurantBinder;
    }


    public final void loadRestaurants(RestaurantsIdsAndFilters restaurantsIdsAndFilters) {
        RestaurantRepository restaurantRepository = this.restaurantRepository;
        String[] arrStr = restaurantsIdsAndFilters.getRestaurantsFilters();
        // loadRestaurants relies on onHandleIntent having stored the repository first; called
        // earlier, it throws NullPointerException here.
        Objects.requireNonNull(restaurantRepository);
        // The list is replaced rather than appended to, so repeated loads do not pile up filters.
        // A name that appears twice in the array still yields two entries.
        restaurantRepository.restaurantFilters = new ArrayList<>();
        for (String str : arrStr) {
            RestaurantFilter restaurantFilter = new RestaurantFilter(str);
            restaurantRepository.restaurantFilters.add(restaurantFilter);
        }
        for (int i = 0; i < restaurantRepository.restaurantFilters.size(); i++) {
            RestaurantFilter restaurantFilter2 = restaurantRepository.restaurantFilters.get(i);
            String str2 = restaurantFilter2.key;
            // Each flag is read from the "PREFERENCE_FILTER" preferences under the filter's key,
            // and defaults to false, so a filter with no saved value starts disabled.
            restaurantFilter2.enabled = getSharedPreferences("PREFERENCE_FILTER", 0).getBoolean(str2, false);
        }
        restaurantRepository.refreshFilters();
        Iterator iterator = restaurantRepository.pendingRequests.iterator();
        // Loading continues only when no pending request is left; the first leftover entry ends
        // the method here, before any loader thread starts.
        if (iterator.hasNext()) {
            // fail() never returns normally
            JsonFieldReader.fail(iterator.next());
            throw null;
        }
        RestaurantRepository.bindRepository(this);
        // Restaurants load on a new thread, so this method returns before the load finishes.
        new Thread(new RestaurantLoader(18, this, restaurantsIdsAndFilters)).start();
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // The receiver is registered before LocationService is bound, so it is already listening
        // when that service connects and broadcasts.
        GpsReceiver gpsReceiver = new GpsReceiver((LocationCallback) this);
        this.gpsReceiver = gpsReceiver;
        ad4.a(this).b(gpsReceiver, new IntentFilter("INTENT_FILTER_GPS"));

        Intent intent2 = new Intent(this, LocationService.class);
        bindService(intent2, this, Context.BIND_AUTO_CREATE);
        // The flag is set as soon as binding is requested, not when the connection arrives;
        // onUnbind relies on it.
        LocationService.isBound = true;
        return binder;
    }

    @Override // android.app.Service
    public final void onDestroy() {
        GpsReceiver gpsReceiver = this.gpsReceiver;
        if (gpsReceiver != null) {
            gpsReceiver.getClass();

            ad4 instance = ad4.a(this);

            instance.d(gpsReceiver);
            this.gpsReceiver = null;
        }
        LocationService locationService = this.locationService;
        if (locationService != null) {
            locationService.getClass();
        }
        super.onDestroy();
    }

    @Override // android.app.IntentService
    public final void onHandleIntent(Intent intent) {
        RestaurantRepository restaurantRepository = RestaurantRepository.get(this);
        // Kept in a field for later use by loadRestaurants.
        this.restaurantRepository = restaurantRepository;
        Objects.requireNonNull(restaurantRepository);
        // Each new intent starts with an empty pending-request list, which loadRestaurants
        // requires.
        restaurantRepository.pendingRequests.clear();

        RestaurantDataProvider instance = DataProviders.get(RestaurantDataProvider.class);
        instance.getRestaurantsIds(this, new RestaurantIdsCallback(this));

    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder is cast to LocationBinder, which holds for the LocationService bound in
        // onBind. Since connectClient builds its client only once, a reconnect does not create a
        // second one.
        LocationService locationService = ((LocationBinder) iBinder).service;
        this.locationService = locationService;
        LocationService locationService2 = locationService;

        locationService2.connectClient();
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
    }

    @Override // android.app.IntentService, android.app.Service
    public final int onStartCommand(Intent intent, int i, int i2) {
        return super.onStartCommand(intent, i, i2);
    }

    @Override // android.app.Service
    public final boolean onUnbind(Intent intent) {
        // Unbinding happens only when the static flag set in onBind is true.
        if (LocationService.isBound) {
            unbindService(this);
        }
        return super.onUnbind(intent);
    }
}
