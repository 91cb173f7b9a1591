/*
 * Holds the remote config key for the OneTrust Android app id.
 */
package com.ralnotra.repository.c3consent.datasources

object C3ConsentRemoteConfigDataSourceKeys {
    val appIdKey: String get() = "connectors_onetrust_androidAppId"
}
