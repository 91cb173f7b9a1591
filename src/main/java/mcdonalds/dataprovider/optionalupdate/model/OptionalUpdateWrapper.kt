package mcdonalds.dataprovider.optionalupdate.model

/**
 * @param isUpdateAvailable if an update is available.
 * @param appStoreVersion version of the app in the app store.
 */
data class OptionalUpdateWrapper(val isUpdateAvailable: Boolean, val appStoreVersion: Int)
