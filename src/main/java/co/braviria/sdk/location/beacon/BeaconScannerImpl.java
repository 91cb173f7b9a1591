/*
 * Tracks which configured iBeacon regions the device is inside, using the AltBeacon library, and
 * dispatches entry and exit events. start loads saved regions, checks Bluetooth LE and binds to
 * the beacon service; the binding consumer then calls startMonitoring, which registers this object
 * as monitor and range notifier. Ranging results add regions and fire REGION_ENTRY, region exits
 * only stamp an exit time, and a periodic task fires REGION_EXIT once that time is older than the
 * grace period. Region state lives in the static map regionsById, guarded by lock and mirrored
 * into the "REPORTED_BEACONS" preferences keyed by region ID.
 */
package co.braviria.sdk.location.beacon;

import android.app.Service;
import android.os.RemoteException;
import android.text.TextUtils;

import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.configuration.model.ServerConfiguration;
import co.braviria.sdk.crossreference.CrossReferencesManager;
import co.braviria.sdk.location.beacon.model.BeaconEvent;
import co.braviria.sdk.location.beacon.model.BeaconRegion;
import co.braviria.sdk.location.beacon.model.VMobBeacon;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.AppContextHolder;
import com.EventDispatcher;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.BleNotAvailableException;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;
import org.altbeacon.beacon.powersave.BackgroundPowerSaver;

public class BeaconScannerImpl implements MonitorNotifier, RangeNotifier {
    /**
     * Singleton reference. stop sets it to null, so the next getInstance builds a fresh object
     * whose started flag is false again.
     */
    public static BeaconScannerImpl instance;
    public static final Object lock = new Object();

    /**
     * Writes dates as text in the "MMM d, yyyy HH:mm:ss" US pattern and reads them back the same
     * way, so BeaconRegion timestamps survive the round trip through preferences. A new formatter
     * is made on every call because SimpleDateFormat instances are not thread-safe.
     */
    public static Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new JsonSerializer<Date>() {
                @Override
                public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
                    return new JsonPrimitive(new SimpleDateFormat("MMM d, yyyy HH:mm:ss", Locale.US).format(date));
                }
            }).registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                @Override
                public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                    // JSON null, an empty string or text that does not match the pattern all come
                    // back as a null Date, so the rest of the region still loads.
                    if (!(json instanceof JsonNull)) {
                        String dateStr = json.getAsString();
                        if (!TextUtils.isEmpty(dateStr)) {
                            try {
                                return new SimpleDateFormat("MMM d, yyyy HH:mm:ss", Locale.US).parse(dateStr);
                            } catch (ParseException e) {
                                return null;
                            }
                        }
                    }
                    return null;
                }
            }).create();
    /**
     * Keyed by the region's first identifier as text, the same key used in the preferences. The
     * notifier callbacks and the periodic task read and change it under lock.
     */
    public static HashMap<String, BeaconRegion> regionsById = new HashMap<>();

    public boolean started = false;
    /**
     * Taken from ConfigurationUtils.retryCount in start. It sets both how long an exited region is
     * kept and the check period, which is half of it.
     */
    public int exitGraceSeconds;
    public BeaconManager beaconManager;
    public BackgroundPowerSaver powerSaver;

    public ScheduledThreadPoolExecutor scanExecutor;

    public String[] regionIds;
    /**
     * Set only once start has bound to the beacon service; it tells stop whether there is anything
     * to unbind.
     */
    public boolean ranging = false;

    public static BeaconScannerImpl getInstance() {
        if (instance == null) {
            instance = new BeaconScannerImpl();
        }
        return instance;
    }

    /**
     * Drops the region from memory and from the saved preferences together, so a later start will
     * not reload it.
     */
    public static void removeRegion(BeaconRegion region) {
        String id = region.getRegionId();
        regionsById.remove(id);
        CrossReferencesManager.getPreferences("REPORTED_BEACONS")
                .edit().remove(id).apply();
    }

    /**
     * Flattens every tracked region's beacons into one list; the map is read here without taking
     * lock.
     */
    public static List<VMobBeacon> getAllBeacons() {
        ArrayList<VMobBeacon> beacons = new ArrayList<VMobBeacon>();

        for (BeaconRegion region : regionsById.values()) {
            beacons.addAll(region.getBeacons());
        }
        return beacons;
    }

    public static void expireStaleRegions() {
        // Regions entered more than five hours ago are dropped
        Date expiryBoundary = new Date(System.currentTimeMillis() - 18000000L);
        // The keys are copied first because removeRegion changes the map during the walk, which
        // would otherwise throw ConcurrentModificationException.
        String[] tempRegions = regionsById.keySet().toArray(new String[regionsById.size()]);

        for (String regionId: tempRegions) {
            BeaconRegion region = regionsById.get(regionId);
            // A region whose entry time is before the boundary is removed, e.g. one entered at
            // 08:00 is dropped by a call at 13:00:01. The callers in this class hold lock when
            // they call this.
            if (expiryBoundary.after(region.getEntryTimestamp())) {
                removeRegion(region);
            }
        }
    }

    /**
     * Undoes start: it clears the tracked regions, stops ranging and unbinds if ranging began, and
     * shuts down the exit checker. Saved preferences are kept, so the next start reloads them.
     */
    public final void stop(BeaconConsumer consumer) {
        // Remove all region entry data
        synchronized (lock) {
            regionsById.clear();
        }

        // Stop the power saver
        AppContextHolder.application.unregisterActivityLifecycleCallbacks(powerSaver);

        // Stop ranging if necessary
        if (ranging) {
            ranging = false;
            beaconManager.removeRangeNotifier(this);
            beaconManager.removeMonitorNotifier(this);

            for (Region region : beaconManager.getRangedRegions()){
                try {
                    beaconManager.stopRangingBeaconsInRegion(region);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            beaconManager.unbind(consumer);
        }

        // Stop region exit scan
        synchronized (lock) {
            if (scanExecutor != null) {
                scanExecutor.shutdown();
                scanExecutor = null;
            }
        }
        // Dropping the singleton lets getInstance create a new scanner that can be started again.
        instance = null;
    }

    /**
     * The started flag is set before any check, so even when Bluetooth LE is unavailable or no
     * regions are configured, later calls on this instance return at once until stop resets the
     * singleton.
     */
    public final void start(BeaconConsumer context, final Service service) {
        if (started) {
            return;
        }
        started = true;
        exitGraceSeconds = ConfigurationUtils.retryCount;

        // Read the previous ranged regions from preferences
        for (String regionJson : CrossReferencesManager.getPreferenceValues("REPORTED_BEACONS")) {
            // Restores regions saved by earlier runs, with their entry and exit times, before any
            // new ranging results arrive.
            BeaconRegion entry = gson.fromJson(regionJson, BeaconRegion.class);
            regionsById.put(entry.getRegionId(), entry);
        }

        beaconManager = BeaconManager.getInstanceForApplication(AppContextHolder.context);
        // Detect the main iBeacon identifier
        beaconManager.getBeaconParsers()
                .add(new BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));
        // Verify the availability of BLE before doing anything else
        try {
            // service is null when BeaconScannerService calls this, so the stopSelf calls here
            // only affect the legacy service.
            if (!beaconManager.checkAvailability()) {
                if (service != null) {
                    service.stopSelf();
                }
                return;
            }

            // Save power while the app is in the background
            powerSaver = new BackgroundPowerSaver(AppContextHolder.context);

            // Read the region IDs from configuration
            ServerConfiguration serverConfig = ConfigurationUtils.serverConfiguration;

            if (serverConfig != null) {
                String regionList = serverConfig.getBeaconRegions();

                if (!TextUtils.isEmpty(regionList)) {
                    // regionIds must be set before bind, because the consumer's
                    // onBeaconServiceConnect calls startMonitoring, which walks this array.
                    regionIds = regionList.split(",");
                    // We have regions, bind to the beacon service
                    beaconManager.bind(context);
                    ranging = true;
                }
                else if (service != null) {
                    service.stopSelf();
                }

                // Add a task to regularly check for beacon exit
                if (!regionsById.isEmpty()) {
                    startPeriodicCheck();
                }
            } else if (service != null) {
                service.stopSelf();
            }
        } catch (BleNotAvailableException e) {
            if (service != null) {
                service.stopSelf();
            }
        }
    }

    @Override
    public void didEnterRegion(Region region) {
        String.format("Entering beacon region \"%s\"", region.toString());
    }

    /**
     * An exit only stamps the time. The periodic check removes the region and dispatches
     * REGION_EXIT once the grace period has passed, and a ranging result that arrives sooner
     * clears the stamp and cancels the exit.
     */
    @Override
    public void didExitRegion(Region region) {
        String.format("Exiting beacon region \"%s\"", region.toString());

        // Mark the tracked region as exited
        String regionId = region.getId1().toString();
        synchronized (lock) {
            expireStaleRegions();

            BeaconRegion beaconRegion = regionsById.get(regionId);
            if (beaconRegion != null) {
                beaconRegion.setExitTimestamp(new Date());

                // Write region data to preferences
                CrossReferencesManager.putPreference("REPORTED_BEACONS",
                        regionId, gson.toJson(beaconRegion));
            }
        }
    }

    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        // An empty ranging result is ignored, so it never creates a region or clears an exit time.
        if (beacons.isEmpty()) {
            // No beacons here
            return;
        }
        String message = "didRangeBeaconsInRegion " + region;

        // Get region identifier
        String regionId = region.getId1().toString();

        synchronized (lock) {
            expireStaleRegions();

            BeaconRegion beaconRegion = regionsById.get(regionId);

            // An unknown ID is a new entry: its beacons are captured once, each with its first
            // identifier, its second and third identifiers as ints and its distance, and
            // REGION_ENTRY is dispatched with them. A known region only has its exit time cleared,
            // and its beacon set is not refreshed.
            if (beaconRegion == null) {
                // Must be a new region
                HashSet<VMobBeacon> discoveredBeacons = new HashSet<>();

                for (Beacon beacon : beacons) {
                    discoveredBeacons.add(new VMobBeacon(beacon.getId1().toString(),
                            beacon.getId2().toInt(), beacon.getId3().toInt(), beacon.getDistance()));
                }

                beaconRegion = new BeaconRegion(regionId, new Date(), discoveredBeacons);
                regionsById.put(regionId, beaconRegion);
                EventDispatcher.dispatchEvent(BeaconEvent.REGION_ENTRY, new ArrayList<>(discoveredBeacons));

                // Start a new scan monitor for this beacon / region if necessary
                if (scanExecutor == null) {
                    // The checker shuts itself down when no regions remain, so a new entry starts
                    // it again here.
                    startPeriodicCheck();
                }
            } else {
                // Clear the exit timestamp
                beaconRegion.setExitTimestamp(null);
            }

            // Write region data to preferences
            CrossReferencesManager.putPreference("REPORTED_BEACONS",
                    regionId, gson.toJson(beaconRegion));
        }
    }

    @Override
    public void didDetermineStateForRegion(int i, Region region) {

    }

    /**
     * Called from the consumer's onBeaconServiceConnect after bind. Each configured ID becomes a
     * region that matches that first identifier with any second and third identifier. Each region
     * is monitored, which gives the exit callbacks, and ranged, which gives the beacon lists used
     * on entry.
     */
    public final void startMonitoring() {
        beaconManager.addRangeNotifier(this);
        beaconManager.addMonitorNotifier(this);

        try {
            for (String regionId : regionIds) {
                Region region = new Region("VMobRegion_" + regionId, Identifier.parse(regionId), null, null);

                String message = "Start monitoring beacon region: " + region.getId1();
                beaconManager.startMonitoringBeaconsInRegion(region);
                beaconManager.startRangingBeaconsInRegion(region);
            }
            // Scans for 1100 ms with 2000 ms pauses while in the foreground; updateScanPeriods
            // applies the new values to the running scan.
            beaconManager.setForegroundScanPeriod(1100);
            beaconManager.setForegroundBetweenScanPeriod(2000);
            beaconManager.updateScanPeriods();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on one background thread, first at once and then every exitGraceSeconds / 2 seconds, so
     * a grace of 30 gives a check every 15 seconds. scheduleAtFixedRate rejects a period of zero,
     * so the grace must be at least 2 seconds.
     */
    public final void startPeriodicCheck() {
        scanExecutor = new ScheduledThreadPoolExecutor(1);
        scanExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    try {
                        // A region counts as exited only when its exit time is older than the
                        // grace period: with 30 seconds, a region exited at 12:00:00 is removed by
                        // the first check after 12:00:30.
                        Date expiryBoundary = new Date(System.currentTimeMillis()
                                - (exitGraceSeconds * 1000));
                        expireStaleRegions();

                        String[] tempRegions = regionsById.keySet().toArray(new String[regionsById.size()]);
                        for (String regionId: tempRegions) {
                            BeaconRegion region = regionsById.get(regionId);
                            Date exitTimestamp = region.getExitTimestamp();

                            if ((exitTimestamp != null) && exitTimestamp.before(expiryBoundary)) {
                                removeRegion(region);
                                EventDispatcher.dispatchEvent(BeaconEvent.REGION_EXIT,
                                        new ArrayList<>(region.getBeacons()));
                            }
                        }
                    } catch (Exception e) {}

                    // Runs even if the scan above threw, and stops the checker once no regions
                    // remain; didRangeBeaconsInRegion starts a new one on the next entry.
                    if (regionsById.isEmpty() && (scanExecutor != null)) {
                        scanExecutor.shutdown();
                        scanExecutor = null;
                    }
                }
            }
            // The period is half of exitGraceSeconds
        }, 0, exitGraceSeconds / 2, TimeUnit.SECONDS);
    }
}
