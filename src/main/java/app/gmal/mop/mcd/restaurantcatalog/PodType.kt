package app.gmal.mop.mcd.restaurantcatalog

/**
 * Point-of-Distribution types.
 *
 * @param id The numeric identifier of the type.
 * @param typeName The remote name of the type.
 * @param label A readable label of the type.
 */
public enum class PodType(
    public val id: Int,
    public val typeName: String,
    public val label: String,
) {
    /** Regular counter. */
    COUNTER(0, "FrontCounter", "Counter"),
    /** Counter used as Family. */
    COUNTER_FAMILY(0, "FrontCounter", "Counter Family"),
    /** Counter used as Single. */
    COUNTER_SINGLE(0, "FrontCounter", "Counter Single"),
    /** Table service. */
    TABLE_SERVICE(0, "FrontCounter", "Table Service"),
    /** Table service, used as Family. */
    TABLE_SERVICE_FAMILY(0, "FrontCounter", "Table Service Family"),
    /** Table service, used as Single. */
    TABLE_SERVICE_SINGLE(0, "FrontCounter", "Table Service Single"),

    /** Drive-thru. */
    DRIVE_THRU(1, "DriveThru", "Drive-Thru"),

    /** Curbside, reported remotely as a cold kiosk. */
    CURBSIDE(4, "ColdKiosk", "Curbside"),

    /** Delivery. */
    DELIVERY(5, "Delivery", "Delivery"),

    /** SelfRecover */
    SELF_RECOVER(6, "SelfRecover", "SelfRecover");

    companion object {
        /**
         * All six counter and table-service variants share id 0 and typeName "FrontCounter", so
         * neither value alone tells them apart. Test membership with this list instead.
         */
        val counterType = listOf(COUNTER, COUNTER_FAMILY, COUNTER_SINGLE)

        /**
         * Table-service variants report as "FrontCounter" remotely, just like counters. This list
         * is what separates them from counterType.
         */
        val tableServiceType =
            listOf(TABLE_SERVICE, TABLE_SERVICE_FAMILY, TABLE_SERVICE_SINGLE)
    }
}
