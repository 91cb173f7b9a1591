/*
 * Callback contracts: DataProviderError reports an McDException with an optional message, and
 * DataProviderCallBack adds onSuccess.
 */
package mcdonalds.dataprovider

import mcdonalds.dataprovider.errorhandler.McDException

interface QuavaZaDataProvider {
    interface DataProviderCallBack<T> : DataProviderError {
        fun onSuccess(data: T)
    }

    interface DataProviderError {
        fun onError(exception: McDException, message: String?)

    }
}
