/*
 * Stacks five @Preview configurations into one annotation. A composable tagged with it renders in
 * light and dark modes, in portrait and landscape, at normal and 1.5 font scale, and in a
 * right-to-left Arabic locale.
 */
package shared.tooling

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    name = "Light - Portrait",
    group = "Light",
    showBackground = true,
    backgroundColor = 0xFFEEEEEE,
    fontScale = 1.0f,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
/**
 * Dark variants pair UI_MODE_NIGHT_YES with a different background colour from the light ones.
 */
@Preview(
    name = "Dark - Portrait - Large font",
    group = "Dark",
    backgroundColor = 0xFF444444,
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    fontScale = 1.5f,
)
/**
 * Landscape variants replace the default device with a 915 by 412 dp landscape spec.
 */
@Preview(
    name = "Dark - Landscape",
    group = "Dark - Landscape",
    backgroundColor = 0xFF444444,
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    fontScale = 1.0f,
    device = "spec:width=915dp,height=412dp,orientation=landscape",
)
@Preview(
    name = "Light - Landscape - Large font",
    group = "Light - Landscape",
    backgroundColor = 0xFFEEEEEE,
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    fontScale = 1.5f,
    device = "spec:width=915dp,height=412dp,orientation=landscape",
)
/**
 * Locale "ar" makes PreviewContainer pick Rtl layout direction.
 */
@Preview(
    name = "RTL - Portrait",
    group = "RTL",
    showBackground = true,
    backgroundColor = 0xFFEEEEEE,
    fontScale = 1.0f,
    locale = "ar",
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Retention(AnnotationRetention.RUNTIME)
annotation class SharedPreview
