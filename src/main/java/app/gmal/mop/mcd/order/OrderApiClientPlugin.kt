package app.gmal.mop.mcd.order

import com.td3
import com.xd3
import com.zt4

/**
 * Plugin setup built from the OrderApiClientJson settings block.
 */
internal val OrderApiClientPlugin: td3.a.() -> Unit = {
    a_3 = xd3(zt4.k(null, OrderApiClientJson, 1))
}
