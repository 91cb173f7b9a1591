/*
 * Builds, once when the tab is created, a read-only list of SDK settings and runtime state: site
 * and key values, device identifiers and tokens, server endpoints, selected request headers and
 * feature switches. Each value is read from static fields and helpers at that moment and added in
 * display order to a RegionLogAdapter, with dividers and headers between the groups. Nothing here
 * refreshes the values afterwards, so the tab shows a snapshot.
 */
package co.braviria.sdk.debug.tabs;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;

import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.configuration.model.ServerConfiguration;
import co.braviria.sdk.crossreference.CrossReferencesManager;

import com.DeviceIdentity;
import com.GcmRegistration;
import com.LastLocationHolder;
import com.RegionLogAdapter;
import com.RequestHeaders;
import com.Strings;
import com.ralnotra.quavaza.R;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * @brief Displays basic application and SDK setup values and status.
 * @description Provides quick access to running application and SDK configuration parameters, including:
 * <p/>
 * - SDK version
 * - Site ID
 * - Auth key
 * - GCM sender ID
 * - Device IDs
 * - Device token
 * - GCM token
 * - Server API endpoints
 */
public class InfoTabActivity extends ListActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.vmob_diagnostics_info);

        final Context appContext = getApplicationContext();
        final RegionLogAdapter logAdapter = new RegionLogAdapter(appContext);

        // Read once. When no server configuration has been loaded it is null, and the endpoints
        // section then shows a single no-configuration message instead of URLs.
        final ServerConfiguration serverConfig = ConfigurationUtils.serverConfiguration;

        // The SDK version is a fixed literal here rather than a value read from the build.
        logAdapter.addEntry(R.string.vmob_diagnostics_sdk_version, "4.37.3");
        logAdapter.addEntry(R.string.vmob_diagnostics_site_id, ConfigurationUtils.siteId);
        logAdapter.addEntry(R.string.vmob_diagnostics_auth_key, ConfigurationUtils.authKey);
        logAdapter.addEntry(R.string.vmob_diagnostics_gcm_sender_id, ConfigurationUtils.gcmSenderId);
        // Status rows map each boolean to the yes or no string resource.
        logAdapter.addStatus(R.string.vmob_diagnostics_ssl_pinning_enabled_id,
                ConfigurationUtils.sslPinningEnabled ? R.string.vmob_diagnostics_yes : R.string.vmob_diagnostics_no);
        // Dividers separate the groups, and rows appear exactly in the order they are added.
        logAdapter.addDivider();

        // device related info
        logAdapter.addEntry(R.string.vmob_diagnostics_device_id, DeviceIdentity.getDeviceId());
        logAdapter.addEntry(R.string.vmob_diagnostics_encrypted_device_id, DeviceIdentity.getEncryptedDeviceId());
        logAdapter.addEntry(R.string.vmob_diagnostics_consumer_token, CrossReferencesManager.consumerToken);
        logAdapter.addEntry(R.string.vmob_diagnostics_device_token, CrossReferencesManager.deviceToken);
        logAdapter.addEntry(R.string.vmob_diagnostics_gcm_token, GcmRegistration.gcmToken);
        logAdapter.addDivider();

        // server API endpoints
        logAdapter.addHeader(R.string.vmob_diagnostics_endpoints);
        if (serverConfig == null) {
            final String noServerConfig = getString(R.string.vmob_diagnostics_no_config);
            logAdapter.addMessage(noServerConfig);
        } else {
            logAdapter.addEntry(R.string.vmob_diagnostics_activity, serverConfig.getActivityApiUrl());
            logAdapter.addEntry(R.string.vmob_diagnostics_configuration, serverConfig.getConfigurationApiUrl());
            logAdapter.addEntry(R.string.vmob_diagnostics_consumer, serverConfig.getConsumerApiUrl());
            logAdapter.addEntry(R.string.vmob_diagnostics_location, serverConfig.getLocationApiUrl());
            logAdapter.addEntry(R.string.vmob_diagnostics_offer, serverConfig.getOfferApiUrl());
            logAdapter.addEntry(R.string.vmob_diagnostics_advertisement, serverConfig.getAdvertisementApiUrl());
        }

        logAdapter.addDivider();

        // common headers
        logAdapter.addHeader(R.string.vmob_diagnostics_common_headers);

        // sort headers alphabetically and skip those that aren't relevant
        final Map<String, String> commonHeadersMap = RequestHeaders.getHeaders();

        // we want to have everything sorted in tree
        final Map<String, String> sortedHeadersMap = new TreeMap<>();
        // The TreeMap orders the kept headers by String natural order, which is case-sensitive, so
        // the list reads alphabetically whatever the source map's iteration order is.
        for (final Map.Entry<String, String> entry : commonHeadersMap.entrySet()) {
            final String headerName = entry.getKey();
            final String headerValue = entry.getValue();
            // Only names that start with the lower-case prefix "x-vmob" are kept. For example,
            // "x-vmob-site" passes, while "Accept" and "X-VMOB-Site" are dropped because
            // startsWith is case-sensitive.
            if (!headerName.startsWith("x-vmob")) {
                continue;
            }
            sortedHeadersMap.put(headerName, headerValue);
        }

        // add relevant header entries
        for (final Map.Entry<String, String> entry : sortedHeadersMap.entrySet()) {
            final String headerName = entry.getKey();
            final String headerValue = entry.getValue();
            // Each header becomes a pair row whose label is built from the header name and the ":"
            // separator, and whose value is the header value.
            logAdapter.addPair(Strings.appendWithSeparator(new StringBuilder(), headerName, ":"), headerValue);
        }
        logAdapter.addDivider();

        // GCM enabled
        logAdapter.addStatus(R.string.vmob_diagnostics_gcm_enabled, ConfigurationUtils.notificationsEnabled ?
                R.string.vmob_diagnostics_yes : R.string.vmob_diagnostics_no);

        // location enabled
        logAdapter.addStatus(R.string.vmob_diagnostics_location_enabled, CrossReferencesManager.isLocationEnabled() &&
                LastLocationHolder.getLastLocation() != null ? R.string.vmob_diagnostics_yes
                : R.string.vmob_diagnostics_no_location);

        // geofences enabled
        logAdapter.addStatus(R.string.vmob_diagnostics_geofences_enabled,
                ConfigurationUtils.geofencesEnabled ? R.string.vmob_diagnostics_yes: R.string.vmob_diagnostics_no);

        // beacons enabled
        logAdapter.addStatus(R.string.vmob_diagnostics_beacons_enabled, ConfigurationUtils.beaconsEnabled ?
                R.string.vmob_diagnostics_yes : R.string.vmob_diagnostics_no);

        // activities enabled
        logAdapter.addStatus(R.string.vmob_diagnostics_activities_enabled, ConfigurationUtils.activitiesTrackingEnabled ?
                R.string.vmob_diagnostics_yes : R.string.vmob_diagnostics_no);

        // last server configuration update
        logAdapter.addEntry(R.string.vmob_diagnostics_server_config_last_update_time, new Date(
                ConfigurationUtils.lastConfigUpdateTime).toString());

        // The adapter is attached only after every row is added, so the list appears complete in
        // one pass.
        setListAdapter(logAdapter);
    }
}
