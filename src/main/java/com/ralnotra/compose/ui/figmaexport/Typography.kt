/*
 * Defines fixed text styles, each pairing one of two font resources, regular or bold, with a size,
 * letter spacing and line height in sp. The styles are plain vals on an object, built once when
 * Typography is first accessed and then shared by every caller. Callers apply a style directly or
 * derive a variant from it with copy.
 */
package com.ralnotra.compose.ui.figmaexport

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

import quavaza.platform_compose.R

object Typography {

    /**
     * Each style wraps a single Font in its own FontFamily, declared with the default normal
     * weight. If a caller also asks for FontWeight.Bold, Compose synthesises bold from this file
     * rather than switching to speedeeapp_bold.
     */
    val speedee_amount = TextStyle(
        fontSize = 20.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 24.0.sp
    )

    /**
     * The bold look comes from the font file itself. fontWeight stays unset in every style here.
     */
    val speedee_badge = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 16.0.sp
    )

    val speedee_button = TextStyle(
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 19.0.sp
    )

    /**
     * Line height is 62 sp on a 56 sp font, which leaves 6 sp of extra leading per line. The
     * letter spacing of -1.0 sp pulls the glyphs closer together.
     */
    val speedee_h_0 = TextStyle(
        fontSize = 56.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_bold)),
        letterSpacing = (-1.0).sp,
        lineHeight = 62.0.sp
    )

    /**
     * Negative letter spacing shrinks with size across the headings: -1.0, -0.6, -0.5 and -0.3 sp
     * from h_0 to h_3. h_4 has none.
     */
    val speedee_h_1 = TextStyle(
        fontSize = 32.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_bold)),
        letterSpacing = (-0.6).sp,
        lineHeight = 35.0.sp
    )

    val speedee_h_2 = TextStyle(
        fontSize = 24.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_bold)),
        letterSpacing = (-0.5).sp,
        lineHeight = 26.0.sp
    )

    val speedee_h_3 = TextStyle(
        fontSize = 17.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_bold)),
        letterSpacing = (-0.3).sp,
        lineHeight = 19.0.sp
    )

    val speedee_h_4 = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 16.0.sp
    )

    val speedee_p_m_bold = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 18.0.sp
    )

    /**
     * This has the same values as speedee_p_m_bold plus LineThrough. Neither style is derived from
     * the other, so a change to one must be copied by hand.
     */
    val speedee_p_m_bold_strikethru = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 18.0.sp,
        textDecoration = TextDecoration.LineThrough
    )

    /**
     * The values are identical to speedee_p_m_regular. Nothing here adds an underline or a colour,
     * so any link look must come from the caller.
     */
    val speedee_p_m_link = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 18.0.sp
    )

    val speedee_p_m_regular = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 18.0.sp
    )

    /**
     * This mirrors speedee_p_m_regular plus LineThrough and must be kept in step with it by hand.
     */
    val speedee_p_m_regular_strikethru = TextStyle(
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 18.0.sp,
        textDecoration = TextDecoration.LineThrough
    )

    val speedee_p_s_bold = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 15.0.sp
    )

    /**
     * This matches speedee_p_s_regular value for value, just as the p_m link style matches its
     * regular style.
     */
    val speedee_p_s_link = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 15.0.sp
    )

    val speedee_p_s_regular = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 15.0.sp
    )

    /**
     * The 16 sp line height on a 10 sp font is 1.6 times the size, looser than the 15/12 = 1.25
     * ratio of the p_s styles.
     */
    val speedee_p_xs_bold = TextStyle(
        fontSize = 10.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 16.0.sp
    )

    val speedee_p_xs_regular = TextStyle(
        fontSize = 10.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 16.0.sp
    )

    /**
     * This differs from speedee_size_selected only in its font file. Both keep a 20 sp line
     * height, so swapping one style for the other leaves the line height unchanged.
     */
    val speedee_size_idle = TextStyle(
        fontSize = 17.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 20.0.sp
    )

    val speedee_size_selected = TextStyle(
        fontSize = 17.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 20.0.sp
    )

    val speedee_title_2_xl = TextStyle(
        fontSize = 82.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_bold)),
        letterSpacing = (-1.5).sp,
        lineHeight = 104.0.sp
    )

    /**
     * This pairs with ui_tab_bar_idle. The two share size, spacing and the 14 sp line height and
     * differ only in font file.
     */
    val ui_tab_bar_active = TextStyle(
        fontSize = 11.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_bold)),
        letterSpacing = 0.0.sp,
        lineHeight = 14.0.sp
    )

    val ui_tab_bar_idle = TextStyle(
        fontSize = 11.sp,
        fontFamily = FontFamily(Font(R.font.speedeeapp_regular)),
        letterSpacing = 0.0.sp,
        lineHeight = 14.0.sp
    )
}
