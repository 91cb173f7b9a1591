/*
 * Two fixed Compose lambdas selected by kind. Kind 0 takes navigation content arguments, casts
 * them, and only opens and closes a trace section, drawing nothing. Kind 1 draws the external-link
 * icon, passing on the given modifier and color with recomputed change flags.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import com.ralnotra.compose.ui.figmaexport.IcExternalLinkDefault32
import com.ralnotra.compose.ui.figmaexport.Icons

class ComposeLambda5(val kind: Int) : Function4<Any?, Any?, Any?, Any?, Unit> {

	companion object {
		/**
		 * Shared instances, so callers never need to build a new ComposeLambda5.
		 */
		val navigationInstance = ComposeLambda5(0)
		val iconInstance = ComposeLambda5(1)
	}

	override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Unit = when (kind) {
		0 -> {
			p1 as AnimatedContentScope
			p2 as NavBackStackEntry
			p3 as Composer
			(p4 as Int)
			if (isTraceInProgress()) {
				traceEventStart(
					127448943,
					p4,
					-1,
					"androidx.navigation.compose.ComposableSingletons${'$'}ComposeNavigatorKt.lambda${'$'}127448943.<anonymous> (ComposeNavigator.kt:61)"
				)
			}
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		}
		else -> {
			p1 as Modifier
			p2 as androidx.compose.ui.graphics.Color
			p3 as Composer
			(p4 as Int)
			var dirty = p4
			// Only when the caller left bits 1 and 2 of p4 clear is the modifier compared: changed
			// adds 4, unchanged adds 2. Bits 16 and 32 do the same for the color.
			if ((p4 and 6) == 0) {
				dirty = dirty or 6.let {
					if (p3.changed(p1 as Modifier)) 4 else 2
				}
			}
			if ((p4 and 48) == 0) {
				dirty = dirty or 48.let {
					if (p3.changed((p2 as androidx.compose.ui.graphics.Color).value.toLong())) 32 else 16
				}
			}
			// Starting with p4 128 and nothing changed, dirty is 146, the masked test is false,
			// and the icon is skipped. Starting with p4 0 and only the modifier changed, dirty is
			// 20 and the icon runs.
			if (p3.shouldExecute((dirty and 147) != 146, dirty and 1)) {
				if (isTraceInProgress()) {
					traceEventStart(
						652922833,
						dirty,
						-1,
						"com.ralnotra.compose.feature.more.ComposableSingletons${'$'}MoreScreenKt.lambda${'$'}652922833.<anonymous> (MoreScreen.kt:135)"
					)
				}
				// Flags move up six bits to follow the leading null. For dirty 20, the
				// last-but-one argument is 256 or 6 or 1024, which is 1286.
				Icons.IcExternalLinkDefault32(
					null,
					p1,
					p2,
					p3,
					(dirty shl 6 and 896) or 6 or (dirty shl 6 and 7168),
					1
				)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			} else {
				p3.skipToGroupEnd()
			}
		}
	}
}
