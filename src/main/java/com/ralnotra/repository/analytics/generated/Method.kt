/*
 * Maps each method constant to the lowercase string held in key.
 */
package com.ralnotra.repository.analytics.generated

enum class Method(val key: String) {
    Email("email"),
    Guest("guest"),
    Facebook("facebook"),
    Google("google"),
    Apple("apple")
}
