/*
 * Loads an illustration from its URL, or from its image resource when the URL is null, crops it to
 * fill a box, and can lay a Lottie animation over it. A 40dp gradient strip sits at the bottom of
 * the box. When a color callback is supplied, each successful load samples the bottom two pixel
 * rows of the decoded bitmap. It stores their dominant color in Compose state and reports it to
 * the callback, so the strip fades from transparent into that color. Test tags follow the
 * idPath/composable-name pattern, and child tags add a suffix to it.
 */
package com.ralnotra.compose.ui.figmacomponents

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import coil.compose.AsyncImage
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.ralnotra.compose.tooling.McdPreview
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimation
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant
import com.ralnotra.compose.ui.theme.backgroundPrimary
import mcdonalds.core.util.colorcube.ColorCube
import mcdonalds.core.util.colorcube.ExtractSetting
import com.ralnotra.compose.ui.components.showVerticalSpacer
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * Image destined to be used in cards components
 */
@Composable
fun CardImage(
    idPath: String,
    modifier: Modifier,
    illustration: Illustration,
    variant: LottieOverlayAnimationVariant? = null,
    contentDescription: String? = null,
    onColorChanged: ((Color) -> Unit)? = null
) {
    // The anonymous object's enclosing method supplies the composable's name, passed through
    // simplifyMethodName. If reflection yields no method, the name is an empty string and the tag
    // ends in a bare slash.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val testTag: String = "$idPath/$composableName"
    // Kept in remembered state so the image listener's writes survive recomposition and trigger a
    // redraw of the gradient.
    var backgroundColor by remember { mutableStateOf(Color.Transparent) }
    // Both stops start fully transparent, so the bottom strip stays invisible until a color has
    // been extracted.
    var gradientColors by remember {
        mutableStateOf(
            listOf(backgroundColor.copy(alpha = 0f), backgroundColor.copy(alpha = 0f))
        )
    }

    // With a null or blank description, clearAndSetSemantics removes the image's own semantics and
    // keeps only the test tag. Otherwise only a tag is added, so the description stays readable by
    // accessibility services.
    val finalModifier = modifier.then(
        if ((contentDescription ?: "").isBlank()) {
            Modifier.clearAndSetSemantics { this.testTag = testTag }
        } else {
            Modifier.testTag(testTag)
        }
    )
    Box(
        modifier = finalModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Hardware bitmaps are disabled because the success listener reads pixels on the CPU
        // through toBitmap and the color sampler, and hardware-backed bitmaps do not allow that.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(
                    illustration.url ?: illustration.imageResource
                )
                .allowHardware(false)
                .listener(object : ImageRequest.Listener {
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        backgroundColor = Color.Transparent
                    }

                    override fun onStart(request: ImageRequest) {}

                    // Extraction runs only when onColorChanged is non-null. Without it, the
                    // gradient keeps its initial transparent stops.
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        onColorChanged?.let { listener ->
                            getColor(result.drawable.toBitmap()) { color ->
                                backgroundColor = color
                                // backgroundColor has just been set, so the gradient goes from the
                                // extracted color at alpha 0 at the top to the same color fully
                                // opaque at the bottom.
                                gradientColors = listOf(backgroundColor.copy(alpha = 0f), backgroundColor)
                                listener(backgroundColor)
                            }
                        }
                    }

                    override fun onCancel(request: ImageRequest) {}
                })
                .build(),
            contentDescription = contentDescription,
            modifier = Modifier
                .fillMaxSize()
                .testTag("$testTag/AsyncImage"),
            contentScale = ContentScale.Crop,
        )
        // The overlay is declared after the image and before the strip, so it draws above the
        // image and under the gradient.
        if (variant != null) {
            LottieOverlayAnimation(
                testTag,
                modifier = Modifier.fillMaxSize(),
                overlayVariant = variant,
            )
        }
        // This is declared last, so it draws on top of the image and any overlay, pinned to the
        // bottom edge across the full width.
        Box(
            modifier = Modifier
                .alpha(1f)
                .fillMaxWidth()
                .height(40.dp)
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        colors = gradientColors
                    )
                )
        )
    }
}

/**
 * Reports the dominant color of the bottom two pixel rows of [bitmap].
 */
private fun getColor(bitmap: Bitmap, onColor: (Color) -> Unit) {
    val width = bitmap.width
    // This is the first of the two sampled rows. The sampled region starts at x 0 and spans the
    // full width and 2 rows.
    val top = bitmap.height - 2
    val dominantColor = ColorCube(
        bitmap,
        ExtractSetting.ONLY_DISTINCT_COLORS,
        0,
        top,
        width,
        2,
    ).getDominantColor()
    // The dominant color is a packed ARGB int. For example, 0xFF3366CC gives red 0x33 = 51, green
    // 0x66 = 102 and blue 0xCC = 204. The alpha byte is ignored, so the result is always opaque.
    onColor(
        Color(
            red = dominantColor.shr(16).and(0xFF),
            green = dominantColor.shr(8).and(0xFF),
            blue = dominantColor.and(0xFF),
        )
    )
}

/**
 * Stacks five remote images at a 3:2 aspect ratio with spacers between them. A no-op color
 * callback is passed so that color extraction and the gradient still run.
 */
@McdPreview
@Composable
fun previewCardImage() {
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    Column(
        modifier = Modifier
            .background(Colors.backgroundPrimary())
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(SpatialSystem.large.value.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for(url in listOf(
            "https://images.pexels.com/photos/1400249/pexels-photo-1400249.jpeg?cs=srgb&dl=pexels-sample-author-1400249.jpg&fm=jpg",
            "https://st2.depositphotos.com/1000128/5635/i/600/depositphotos_56350191-stock-photo-old-town-in-stockholm-sweden.jpg",
            "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcTHIlYSurHjv2WdwardcYTc9ZxJP1NuzZGjZk2iiP4c&s",
            "https://img.freepik.com/free-vector/yellow-background-with-halftone-lines-design_1017-30148.jpg?w=2000",
            "https://i.picsum.photos/id/523/1000/100.jpg?hmac=BdCq3leoHYD7ePPafb2gOfQYFgFPHK2TuctNSEUCbpw"
        )) {
            CardImage(
                idPath = composableName,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentWidth()
                    .aspectRatio(3f / 2f),
                illustration = Illustration(url),
                contentDescription = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
                onColorChanged = {},
            )
            showVerticalSpacer(SpatialSystem.xlarge)
        }
    }
}
