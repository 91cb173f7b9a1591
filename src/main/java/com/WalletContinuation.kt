/*
 * Adapts the wallet's refreshWalletPayMethodDetails call to a suspending no-argument function that
 * returns its result.
 */
package com

import app.gmal.mop.mcd.wallet.WalletImplementation

internal class WalletContinuation(
  private val wallet: WalletImplementation,
) : suspend () -> Any? {
  override suspend fun invoke(): Any? =
      wallet.refreshWalletPayMethodDetails()
}
