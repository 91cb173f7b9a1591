/*
 * Maps id strings onto three MBWay states: authorised, pending and refused.
 */
package app.gmal.mop.mcd.order

public enum class MBWayHeaders(public val id: String) {
    Authorised(
        id = "-c1"
    ),
    Pending(
        id = "-c3"
    ),
    Refused(
        id = "-c5"
    );

    public companion object {

        /**
         * Scans every constant for a matching id, and any id that matches none, including an empty
         * one, falls back to Authorised instead of failing.
         */
        public fun fromId(id: String): MBWayHeaders {
            val code: MBWayHeaders? =
                enumValues<MBWayHeaders>().firstOrNull({ header -> header.id == id })
            return code ?: MBWayHeaders.Authorised
        }
    }
}
