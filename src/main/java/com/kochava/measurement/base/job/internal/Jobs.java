/*
 * Holds the string ids for job categories, jobs, dependencies, ordering and groups, and builds the
 * Group objects that link them into stages. Each builder reads the id fields at call time and
 * returns a new Group listing member ids; a Start group names the Complete groups of earlier
 * stages, and a Complete group names its Start group plus the stage's jobs. The links run Priority
 * 1, Priority 2, then Config, Datapoints, Install and Post Install. Priority 3 follows Priority 2,
 * and Queues needs Config, Priority 3, Datapoints, Install and Sleep.
 */
package com.kochava.measurement.base.job.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

/**
 * @exclude
 */
@AnyThread
public final class Jobs
{
    /**
     * The Category strings fill the second argument of each Group built below; the fields are
     * static but not final, so reassigning one changes groups built afterwards, not ones already
     * built.
     */
    @NonNull
    public static String CategoryConfig = "Config";

    @NonNull
    public static String CategoryDatapoints = "Datapoints";

    @NonNull
    public static String CategoryInstall = "Install";

    @NonNull
    public static String CategoryPublicApiPostInstall = "Public API Post Install";

    @NonNull
    public static String CategoryPublicApiPriority1 = "Public API Priority 1";

    @NonNull
    public static String CategoryPublicApiPriority2 = "Public API Priority 2";

    @NonNull
    public static String CategoryPublicApiPriority3 = "Public API Priority 3";

    @NonNull
    public static String CategoryQueues = "Queues";

    @NonNull
    public static String CategoryRateLimiting = "Rate Limiting";

    @NonNull
    public static String CategorySleep = "Sleep";

    // Background Jobs is a group of Jobs that will be ran on any App Launch... not just
    // First App Launch. A Job added here will potentially be ran more than just First App Launch.

    @NonNull
    public static String JobAmazonAdvertisingId = "JobAmazonAdvertisingId";

    /**
     * Listed both in PersistentJobs and in GroupQueuesBase, so it belongs to the queue stage as
     * well as the persistent set.
     */
    @NonNull
    public static String JobBackFillPayloads = "JobBackFillPayloads";

    /**
     * JobConfig is the only job in GroupConfigComplete, so the Config stage, and every stage
     * chained after it, is linked to this id.
     */
    @NonNull
    public static String JobConfig = "JobConfig";

    @NonNull
    public static String JobConfigNotifyCompleted = "JobConfigNotifyCompleted";

    @NonNull
    public static String JobGoogleAdvertisingId = "JobGoogleAdvertisingId";

    @NonNull
    public static String JobGoogleAppSetId = "JobGoogleAppSetId";

    @NonNull
    public static String JobGoogleReferrer = "JobGoogleReferrer";

    @NonNull
    public static String JobHuaweiAdvertisingId = "JobHuaweiAdvertisingId";

    @NonNull
    public static String JobHuaweiReferrer = "JobHuaweiReferrer";

    @NonNull
    public static String JobInstall = "JobInstall";

    @NonNull
    public static String JobMetaAttributionId = "JobMetaAttributionId";

    @NonNull
    public static String JobMetaReferrer = "JobMetaReferrer";

    @NonNull
    public static String JobPayloadQueueClicks = "JobPayloadQueueClicks";

    @NonNull
    public static String JobPayloadQueueEvents = "JobPayloadQueueEvents";

    @NonNull
    public static String JobPayloadQueueIdentityLinks = "JobPayloadQueueIdentityLinks";

    @NonNull
    public static String JobPayloadQueueSessions = "JobPayloadQueueSessions";

    @NonNull
    public static String JobPayloadQueueUpdates = "JobPayloadQueueUpdates";

    @NonNull
    public static String JobSamsungCloudAdvertisingId = "JobSamsungCloudAdvertisingId";

    @NonNull
    public static String JobSamsungReferrer = "JobSamsungReferrer";

    @NonNull
    public static String JobUpdateInstall = "JobUpdateInstall";

    /**
     * The list holds the string references read at class initialization, so a later reassignment
     * of an id field is not seen here. It may use only fields declared above it, as Java requires
     * for a static initializer using simple names. It is fixed-size, so add or remove throws
     * UnsupportedOperationException. It names all 20 job ids declared above it, in its own order,
     * and none of the public API job ids below.
     */
    @NonNull
    public static List<String> PersistentJobs = Arrays.asList(
            JobConfig,
            JobConfigNotifyCompleted,
            JobBackFillPayloads,
            JobGoogleReferrer,
            JobGoogleAdvertisingId,
            JobSamsungCloudAdvertisingId,
            JobGoogleAppSetId,
            JobAmazonAdvertisingId,
            JobHuaweiReferrer,
            JobHuaweiAdvertisingId,
            JobSamsungReferrer,
            JobMetaAttributionId,
            JobMetaReferrer,
            JobInstall,
            JobUpdateInstall,
            JobPayloadQueueClicks,
            JobPayloadQueueUpdates,
            JobPayloadQueueIdentityLinks,
            JobPayloadQueueSessions,
            JobPayloadQueueEvents
    );

    // Priority Jobs are public api calls which can be ran after First App Launch has completed. It
    // is expected these Jobs which have a Priority assigned will follow the prescribed Idea behind First Launch.

    @NonNull
    public static String JobExecuteAdvancedInstruction = "JobExecuteAdvancedInstruction";

    @NonNull
    public static String JobRegisterDeeplinksAugmentation = "JobRegisterDeeplinksAugmentation";

    @NonNull
    public static String JobRegisterDeeplinkWrapperDomain = "JobRegisterDeeplinkWrapperDomain";

    @NonNull
    public static String JobRegisterCustomIdentifier = "JobRegisterCustomIdentifier";

    @NonNull
    public static String JobRegisterCustomValue = "JobRegisterCustomValue";

    @NonNull
    public static String JobRegisterIdentityLink = "JobRegisterIdentityLink";

    @NonNull
    public static String JobSetAppLimitAdTracking = "JobSetAppLimitAdTracking";

    @NonNull
    public static String JobSetConsentState = "JobSetConsentState";

    @NonNull
    public static String JobUpdatePrivacyProfile = "JobUpdatePrivacyProfile";

    // Post Install Jobs are public api calls which can be ran after Install has completed.

    @NonNull
    public static String JobRetrieveInstallAttribution = "JobRetrieveInstallAttribution";

    /**
     * Although it sits under the Post Install heading, JobRetrieveInstallId is a member of
     * GroupPublicApiPriority2Complete, not of the post-install groups.
     */
    @NonNull
    public static String JobRetrieveInstallId = "JobRetrieveInstallId";

    /**
     * JobProcessDeferredDeeplink and JobRetrieveInstallAttribution are the post-install jobs,
     * listed in GroupPublicApiPostInstallComplete behind GroupInstallComplete.
     */
    @NonNull
    public static String JobProcessDeferredDeeplink = "JobProcessDeferredDeeplink";

    // Priority Jobs are public api calls which can be ran after First App Launch has completed. It
    // is expected these Jobs which have a Priority assigned will follow the prescribed Idea behind First Launch.

    @NonNull
    public static String JobProcessStandardDeeplink = "JobProcessStandardDeeplink";

    /**
     * JobBuildEvent is in GroupPublicApiPriority3Complete, which GroupQueuesStart names, so the
     * Priority 3 stage is linked ahead of the payload queues.
     */
    @NonNull
    public static String JobBuildEvent = "JobBuildEvent";

    @NonNull
    public static String JobRegisterDefaultEventParameter = "JobRegisterDefaultEventParameter";

    // These Dependencies are assigned to a Job to define what must be completed before the Job is ran.

    @NonNull
    public static String DependencyHostSleep = "DependencyHostSleep";

    /**
     * Host sleep and privacy profile sleep make up GroupSleep, which GroupQueuesBase names.
     */
    @NonNull
    public static String DependencyPrivacyProfileSleep = "DependencyPrivacyProfileSleep";

    @NonNull
    public static String DependencyAttributionWait = "DependencyAttributionWait";

    /**
     * GroupInstallComplete names this dependency next to GroupInstallStart, so install completion
     * is expressed as a dependency id rather than a job id.
     */
    @NonNull
    public static String DependencyInstallCompleted = "DependencyInstallCompleted";

    /**
     * DependencyRateLimit and DependencyInstallTrackingWait sit directly in GroupQueuesBase,
     * linked between the queue start and the payload queue jobs.
     */
    @NonNull
    public static String DependencyRateLimit = "DependencyRateLimit";

    @NonNull
    public static String DependencyInstallTrackingWait = "DependencyInstallTrackingWait";

    @NonNull
    public static String DependencyClickTrackingWait = "DependencyClickTrackingWait";

    @NonNull
    public static String DependencyIdentityLinkTrackingWait = "DependencyIdentityLinkTrackingWait";

    // Order Jobs are used to define a particular order Jobs should be ran in when multiple Jobs
    // are eligible to be ran.

    @NonNull
    public static String OrderIdEvents = "OrderIdEvents";

    // These Groups are meant to run Jobs in bulk to provide stability in what can and should be done together.

    @NonNull
    public static String GroupPublicApiPriority1Complete = "GroupPublicApiPriority1Complete";

    /**
     * Start and Complete ids come in pairs per stage: a Start group lists earlier Complete groups,
     * and its Complete group lists it first. Priority 1 has only a Complete id, so it heads the
     * public API chain.
     */
    @NonNull
    public static String GroupPublicApiPriority2Start = "GroupPublicApiPriority2Start";

    @NonNull
    public static String GroupPublicApiPriority2Complete = "GroupPublicApiPriority2Complete";

    @NonNull
    public static String GroupPublicApiPriority3Start = "GroupPublicApiPriority3Start";

    @NonNull
    public static String GroupPublicApiPriority3Complete = "GroupPublicApiPriority3Complete";

    @NonNull
    public static String GroupPublicApiPostInstallStart = "GroupPublicApiPostInstallStart";

    @NonNull
    public static String GroupPublicApiPostInstallComplete = "GroupPublicApiPostInstallComplete";

    @NonNull
    public static String GroupConfigStart = "GroupConfigStart";

    @NonNull
    public static String GroupConfigComplete = "GroupConfigComplete";

    @NonNull
    public static String GroupInstallStart = "GroupInstallStart";

    @NonNull
    public static String GroupInstallComplete = "GroupInstallComplete";

    @NonNull
    public static String GroupQueuesStart = "GroupQueuesStart";

    @NonNull
    public static String GroupQueuesComplete = "GroupQueuesComplete";

    /**
     * GroupQueuesBase sits between GroupQueuesStart and GroupQueuesComplete and gathers the
     * install, sleep, backfill and rate-limit links, so GroupQueuesComplete only adds the five
     * payload queue jobs.
     */
    @NonNull
    public static String GroupQueuesBase = "GroupQueuesBase";

    @NonNull
    public static String GroupSleep = "GroupSleep";

    @NonNull
    public static String GroupDatapointsStart = "GroupDatapointsStart";

    @NonNull
    public static String GroupDatapointsComplete = "GroupDatapointsComplete";

    /**
     * Every builder passes "Base" first, the Category string second and the group id third, which
     * Group's parameters name category, job and description; the group id therefore also names the
     * logger. Each call returns a new Group.
     */
    @NonNull
    public static Group buildGroupConfigComplete()
    {
        return new Group(
                "Base",
                CategoryConfig,
                GroupConfigComplete,
                Arrays.asList(
                        GroupConfigStart,
                        JobConfig
                )
        );
    }

    /**
     * Config starts after GroupPublicApiPriority2Complete, so the Priority 1 and Priority 2 public
     * API jobs are linked ahead of config.
     */
    @NonNull
    public static Group buildGroupConfigStart()
    {
        return new Group(
                "Base",
                CategoryConfig,
                GroupConfigStart,
                Arrays.asList(
                        GroupPublicApiPriority2Complete
                )
        );
    }

    /**
     * Lists the ten datapoint jobs, all of which are also in PersistentJobs.
     */
    @NonNull
    public static Group buildGroupDatapointsComplete()
    {
        return new Group(
                "Base",
                CategoryDatapoints,
                GroupDatapointsComplete,
                Arrays.asList(
                        GroupDatapointsStart,
                        JobAmazonAdvertisingId,
                        JobGoogleAdvertisingId,
                        JobGoogleAppSetId,
                        JobGoogleReferrer,
                        JobHuaweiAdvertisingId,
                        JobHuaweiReferrer,
                        JobMetaAttributionId,
                        JobMetaReferrer,
                        JobSamsungCloudAdvertisingId,
                        JobSamsungReferrer
                )
        );
    }

    /**
     * Datapoints follow config, and GroupConfigComplete is their only link.
     */
    @NonNull
    public static Group buildGroupDatapointsStart()
    {
        return new Group(
                "Base",
                CategoryDatapoints,
                GroupDatapointsStart,
                Arrays.asList(
                        GroupConfigComplete
                )
        );
    }

    @NonNull
    public static Group buildGroupInstallComplete()
    {
        return new Group(
                "Base",
                CategoryInstall,
                GroupInstallComplete,
                Arrays.asList(
                        GroupInstallStart,
                        DependencyInstallCompleted
                )
        );
    }

    /**
     * Names GroupConfigComplete directly even though GroupDatapointsComplete already reaches it
     * through GroupDatapointsStart; either link alone chains install after config.
     */
    @NonNull
    public static Group buildGroupInstallStart()
    {
        return new Group(
                "Base",
                CategoryInstall,
                GroupInstallStart,
                Arrays.asList(
                        GroupConfigComplete,
                        GroupDatapointsComplete
                )
        );
    }

    @NonNull
    public static Group buildGroupPublicApiPostInstallComplete()
    {
        return new Group(
                "Base",
                CategoryPublicApiPostInstall,
                GroupPublicApiPostInstallComplete,
                Arrays.asList(
                        GroupPublicApiPostInstallStart,
                        JobProcessDeferredDeeplink,
                        JobRetrieveInstallAttribution
                )
        );
    }

    /**
     * Post-install starts from GroupInstallComplete only, so it is not linked to Priority 3 or to
     * the queues.
     */
    @NonNull
    public static Group buildGroupPublicApiPostInstallStart()
    {
        return new Group(
                "Base",
                CategoryPublicApiPostInstall,
                GroupPublicApiPostInstallStart,
                Arrays.asList(
                        GroupInstallComplete
                )
        );
    }

    /**
     * Has no Start group and names no group ids, only the three Priority 1 jobs, so it is the
     * first link; a group id added here must not lead back to this group, or the chain would loop.
     */
    @NonNull
    public static Group buildGroupPublicApiPriority1Complete()
    {
        return new Group(
                "Base",
                CategoryPublicApiPriority1,
                GroupPublicApiPriority1Complete,
                Arrays.asList(
                        JobExecuteAdvancedInstruction,
                        JobUpdatePrivacyProfile,
                        JobSetConsentState
                )
        );
    }

    /**
     * Holds seven jobs, including JobRetrieveInstallId, and both Config and Priority 3 start from
     * this group.
     */
    @NonNull
    public static Group buildGroupPublicApiPriority2Complete()
    {
        return new Group(
                "Base",
                CategoryPublicApiPriority2,
                GroupPublicApiPriority2Complete,
                Arrays.asList(
                        GroupPublicApiPriority2Start,
                        JobRegisterCustomValue,
                        JobRegisterCustomIdentifier,
                        JobRegisterDeeplinksAugmentation,
                        JobRegisterDeeplinkWrapperDomain,
                        JobSetAppLimitAdTracking,
                        JobRegisterIdentityLink,
                        JobRetrieveInstallId
                )
        );
    }

    @NonNull
    public static Group buildGroupPublicApiPriority2Start()
    {
        return new Group(
                "Base",
                CategoryPublicApiPriority2,
                GroupPublicApiPriority2Start,
                Arrays.asList(
                        GroupPublicApiPriority1Complete
                )
        );
    }

    @NonNull
    public static Group buildGroupPublicApiPriority3Complete()
    {
        return new Group(
                "Base",
                CategoryPublicApiPriority3,
                GroupPublicApiPriority3Complete,
                Arrays.asList(
                        GroupPublicApiPriority3Start,
                        JobProcessStandardDeeplink,
                        JobBuildEvent,
                        JobRegisterDefaultEventParameter
                )
        );
    }

    /**
     * Priority 3 branches off Priority 2 alongside Config; it does not name GroupConfigComplete,
     * so only the Queues stage joins the two branches.
     */
    @NonNull
    public static Group buildGroupPublicApiPriority3Start()
    {
        return new Group(
                "Base",
                CategoryPublicApiPriority3,
                GroupPublicApiPriority3Start,
                Arrays.asList(
                        GroupPublicApiPriority2Complete
                )
        );
    }

    /**
     * Holds six links: the queue start, the backfill job, install completion, the sleep group and
     * two dependencies. It is the only group that names GroupSleep.
     */
    @NonNull
    public static Group buildGroupQueuesBase()
    {
        return new Group(
                "Base",
                CategoryQueues,
                GroupQueuesBase,
                Arrays.asList(
                        GroupQueuesStart,
                        JobBackFillPayloads,
                        GroupInstallComplete,
                        GroupSleep,
                        DependencyRateLimit,
                        DependencyInstallTrackingWait
                )
        );
    }

    /**
     * Adds the five payload queue jobs, all in PersistentJobs, on top of GroupQueuesBase.
     */
    @NonNull
    public static Group buildGroupQueuesComplete()
    {
        return new Group(
                "Base",
                CategoryQueues,
                GroupQueuesComplete,
                Arrays.asList(
                        GroupQueuesBase,
                        JobPayloadQueueUpdates,
                        JobPayloadQueueClicks,
                        JobPayloadQueueIdentityLinks,
                        JobPayloadQueueEvents,
                        JobPayloadQueueSessions
                )
        );
    }

    /**
     * Joins the Config, Priority 3 and Datapoints branches; GroupConfigComplete is also reached
     * through the datapoints link.
     */
    @NonNull
    public static Group buildGroupQueuesStart()
    {
        return new Group(
                "Base",
                CategoryQueues,
                GroupQueuesStart,
                Arrays.asList(
                        GroupConfigComplete,
                        GroupPublicApiPriority3Complete,
                        GroupDatapointsComplete
                )
        );
    }

    /**
     * Holds only dependency ids, no jobs, and names no other group.
     */
    @NonNull
    public static Group buildGroupSleep()
    {
        return new Group(
                "Base",
                CategorySleep,
                GroupSleep,
                Arrays.asList(
                        DependencyHostSleep,
                        DependencyPrivacyProfileSleep
                )
        );
    }
}
