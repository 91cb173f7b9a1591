/*
 * Shows a live list of geofence and beacon events and received pushes, along with the last known
 * location. onCreate builds one RegionLogAdapter and hands it to three nested receivers, and each
 * turns an incoming broadcast into a titled entry on that shared list. The receivers are
 * registered with their intent filters in onResume and unregistered in onPause, so events arrive
 * only while the tab is in the foreground. The location label is refreshed on each resume and on
 * demand from a button.
 */
package co.braviria.sdk.debug.tabs;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import co.braviria.sdk.location.beacon.model.BeaconEvent;
import co.braviria.sdk.location.beacon.model.VMobBeacon;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;

import com.BeaconListener;
import com.GeofenceListener;
import com.LastLocationHolder;
import com.RegionLogAdapter;
import com.ralnotra.quavaza.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Displays log of geofence/beacon events and received push notifications.
 */
public class EventsTabActivity extends ListActivity {

    /**
     * The last array index that describeArgs prints; at 0, only the first argument is used.
     */
    public static final int DEFAULT_INDEX = 0;

    public GeofenceReceiver geofenceReceiver;

    public PushReceiver pushReceiver;

    public BeaconReceiver beaconReceiver;


    /**
     * Appends the toString of elements 0 through DEFAULT_INDEX, each followed by a newline. For
     * new Object[]{list}, where list is a two-element ArrayList, the result is "[a, b]\n". An
     * empty array throws ArrayIndexOutOfBoundsException, and a null first element throws
     * NullPointerException.
     */
    public static String describeArgs(final Object[] argsArray) {
        final StringBuilder argsBuilder = new StringBuilder();
        for (int i = 0; i <= DEFAULT_INDEX; i++) {
            final Object arg = argsArray[i];
            argsBuilder.append(arg.toString()).append("\n");
        }
        return argsBuilder.toString();
    }

    /**
     * Looks up the label on every call and fills it with latitude, longitude, provider and fix
     * time through the format resource. With no stored location it shows the unknown-location text
     * instead.
     */
    public final void refreshLastLocation() {
        final TextView lastLocationLabel = (TextView) findViewById(R.id.text_last_location);
        final Location lastLocation = LastLocationHolder.getLastLocation();
        String lastLocationString = null;
        if (lastLocation != null) {
            final Date lastLocationDate = new Date(lastLocation.getTime());
            // The fix time is in milliseconds since the epoch and is rendered in the default
            // locale's date and time style.
            final DateFormat dateFormat = SimpleDateFormat.getDateTimeInstance();
            final String lastLocationTimePlaceholder = dateFormat.format(lastLocationDate);
            lastLocationString = getString(R.string.vmob_diagnostics_last_location_format,
                    lastLocation.getLatitude(), lastLocation.getLongitude(), lastLocation.getProvider(),
                    lastLocationTimePlaceholder);
        }
        if (lastLocationString != null) {
            lastLocationLabel.setText(lastLocationString);
        } else {
            lastLocationLabel.setText(R.string.vmob_diagnostics_last_location_unknown);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vmob_diagnostics_events);
        final RegionLogAdapter adapter = new RegionLogAdapter(getApplicationContext());
        setListAdapter(adapter);

        // All three receivers share this adapter, so their entries interleave in arrival order and
        // the clear button empties them together.
        geofenceReceiver = new GeofenceReceiver(adapter);
        pushReceiver = new PushReceiver(adapter);
        beaconReceiver = new BeaconReceiver(adapter);

        findViewById(R.id.bt_clear_events).setOnClickListener(v -> adapter.clear());

        findViewById(R.id.bt_update_location).setOnClickListener(v -> refreshLastLocation());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each receiver was registered in onResume, which always runs before onPause.
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so the
        // two methods must stay paired.
        unregisterReceiver(geofenceReceiver);
        unregisterReceiver(pushReceiver);
        unregisterReceiver(beaconReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // start receiving geofence broadcasts
        registerReceiver(geofenceReceiver, new IntentFilter() {
            {
                // The instance initializer of the anonymous IntentFilter adds the action and
                // category that the geofence broadcasts use.
                addAction("co.braviria.sdk.location.geofence.ACTION_ALL");
                addCategory("co.braviria.sdk.location.geofence.CATEGORY_GEOFENCE");
            }
        });

        // start receiving beacon broadcasts
        registerReceiver(beaconReceiver, new IntentFilter() {
            {
                addAction("co.braviria.sdk.location.beacon.ACTION_ALL");
                addCategory("co.braviria.sdk.location.beacon.CATEGORY_BEACON");
            }
        });

        // start receiving push notifications
        registerReceiver(pushReceiver, new IntentFilter() {
            {
                // Push intents are matched by the c2dm RECEIVE action plus the co.braviria.sdk
                // category.
                addAction("com.google.android.c2dm.intent.RECEIVE");
                addCategory("co.braviria.sdk");
            }
        });

        // Refreshed here so the label is current whenever the tab comes back into view.
        refreshLastLocation();
    }


    public static class PushReceiver extends BroadcastReceiver {

        public final RegionLogAdapter adapter;


        public PushReceiver(final RegionLogAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // extract all relevant fields
            final int messageId = intent.getIntExtra("mId", -1);
            final String notificationTitle = intent.getStringExtra("notificationTitle");
            final String notificationText = intent.getStringExtra("notificationText");
            final String offerId = intent.getStringExtra("offerId");

            final String messageIdString = messageId != -1 ? Integer.toString(messageId)
                    : context.getString(R.string.vmob_diagnostics_invalid);

            final String description = context.getString(R.string.vmob_diagnostics_push_received_message,
                    messageIdString, offerId, notificationTitle, notificationText);

            // add entry
            adapter.addEntry(R.string.vmob_diagnostics_push_received_title, description);
        }
    }


    public static class BeaconReceiver extends BeaconListener {

        public final RegionLogAdapter adapter;

        public BeaconReceiver(final RegionLogAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onBeaconEvent(final Context context, final BeaconEvent event,
                                  final ArrayList<VMobBeacon> beacons) {
            // add entry
            int titleResId;
            // REGION_ENTRY and REGION_EXIT get their own titles; any other event constant falls to
            // the unidentified title, so other event kinds are still logged.
            switch (event) {
                case REGION_ENTRY:
                    titleResId = R.string.vmob_diagnostics_beacon_entry;
                    break;
                case REGION_EXIT:
                    titleResId = R.string.vmob_diagnostics_beacon_exit;
                    break;
                default:
                    titleResId = R.string.vmob_diagnostics_beacon_event_unidentified;
                    break;
            }
            // Only the beacon list's toString reaches the description, because describeArgs prints
            // just the first element.
            adapter.addEntry(titleResId, describeArgs(new Object[]{beacons}));
        }
    }


    public static class GeofenceReceiver extends GeofenceListener {

        public final RegionLogAdapter adapter;

        public GeofenceReceiver(final RegionLogAdapter recyclerAdapter) {
            this.adapter = recyclerAdapter;
        }

        @Override
        public void onGeofenceEvent(final Context context, final GeofenceEvent event,
                                    final ArrayList<VMobGeofence> definitions) {
            // add entry
            int titleResId;
            // ENTRY and EXIT map to their own titles; every other event is logged under the
            // unidentified title.
            switch (event) {
                case ENTRY:
                    titleResId = R.string.vmob_diagnostics_geofence_entry;
                    break;
                case EXIT:
                    titleResId = R.string.vmob_diagnostics_geofence_exit;
                    break;
                default:
                    titleResId = R.string.vmob_diagnostics_geofence_event_unidentified;
                    break;
            }
            adapter.addEntry(titleResId, describeArgs(new Object[]{definitions}));
        }
    }
}
