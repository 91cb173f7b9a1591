/*
 * Aggregates one measurement instance's persisted state. It builds a shared preferences store,
 * seven sub-profiles over that store and five capped payload queues, then hands them out through
 * accessors. It also pushes their contents into the data point, privacy profile, payload and rate
 * limit managers. initialize must run first: it builds everything without the lock, then assigns,
 * loads and possibly migrates under the class-wide lock. Every other instance method first calls
 * the inherited waitUntilLoaded with 5000 and then synchronizes on that same lock.
 */
package com.kochava.measurement.base.profile.internal;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.profile.internal.ProfileLoadException;
import com.kochava.core.ratelimit.internal.RateLimitApi;
import com.kochava.core.storage.prefs.internal.StoragePrefs;
import com.kochava.core.storage.prefs.internal.StoragePrefsApi;
import com.kochava.core.task.manager.internal.TaskManagerApi;
import com.kochava.core.util.internal.AppUtil;
import com.kochava.core.util.internal.ObjectUtil;
import com.kochava.measurement.base.attribution.internal.InstallAttributionResponse;
import com.kochava.measurement.base.config.internal.ConfigResponseApi;
import com.kochava.measurement.base.datapoint.internal.DataPointManagerApi;
import com.kochava.measurement.base.install.internal.LastInstall;
import com.kochava.measurement.base.internal.InstanceStateApi;
import com.kochava.measurement.base.log.internal.Logger;
import com.kochava.measurement.base.payload.internal.PayloadConsent;
import com.kochava.measurement.base.payload.internal.PayloadManagerApi;
import com.kochava.measurement.base.payload.internal.PayloadQueue;
import com.kochava.measurement.base.payload.internal.PayloadQueueApi;
import com.kochava.measurement.base.payload.internal.PayloadType;
import com.kochava.measurement.base.privacy.consent.internal.ConsentState;
import com.kochava.measurement.base.privacy.profile.internal.PrivacyProfileManagerApi;
import com.kochava.measurement.base.store.google.referrer.internal.GoogleReferrerApi;
import com.kochava.measurement.base.store.huawei.referrer.internal.HuaweiReferrerApi;
import com.kochava.measurement.base.store.meta.referrer.internal.MetaReferrerApi;
import com.kochava.measurement.base.store.samsung.referrer.internal.SamsungReferrerApi;

import java.util.ArrayList;

import org.jetbrains.annotations.Contract;

/**
 * Extends the core profile, which supplies context, taskManager and waitUntilLoaded. The
 * sub-profile, store and queue fields are public and mutable, and stay null until initialize
 * assigns them.
 */
@AnyThread
public final class Profile
        extends com.kochava.core.profile.internal.Profile
        implements ProfileApi
{
    public static final ClassLoggerApi logger = Logger.getInstance().buildClassLogger("Base", "Profile");
    /**
     * Static, so every Profile in the process, whatever its instanceId, serializes on this one
     * monitor. Java monitors are reentrant, which lets resetDevice call resetInstall and
     * applySettings, and lets applySettings call isConsentSleep, while the lock is already held.
     */
    public static final          Object lock   = new Object();

    /**
     * Passed to ProfileMain, ProfileConfig, ProfilePrivacy and ProfileMigration.attemptMigration.
     * The install, session, networking and event sub-profiles are built without it.
     */
    public final long instanceId;

    public ProfileMain       mainProfile;
    public ProfileConfig     configProfile;
    public ProfileInstall    installProfile;
    public ProfileSession    sessionProfile;
    public ProfilePrivacy    privacyProfile;
    public ProfileNetworking networkingProfile;
    public ProfileEvent      eventProfile;

    /**
     * Single preferences store that all seven sub-profiles are constructed on; shutdown closes it
     * only after all of them.
     */
    public StoragePrefsApi storagePrefs;

    /**
     * Each queue is built in initialize under its own name with a maximum length of 100.
     */
    public PayloadQueueApi eventsQueue;
    public PayloadQueueApi updatesQueue;
    public PayloadQueueApi identityLinksQueue;
    public PayloadQueueApi sessionsQueue;
    public PayloadQueueApi clicksQueue;

    /**
     * Only records the inputs; no store, queue or sub-profile exists until initialize runs.
     */
    public Profile(@NonNull final Context context, @NonNull final TaskManagerApi taskManager, final long instanceId) {
        super(context, taskManager);
        this.instanceId = instanceId;
    }

    @NonNull
    @Contract(pure = true, value = "_, _, _ -> new")
    public static ProfileApi build(@NonNull final Context context, @NonNull final TaskManagerApi taskManager, final long instanceId) {
        // Returns a new, uninitialized instance; initialize still has to run before the accessors
        // have anything to return.
        return new Profile(context, taskManager, instanceId);
    }

    /**
     * Maps disabled config features to payload types to block. For example sessions off, updates
     * on and attribution off gives [SessionBegin, SessionEnd, GetAttribution]. With everything
     * enabled the result is an empty list, never null, and a new list is built on each call.
     */
    public static ArrayList<PayloadType> buildPayloadDenyList(final ConfigResponseApi response) {
        final ArrayList<PayloadType> payloadDenyList = new ArrayList<>();
        if (!response.getSessions().isEnabled()) {
            payloadDenyList.add(PayloadType.SessionBegin);
            payloadDenyList.add(PayloadType.SessionEnd);
        }
        if (!response.getInstall().isUpdatesEnabled()) {
            payloadDenyList.add(PayloadType.Update);
        }
        if (!response.getAttribution().isEnabled()) {
            payloadDenyList.add(PayloadType.GetAttribution);
        }
        return payloadDenyList;
    }

    @Override
    public final void initialize() {
        // Pre-migration is attempted before any store or queue is constructed, while the later
        // attemptMigration runs only after every sub-profile has loaded.
        ProfileMigration.attemptPreMigration(context);

        final StoragePrefsApi storagePrefs = StoragePrefs.build(context, taskManager, "com.kochava.measurement.base.profile");

        final PayloadQueueApi eventsQueue         = PayloadQueue.buildWithMaxLength(context, taskManager, "com.kochava.measurement.base.profile.events_queue", 100);
        final PayloadQueueApi updatesQueue        = PayloadQueue.buildWithMaxLength(context, taskManager, "com.kochava.measurement.base.profile.updates_queue", 100);
        final PayloadQueueApi identityLinksQueue  = PayloadQueue.buildWithMaxLength(context, taskManager, "com.kochava.measurement.base.profile.identitylink_queue", 100);
        final PayloadQueueApi sessionsQueue       = PayloadQueue.buildWithMaxLength(context, taskManager, "com.kochava.measurement.base.profile.session_queue", 100);
        final PayloadQueueApi clicksQueue         = PayloadQueue.buildWithMaxLength(context, taskManager, "com.kochava.measurement.base.profile.clicks_queue", 100);
        // All sub-profiles share the one storagePrefs built above, so their keys live in the same
        // store.
        final ProfileMain     mainProfile         = new ProfileMain(storagePrefs, instanceId);
        final ProfileConfig   configProfile       = new ProfileConfig(storagePrefs, instanceId);
        final ProfileInstall  installProfile      = new ProfileInstall(storagePrefs);
        // Default values before the install profile is loaded
        installProfile.payload = null;
        installProfile.lastInstallInfo = LastInstall.build();
        installProfile.sentTimeMillis = 0L;
        installProfile.sentCount = 0L;
        installProfile.sentLocally = false;
        installProfile.updateWatchlistInitialized = false;
        installProfile.updateWatchlist = JsonObject.build();
        installProfile.appLimitAdTracking = false;
        installProfile.lastUpdateTimeMillis = 0L;
        installProfile.identityLink = JsonObject.build();
        installProfile.customDeviceIdentifiers = JsonObject.build();
        installProfile.customValues = JsonObject.build();
        installProfile.attribution = InstallAttributionResponse.buildNotReady();
        installProfile.googleReferrer = null;
        installProfile.huaweiReferrer = null;
        installProfile.samsungReferrer = null;
        installProfile.metaReferrer = null;
        final ProfileSession  sessionProfile      = new ProfileSession(storagePrefs);
        // Default values before the session profile is loaded
        sessionProfile.payload = null;
        sessionProfile.startTimeMillis = 0L;
        sessionProfile.uptimeMillis = 0L;
        sessionProfile.active = false;
        sessionProfile.pauseTimeMillis = 0L;
        sessionProfile.windowCount = 0;
        final ProfilePrivacy  privacyProfile      = new ProfilePrivacy(storagePrefs, instanceId);
        final ProfileNetworking networkingProfile = new ProfileNetworking(storagePrefs);
        // Networking hosts start as an empty list and event default parameters as an empty JSON
        // object until their loads run.
        networkingProfile.payloadHosts = new ArrayList<>();
        final ProfileEvent       eventProfile     = new ProfileEvent(storagePrefs);
        eventProfile.defaultParameters = JsonObject.build();

        // Construction above happens without the lock, while assignment, loading and migration
        // happen inside it. A thread synchronizing on lock therefore sees either none or all of
        // these fields assigned, never a partial set.
        synchronized (lock) {
            this.storagePrefs = storagePrefs;

            this.eventsQueue         = eventsQueue;
            this.updatesQueue        = updatesQueue;
            this.identityLinksQueue  = identityLinksQueue;
            this.sessionsQueue       = sessionsQueue;
            this.clicksQueue         = clicksQueue;
            this.mainProfile         = mainProfile;
            this.configProfile       = configProfile;
            this.installProfile      = installProfile;
            this.sessionProfile      = sessionProfile;
            this.privacyProfile      = privacyProfile;
            this.networkingProfile   = networkingProfile;
            this.eventProfile = eventProfile;

            // All seven loads finish before isFirstStart is checked, so migration receives already
            // loaded main and install profiles.
            this.mainProfile.load();
            this.configProfile.load();
            this.installProfile.load();
            this.sessionProfile.load();
            this.privacyProfile.load();
            this.networkingProfile.load();
            this.eventProfile.load();

            // Migration is attempted only on a first start and is handed the main and install
            // profiles.
            if (this.mainProfile.isFirstStart()) {
                ProfileMigration.attemptMigration(context, instanceId, this.mainProfile, this.installProfile);
            }
        }
    }

    @WorkerThread
    @Override
    public void applySettings(@NonNull final InstanceStateApi instanceState,
                              @NonNull final DataPointManagerApi dataPointManager,
                              @NonNull final PrivacyProfileManagerApi privacyProfileManager,
                              @NonNull final PayloadManagerApi payloadManager,
                              @NonNull final RateLimitApi rateLimit) {
        // Copies loaded profile state and the current config response into the managers;
        // resetDevice calls it as its last step.
        waitUntilLoaded(5000L);
        synchronized (lock) {
            // The response is fetched once and reused below, except in the deeplinks branch, which
            // calls configProfile.getResponse() again.
            final ConfigResponseApi response = configProfile.getResponse();

            // The stored app GUID override is passed to getFirstNotNull ahead of the GUID given to
            // the instance.
            final String appGuid = ObjectUtil.getFirstNotNull(mainProfile.getAppGuidOverride(), instanceState.getInputAppGuid());
            dataPointManager.getDataPointInstance().setAppGuid(appGuid);
            dataPointManager.getDataPointInstance().setInstallId(mainProfile.getResolvedInstallId());
            // The config token goes through takeIfNotNullOrBlank with a null fallback before it
            // reaches the data point instance.
            dataPointManager.getDataPointInstance().setConfigToken(ObjectUtil.takeIfNotNullOrBlank(response.getConfig().getConfigToken(), null));
            dataPointManager.getDataPointInstance().setLastInstall(installProfile.getLastInstallInfo());

            // Deny and allow lists come straight from the privacy section of the config. The
            // payload deny list is derived from the feature toggles by buildPayloadDenyList.
            dataPointManager.setDatapointDenyList(response.getPrivacy().getDenyDatapoints());
            dataPointManager.setCustomIdAllowList(response.getPrivacy().getAllowCustomIds());
            dataPointManager.setPayloadDenyList(buildPayloadDenyList(response));
            dataPointManager.setEventNameDenyList(response.getPrivacy().getDenyEventNames());
            dataPointManager.setEventNameAllowList(
                    response.getPrivacy().getAllowEventNames(),
                    response.getPrivacy().isAllowEventNamesEnabled());
            dataPointManager.setIdentityLinkDenyList(response.getPrivacy().getDenyIdentityLinks());

            dataPointManager.getDataPointInstance().setStartCount(mainProfile.getStartCount());
            dataPointManager.getDataPointInstance().setIdentityLink(installProfile.getIdentityLink());
            dataPointManager.getDataPointIdentifiers().setGoogleReferrer(installProfile.getGoogleReferrer());
            dataPointManager.getDataPointIdentifiers().setHuaweiReferrer(installProfile.getHuaweiReferrer());
            dataPointManager.getDataPointIdentifiers().setSamsungReferrer(installProfile.getSamsungReferrer());
            dataPointManager.getDataPointIdentifiers().setMetaReferrer(installProfile.getMetaReferrer());
            dataPointManager.getDataPointIdentifiers().setCustomDeviceIdentifiers(installProfile.getCustomDeviceIdentifiers());
            dataPointManager.getDataPointInstance().setCustomValues(installProfile.getCustomValues());
            dataPointManager.getDataPointIdentifiers().setAppLimitAdTracking(installProfile.isAppLimitAdTracking());

            // Request spacing for the rate limiter is taken directly from the config's
            // millisPerRequest.
            rateLimit.setWindowLengthMillis(response.getNetworking().getMillisPerRequest());

            // Config privacy profiles are registered, and the _alat and _dlat flags set, before
            // the manager's datapoint and payload deny lists are copied into the data point
            // manager.
            privacyProfileManager.registerConfigProfiles(response.getPrivacy().getProfiles());
            // _alat follows the app-level limit ad tracking flag in the install profile; _dlat
            // follows the device-level flag read from the data point identifiers.
            privacyProfileManager.setProfileEnabled("_alat", installProfile.isAppLimitAdTracking());
            privacyProfileManager.setProfileEnabled("_dlat", dataPointManager.getDataPointIdentifiers().isDeviceLimitAdTracking());
            dataPointManager.setPrivacyProfileDatapointDenyList(privacyProfileManager.getDatapointDenyList());
            dataPointManager.setPrivacyProfilePayloadDenyList(privacyProfileManager.getPayloadDenyList());

            payloadManager.setConfigUrls(response.getNetworking().getUrlOverrides());

            dataPointManager.setConsentEnabled(response.getPrivacy().getIntelligentConsent().isGdprEnabled());
            // PayloadConsent combines the GDPR enabled and applies flags from config with the
            // stored consent state and the time that state was set.
            dataPointManager.setPayloadConsent(PayloadConsent.build(
                    response.getPrivacy().getIntelligentConsent().isGdprEnabled(),
                    response.getPrivacy().getIntelligentConsent().isGdprApplies(),
                    privacyProfile.getConsentState(),
                    privacyProfile.getConsentStateTimeMillis()));
            // isConsentSleep re-enters the lock this thread already holds. _gdpr is therefore on
            // exactly when GDPR is enabled and applies and consent is declined or not answered.
            privacyProfileManager.setProfileEnabled("_gdpr", isConsentSleep());

            // Deferred prefetch data is passed on only when a config arrived during this launch;
            // otherwise it is set to null.
            if (configProfile.isReceivedThisLaunch()) {
                dataPointManager.getDataPointInstance().setDeeplinksDeferredPrefetch(configProfile.getResponse().getDeeplinks().getDeferredPrefetch());
            } else {
                dataPointManager.getDataPointInstance().setDeeplinksDeferredPrefetch(null);
            }

            // Gathering follows the config profile's ready flag. resetDevice sets ready to false
            // before calling here, which turns gathering off.
            dataPointManager.setGatherAllowed(configProfile.isReady());
        }
    }

    @Override
    public final void shutdown(final boolean isRemove) {
        // isRemove is forwarded unchanged to every sub-profile, the shared store and all five
        // queues, with the sub-profiles shut down before the store they were built on.
        waitUntilLoaded(5000L);
        synchronized (lock) {
            mainProfile.shutdown(isRemove);
            configProfile.shutdown(isRemove);
            installProfile.shutdown(isRemove);
            sessionProfile.shutdown(isRemove);
            privacyProfile.shutdown(isRemove);
            networkingProfile.shutdown(isRemove);
            eventProfile.shutdown(isRemove);

            storagePrefs.shutdown(isRemove);

            eventsQueue.shutdown(isRemove);
            updatesQueue.shutdown(isRemove);
            identityLinksQueue.shutdown(isRemove);
            sessionsQueue.shutdown(isRemove);
            clicksQueue.shutdown(isRemove);
        }
    }

    @NonNull
    @Override
    @Contract(pure = true)
    public PayloadQueueApi clickQueue() throws ProfileLoadException {
        // As with every accessor here, the lock only guards reading the field. Calls made later on
        // the returned queue are not under Profile.lock.
        waitUntilLoaded(5000L);
        synchronized (lock) {
            return clicksQueue;
        }
    }

    @NonNull
    @Override
    @Contract(pure = true)
    public ProfileConfigApi config() throws ProfileLoadException {
        // Returns the live sub-profile, not a copy, so changes made through it reach the same
        // object that applySettings and the consent checks read.
        waitUntilLoaded(5000L);
        synchronized (lock) {
            return configProfile;
        }
    }

    @NonNull
    @Override
    @Contract(pure = true)
    public ProfileEventApi event() throws ProfileLoadException {
        waitUntilLoaded(5000L);
        synchronized (lock) {
            return eventProfile;
        }
    }

    @NonNull
    @Override
    @Contract(pure = true)
    public PayloadQueueApi eventQueue() throws ProfileLoadException {
        waitUntilLoaded(5000L);
        synchronized (lock) {
            return eventsQueue;
        }
    }

    @NonNull
    @Override
    @Contract(pure = true)
    public PayloadQueueApi identityLinkQueue() throws ProfileLoadException {
        waitUntilLoaded(5000L);
        synchronized (lock) {
            return identityLinksQueue;
        }
    }

    @NonNull
    @Override
    @Contract(pure = true)
    public ProfileInstallApi install() throws ProfileLoadException {
        waitUntilLoaded(5000L);
        synchronized (lock) {
            return installProfile;
        }
    }

    @Override
    public boolean isConsentRestricted() {
        // True only when GDPR is enabled, GDPR applies and the stored consent state is DECLINED.
        // For example enabled, applies and NOT_ANSWERED gives false here but true from
        // isConsentSleep; with GDPR disabled both return false whatever the state.
        waitUntilLoaded(5000L);
        synchronized (lock) {
            final boolean gdprEnabled = configProfile.getResponse().getPrivacy().getIntelligentConsent().isGdprEnabled();
            final boolean gdprApplies = configProfile.getResponse().getPrivacy().getIntelligentConsent().isGdprApplies();
            final boolean infoDeclined = (privacyProfile.getConsentState() == ConsentState.DECLINED);

            return gdprEnabled && gdprApplies && infoDeclined;
        }
    }

    @Override
    public boolean isConsentSleep() {
        // Broader than isConsentRestricted because NOT_ANSWERED also counts. Any other consent
        // state, or GDPR disabled or not applying, yields false.
        waitUntilLoaded(5000L);
        synchronized (lock) {
            final boolean gdprEnabled = configProfile.getResponse().getPrivacy().getIntelligentConsent().isGdprEnabled();
            final boolean gdprApplies = configProfile.getResponse().getPrivacy().getIntelligentConsent().isGdprApplies();
            final boolean infoDeclined = (privacyProfile.getConsentState() == ConsentState.DECLINED);
            final boolean infoNotAnswered = (privacyProfile.getConsentState() == ConsentState.NOT_ANSWERED);

            return gdprEnabled && gdprApplies && (infoDeclined || infoNotAnswered);
        }
    }

    @NonNull
    @Override
    @Contract(pure = true)
    public ProfileMainApi main() throws ProfileLoadException {
        waitUntilLoaded(5000L);
        synchronized (lock) {
            return mainProfile;
        }
    }

    @NonNull
    @Override
    @Contract(pure = true)
    public ProfileNetworkingApi networking() throws ProfileLoadException {
        waitUntilLoaded(5000L);
        synchronized (lock) {
            return networkingProfile;
        }
    }

    @NonNull
    @Override
    @Contract(pure = true)
    public ProfilePrivacyApi privacy() throws ProfileLoadException {
        waitUntilLoaded(5000L);
        synchronized (lock) {
            return privacyProfile;
        }
    }

    @WorkerThread
    @Override
    public void resetDevice(@NonNull final InstanceStateApi instanceState,
                            @NonNull final DataPointManagerApi dataPointManager,
                            @NonNull final PrivacyProfileManagerApi privacyProfileManager,
                            @NonNull final PayloadManagerApi payloadManager,
                            @NonNull final RateLimitApi rateLimit) {
        // Makes the instance look like a fresh device. resetInstall empties the updates and
        // identity link queues and the lines below empty the events, sessions and clicks queues,
        // so all five end up empty. The final applySettings pushes the new install ID and the
        // not-ready config into the managers.
        waitUntilLoaded(5000L);
        synchronized (lock) {
            logger.debug("Resetting the Kochava Install ID such that this will look like a new device");
            mainProfile.generateInstallId();
            mainProfile.setInstallIdOverride(null);
            configProfile.setSentTimeMillis(0);
            configProfile.setReceivedTimeMillis(0);
            configProfile.setReady(false);
            dataPointManager.getDataPointInstance().clearDeeplinksAugmentation();
            // Called while holding lock; reentrancy lets resetInstall's own synchronized block
            // proceed, and its waitUntilLoaded call runs again.
            resetInstall();
            // Sent count, last install info, identity link and custom device identifiers are
            // cleared here rather than in resetInstall, so a plain install reset keeps them.
            installProfile.setSentCount(0);
            installProfile.setLastInstallInfo(LastInstall.build());
            installProfile.setIdentityLink(JsonObject.build());
            installProfile.setCustomDeviceIdentifiers(JsonObject.build());
            eventsQueue.removeAll();
            sessionsQueue.removeAll();
            clicksQueue.removeAll();
            applySettings(instanceState, dataPointManager, privacyProfileManager, payloadManager, rateLimit);
        }
    }

    @WorkerThread
    @Override
    public void resetInstall() {
        // Clears sent state, payload, attribution, the update watchlist and the updates and
        // identity link queues so the install is sent again, then prunes the stored referrers.
        waitUntilLoaded(5000L);
        synchronized (lock) {
            logger.debug("Resetting the install such that it will be sent again");
            // Read once, before the referrer checks, so all four referrers are compared against
            // the same install time.
            final long installTimeMillis = AppUtil.getInstallTime(context);
            installProfile.setSentTimeMillis(0);
            installProfile.setPayload(null);
            installProfile.setSentLocally(false);
            installProfile.setAttribution(InstallAttributionResponse.buildNotReady());
            updatesQueue.removeAll();
            installProfile.setUpdateWatchlist(JsonObject.build());
            installProfile.setUpdateWatchlistInitialized(false);
            identityLinksQueue.removeAll();
            // Each referrer is dropped if invalid, or if its gather time is positive and earlier
            // than the app install time. With an install time of 2000, gather 1500 is dropped,
            // gather 2500 is kept, and gather 0 is kept because the positive check fails. A null
            // referrer is left untouched.
            final GoogleReferrerApi googleReferrer = installProfile.getGoogleReferrer();
            if (googleReferrer != null) {
                if (!googleReferrer.isValid()) {
                    installProfile.setGoogleReferrer(null);
                } else if ((googleReferrer.getGatherTimeMillis() > 0
                        && googleReferrer.getGatherTimeMillis() < installTimeMillis)) {
                    installProfile.setGoogleReferrer(null);
                }
            }
            final HuaweiReferrerApi huaweiReferrer = installProfile.getHuaweiReferrer();
            if (huaweiReferrer != null) {
                if (!huaweiReferrer.isValid()) {
                    installProfile.setHuaweiReferrer(null);
                } else if ((huaweiReferrer.getGatherTimeMillis() > 0
                        && huaweiReferrer.getGatherTimeMillis() < installTimeMillis)) {
                    installProfile.setHuaweiReferrer(null);
                }
            }
            final SamsungReferrerApi samsungReferrer = installProfile.getSamsungReferrer();
            if (samsungReferrer != null) {
                if (!samsungReferrer.isValid()) {
                    installProfile.setSamsungReferrer(null);
                } else if ((samsungReferrer.getGatherTimeMillis() > 0
                        && samsungReferrer.getGatherTimeMillis() < installTimeMillis)) {
                    installProfile.setSamsungReferrer(null);
                }
            }
            final MetaReferrerApi metaReferrer = installProfile.getMetaReferrer();
            if (metaReferrer != null) {
                if (!metaReferrer.isValid()) {
                    installProfile.setMetaReferrer(null);
                } else if ((metaReferrer.getGatherTimeMillis() > 0
                        && metaReferrer.getGatherTimeMillis() < installTimeMillis)) {
                    installProfile.setMetaReferrer(null);
                }
            }
        }
    }

    @NonNull
    @Override
    @Contract(pure = true)
    public ProfileSessionApi session() throws ProfileLoadException {
        waitUntilLoaded(5000L);
        synchronized (lock) {
            return sessionProfile;
        }
    }

    @NonNull
    @Override
    @Contract(pure = true)
    public PayloadQueueApi sessionQueue() throws ProfileLoadException {
        waitUntilLoaded(5000L);
        synchronized (lock) {
            return sessionsQueue;
        }
    }

    @NonNull
    @Override
    @Contract(pure = true)
    public PayloadQueueApi updateQueue() throws ProfileLoadException {
        // Returns the same queue that resetInstall empties with removeAll.
        waitUntilLoaded(5000L);
        synchronized (lock) {
            return updatesQueue;
        }
    }
}
