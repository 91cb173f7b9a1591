/*
 * Identity kinds for MParticleAnalyticsProvider.loginUser; only HashedGcid is defined.
 */
package com.ralnotra.lib.analytics.providers

enum class UserIdentityType {
    HashedGcid,
}
