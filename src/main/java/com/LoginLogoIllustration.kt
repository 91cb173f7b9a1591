/*
 * Renders the login logo by calling the Icons object's MymDrawable extension. The call asks for
 * the LOGO variant matching the selected market and language. The result is marked for
 * accessibility as an image with the given description. Choosing and drawing the drawable happens
 * inside MymDrawable.
 */
package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.utils.extensions.MymDrawable
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import com.ralnotra.core.market.models.SelectedMarketAndLanguage

/**
 * Draw a Logo Illustration
 *
 * @param marketAndLanguage SelectedMarketAndLanguage
 * @param contentDescription String
 */
@Composable
fun BoxScope.LoginLogoIllustration(marketAndLanguage: SelectedMarketAndLanguage, contentDescription: String){
    val drawableResource = Icons
    // Null when no language is selected, and passed on to MymDrawable as null.
    val languageCode = marketAndLanguage.language?.languageCode
    val marketId = marketAndLanguage.marketId
    val modifier = Modifier.semantics { role = Role.Image }
    val variant = MymVariant.LOGO
    drawableResource.MymDrawable(contentDescription, modifier, languageCode, marketId = marketId, variant = variant)

}
