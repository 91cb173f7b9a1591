/*
 * Gives Gson the generic nullable map type used to parse stored configuration.
 */
package mcdonalds.dataprovider.configurationmanager

import com.google.gson.reflect.TypeToken

class ConfigMapTypeToken : TypeToken<Map<String?, Any?>?>()
