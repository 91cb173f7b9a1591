/*
 * Unwraps the per-service consent map from a ConsentBody. A null consentForServices becomes an
 * empty map, so callers never get null.
 */
package mcdonalds.dataprovider.me.account

import mcdonalds.dataprovider.me.account.body.ConsentBody

internal object GetConsentStatusMapper : (ConsentBody) -> Map<String, Boolean> {
    override fun invoke(feed: ConsentBody): Map<String, Boolean> {
        return feed.consentForServices ?: mapOf()
    }
}
