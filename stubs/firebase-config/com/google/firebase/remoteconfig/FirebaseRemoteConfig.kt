// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served here),
// written from its callers in the app: it answers the defaults the app ships in
// res/xml/remote_config_defaults.xml (Firebase's defaults format). There is no network: fetch and
// activate succeed and keep the defaults.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val defaults: Map<String, String> by lazy { readDefaults() }
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    fun ensureInitialized(): Task<FirebaseRemoteConfigInfo> {
        defaults
        return Tasks.forResult(FirebaseRemoteConfigInfo())
    }

    /** Nothing is fetched here; the task succeeds. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void?> = Tasks.forResult(null)

    /** There is never a fetched config to activate, so the task succeeds with false. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun getValue(key: String): FirebaseRemoteConfigValue =
        defaults[key]?.let { FirebaseRemoteConfigValue(it, VALUE_SOURCE_DEFAULT) }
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
        val parser: XmlResourceParser = context.resources.getXml(id)
        parser.use {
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
