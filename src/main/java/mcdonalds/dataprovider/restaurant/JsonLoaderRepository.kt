package mcdonalds.dataprovider.restaurant

import io.reactivex.Single
import mcdonalds.dataprovider.QuavaZaDataProvider
import org.json.JSONObject

/**
 * JsonLoaderRepository allows the app to call custom JSON endpoints.
 */
interface JsonLoaderRepository : QuavaZaDataProvider {

    /**
     * @property implementation - should be set to any class implementing this interface.
     */
    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException, so it
         * must be set before any caller uses the repository.
         */
        lateinit var implementation: JsonLoaderRepository
    }

    /**
     * loads a JSON object from the endpoint specified by [url].
     * parsing of this [JSONObject] is handled by the implementation.
     */
    fun loadJson(url: String): Single<JSONObject>
}
