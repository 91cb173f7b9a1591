/*
 * Maps a status suffix id to an MBWay status; fromId returns Authorised for any unmatched id,
 * including an empty one.
 */
package app.gmal.mop.mcd.order.internalmodels

enum class MBWayHeaders(val id: String) {
    Authorised("-c1"),
    Pending("-c3"),
    Refused("-c5");
    companion object {
        fun fromId(id : String) : MBWayHeaders {
            return MBWayHeaders.entries.firstOrNull {
                it.id == id
            } ?: Authorised
        }
    }
}
