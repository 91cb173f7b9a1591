/*
 * Shows a diagnostics list of beacon and geofence regions and lets the user turn region-event
 * notifications on or off. Two static listeners turn each geofence or beacon event into one
 * notification per region, stamped with the current time. Each checkbox saves its state under
 * "VMOB_PREFERENCES" and registers or unregisters its listener on the context held in
 * AppContextHolder, so notifications keep arriving after this screen closes. The list is cleared
 * and a RefreshRegionsTask is posted half a second later, both on creation and on each refresh
 * tap.
 */
package co.braviria.sdk.debug.tabs;

import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import co.braviria.sdk.crossreference.CrossReferencesManager;
import co.braviria.sdk.location.beacon.model.BeaconEvent;
import co.braviria.sdk.location.beacon.model.VMobBeacon;
import co.braviria.sdk.location.geofence.model.GeofenceEvent;
import co.braviria.sdk.location.geofence.model.VMobGeofence;

import com.AppContextHolder;
import com.BeaconListener;
import com.GeofenceListener;
import com.RefreshRegionsTask;
import com.RegionLogAdapter;
import com.ralnotra.quavaza.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RegionsTabActivity extends ListActivity {
    public Context context;
    public Handler handler;
    public RegionLogAdapter regionAdapter;

    /**
     * Static, so every instance of this screen registers and unregisters the same receiver object.
     * A GeofenceEvent.ENTRY event is labelled "entry" and any other event "exit". Each geofence in
     * the list gets its own notification with the same HH:mm:ss time, so two geofences give two
     * notifications ending in, e.g., "/ Time: 14:05:09".
     */
    public static GeofenceListener geofenceListener = new GeofenceListener() {
        @Override
        public final void onGeofenceEvent(Context context, GeofenceEvent event, ArrayList<VMobGeofence> geofences) {
            String message = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
            String eventText = (event == GeofenceEvent.ENTRY) ? "entry" : "exit";

            for (VMobGeofence geofence : geofences) {
                CrossReferencesManager.showNotification(context, "Geofence " + eventText, geofence.toString() + " / "
                        + "Time" + ": " + message);
            }
        }
    };

    /**
     * Works like the geofence listener: only BeaconEvent.REGION_ENTRY counts as "entry", and one
     * notification is posted per beacon in the event.
     */
    public static BeaconListener beaconListener = new BeaconListener() {
        @Override
        public final void onBeaconEvent(Context context, BeaconEvent event, ArrayList<VMobBeacon> beacons) {
            String message = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
            String eventText = (event == BeaconEvent.REGION_ENTRY) ? "entry" : "exit";

            for (VMobBeacon beacon : beacons) {
                CrossReferencesManager.showNotification(context, "Beacon " + eventText, beacon.toString() + " / "
                        + "Time" + ": " + message);
            }
        }
    };

    /**
     * Maps a checkbox ID to the matching action and category filter and registers the shared
     * listener for it; any other ID registers nothing.
     */
    public final void registerReceiverFor(int chkbox_id) {
        if (chkbox_id == R.id.cbox_geofence_notif) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("co.braviria.sdk.location.geofence.ACTION_ALL");
            filter.addCategory("co.braviria.sdk.location.geofence.CATEGORY_GEOFENCE");
            context.registerReceiver(RegionsTabActivity.geofenceListener, filter);
        }
        else if (chkbox_id == R.id.cbox_beacon_notif) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("co.braviria.sdk.location.beacon.ACTION_ALL");
            filter.addCategory("co.braviria.sdk.location.beacon.CATEGORY_BEACON");
            context.registerReceiver(RegionsTabActivity.beaconListener, filter);
        }
    }

    /**
     * Sets the checkbox from the stored preference, which defaults to off, before the change
     * listener is attached, so restoring the state neither rewrites the preference nor triggers a
     * registration through the listener.
     */
    public final void bindNotificationToggle(final int id, final String prefKey, final BroadcastReceiver receiver) {
        CheckBox chkbox = (CheckBox) findViewById(id);
        boolean val = CrossReferencesManager.getPreferences("VMOB_PREFERENCES").getBoolean(prefKey, false);

        chkbox.setChecked(val);

        // When the toggle is stored as enabled, the receiver is unregistered first so that opening
        // this screen again does not leave the same receiver registered twice; the exception only
        // means there was nothing to remove.
        if (val) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // Not registered yet on this context.
            }
            registerReceiverFor(id);
        }

        chkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The choice is saved before the receiver changes, so the next bind of this screen
                // restores it.
                CrossReferencesManager.getPreferences("VMOB_PREFERENCES")
                        .edit()
                        .putBoolean(prefKey, isChecked)
                        .apply();

                if (isChecked) {
                    registerReceiverFor(id);
                } else {
                    context.unregisterReceiver(receiver);
                }
            }
        });
    }

    /**
     * Appends rows labelled with a 1-based position, so {"A","B"} adds "1." with "A" and "2." with
     * "B". It never clears, so callers clear the adapter first, as onCreate and the refresh button
     * do.
     */
    public final void setRegionItems(String[] regionArray) {
        for (int i = 0; i < regionArray.length; i++) {
            regionAdapter.addItem(String.format(Locale.US, "%d.", i + 1), regionArray[i]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vmob_diagnostics_regions);

        context = AppContextHolder.context;
        // Created on the thread running onCreate, so the delayed refresh tasks run on the UI
        // thread, where the adapter can be changed.
        handler = new Handler();

        Context reiContext = getApplicationContext();
        regionAdapter = new RegionLogAdapter(reiContext);

        // Connect the refresh button
        Button refreshBtn = (Button) findViewById(R.id.bt_refresh_regions);

        refreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regionAdapter.clear();
                // The list stays empty for the 500 ms before the posted task runs.
                handler.postDelayed(new RefreshRegionsTask(RegionsTabActivity.this), 500);
            }
        });

        // Bind notification checkboxes
        bindNotificationToggle(R.id.cbox_geofence_notif, "geofence_notif_enabled", geofenceListener);
        bindNotificationToggle(R.id.cbox_beacon_notif, "beacon_notif_enabled", beaconListener);

        // Load the regions and set the list adapter to the list view
        regionAdapter.clear();
        handler.postDelayed(new RefreshRegionsTask(RegionsTabActivity.this), 500);
        setListAdapter(regionAdapter);
    }
}
