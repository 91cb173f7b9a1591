/*
 * Splits store areas into two fixed groups, attended and unattended; every area except UNKNOWN
 * falls in exactly one group, and UNKNOWN belongs to neither.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import app.gmal.mop.mcd.order.internalmodels.api.StoreArea.*

object StoreAreas {
    val attended: List<StoreArea> = listOf(DELIVERY, DRIVETHRU)
    val unattended: List<StoreArea> =
        listOf(
            LOBBY,
            LOBBY_FAMILY,
            LOBBY_SINGLE,
            CURBSIDE,
            TABLESERVICE,
            TABLESERVICE_FAMILY,
            TABLESERVICE_SINGLE
        )
}
