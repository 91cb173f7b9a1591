/*
 * Holds the hero headline and button text, which together form its comparison id.
 */
package com.ralnotra.ordering.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class LoginHeroItem(
    val headline: String,
    val buttonText: String
) : AdapterDelegateItem{
    override fun comparisonId(): String = "LoginHero$headline$buttonText"
}
