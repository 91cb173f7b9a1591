package app.gmal.mop.mcd.order

import com.hb5

/**
 * Shared JSON settings block for the order API client.
 */
internal val OrderApiClientJson: hb5.() -> Unit = {
    b = true
    a = false
}
