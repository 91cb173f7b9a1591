package app.gmal.mop.mcd.restaurantcatalog

/**
 * Status of the restaurant.
 */
enum class OpeningStatus {
    /**
     * Restaurant is open.
     */
    OPEN,

    /**
     * Restaurant is closed.
     */
    CLOSED,

    /**
     * Restaurant is open but will close soon.
     */
    CLOSING_SOON
}
