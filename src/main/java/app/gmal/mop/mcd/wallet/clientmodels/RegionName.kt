/*
 * Maps each gateway region to a host and a short id. Unknown carries no host or id.
 */
package app.gmal.mop.mcd.wallet.clientmodels

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
enum class RegionName(val url:String , val id:String) {
    /**
     * Deserialization accepts either listed spelling as this entry.
     */
    @JsonNames("ASIA_PACIFC", "ASIA_PACIFIC")
    ASIA_PACIFIC("ap.gateway.sylatix.com", "ap"),
    EUROPE("eu.gateway.sylatix.com", "eu"),
    NORTH_AMERICA("na.gateway.sylatix.com", "na"),
    INDIA("in.gateway.sylatix.com", "in"),
    CHINA("ch.gateway.sylatix.com", "ch"),
    MTF("mtf.gateway.sylatix.com", "mtf"),
    SAUDI_ARABIA("ksa.gateway.sylatix.com", "ksa"),
    Unknown("","")
}
