/*
 * Shows an image either from a remote URL through Coil or from a named local asset, with the
 * drawable imageRes as fallback. Each variant gets the same modifier chain: a test tag built from
 * idPath and the enclosing function's name, plus focusability when a description exists.
 */
package com.galsavik.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import coil.Coil
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ralnotra.gmao.design_assets.Assets
import com.ralnotra.gmao.design_assets.PainterByName
import quavaza.galsavik_components.R
import shared.utils.simplifyMethodName

@Composable
fun AppImage(
    idPath: String,
    source: AppImageSource,
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int = R.drawable.im_sq_m_placeholder,
    contentDescription: String? = null,
    scale: ContentScale = ContentScale.FillWidth
) {
    val context = LocalContext.current
    // Reads the enclosing function's name through the anonymous object's class and passes it
    // through simplifyMethodName. If it cannot be resolved, the tag ends in "null".
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // Only a non-blank description makes the image focusable. Null, empty or blank descriptions
    // leave it out of focus traversal.
    val a11yModifier = if (!contentDescription.isNullOrBlank()) {
        Modifier.focusable()
    }else Modifier

    val finalModifier = modifier
        .testTag("$idPath/$composableName")
        .then(a11yModifier)


    when (source) {
        is AppImageSource.Remote -> {
            val request = ImageRequest.Builder(context)
                .data(source.url)
                .crossfade(true)
                .build()

            // The placeholder and error painters are both imageRes, so the loading state and a
            // failed load show the same drawable.
            AsyncImage(
                model = request,
                imageLoader = Coil.imageLoader(context),
                contentDescription = contentDescription,
                modifier = finalModifier,
                placeholder = androidx.compose.ui.res.painterResource(imageRes),
                error = androidx.compose.ui.res.painterResource(imageRes),
                contentScale = scale
            )
        }

        is AppImageSource.Local -> {
            // When PainterByName finds no asset for the name and returns null, the imageRes
            // drawable is shown instead.
            val painter = Assets.PainterByName(source.name)
                ?: androidx.compose.ui.res.painterResource(imageRes)
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = finalModifier,
                contentScale = scale
            )
        }
    }
}
