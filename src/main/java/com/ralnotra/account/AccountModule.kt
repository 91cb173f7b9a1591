/*
 * registers AccountNavigationHandler for the /updateAccount route as soon as the module is
 * constructed with a context.
 */
package com.ralnotra.account

import android.content.Context
import com.AccountNavigationHandler
import mcdonalds.dataprovider.general.module.ModuleBase

class AccountModule(val mContext: Context) : ModuleBase(mContext) {

    init {
        registerNavigation(
            "/updateAccount",
            AccountNavigationHandler(this)
        )
    }
}
