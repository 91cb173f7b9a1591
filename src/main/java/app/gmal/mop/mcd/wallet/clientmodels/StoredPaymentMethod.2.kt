package app.gmal.mop.mcd.wallet.clientmodels

fun StoredPaymentMethod.displayName(): String {
    // Nickname wins over brand; with neither and no card, returns " •••• ".
    val nickName = this.nickName ?: this.brand ?: ""
    val mask = this.card?.lastFour ?: ""
    return "$nickName •••• $mask"
}
