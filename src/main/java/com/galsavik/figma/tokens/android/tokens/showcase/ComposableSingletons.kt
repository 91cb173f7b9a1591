/*
 * Keeps nineteen composable lambdas as properties of one object, so each is built once, when the
 * object first initializes, and every later read returns that same instance. Each property wraps
 * an instance of PreviewLambda7, TokenShowcaseLambda2 or TokenShowcaseLambda3 built with an
 * integer argument.
 */
package com.galsavik.figma.tokens.android.tokens.showcase

import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda7
import com.TokenShowcaseLambda2
import com.TokenShowcaseLambda3

object ComposableSingletons {

    /**
     * Each property passes composableLambdaInstance three values: its integer as the key, false as
     * the tracked flag, and a new lambda object built from the class and number written beside it.
     */
    internal val showcaseLambdaFirst = composableLambdaInstance(706968376, false, PreviewLambda7(4))
    internal val showcaseLambdaSecond = composableLambdaInstance(2145473496, false, PreviewLambda7(5))
    /**
     * The properties are not grouped by lambda class. PreviewLambda7 and TokenShowcaseLambda2
     * entries alternate, and TokenShowcaseLambda3 first appears at the twelfth property.
     */
    internal val showcaseLambdaThird = composableLambdaInstance(-1271096354, false, TokenShowcaseLambda2(16))
    internal val showcaseLambdaFourth = composableLambdaInstance(-1773251193, false, PreviewLambda7(7))
    internal val showcaseLambdaFifth = composableLambdaInstance(125344122, false, PreviewLambda7(8))
    internal val showcaseLambdaSixth = composableLambdaInstance(94829483, false, TokenShowcaseLambda2(20))
    internal val showcaseLambdaSeventh = composableLambdaInstance(-1592571456, false, PreviewLambda7(9))
    internal val showcaseLambdaEighth = composableLambdaInstance(761748847, false, TokenShowcaseLambda2(23))
    internal val showcaseLambdaNinth = composableLambdaInstance(1999416870, false, TokenShowcaseLambda2(25))
    internal val showcaseLambdaTenth = composableLambdaInstance(100837249, false, PreviewLambda7(10))
    internal val showcaseLambdaEleventh = composableLambdaInstance(1125771952, false, TokenShowcaseLambda2(28))
    internal val showcaseLambdaTwelfth = composableLambdaInstance(194653927, false, TokenShowcaseLambda3(4))
    internal val showcaseLambdaThirteenth = composableLambdaInstance(-695675106, false, PreviewLambda7(11))
    internal val showcaseLambdaFourteenth = composableLambdaInstance(1658645197, false, TokenShowcaseLambda3(7))
    internal val showcaseLambdaFifteenth = composableLambdaInstance(-1398654076, false, TokenShowcaseLambda3(9))
    internal val showcaseLambdaSixteenth = composableLambdaInstance(-1233143412, false, TokenShowcaseLambda3(11))
    internal val showcaseLambdaSeventeenth = composableLambdaInstance(-1217332109, false, TokenShowcaseLambda3(13))
    internal val showcaseLambdaEighteenth = composableLambdaInstance(-1142843851, false, TokenShowcaseLambda3(15))
    internal val showcaseLambdaNineteenth = composableLambdaInstance(-1726608788, false, TokenShowcaseLambda3(17))
}
