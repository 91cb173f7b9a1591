package app.gmal.mop.mcd

/**
 * Possible price type values.
 */
object PriceTypeId {
	/**
	 * The customer orders to eat in.
	 */
	const val EAT_IN = 1

	/**
	 * The customer orders to takeout.
	 */
	const val TAKE_OUT = 2

	/**
	 * The customer orders for delivery.
	 */
	const val DELIVERY = 3
}
