/*
 * Pairs a link with the minimum app version code it needs.
 */
package mcdonalds.dataprovider.general.module

import androidx.annotation.Keep

@Keep
data class SectionRestriction(val link: String, val appMinVersion: Int)
