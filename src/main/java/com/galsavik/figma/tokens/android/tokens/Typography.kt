package com.galsavik.figma.tokens.android.tokens

/**
 * Line-height tokens (sp) of the text styles in [GalsaVikTypographyStyles], one per size and weight.
 */
object Typography {
    const val title14boldLineHeight = 16f
    const val title18boldLineHeight = 20f
    const val title20boldLineHeight = 22f
    const val title24boldLineHeight = 28f
    const val title32boldLineHeight = 36f
    const val title40boldLineHeight = 44f
    const val title48boldLineHeight = 52f
    const val interface14boldLineHeight = 18f
    const val interface14regularLineHeight = 18f
    const val interface14strikethroughLineHeight = 18f
    const val interface14underlineLineHeight = 18f
    const val interface18boldLineHeight = 22f
    const val interface18regularLineHeight = 22f
    const val interface18strikethroughLineHeight = 22f
    const val interface18underlineLineHeight = 22f
    const val interface18underlineboldLineHeight = 22f
    const val interface20boldLineHeight = 24f
    const val interface20regularLineHeight = 24f
    const val interface20underlineLineHeight = 24f
    const val body14boldLineHeight = 20f
    const val body14regularLineHeight = 20f
    const val body14strikethroughLineHeight = 20f
    const val body14underlineLineHeight = 20f
    const val body18boldLineHeight = 26f
    const val body18regularLineHeight = 26f
    const val body18strikethroughLineHeight = 26f
    const val body18underlineLineHeight = 26f
    const val body20boldLineHeight = 28f
    const val body20regularLineHeight = 28f
    const val body20strikethroughLineHeight = 28f
    const val body20underlineLineHeight = 28f
    const val body24boldLineHeight = 32f
    const val body24regularLineHeight = 32f
    const val body24strikethroughLineHeight = 32f
    const val body24underlineLineHeight = 32f
}
