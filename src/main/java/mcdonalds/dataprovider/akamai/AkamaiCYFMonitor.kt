package mcdonalds.dataprovider.akamai

/**
 * Declares no members, so implementing it requires no methods.
 */
interface AkamaiCYFMonitor
