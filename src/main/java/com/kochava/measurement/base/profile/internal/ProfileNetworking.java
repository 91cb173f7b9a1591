/*
 * Keeps per-host payload records in memory, loaded from the "networking.payload_hosts" storage key
 * by doLoad. Lookups and updates go through this list, and each change is sorted, trimmed to 100
 * entries and written back under the same key.
 */
package com.kochava.measurement.base.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.storage.prefs.internal.StoragePrefsApi;
import com.kochava.measurement.base.payload.internal.PayloadHost;
import com.kochava.measurement.base.payload.internal.PayloadHostApi;
import com.SortingComparator;
import com.ProfileSubApiBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@AnyThread
public final class ProfileNetworking
        extends ProfileSubApiBase
        implements ProfileNetworkingApi
{
    /**
     * Held in memory and replaced wholesale by doLoad and by a forced shutdown; each save sorts it
     * in place.
     */
    @NonNull
    @VisibleForTesting
    public List<PayloadHostApi> payloadHosts;


    public ProfileNetworking(
            @NonNull final StoragePrefsApi storage)
    {
        super(storage);
    }

    @Override
    public final synchronized void doLoad()
    {
        // Rebuilds the list from the JSON array stored under the same key that savePayloadHosts
        // writes.
        payloadHosts = PayloadHost.jsonArrayToPayloadHostList(storage.getJsonArray("networking.payload_hosts", true));
    }

    @Override
    public final synchronized void doShutdown(final boolean isForcedEndOfLife)
    {
        // A forced end of life drops the hosts from memory only and does not touch storage; a
        // non-forced shutdown leaves the list as it is.
        if (isForcedEndOfLife) {
            payloadHosts = new ArrayList<>();
            return;
        }
    }

    /**
     * Sorts the payload hosts, caps them at 100 entries and writes them to storage.
     */
    public final void savePayloadHosts()
    {
        // Sorting comes before trimming, so the entries dropped are the ones the comparator places
        // last; for example, 103 entries lose the final three.
        Collections.sort(payloadHosts, new SortingComparator(2));
        while (payloadHosts.size() > 100) {
            payloadHosts.remove(payloadHosts.size() - 1);
        }
        final JsonArrayApi toSave = PayloadHost.payloadHostListToJsonArray(payloadHosts);
        storage.setJsonArray("networking.payload_hosts", toSave);
    }

    @NonNull
    @Override
    public synchronized PayloadHostApi getPayloadHost(@NonNull final String host)
    {
        for (final PayloadHostApi payloadHost : payloadHosts) {
            if (payloadHost.getHost().equals(host)) {
                return payloadHost;
            }
        }

        // An unknown host gets a new record with both long values at zero, which is added and
        // persisted before being returned. Because the list is trimmed after sorting, the returned
        // record may not stay in the list once it already holds 100 entries.
        final PayloadHostApi payloadHost = PayloadHost.build(host, 0L, 0L);
        setPayloadHost(payloadHost);
        savePayloadHosts();
        return payloadHost;
    }

    @Override
    public synchronized void setPayloadHost(@NonNull final PayloadHostApi payloadHost)
    {
        // Matching is by host string, so only the first entry with that host is replaced; with no
        // match the record is appended instead.
        for (int i = 0; i < payloadHosts.size(); i++) {
            if (payloadHosts.get(i).getHost().equals(payloadHost.getHost())) {
                payloadHosts.set(i, payloadHost);
                savePayloadHosts();
                return;
            }
        }

        payloadHosts.add(payloadHost);
        savePayloadHosts();
    }
}
