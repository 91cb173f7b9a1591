/*
 * Draws a fixed set of Compose list rows from one function object: twenty-eight bold uppercase
 * section titles, one location row and one two-line text row. invoke switches on the index given
 * at construction; cases 0 to 15 draw their title inline, cases 16 to 28 pass the cast arguments
 * to a private helper, and every other index draws the title-and-description row. Each path
 * follows the same order: decide from the change flags whether to run, open a trace section only
 * while tracing is active, emit the UI, close the trace, or else tell the composer to skip to the
 * end of the group. The four arguments arrive untyped, and each branch casts them to the shape it
 * expects, so an argument of the wrong type fails at the cast in the chosen branch.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galsavik.ui.components.ListSelectableKt.ListSelectableHorizontalPreview.SampleHorizontalItem
import com.galsavik.ui.components.ListSelectableKt.ListSelectableVerticalPreview.ListLocationItem
import com.galsavik.ui.customcomponents.ListLocation
import java.util.Locale
import kotlin.jvm.functions.Function4

// Shared body for the showcase sticky headers and the list-selectable preview items; `index` picks which one runs.
class StickyHeaderLambda(val index: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Draws the FLAGS title and is reached only from invoke when index is 16. scope and itemIndex
     * are accepted to fit that call shape and do not change what is drawn.
     */
    private fun renderFlagsHeader(scope: LazyItemScope, itemIndex: Int, composer: Composer, changed: Int) {
        // The body runs unless changed masked with 0x81 (bits 0 and 7) equals exactly 128, that
        // is, bit 7 set and bit 0 clear. Bit 0 is also passed as the second argument. Example:
        // changed = 128 gives 128 & 129 = 128, so parametersChanged is false and the composer may
        // skip. changed = 0 gives 0 and changed = 129 gives 129, and in both cases the title is
        // drawn.
        if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
            if (isTraceInProgress()) {
                // Start and end are each guarded by isTraceInProgress, so nothing is recorded
                // while tracing is off. The integer is this group's trace key, -1 fills the second
                // change-flags slot, and the string is only the label shown in the trace.
                traceEventStart(262852968, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$262852968.<anonymous> (IconShowcaseView.kt:381)")
            }
            // uppercase(Locale.ROOT) makes the capitals independent of the device language, so
            // "Flags" always becomes "FLAGS". background comes before padding in the chain, so the
            // surface colour fills the 4 dp sides and the 8 dp top and bottom as well as the text
            // area.
            Text(
                text = "Flags".uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            // Ends the trace section only after Text has been emitted, so the recorded span covers
            // the whole title.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On the skip path nothing is emitted anew and neither trace call is made. The
            // composer keeps the title it composed earlier for this group.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Index 17 lands here. The style block is copied into all 28 title bodies rather than shared,
     * so any change to font, colours or padding must be repeated in each one.
     */
    private fun renderIllustrationsGalleryHeader(scope: LazyItemScope, itemIndex: Int, composer: Composer, changed: Int) {
        // Only bits 0 and 7 of changed reach this gate, so other bits set by the caller never
        // decide whether the title is redrawn. Example: changed = 130 gives 130 & 129 = 128, so
        // skipping is allowed.
        if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
            if (isTraceInProgress()) {
                // Each body in this class passes a different trace key, which keeps their sections
                // apart in a recorded trace.
                traceEventStart(-1959731386, changed, -1, "com.ralnotra.gmao.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-1959731386.<anonymous> (IconShowcaseView.kt:95)")
            }
            // Example: "IllustrationsGallery" becomes "ILLUSTRATIONSGALLERY". With Locale.ROOT, a
            // lowercase i always maps to a plain I, even where the device language would choose a
            // dotted capital.
            Text(
                text = "IllustrationsGallery".uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Index 18 lands here and draws the GRADIENTFILLS title.
     */
    private fun renderGradientFillsHeader(scope: LazyItemScope, itemIndex: Int, composer: Composer, changed: Int) {
        // Example: changed = 131 gives 131 & 129 = 129, which is not 128, so parametersChanged is
        // true and the title is composed again.
        if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-396213113, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-396213113.<anonymous> (IconShowcaseView.kt:665)")
            }
            // onSurfaceVariant text on a surface background takes both colours from the current
            // MaterialTheme, so a theme change restyles every title drawn here.
            Text(
                text = "GradientFills".uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Index 19 lands here. The title string is uppercased exactly as written, with no other change
     * to its letters.
     */
    private fun renderMopDaypartHeader(scope: LazyItemScope, itemIndex: Int, composer: Composer, changed: Int) {
        // Example: changed = 2 gives 2 & 129 = 0, which is not 128, so the body runs.
        if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1055279194, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-1055279194.<anonymous> (IconShowcaseView.kt:698)")
            }
            Text(
                text = "IlllusrationsMopDaypart".uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Index 24 lands here even though this helper is declared fifth. The when table in invoke, not
     * the order of declaration, decides which title an index draws.
     */
    private fun renderArabicArQaHeader(scope: LazyItemScope, itemIndex: Int, composer: Composer, changed: Int) {
        // Example: changed = 384 gives 384 & 129 = 128, so, as with 128 alone, the composer may
        // skip. Bit 8 plays no part.
        if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-632843105, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-632843105.<anonymous> (IconShowcaseView.kt:1946)")
            }
            Text(
                text = "MymcdIllustrationsArabicArQa".uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Index 20 lands here.
     */
    private fun renderMopHeroHeader(scope: LazyItemScope, itemIndex: Int, composer: Composer, changed: Int) {
        // Example: changed = 1 gives 1 & 129 = 1, so the body runs, and 1 is also the value handed
        // over as the second argument.
        if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1714345275, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-1714345275.<anonymous> (IconShowcaseView.kt:735)")
            }
            Text(
                text = "IlllusrationsMopHero".uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping here leaves the trace untouched, because both trace calls sit inside the
            // executing branch.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Index 21 lands here.
     */
    private fun renderPuzzlesHeader(scope: LazyItemScope, itemIndex: Int, composer: Composer, changed: Int) {
        // Example: changed = 129 gives 129 & 129 = 129. With bit 0 set, the result can never equal
        // 128, so the body runs even though bit 7 is also set.
        if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1921555940, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$1921555940.<anonymous> (IconShowcaseView.kt:768)")
            }
            Text(
                text = "IlllusrationsPuzzles".uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Index 22 lands here.
     */
    private fun renderDealBadgeIconsHeader(scope: LazyItemScope, itemIndex: Int, composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1936453309, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-1936453309.<anonymous> (IconShowcaseView.kt:95)")
            }
            // fillMaxWidth comes first in the chain, so the row spans the full width its parent
            // allows. The text then starts after 4 dp of horizontal padding inside that coloured
            // row.
            Text(
                text = "DealBadgeIcons".uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Index 23 lands here. This is the longest title among the helpers. Text is given no maxLines,
     * so on a narrow row the title can wrap onto more lines instead of being cut.
     */
    private fun renderSquarePodTypeSmallCurrentHeader(scope: LazyItemScope, itemIndex: Int, composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(574911362, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$574911362.<anonymous> (IconShowcaseView.kt:803)")
            }
            Text(
                text = "IlllusrationsSquarePodTypeSmallCurrent".uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Index 25 lands here.
     */
    private fun renderSquareSmallHeader(scope: LazyItemScope, itemIndex: Int, composer: Composer, changed: Int) {
        // As in the other helpers, the bits 0 and 7 masked out of changed feed the gate directly,
        // and no composer.changed call is made, because nothing drawn depends on scope or
        // itemIndex.
        if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-84154719, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-84154719.<anonymous> (IconShowcaseView.kt:846)")
            }
            Text(
                text = "IlllusrationsSquareSmall".uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Index 26 lands here.
     */
    private fun renderTallHeader(scope: LazyItemScope, itemIndex: Int, composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-743220800, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-743220800.<anonymous> (IconShowcaseView.kt:919)")
            }
            Text(
                text = "IlllusrationsTall".uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Index 27 lands here. This is the last title helper in the dispatch table; index 28 goes to
     * the list row below instead.
     */
    private fun renderBagbarHeader(scope: LazyItemScope, itemIndex: Int, composer: Composer, changed: Int) {
        if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1402286881, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-1402286881.<anonymous> (IconShowcaseView.kt:952)")
            }
            Text(
                text = "IllustrationsBagbar".uppercase(Locale.ROOT),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelMedium,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Index 28 lands here with an item and a selection flag. The helper builds a ListLocation row,
     * placing restaurantName in title, restaurantAddress in subtitle, addressLine in subtitleIcon,
     * and the status, status name and opening hours in the three opening fields. selected is
     * received but does not change the row.
     */
    private fun renderListLocationItem(
        item: ListLocationItem,
        selected: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        // s carries the change flags after the item check and is used for both the gate and the
        // trace in place of the raw changed.
        val s: Int
        // Bits 1 and 2 of changed carry the item's change state. When both are clear, the caller
        // did not decide it, so composer.changed compares item with the remembered value and
        // records 4 for different or 2 for equal. When either bit is set, the caller's value is
        // kept as it is.
        if (changed and 6 == 0) {
            s = changed or if (composer.changed(item)) 4 else 2
        } else {
            s = changed
        }
        // With mask 0x83 (bits 0, 1 and 7), skipping is allowed only when the result is exactly
        // 130. Example: changed = 128 with an equal item gives s = 130, and 130 & 131 = 130, so
        // the row may skip. A different item gives s = 132, and 132 & 131 = 128, so the row is
        // redrawn.
        if (composer.shouldExecute(s and 0x83 != 130, s and 1)) {
            if (isTraceInProgress()) {
                // The trace gets s rather than changed, so it records the flags as they stand
                // after the item comparison.
                traceEventStart(-981800338, s, -1, "com.galsavik.ui.components.ComposableSingletons\$ListSelectableKt.lambda\$-981800338.<anonymous> (ListSelectable.kt:249)")
            }
            // Each call passes the same fixed imageUrl, so only the item's text and status fields
            // differ between rows.
            ListLocation(
                imageUrl = "",
                title = item.restaurantName,
                subtitle = item.restaurantAddress,
                subtitleIcon = item.addressLine,
                openingStatus = item.status,
                openingStatusText = item.statusName,
                openingTime = item.openingHours,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When the item compared equal and bit 7 was set, the previously composed row for this
            // group is kept.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Dispatches on index and always returns Unit unless a cast fails. Cases 0 to 15 never read p1
     * and use p2 only for its Int cast. Cases 16 to 27 cast p1 to LazyItemScope, so a receiver of
     * another type fails only in those branches.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any {
        // index is fixed for each instance, so one instance always draws the same row. Values 0 to
        // 28 pick a named branch; any other value, negative numbers included, falls to the else
        // branch.
        when (index) {
            // Cases 0 to 15 repeat the title body inline instead of calling a helper. They differ
            // only in trace key, trace label and title text.
            0 -> {
                // The casts run before the gate, so a wrong argument type fails even when the
                // composer could have skipped. p2 must be an Int, and null fails as well.
                val itemIndex = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                // First composition usually passes changed = 0. 0 & 129 = 0 is not 128, so the
                // title is always drawn that first time.
                if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-588692027, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-588692027.<anonymous> (IconShowcaseView.kt:2141)")
                    }
                    // Example: uppercasing leaves the letters of this title otherwise unchanged
                    // and shows it in all capitals at labelMedium size in bold.
                    Text(
                        text = "MymcdIllustrationsHungarianHu".uppercase(Locale.ROOT),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 4.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipped titles keep the text composed for this group earlier, so a changed
                    // title string here takes effect only on a composition that runs the body.
                    composer.skipToGroupEnd()
                }
            }

            // Index 1 draws its own title with the same style, gate and trace order as index 0.
            1 -> {
                val itemIndex = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1247758108, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-1247758108.<anonymous> (IconShowcaseView.kt:2180)")
                    }
                    Text(
                        text = "MymcdIllustrationsLatvianLv".uppercase(Locale.ROOT),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 4.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 2 follows the same pattern with its own key and title.
            2 -> {
                val itemIndex = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                // Example: changed = 256 gives 256 & 129 = 0, so the body runs. Bit 8 alone never
                // allows a skip.
                if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(685289057, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$685289057.<anonymous> (IconShowcaseView.kt:1868)")
                    }
                    Text(
                        text = "MymcdIllustrationsArabicArJo".uppercase(Locale.ROOT),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 4.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 3 follows the same pattern with its own key and title.
            3 -> {
                val itemIndex = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1906824189, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-1906824189.<anonymous> (IconShowcaseView.kt:2219)")
                    }
                    Text(
                        text = "MymcdIllustrationsLatvianRussianRuLv".uppercase(Locale.ROOT),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 4.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 4 follows the same pattern with its own key and title.
            4 -> {
                val itemIndex = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1729077026, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$1729077026.<anonymous> (IconShowcaseView.kt:2258)")
                    }
                    Text(
                        text = "MymcdIllustrationsLithuanianLt".uppercase(Locale.ROOT),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 4.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 5 follows the same pattern with its own key and title.
            5 -> {
                val itemIndex = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1070010945, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$1070010945.<anonymous> (IconShowcaseView.kt:2297)")
                    }
                    Text(
                        text = "MymcdIllustrationsPolishPl".uppercase(Locale.ROOT),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 4.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 6 draws the longest inline title. Like the others, it has no maxLines and may
            // wrap on narrow rows.
            6 -> {
                val itemIndex = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(410944864, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$410944864.<anonymous> (IconShowcaseView.kt:2336)")
                    }
                    Text(
                        text = "MymcdIllustrationsStandardDefaultStandardDefault".uppercase(Locale.ROOT),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 4.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 7: "OrderLocationIcons" is drawn as "ORDERLOCATIONICONS".
            7 -> {
                val itemIndex = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-248121217, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-248121217.<anonymous> (IconShowcaseView.kt:2375)")
                    }
                    Text(
                        text = "OrderLocationIcons".uppercase(Locale.ROOT),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 4.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 8: "PaymentIcons" is drawn as "PAYMENTICONS".
            8 -> {
                val itemIndex = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-907187298, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-907187298.<anonymous> (IconShowcaseView.kt:2410)")
                    }
                    Text(
                        text = "PaymentIcons".uppercase(Locale.ROOT),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 4.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 9: "PointBalance" is drawn as "POINTBALANCE".
            9 -> {
                val itemIndex = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1566253379, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-1566253379.<anonymous> (IconShowcaseView.kt:2448)")
                    }
                    Text(
                        text = "PointBalance".uppercase(Locale.ROOT),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 4.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 10: "Rewards" is drawn as "REWARDS".
            10 -> {
                val itemIndex = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2069647836, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$2069647836.<anonymous> (IconShowcaseView.kt:2484)")
                    }
                    Text(
                        text = "Rewards".uppercase(Locale.ROOT),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 4.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 11: "FeelGoodOutlined" is drawn as "FEELGOODOUTLINED".
            11 -> {
                val itemIndex = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(921919049, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$921919049.<anonymous> (IconShowcaseView.kt:301)")
                    }
                    Text(
                        text = "FeelGoodOutlined".uppercase(Locale.ROOT),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 4.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 12: "SocialMediaPack" is drawn as "SOCIALMEDIAPACK".
            12 -> {
                val itemIndex = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(455095942, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$455095942.<anonymous> (IconShowcaseView.kt:2519)")
                    }
                    Text(
                        text = "SocialMediaPack".uppercase(Locale.ROOT),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 4.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 13 follows the same pattern with its own key and title.
            13 -> {
                val itemIndex = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(26222976, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$26222976.<anonymous> (IconShowcaseView.kt:1907)")
                    }
                    Text(
                        text = "MymcdIllustrationsArabicArKw".uppercase(Locale.ROOT),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 4.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 14: "Status" is drawn as "STATUS".
            14 -> {
                val itemIndex = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-203970139, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-203970139.<anonymous> (IconShowcaseView.kt:2558)")
                    }
                    Text(
                        text = "Status".uppercase(Locale.ROOT),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 4.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Index 15 is the last inline title; higher indices go to the helpers or to the else
            // branch.
            15 -> {
                val itemIndex = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 0x81 != 128, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-863036220, changed, -1, "com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-863036220.<anonymous> (IconShowcaseView.kt:2608)")
                    }
                    Text(
                        text = "WideWelcomeMarket".uppercase(Locale.ROOT),
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = 4.dp, vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Indices 16 to 28 forward the cast arguments to helpers. Each helper returns Unit, so
            // these early returns give the same result as the shared return at the end.
            16 -> return renderFlagsHeader(p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
            17 -> return renderIllustrationsGalleryHeader(p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
            18 -> return renderGradientFillsHeader(p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
            19 -> return renderMopDaypartHeader(p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
            20 -> return renderMopHeroHeader(p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
            21 -> return renderPuzzlesHeader(p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
            22 -> return renderDealBadgeIconsHeader(p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
            23 -> return renderSquarePodTypeSmallCurrentHeader(p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
            // Index 24 goes to the helper declared fifth. Check this table, not the declaration
            // order, when mapping an index to its title.
            24 -> return renderArabicArQaHeader(p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
            25 -> return renderSquareSmallHeader(p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
            26 -> return renderTallHeader(p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
            27 -> return renderBagbarHeader(p1 as LazyItemScope, p2 as Int, p3 as Composer, p4 as Int)
            // Index 28 casts p1 to ListLocationItem and p2 to Boolean, a different argument shape
            // from the title branches. An instance built with 28 must be invoked with an item and
            // a selection flag.
            28 -> return renderListLocationItem(p1 as ListLocationItem, p2 as Boolean, p3 as Composer, p4 as Int)

            else -> {
                // Every index not matched above lands here. p1 must be a SampleHorizontalItem. p2
                // is never read, so any value, null included, is accepted in that slot.
                val item = p1 as SampleHorizontalItem
                val composer = p3 as Composer
                val changed = p4 as Int
                // Same item check as in renderListLocationItem, split into a Boolean test and the
                // adjusted flags. With changed = 0, an equal item gives s2 = 2 and a different one
                // gives s2 = 4.
                val s = changed and 6 == 0
                val s2 = if (s) changed or if (composer.changed(item)) 4 else 2 else changed
                // With changed = 0, s2 is 2 or 4, and 2 & 131 = 2 and 4 & 131 = 0, neither being
                // 130, so the body runs either way. Skipping also needs bit 7, for example changed
                // = 128 with an equal item gives 130.
                if (composer.shouldExecute(s2 and 0x83 != 130, s2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1797345413,
                            s2,
                            -1,
                            "com.galsavik.ui.components.ComposableSingletons\$ListSelectableKt.lambda\$-1797345413.<anonymous> (ListSelectable.kt:325)",
                        )
                    }
                    // The Column stacks title above description. SpaceBetween separates them only
                    // when the Column is taller than its two lines; with no modifier it sizes to
                    // its content unless the parent sets a minimum height.
                    Column(
                        verticalArrangement = Arrangement.SpaceBetween,
                        content = {
                            Text(item.title)
                            Text(item.description)
                        },
                    )
                    // Closes the trace section opened with the key for this branch, after both
                    // Text rows are emitted.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When the item compared equal and bit 7 was set, the previously composed
                    // column is kept as it is.
                    composer.skipToGroupEnd()
                }
            }
        }
        // Reached by cases 0 to 15 and by the else branch. Cases 16 to 28 return earlier, but with
        // the same Unit value.
        return Unit
    }
}
