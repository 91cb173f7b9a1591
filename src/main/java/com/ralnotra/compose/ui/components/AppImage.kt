package com.ralnotra.compose.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.PathJoiner
import quavaza.platform_compose.R
import shared.utils.simplifyMethodName

/**
 * AppImage.kt
 *
 * Supports network or local drawable resource image loading.
 * Automatically applies a unique test tag for automation reliability.
 *
 * @param idPath Unique identifier path to help locate this image in automated tests
 * @param modifier Layout modifier (size, padding, shape, etc.)
 * @param url Optional network URL to load image from
 * @param drawableRes Optional drawable resource ID
 * @param fallbackRes Fallback drawable resource shown on error or when no other source is given
 * @param placeholderRes Optional drawable to show while loading
 * @param contentDescription Accessibility description for screen readers
 * @param contentScale ContentScale used to fit image in its bounds
 */
@Composable
fun AppImage(
    idPath: String,
    modifier: Modifier = Modifier,
    url: String? = null,
    @DrawableRes drawableRes: Int? = null,
    @DrawableRes fallbackRes: Int = R.drawable.im_wide_placeholder,
    @DrawableRes placeholderRes: Int? = null,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.FillWidth
) {
    // Test tag built from idPath and the simplified name of this composable
    val classTagName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // All three branches attach this same tag, so tests find the image whichever source is used.
    val testTag = PathJoiner.join(idPath, "/", classTagName ?: "")

    // A non-null url wins over drawableRes, and fallbackRes is shown only when both are null.
    when {
        url != null -> {
            val context = LocalContext.current
            val finalFallbackRes = fallbackRes

            // Crossfade fades the loaded image in over the placeholder.
            val imageRequest = ImageRequest.Builder(context)
                .data(url)
                .crossfade(true)
                .build()

            // fallbackRes appears if the request fails; placeholderRes appears only while loading,
            // and only when given.
            AsyncImage(
                model = imageRequest,
                contentDescription = contentDescription,
                imageLoader = coil.Coil.imageLoader(LocalContext.current),
                modifier = modifier.testTag(testTag),
                placeholder = placeholderRes?.let { painterResource(it) },
                error = painterResource(finalFallbackRes),
                contentScale = contentScale
            )
        }

        // A local drawable loads at once, so no placeholder or error image applies.
        drawableRes != null -> {
            Image(
                painter = painterResource(id = drawableRes),
                contentDescription = contentDescription,
                modifier = modifier.testTag(testTag),
                contentScale = contentScale
            )
        }

        else -> {
            val finalFallbackRes = fallbackRes
            // With no url and no drawable, the fallback is shown directly rather than as an error
            // state.
            Image(
                painter = painterResource(id = finalFallbackRes),
                contentDescription = contentDescription,
                modifier = modifier.testTag(testTag),
                contentScale = contentScale
            )
        }
    }
}
