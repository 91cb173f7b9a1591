/*
 * Keeps a configuration map as JSON in private shared preferences and restores it into
 * RenriDexConfigurationManager. Loading parses the stored string with ConfigMapTypeToken.
 * setConfiguration copies the map, hands it over and saves it at once.
 */
package mcdonalds.dataprovider.configurationmanager

import android.annotation.SuppressLint
import android.content.Context

import com.google.gson.Gson

class RenriDexConfigurationManagerDao(private val cm: RenriDexConfigurationManager) {

	fun loadConfigFromPreference(context: Context): Boolean {
		val sp = context.getSharedPreferences(PREFERENCE_CONFIGURATION_MANAGER_NAME, Context.MODE_PRIVATE)
		val configString: String? = sp.getString(KEY_CONFIG, null)
		if (configString != null) {
			val map: Map<String, Any> = Gson().fromJson(configString, ConfigMapTypeToken().type)
			cm.setConfig(HashMap(map))
		}
		// Tests the manager's config, not whether a stored string was found.
		return cm.config != null
	}

	@SuppressLint("ApplySharedPref")
	fun saveConfigToPreference(context: Context) {
		val config = Gson().toJson(cm.config)
		val sp = context.getSharedPreferences(PREFERENCE_CONFIGURATION_MANAGER_NAME, Context.MODE_PRIVATE)
		// commit writes synchronously, and the annotation silences lint's suggestion to use apply.
		sp.edit().putString(KEY_CONFIG, config).commit()
	}

	fun setConfiguration(context: Context, map: Map<String, Any>) {
		cm.setConfig(HashMap(map))
		saveConfigToPreference(context)
	}

	companion object {
		const val PREFERENCE_CONFIGURATION_MANAGER_NAME = "preference_configuration"
		const val KEY_CONFIG = "key_config"
	}
}
