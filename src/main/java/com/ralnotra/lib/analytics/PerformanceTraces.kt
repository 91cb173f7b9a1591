/*
 * Collects the fixed trace names, attribute names and init state values used with
 * FirebasePerformance, grouped into nested objects.
 */
package com.ralnotra.lib.analytics

object PerformanceTraces {
    /**
     * Each trace name is the prefix "initialization - function - " followed by a function name.
     */
    object Initialization {
        val FUNCTION_LOAD_INITIAL_APP_DATA = PerformanceTraceName("initialization - function - loadInitialAppData")
        val FUNCTION_LOAD_APP_DATA_AFTER_MARKET_SELECT = PerformanceTraceName("initialization - function - loadAppDataAfterMarketSelect")
        val FUNCTION_LOAD_APP_DATA_AFTER_FORCE_UPDATE_CHECK = PerformanceTraceName("initialization - function - loadAllDataAfterForceUpdateCheck")
        val FUNCTION_LOAD_APP_DATA_AFTER_MFA_CHALLENGE = PerformanceTraceName("initialization - function - loadAppDataAfterMfaChallenge")
        val FUNCTION_LOAD_APP_DATA_AFTER_CONSENT_VERIFICATION = PerformanceTraceName("initialization - function - loadAppDataAfterConsentVerification")
        val FUNCTION_LOAD_APP_DATA_AFTER_GARBAGE_DISPOSAL = PerformanceTraceName("initialization - function - startLoadAppDataAfterGarbageDisposal")
    }

    /**
     * Attribute keys; when they are passed to setDefaultAttribute, they are copied onto each trace
     * started afterwards.
     */
    object Attributes {
        val INIT_STATE = PerformanceAttribute("init_state")
        val MARKET_ID = PerformanceAttribute("market_id")
        val LOGGED_IN = PerformanceAttribute("logged_in")
    }

    /**
     * Values grouped under InitState: four abort outcomes and one completed outcome, each written
     * as a lowercase snake_case string.
     */
    object InitState {
        val ABORT_MARKET_NOT_SELECTED = PerformanceAttributeValue("abort_market_not_selected")
        val ABORT_FORCE_UPDATE = PerformanceAttributeValue("abort_force_update")
        val ABORT_PENDING_MFA_CHALLENGE = PerformanceAttributeValue("abort_pending_mfa_challenge")
        val ABORT_CONSENT_UPDATE_REQUIRED = PerformanceAttributeValue("abort_consent_update_required")
        val FULL_INIT_COMPLETED = PerformanceAttributeValue("full_init_completed")
    }
}
