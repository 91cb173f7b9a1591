package app.gmal.mop.mcd.wallet

data class RecurringPaymentMethod(
  val name: String,
  val icon: String,
  val json: String?,
  val limit: Limit?,
  val type: PaymentMethodType
) {
  /**
   * Represents details on how many cards a customer has stored
   * for a specific payment provider.
   *
   * @property stored number of payment cards stored for a specific
   * provider.
   * @property maxAllowed the max. number of cards allowed to
   * be stored for a specific provider.
   * @property limitReached boolean to express if max. number
   * of supported cards has been reached.
   */
  data class Limit(val stored: Int, val maxAllowed: Int) {
    /**
     * Computed once at construction and left out of equals; true once stored reaches maxAllowed,
     * e.g. stored 3 with maxAllowed 3.
     */
    val limitReached = stored >= maxAllowed
  }
}
