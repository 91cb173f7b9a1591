/*
 * Draws a brand drawable inside a Box in one of four forms, chosen by kind. 0 gives a 40 dp tall
 * logo whose semantics are replaced, and 1 gives a logo with added semantics and no size modifier.
 * 2 gives a 64 dp wide rewards image with semantics replaced, and any other value gives a 64 dp
 * wide rewards image with added semantics. Each branch remembers its semantics lambda in the
 * composer on first composition and reuses it later. It then passes drawableName, the selection's
 * language code and its market id to MymDrawable. If the composer reports nothing changed, the
 * branch skips and keeps its earlier output.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Dp
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.utils.extensions.IconsExtensionsKt
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import com.ralnotra.core.market.models.SelectedMarketAndLanguage

class MymIconContent(
    val selection: SelectedMarketAndLanguage,
    val drawableName: String,
    val kind: Int
) : Function3<BoxScope, Composer?, Int, Unit> {

    /**
     * composer must not be null, since every branch dereferences it with !!.
     */
    override operator fun invoke(scope: BoxScope, composer: Composer?, changed: Int) {
        when (kind){
            0 -> {
                // The body runs unless (changed and 0x11) equals 16 and the composer allows
                // skipping; with changed = 16 skipping is possible, and with changed = 17 the body
                // runs.
                if (composer!!.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress) {
                        ComposerKt.traceEventStart(
                            -951015499,
                            changed,
                            -1,
                            "com.ralnotra.compose.feature.deals.DealsScreenNavigationBar.<anonymous> (DealsScreen.kt:382)"
                        )
                    }
                    // rememberedValue gives Composer.Empty on first composition, so the lambda is
                    // built and stored once and the same instance comes back on later
                    // compositions.
                    var semantics = composer.rememberedValue()
                    if (semantics === Composer.Empty) {
                        semantics = NavigationBarLogoSemantics(11)
                        composer.updateRememberedValue(semantics)
                    }
                    // clearAndSetSemantics drops the drawable's own semantics and keeps only what
                    // the remembered lambda sets.
                    IconsExtensionsKt.MymDrawable(
                        Icons.INSTANCE,
                        this.drawableName,
                        SemanticsModifierKt.clearAndSetSemantics(
                            SizeKt.`wrapContentWidth$default`(
                                SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(40)),
                                null,
                                false,
                                3,
                                null
                            ),
                            semantics as Function1<SemanticsPropertyReceiver, Unit>,
                        ),
                        selection.language?.languageCode,
                        null,
                        selection.marketId,
                        MymVariant.LOGO,
                        composer,
                        1572870,
                        8
                    )
                    if (ComposerKt.isTraceInProgress) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Unlike branch 0, this branch adds semantics without clearing them and sets no size,
            // so the drawable keeps its own measured size.
            1 ->{
                if (composer!!.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress) {
                        ComposerKt.traceEventStart(
                            -985782675,
                            changed,
                            -1,
                            "com.ralnotra.compose.feature.account.content.DeleteAccountContent.<anonymous>.<anonymous> (DeleteAccountContent.kt:51)"
                        )
                    }
                    // This is the same remember-once pattern as branch 0, stored in this branch's
                    // own group.
                    var semantics = composer.rememberedValue()
                    if (semantics === Composer.Empty) {
                        semantics = PageHeaderLogoSemantics(17)
                        composer.updateRememberedValue(semantics)
                    }
                    IconsExtensionsKt.MymDrawable(
                        Icons.INSTANCE,
                        this.drawableName,
                        SemanticsModifierKt.`semantics$default`(Modifier.Companion, false, semantics as Function1<SemanticsPropertyReceiver, Unit>, 1, null),
                        selection.language?.languageCode,
                        null,
                        selection.marketId,
                        MymVariant.LOGO,
                        composer,
                        1572870,
                        8
                    )
                    if (ComposerKt.isTraceInProgress) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // A 64 dp width with wrapped height, and semantics cleared like in branch 0.
            2 -> {
                if (composer!!.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress) {
                        ComposerKt.traceEventStart(
                            723049229,
                            changed,
                            -1,
                            "com.ralnotra.compose.feature.points.MyPointsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MyPointsContent.kt:137)"
                        )
                    }
                    // Built once per composition slot, and reused while this branch stays in the
                    // composition.
                    var semantics = composer.rememberedValue()
                    if (semantics === Composer.Empty) {
                        semantics = PointsIconSemantics(16)
                        composer.updateRememberedValue(semantics)
                    }
                     IconsExtensionsKt.MymDrawable(
                        Icons.INSTANCE,
                        this.drawableName,
                         SemanticsModifierKt.clearAndSetSemantics(SizeKt.`wrapContentHeight$default`(
                             SizeKt.width_3ABfNKs(Modifier.Companion,
                                 Dp.constructor_impl(64)
                             ), null, false,3,null), semantics as (SemanticsPropertyReceiver) -> Unit),
                        selection.language?.languageCode,
                        null,
                        selection.marketId,
                        MymVariant.REWARDS,
                        composer,
                        1572870,
                        8
                    )
                    if (ComposerKt.isTraceInProgress) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This has the same 64 dp width and wrapped height as branch 2, but it adds to the
                // semantics instead of clearing them.
                if (composer!!.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress) {
                        ComposerKt.traceEventStart(
                            -2017590219,
                            changed,
                            -1,
                            "com.ralnotra.compose.feature.deals.ScanToRedeemScreenContent.<anonymous>.<anonymous> (ScanToRedeemScreen.kt:679)"
                        )
                    }
                    // This follows the same remember-once pattern, keeping the RedeemIconSemantics
                    // instance across recompositions.
                    var semantics = composer.rememberedValue()
                    if (semantics === Composer.Empty) {
                        semantics = RedeemIconSemantics(5)
                        composer.updateRememberedValue(semantics)
                    }
                     IconsExtensionsKt.MymDrawable(
                        Icons.INSTANCE,
                        this.drawableName,
                        SemanticsModifierKt.`semantics$default`(
                            SizeKt.`wrapContentHeight$default`(
                                SizeKt.width_3ABfNKs(
                                    Modifier.Companion,
                                    Dp.constructor_impl(64)
                                ), null, false, 3, null
                            ), false, semantics as (SemanticsPropertyReceiver) -> Unit,1, null
                        ),
                         selection.language?.languageCode,
                        null,
                        selection.marketId,
                        MymVariant.REWARDS,
                        composer,
                        1572870,
                        8
                    )
                    if (ComposerKt.isTraceInProgress) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping keeps the drawable composed last time.
                    composer.skipToGroupEnd()
                }
            }
        }

    }
}
