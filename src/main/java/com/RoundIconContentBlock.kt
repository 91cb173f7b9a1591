/*
 * Bundles six unrelated three-argument callbacks behind one function class: variant picks the
 * behaviour, and followLinks is the one flag passed to every branch. Variants 0, 2 and the default
 * treat the arguments as a composable scope, a composer and changed flags, and call a composable
 * lambda through invokeContent. Variant 1 decides whether a failure should be retried. Variants 3
 * and 4 act as copy actions for path copying and report CopyActionResult.CONTINUE. The composables
 * choose between two icons or list the color token categories.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalPathApi::class)

package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.ColorTokens
import com.galsavik.figma.tokens.android.tokens.showcase.ColorCategoryList
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcArrowRightDefault32
import com.ralnotra.compose.ui.figmaexport.IcExternalLinkDefault32
import com.ralnotra.compose.ui.figmaexport.IcFilterActive32
import com.ralnotra.compose.ui.figmaexport.IcSettingDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale800
import io.ktor.client.plugins.isTimeoutException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import kotlin.io.path.CopyActionContext
import kotlin.io.path.CopyActionResult
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.LinkFollowing
import kotlinx.coroutines.CancellationException

class RoundIconContentBlock(
    val followLinks: Boolean,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Any variant outside 0..4 falls to the color tokens card; for example, variant 7 renders
     * ColorTokensCardContent. Every branch casts its arguments, so arguments of the wrong type
     * throw ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? =
        when (variant) {
            0 -> invokeContent<BoxScope>({ FilterRowIcon(followLinks) }, p1, p2, p3)
            // Only p3, the throwable, is read here; p1 and p2 are ignored, and followLinks acts as
            // the retry-on-timeout flag.
            1 -> shouldRetryOnException(p3 as Throwable, followLinks)
            2 -> invokeContent<BoxScope>({ NewsContentCardIcon(followLinks) }, p1, p2, p3)
            // p1 is the receiver for this call, with p2 as the source path and p3 as the target
            // path.
            3 ->
                with(p1 as CopyActionContext) {
                    (p2 as Path).copyToIgnoringExistingDirectory(p3 as Path, followLinks)
                }
            // p1 is ignored here, because overwriteExisting works from the two paths alone.
            4 -> overwriteExisting(p2 as Path, p3 as Path, followLinks)
            else -> invokeContent<ColumnScope>({ ColorTokensCardContent(followLinks) }, p1, p2, p3)
        }
}

// A composable lambda compiles to a function that also takes the composer and the changed flags.
@Suppress("UNCHECKED_CAST")
private fun <S> invokeContent(
    content: @Composable S.() -> Unit,
    scope: Any?,
    composer: Any?,
    changed: Any?,
) {
    (content as (S, Composer, Int) -> Unit)(scope as S, composer as Composer, changed as Int)
}

/**
 * Shows the active filter icon when isActive is true and the settings icon otherwise. Both fill
 * their box and have their semantics cleared, so accessibility services skip them.
 */
@Composable
private fun FilterRowIcon(isActive: Boolean) {
    if (isActive) {
        Icons.IcFilterActive32(
            modifier = Modifier.fillMaxSize().clearAndSetSemantics {},
        )
    } else {
        Icons.IcSettingDefault32(
            modifier = Modifier.fillMaxSize().clearAndSetSemantics {},
        )
    }
}

/**
 * Shows an external-link icon when isExternalLink is true and a right arrow otherwise. Both fill
 * their box and are tinted greyscale 800.
 */
@Composable
private fun NewsContentCardIcon(isExternalLink: Boolean) {
    if (isExternalLink) {
        Icons.IcExternalLinkDefault32(
            modifier = Modifier.fillMaxSize(),
            tint = Colors.uiPaletteGreyscale800(),
        )
    } else {
        Icons.IcArrowRightDefault32(
            modifier = Modifier.fillMaxSize(),
            tint = Colors.uiPaletteGreyscale800(),
        )
    }
}

/**
 * A timeout is retried only when retryOnTimeout is true. Any other failure is retried unless it is
 * a CancellationException, so cancellation always stops retries. For example, a timeout with
 * retryOnTimeout false gives false, while an IllegalStateException gives true.
 */
private fun shouldRetryOnException(
    cause: Throwable,
    retryOnTimeout: Boolean,
): Boolean =
    if (cause.isTimeoutException()) {
        retryOnTimeout
    } else {
        cause !is CancellationException
    }

private fun overwriteExisting(
    source: Path,
    target: Path,
    followLinks: Boolean,
): CopyActionResult {
    // Turns the flag into link options: links are followed when it is true and NOFOLLOW_LINKS is
    // used when it is false. These options apply to reading the source and to the copy itself.
    val options = LinkFollowing.toLinkOptions(followLinks)
    // The target is checked without following links, so a symlink pointing at a directory does not
    // count as a directory and is never deleted through.
    val targetIsDirectory = Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)
    // An existing target directory is kept only when the source is a directory too.
    if (!Files.isDirectory(source, *options) || !targetIsDirectory) {
        // A directory target is deleted first, because Files.copy with REPLACE_EXISTING fails on a
        // non-empty directory.
        if (targetIsDirectory) {
            PathDeleter.deleteRecursively(target)
        }
        // A file source over an existing file replaces that file. A directory source over a file
        // leaves an empty directory, since Files.copy does not copy a directory's contents.
        Files.copy(source, target, *options, StandardCopyOption.REPLACE_EXISTING)
    }
    // CONTINUE is returned in every case, including when both paths are directories and nothing is
    // copied, so the copy goes on into the children.
    return CopyActionResult.CONTINUE
}

/**
 * Lists sixteen color token categories under a title and subtitle, with 20dp padding and 8dp
 * between rows. isDarkMode is passed unchanged to each list.
 */
@Composable
private fun ColorTokensCardContent(isDarkMode: Boolean) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            "Colors",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        Text(
            "Semantic color tokens for light and dark modes",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        ColorCategoryList("Fill - Button", ColorTokens.Fill.Button.entries.toList(), isDarkMode)
        ColorCategoryList("Fill - Surface", ColorTokens.Fill.Surface.entries.toList(), isDarkMode)
        ColorCategoryList("Fill - Constant", ColorTokens.Fill.Constant.entries.toList(), isDarkMode)
        ColorCategoryList("Fill - Input", ColorTokens.Fill.Input.entries.toList(), isDarkMode)
        ColorCategoryList("Fill - ProgressBar", ColorTokens.Fill.ProgressBar.entries.toList(), isDarkMode)
        ColorCategoryList("Fill - Snackbar", ColorTokens.Fill.Snackbar.entries.toList(), isDarkMode)
        ColorCategoryList("Fill - Switch", ColorTokens.Fill.Switch.entries.toList(), isDarkMode)
        ColorCategoryList("Fill - TabBar", ColorTokens.Fill.TabBar.entries.toList(), isDarkMode)
        ColorCategoryList("Text - Common", ColorTokens.Text.Common.entries.toList(), isDarkMode)
        ColorCategoryList("Text - Constant", ColorTokens.Text.Constant.entries.toList(), isDarkMode)
        ColorCategoryList("Text - Inverse", ColorTokens.Text.Inverse.entries.toList(), isDarkMode)
        ColorCategoryList("Text - Link", ColorTokens.Text.Link.entries.toList(), isDarkMode)
        ColorCategoryList("Border - Common", ColorTokens.Border.Common.entries.toList(), isDarkMode)
        ColorCategoryList("Border - Input", ColorTokens.Border.Input.entries.toList(), isDarkMode)
        ColorCategoryList("Border - Switch", ColorTokens.Border.Switch.entries.toList(), isDarkMode)
        ColorCategoryList("Shadow", ColorTokens.Shadow.entries.toList(), isDarkMode)
    }
}
