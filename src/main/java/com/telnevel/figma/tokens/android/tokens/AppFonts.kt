package com.telnevel.figma.tokens.android.tokens

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.telnevel.figma.tokens.android.R

/** Font families of the typography tokens. */
object AppFonts {
    val speedeeAppRegular: FontFamily = FontFamily(Font(R.font.speedeeapp_regular, FontWeight.Normal))
    val speedeeAppBold: FontFamily = FontFamily(Font(R.font.speedeeapp_bold, FontWeight.Bold))
}
