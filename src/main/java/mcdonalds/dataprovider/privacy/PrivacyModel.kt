package mcdonalds.dataprovider.privacy

/**
 * This interface is implemented by any Privacy issues. It allows you
 * to provide your own app specific response from your Privacy issues endpoint.
 */
interface PrivacyModel
