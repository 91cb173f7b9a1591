/*
 * Describes and draws the banner at the top of a page. The TitleBar object holds a sealed Content
 * type with two cases, text on a coloured band or a single image, and the caller picks one. The
 * TitleBar composable switches on that case and renders it. An id path is built from the caller's
 * idPath and the enclosing method name, and it is passed on only in the image case.
 */
package com.galsavik.ui.components.layout

import com.galsavik.figma.tokens.android.tokens.ColorToken
import com.galsavik.figma.tokens.android.tokens.ColorTokens
import com.galsavik.ui.AppImageSource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.DynamicOrientation
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.dp
import com.galsavik.figma.tokens.android.tokens.toColor
import com.galsavik.ui.AppImage
import com.galsavik.ui.focusOnResume
import com.galsavik.ui.resolveDynamicOrientation
import shared.utils.simplifyMethodName

/**
 * Titlebar definitions
 */
object TitleBar {
    /**
     * The type is sealed so the when in the TitleBar composable can cover every case, and adding a
     * case means adding a branch there.
     */
    sealed class Content {
        /**
         * Without a backgroundColor, the band uses the brand gold badge token.
         */
        data class Text(
            val title: String,
            val subtitle: String? = null,
            val backgroundColor: ColorToken = ColorTokens.Fill.Badge.brandGold,
        ) : Content()

        /**
         * sourceDescription becomes the image's content description.
         */
        data class Image(val source: AppImageSource, val sourceDescription: String) : Content()
    }
}

@Composable
fun TitleBar(idPath: String, contents: TitleBar.Content) {
    // Name of the enclosing composable, appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // A missing method name leaves an empty segment, so the path ends in a slash.
    val completePath = "$idPath/${composableName ?: ""}"
    when (contents) {
        is TitleBar.Content.Text -> {
            // background comes before the 75 dp side padding and the top and bottom padding, so
            // the colour fills the padded area as well as the text.
            Column(
                modifier = Modifier
                    .background(contents.backgroundColor.toColor())
                    .fillMaxWidth()
                    .padding(horizontal = 75.dp)
                    .padding(
                        top = resolveDynamicOrientation(DynamicOrientation.landscapeTitleBarPaddingTop, DynamicOrientation.portraitTitleBarPaddingTop.dp),
                        bottom = resolveDynamicOrientation(DynamicOrientation.landscapeTitleBarPaddingBottom, DynamicOrientation.portraitTitleBarPaddingBottom.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is marked as a heading for accessibility services, and the subtitle is
                // not.
                Text(
                    text = contents.title,
                    style = GalsaVikTypographyStyles.title24Bold.copy(color = GalsaVikColors.Text.Constant.dark),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .focusOnResume()
                        .semantics { heading() }
                )
                // The null check smart-casts subtitle to String, which works because it is a val
                // of a class in this module; a null subtitle adds nothing.
                if (contents.subtitle != null) {
                    Text(
                        text = contents.subtitle,
                        textAlign = TextAlign.Center,
                        style = GalsaVikTypographyStyles.title18Bold.copy(
                            color = GalsaVikColors.Text.Constant.dark
                        )
                    )
                }
            }
        }

        is TitleBar.Content.Image -> {
            // The Image case draws no band or padding, and AppImage gets completePath as its id
            // path.
            AppImage(
                idPath = completePath,
                source = contents.source,
                contentDescription = contents.sourceDescription
            )
        }
    }

}
