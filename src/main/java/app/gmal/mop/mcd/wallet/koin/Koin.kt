package app.gmal.mop.mcd.wallet.koin

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Empty module, so loading it registers no definitions.
 */
val mopWalletModules: Module =
  module {
  }
