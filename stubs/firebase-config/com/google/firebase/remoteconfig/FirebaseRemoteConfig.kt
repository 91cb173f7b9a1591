// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here),
// written from its callers in the app: it answers the defaults the app ships in
// res/xml/remote_config_defaults.xml (Firebase's defaults format), and over them the values this
// team's stand-in template gives the app's market. There is no network: fetch() evaluates the template
// for what a fetch sends (the app's Analytics user properties, read through the AnalyticsConnector, among
// them the marketId the app sets before it fetches) into a fetched set, which activate() makes active.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val defaults: Map<String, String> by lazy { readDefaults() }
    private var fetched: Map<String, String>? = null
    private var fetchedAt = 0L
    private var active: Map<String, String> = emptyMap()
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    fun ensureInitialized(): Task<FirebaseRemoteConfigInfo> {
        defaults
        return Tasks.forResult(FirebaseRemoteConfigInfo())
    }

    /** A fetch younger than the interval is kept; else the template's values for this app's market are fetched. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> {
        if (fetched == null || System.currentTimeMillis() - fetchedAt >= minimumFetchIntervalInSeconds * 1000) {
            val sent = runCatching { FirebaseApp.getInstance().get(AnalyticsConnector::class.java)?.getUserProperties(false) }
                .getOrNull().orEmpty()
            fetched = TEMPLATE.filter { (condition, _) -> condition.all { (k, v) -> "${sent[k]}" == v } }.values
                .fold(emptyMap<String, String>()) { all, values -> all + values }
            fetchedAt = System.currentTimeMillis()
        }
        return Tasks.forResult(null)
    }

    /** Makes the fetched set active: true when that changed the active set. */
    fun activate(): Task<Boolean> {
        val changed = fetched != null && fetched != active
        if (changed) active = fetched!!
        return Tasks.forResult(changed)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun getValue(key: String): FirebaseRemoteConfigValue =
        active[key]?.let { FirebaseRemoteConfigValue(it, VALUE_SOURCE_REMOTE) } ?: defaults[key]?.let { FirebaseRemoteConfigValue(it, VALUE_SOURCE_DEFAULT) }
            ?: FirebaseRemoteConfigValue(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC)

    fun getString(key: String): String = getValue(key).asString()

    fun getBoolean(key: String): Boolean =
        runCatching { getValue(key).asBoolean() }.getOrDefault(DEFAULT_VALUE_FOR_BOOLEAN)

    fun getLong(key: String): Long = runCatching { getValue(key).asLong() }.getOrDefault(DEFAULT_VALUE_FOR_LONG)

    fun getDouble(key: String): Double =
        runCatching { getValue(key).asDouble() }.getOrDefault(DEFAULT_VALUE_FOR_DOUBLE)

    private fun readDefaults(): Map<String, String> {
        val id = context.resources.getIdentifier(DEFAULTS_RESOURCE, "xml", context.packageName)
        if (id == 0) return emptyMap()
        val result = mutableMapOf<String, String>()
        context.resources.getXml(id).use {
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            var event = it.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = it.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = it.text.trim()
                        "value" -> value = it.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (it.name == "entry") {
                            key?.let { k -> result[k] = value ?: "" }
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
                event = it.next()
            }
        }
        return result
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        private const val DEFAULTS_RESOURCE = "remote_config_defaults"

        private val instances = mutableMapOf<String, FirebaseRemoteConfig>()

        /** This team's stand-in template: conditional values, each set given when the user properties sent match its condition. */
        private val TEMPLATE: Map<Map<String, String>, Map<String, String>> = mapOf(
            mapOf("marketId" to "fr") to mapOf(
                "galsavik_enabled" to "true", "order_redesign_enabled" to "true", "order_enabled" to "true",
                "connectors_backend_provider" to "DS", "order_sharedlibSettings_marketId" to "FR", "order_sharedlibSettings_currencyCode" to "EUR",
                "restaurant_latitude" to "48.8566", "restaurant_longitude" to "2.3522", // the restaurant map's start: Paris
                "menu_main" to listOf("home" to "c3-home", "order" to "c3-order-wall", "account" to "c3profile").joinToString(",", "[", "]") { (t, l) ->
                    """{"title":"gmal_menu_$t","image":"ic_$t","link":"quavaza://quavaza-$l"}"""
                },
            ),
            mapOf("marketId" to "de") to mapOf("order_sharedlibSettings_currencyCode" to "EUR"), // Germany: euro prices
            mapOf("marketId" to "pt") to mapOf("order_sharedlibSettings_marketId" to "PT", "order_sharedlibSettings_currencyCode" to "EUR", // Portugal: its tax ID check, euro prices,
                "order_enabled" to "true", "account_taxIdentificationNumberSettings_show" to "true", // the account's payment options and tax IDs
                "connectors_plexure_merchantId" to "4", // its Plexure merchant (the stand-in's markets.json): an account signed in here is moved to it
                // the shipped account fields and a communication consent answered in the account (Communication settings)
                "account_fields" to """[{"type":"email","required":true,"showInAccount":true},{"type":"password","required":true},""" +
                    """{"type":"firstName","showInAccount":true},{"type":"lastName","showInAccount":true},""" +
                    """{"type":"consentAPI","required":true,"consentName":"terms_consent","label":"I accept the terms and conditions"},""" +
                    """{"type":"consentAndTag","consentNames":["loyalty"],"label":"Collect points with the loyalty programme","followUp":[""" +
                    """{"title":"Don't miss out on points","description":"Join the loyalty programme to collect points with every order.","image":"loyalty_follow_up"},""" +
                    """{"title":"The loyalty programme","description":"Every order earns points, and points buy rewards.","image":"loyalty_info"}]},""" +
                    """{"type":"consentAPI","showInAccount":true,"consentName":"email_consent","label":"Send me offers and news by email"}]""",
            ),
        )

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = getInstance(FirebaseApp.getInstance())

        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseRemoteConfig = synchronized(instances) {
            instances.getOrPut(app.name) { FirebaseRemoteConfig(app.applicationContext) }
        }
    }
}

/** The instance of the default Firebase app. */
val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
