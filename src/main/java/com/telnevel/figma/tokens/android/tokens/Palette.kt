/*
 * Fixed palette colors as ARGB ints, each parsed once by parseHexColor when the enum class
 * initializes. The semantic and gradient color functions repeat the same hex strings instead of
 * reading these entries, so editing a value here does not change them.
 */
package com.telnevel.figma.tokens.android.tokens

/** Palette colors as ARGB color ints. */
enum class Palette(val value: Int) {
    gold100(parseHexColor("#FBE4A7")),
    valueUipaletteGreenValue100(parseHexColor("#F4F7F5")),
    valueUipaletteGreyscaleValue100(parseHexColor("#F9F9F9")),
    valueUipaletteOrangeValue100(parseHexColor("#FFF9F5")),
    valueUipaletteRedValue100(parseHexColor("#FDF2F2")),
    /**
     * The trailing 00 alpha makes this fully transparent; it is the same value as
     * Gradientstops.FadeprimarybgStop01 in light theme.
     */
    value10000(parseHexColor("#F9F9F900")),
    value200(parseHexColor("#F3F3F3")),
    blue300(parseHexColor("#4DBBFF")),
    valueUipaletteFuchsiaValue300(parseHexColor("#FF8FC3")),
    valueUipaletteGreyscaleValue300(parseHexColor("#D6D6D6")),
    gold400(parseHexColor("#FFBC0D")),
    valueUipaletteGreenValue400(parseHexColor("#54B077")),
    valueUipaletteGreyscaleValue400(parseHexColor("#ADADAD")),
    valueUipaletteOrangeValue400(parseHexColor("#EF8849")),
    valueUipaletteRedValue400(parseHexColor("#FD686D")),
    /**
     * Same RGB as valueUipaletteGreenValue400 at alpha 0x4D, which is 77 of 255, about 30 percent
     * opacity.
     */
    valueUipaletteGreenValue40030(parseHexColor("#54B0774D")),
    valueUipaletteOrangeValue40030(parseHexColor("#EF88494D")),
    valueUipaletteRedValue40030(parseHexColor("#FD686D4D")),
    value500(parseHexColor("#959595")),
    value600(parseHexColor("#6F6F6F")),
    blue700(parseHexColor("#006BAE")),
    valueUipaletteFuchsiaValue700(parseHexColor("#9A0A4D")),
    gold700(parseHexColor("#C08B00")),
    valueUipaletteGreenValue700(parseHexColor("#264F36")),
    valueUipaletteGreyscaleValue700(parseHexColor("#3D3D3D")),
    valueUipaletteOrangeValue700(parseHexColor("#BE5100")),
    valueUipaletteRedValue700(parseHexColor("#DB0007")),
    value800(parseHexColor("#292929")),
    value80000(parseHexColor("#29292900")),
    /**
     * Alpha 0x26 is 38 of 255, about 15 percent; 0x33 on the next entry is 51, about 20 percent.
     */
    value80015(parseHexColor("#29292926")),
    value80020(parseHexColor("#29292933")),
    value900(parseHexColor("#1B1B1B")),
    value90000(parseHexColor("#1B1B1B00")),
    scrim(parseHexColor("#00000033")),
    white(parseHexColor("#FFFFFF")),
    white00(parseHexColor("#FFFFFF00")),
    white15(parseHexColor("#FFFFFF26")),
    white20(parseHexColor("#FFFFFF33"))
}
