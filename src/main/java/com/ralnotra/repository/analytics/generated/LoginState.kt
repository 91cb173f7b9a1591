/*
 * Maps each login state to the lowercase string held in key.
 */
package com.ralnotra.repository.analytics.generated

enum class LoginState(val key: String) {
    LoggedIn("logged in"),
    LoggedOut("logged out"),
    Guest("guest")
}
