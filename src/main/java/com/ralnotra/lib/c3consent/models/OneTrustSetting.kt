/*
 * Groups compile-time constants for the profile, purpose-flow, identifier-type, offline-loading
 * and region parameters.
 */
package com.ralnotra.lib.c3consent.models

object OneTrustSetting {
    const val USER_SYNC_PROFILE_PARAM_DEFAULT = "true"

    /**
     * The create and do-not-create flags are the strings "true" and "false", not booleans.
     */
    const val USER_CREATE_PROFILE_PARAM = "true"
    const val USER_DO_NOT_CREATE_PROFILE_PARAM = "false"

    const val USER_UC_PURPOSE_FLOW_PARAM = "true"
    const val IDENTIFIER_TYPE = "GCID"

    const val LOAD_OFFLINE = false

    const val REGION_CODE_PARAM_DEFAULT = ""
}
