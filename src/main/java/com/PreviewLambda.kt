/*
 * Supplies preview content for many UI components from one callable class. PreviewLambda is built
 * with an index and, each time composition invokes it with a Composer and a change bitmask, runs
 * one of 29 numbered branches, or a fallback branch for any other index. Every branch follows the
 * same order: ask the composer whether to run, open a trace event if tracing is active, emit its
 * components with fixed sample data, close the trace event, or otherwise skip to the end of the
 * group. The index is the only state, so an instance shows the same branch for its whole life.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.HomeScreenLayout
import com.galsavik.ui.Instructions
import com.galsavik.ui.components.ItemGroup
import com.galsavik.ui.components.ItemGroupBottomButton
import com.galsavik.ui.components.ItemGroupBottomTextButton
import com.galsavik.ui.components.ItemGroupOrientation
import com.galsavik.ui.components.sampleItems
import com.galsavik.ui.components.layout.TitleBarActions
import com.galsavik.ui.customcomponents.Hero
import com.galsavik.ui.customcomponents.InAppEmptyError
import com.galsavik.ui.customcomponents.InAppEmptyErrorButton
import com.galsavik.ui.customcomponents.InAppEmptyErrorSize
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.figmacomponents.IllustrationWithText
import com.ralnotra.compose.ui.figmacomponents.InformationListItem
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcLanguageDefault32
import com.ralnotra.compose.ui.figmaexport.IcPointBalanceExpired16
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundTertiary
import com.ralnotra.gmao.design_assets.Assets
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

/**
 * Acts as a composable function value of the form (Composer, Int) -> Unit, so it can be passed
 * wherever such a lambda is expected. The index is read on every call and never changes. Values 0
 * to 28 pick a numbered preview, and any other value, negative ones included, falls through to the
 * else branch.
 */
class PreviewLambda(val index: Int) : Function2<Composer, Int, Unit> {
	/**
	 * changed is the caller's bitmask, and every branch reads only its low two bits. For example,
	 * changed = 2 gives 2 and 3 = 2, so the first shouldExecute argument is false and the flags
	 * argument is 2 and 1 = 0, which leaves the composer free to skip. changed = 0, 1 or 3 each
	 * give a first argument of true, so the body runs.
	 */
	override fun invoke(composer: Composer, changed: Int) {
		// The branch number is the only link between an instance and its content, so renumbering a
		// branch changes what every existing instance with that index shows.
		when (index) {
			0 -> {
				// When shouldExecute returns false, the else branch calls skipToGroupEnd instead
				// of running the body. The same test-and-skip pattern repeats in every branch
				// below.
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					// The start call is made only while a trace is being recorded. The integer key
					// and the name string identify the event, and the matching traceEventEnd below
					// is guarded by the same check.
					if (isTraceInProgress()) {
						traceEventStart(
							-1778630923, changed, -1,
							"com.galsavik.ui.customcomponents.ComposableSingletons\$HeroKt.lambda\$-1778630923.<anonymous> (Hero.kt:102)"
						)
					}
					// The empty label and a title whose two newline characters split it over three
					// lines are passed as they are. onButtonClick is a no-op, so tapping the
					// button changes nothing here.
					Hero(
						label = "",
						title = "Order fast.\nGet it fresh.\nReorder faster.",
						buttonText = "Learn more",
						image = "combo_meal",
						imageContentDescription = "Not logged in hero image",
						onButtonClick = {},
					)
					// Closed only after the content has been emitted, so the trace span covers the
					// whole emission. It is skipped along with the body when the composer skips.
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					// Skipping goes through skipToGroupEnd rather than a plain return, so the
					// composer's position stays aligned with the content recorded for this group.
					composer.skipToGroupEnd()
				}
			}

			1 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							253947648, changed, -1,
							"com.galsavik.ui.ComposableSingletons\$HomeScreenLayoutKt.lambda\$253947648.<anonymous> (HomeScreenLayout.kt:163)"
						)
					}
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			2 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							1144204308, changed, -1,
							"com.galsavik.home.homewall.ComposableSingletons\$HomeScreenLayoutKt.lambda\$1144204308.<anonymous> (HomeScreenLayout.kt:143)"
						)
					}
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			3 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							2131216543, changed, -1,
							"com.galsavik.ui.ComposableSingletons\$HomeScreenLayoutKt.lambda\$2131216543.<anonymous> (HomeScreenLayout.kt:165)"
						)
					}
					// Only top padding of Dimensions.l is applied here. The other three sides get
					// no padding from this modifier.
					Text(
						text = "i'm lovin' it",
						modifier = Modifier.padding(top = Dimensions.l),
						style = GalsaVikTypographyStyles.title32Bold
					)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			4 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							441608469, changed, -1,
							"com.galsavik.home.homewall.ComposableSingletons\$HomeScreenLayoutKt.lambda\$441608469.<anonymous> (HomeScreenLayout.kt:145)"
						)
					}
					// Same text, padding and style as branch 3. The two differ only in their trace
					// key and name.
					Text(
						text = "i'm lovin' it",
						modifier = Modifier.padding(top = Dimensions.l),
						style = GalsaVikTypographyStyles.title32Bold
					)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			5 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							-286481858, changed, -1,
							"com.galsavik.ui.ComposableSingletons\$HomeScreenLayoutKt.lambda\$-286481858.<anonymous> (HomeScreenLayout.kt:172)"
						)
					}
					// The label is joined from several literals with +. Each piece except the last
					// ends with a space so words do not run together across the joins, and the
					// last piece ends the sentence.
					Instructions(
						label = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. " +
						"Sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. " +
						"Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut " +
						"aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in " +
						"voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint " +
						"occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit " +
						"anim id est laborum.",
						title = "Instructions",
						gutter = true,
					)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			6 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							-260987370, changed, -1,
							"com.galsavik.home.homewall.ComposableSingletons\$HomeScreenLayoutKt.lambda\$-260987370.<anonymous> (HomeScreenLayout.kt:152)"
						)
					}
					// Unlike branches 3 and 4, Modifier.padding(Dimensions.l) pads all four sides,
					// and the style is the smaller title18Bold.
					Text(
						text = "Welcome to Example Diner!",
						modifier = Modifier.padding(Dimensions.l),
						style = GalsaVikTypographyStyles.title18Bold
					)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			// Combines the content of branches 3 and 5 inside a screen layout. The header is the
			// same large title text and the body is the same Instructions block, with a back
			// action, a checkmark action and an empty top slot.
			7 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							-1630457784, changed, -1,
							"com.galsavik.ui.ComposableSingletons\$HomeScreenLayoutKt.lambda\$-1630457784.<anonymous> (HomeScreenLayout.kt:158)"
						)
					}

					// The bare HomeScreenLayout resolves to the one imported from com.galsavik.ui.
					HomeScreenLayout(
						title = "",
						startAction = TitleBarActions.Action.Back("Back"),
						endAction = TitleBarActions.Action.Checkmark("Confirm"),
						topContent = {},
						headerContent = {
							Text(
								text = "i'm lovin' it",
								modifier = Modifier.padding(top = Dimensions.l),
								style = GalsaVikTypographyStyles.title32Bold
							)
						},
						content = {
							Instructions(
								label = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. " +
								"Sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. " +
								"Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut " +
								"aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in " +
								"voluptate velit esse cillum dolore eu fugiat nulla pariatur. Excepteur sint " +
								"occaecat cupidatat non proident, sunt in culpa qui officia deserunt mollit " +
								"anim id est laborum.",
								title = "Instructions",
								gutter = true,
							)
						},
					)

					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			// Mirrors branch 7 with the same title, actions and header, but calls the other
			// HomeScreenLayout and fills the body with the welcome text from branch 6 instead of
			// Instructions.
			8 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							12111308, changed, -1,
							"com.galsavik.home.homewall.ComposableSingletons\$HomeScreenLayoutKt.lambda\$12111308.<anonymous> (HomeScreenLayout.kt:138)"
						)
					}

					// The package prefix is required. The bare name is imported from
					// com.galsavik.ui, so dropping it would switch this preview to that other
					// layout, which takes the same arguments.
					com.galsavik.home.homewall.HomeScreenLayout(
						title = "",
						startAction = TitleBarActions.Action.Back("Back"),
						endAction = TitleBarActions.Action.Checkmark("Confirm"),
						topContent = {},
						headerContent = {
							Text(
								text = "i'm lovin' it",
								modifier = Modifier.padding(top = Dimensions.l),
								style = GalsaVikTypographyStyles.title32Bold
							)
						},
						content = {
							Text(
								text = "Welcome to Example Diner!",
								modifier = Modifier.padding(Dimensions.l),
								style = GalsaVikTypographyStyles.title18Bold
							)
						},
					)

					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			9 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							-1741874632, changed, -1,
							"com.ralnotra.gmao.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-1741874632.<anonymous> (IconShowcaseView.kt:51)"
						)
					}

					// A plain heading in the Material theme's titleLarge style. The explicit
					// fontWeight argument overrides the weight carried by that style, giving
					// SemiBold.
					Text(
						text = "Design Assets",
						style = MaterialTheme.typography.titleLarge,
						fontWeight = FontWeight.SemiBold,
					)

					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			10 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							-1718596555, changed, -1,
							"com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-1718596555.<anonymous> (IconShowcaseView.kt:51)"
						)
					}

					// Identical content to branch 9. Only the trace key and name differ.
					Text(
						text = "Design Assets",
						style = MaterialTheme.typography.titleLarge,
						fontWeight = FontWeight.SemiBold,
					)

					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			11 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							-320889448, changed, -1,
							"com.ralnotra.gmao.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-320889448.<anonymous> (IconShowcaseView.kt:63)"
						)
					}

					// ArrowBack comes from the AutoMirrored set, so in right-to-left layouts the
					// arrow is flipped. The tint is read from onSurface in the current Material
					// color scheme.
					Icon(
						imageVector = Icons.AutoMirrored.Filled.ArrowBack,
						contentDescription = "Back",
						tint = MaterialTheme.colorScheme.onSurface
					)

					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			12 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							-297611371, changed, -1,
							"com.ralnotra.gmal.design_assets.showcase.ComposableSingletons\$IconShowcaseViewKt.lambda\$-297611371.<anonymous> (IconShowcaseView.kt:63)"
						)
					}

					// Same back icon, description and tint as branch 11.
					Icon(
						imageVector = Icons.AutoMirrored.Filled.ArrowBack,
						contentDescription = "Back",
						tint = MaterialTheme.colorScheme.onSurface
					)

					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			13 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(2070370171, changed, -1, "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$IllustrationWithTextKt.lambda\$2070370171.<anonymous> (IllustrationWithText.kt:31)")
					}

					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			14 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(-1967615144, changed, -1, "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$IllustrationWithTextKt.lambda\$-1967615144.<anonymous> (IllustrationWithText.kt:97)")
					}

					// The package-qualified Icons receiver is needed because the bare name Icons
					// resolves to the Material icons object imported at the top.
					// foregroundTertiary() is called during composition, so the tint is whatever
					// it returns at that moment.
					com.ralnotra.compose.ui.figmaexport.Icons.IcPointBalanceExpired16(modifier = Modifier, tint = Colors.foregroundTertiary())

					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			15 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(-1691263423, changed, -1, "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$IllustrationWithTextKt.lambda\$-1691263423.<anonymous> (IllustrationWithText.kt:109)")
					}

					// Same icon and tint as branch 14, emitted on its own with no surrounding
					// layout.
					com.ralnotra.compose.ui.figmaexport.Icons.IcPointBalanceExpired16(modifier = Modifier, tint = Colors.foregroundTertiary())

					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			16 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(-2084262368, changed, -1, "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$IllustrationWithTextKt.lambda\$-2084262368.<anonymous> (IllustrationWithText.kt:121)")
					}

					// Same icon and tint as branches 14 and 15.
					com.ralnotra.compose.ui.figmaexport.Icons.IcPointBalanceExpired16(modifier = Modifier, tint = Colors.foregroundTertiary())

					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			17 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(-865233971, changed, -1, "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$IllustrationWithTextKt.lambda\$-865233971.<anonymous> (IllustrationWithText.kt:91)")
					}

					// The three calls cover title with description, title only, and description
					// only. Each passes the same icon as its trailing content, so only the text
					// arguments vary between them.
					IllustrationWithText(label = "", modifier = Modifier, title = "title", desc = "description") {
						com.ralnotra.compose.ui.figmaexport.Icons.IcPointBalanceExpired16(modifier = Modifier, tint = Colors.foregroundTertiary())
					}
					IllustrationWithText(label = "", modifier = Modifier, title = "title") {
						com.ralnotra.compose.ui.figmaexport.Icons.IcPointBalanceExpired16(modifier = Modifier, tint = Colors.foregroundTertiary())
					}
					IllustrationWithText(label = "", modifier = Modifier, desc = "description") {
						com.ralnotra.compose.ui.figmaexport.Icons.IcPointBalanceExpired16(modifier = Modifier, tint = Colors.foregroundTertiary())
					}

					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			18 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(1715567099, changed, -1,
							"com.galsavik.ui.customcomponents.ComposableSingletons\$InAppEmptyErrorKt.lambda\$1715567099.<anonymous> (InAppEmptyError.kt:287)"
						)
					}
					// All three buttons carry no-op handlers. size = Section is the only argument
					// that differs from branch 19.
					InAppEmptyError(
						label = "",
						title = "Title less than 2 lines at 100%",
						desc = "Body less than 3 lines",
						size = InAppEmptyErrorSize.Section,
						image = Assets.IllustrationsGallery.Restaurant,
						button1 = InAppEmptyErrorButton(name = "Required action", onClick = {}),
						button2 = InAppEmptyErrorButton(name = "Non-required action", onClick = {}),
						button3 = InAppEmptyErrorButton(name = "Learn more", onClick = {}),
					)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			19 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							-1295551096, changed, -1,
							"com.galsavik.ui.customcomponents.ComposableSingletons\$InAppEmptyErrorKt.lambda\$-1295551096.<anonymous> (InAppEmptyError.kt:318)"
						)
					}
					// Same arguments as branch 18 except size, which is FullPage here.
					InAppEmptyError(
						label = "",
						title = "Title less than 2 lines at 100%",
						desc = "Body less than 3 lines",
						size = InAppEmptyErrorSize.FullPage,
						image = Assets.IllustrationsGallery.Restaurant,
						button1 = InAppEmptyErrorButton(name = "Required action", onClick = {}),
						button2 = InAppEmptyErrorButton(name = "Non-required action", onClick = {}),
						button3 = InAppEmptyErrorButton(name = "Learn more", onClick = {}),
					)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			20 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(-1806283095, changed, -1, "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$InfoMessageKt.lambda\$-1806283095.<anonymous> (InfoMessage.kt:56)")
					}

					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			21 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(829728671, changed, -1, "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$InformationListItemKt.lambda\$829728671.<anonymous> (InformationListItem.kt:107)")
					}

					// Read once into a local, so every gap in this column uses the same value.
					val large = SpatialSystem.large
					// showVerticalSpacer receives the same value before each item, while the final
					// gap below builds its spacer directly instead.
					showVerticalSpacer(large)

					// Element with a long label
					InformationListItem(
						label = "",
						modifier = Modifier
							.fillMaxWidth()
							.wrapContentHeight(),
						title = "Some long label that should make things break for preview",
						desc = "Some long value",
					)

					// Each item here uses fillMaxWidth followed by wrapContentHeight. Width spans
					// the parent while height follows the content, so the long title above can
					// take as many lines as it needs.
					showVerticalSpacer(large)

					// Standard element
					InformationListItem(
						label = "",
						modifier = Modifier
							.fillMaxWidth()
							.wrapContentHeight(),
						title = "Some label for preview",
						desc = "Some long value",
					)

					// The last item leaves out desc, so that parameter takes its default value.
					showVerticalSpacer(large)

					// Element without value
					InformationListItem(
						label = "",
						modifier = Modifier
							.fillMaxWidth()
							.wrapContentHeight(),
						title = "Only label",
					)

					// Dp(large.value) treats the raw number as dp. For example, a value of 24
					// would give a 24.dp gap below the last item.
					VerticalSpacer(Dp(large.value))

					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			22 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(694599190, changed, -1,
							"com.galsavik.ui.components.ComposableSingletons\$InputTextKt.lambda\$694599190.<anonymous> (InputText.kt:315)"
						)
					}
					// CloseInCircle is turned into an icon with toIcon, tinted with the
					// medium-emphasis text color and sized by the icon24 dimension. The result is
					// emitted directly, with no wrapper.
					Assets.MonotoneIconsComponents.CloseInCircle
						.toIcon(
							color = GalsaVikColors.Text.Common.mediumEmphasis,
							modifier = Modifier.size(GalsaVikDynamicIconObject.icon24)
						)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			23 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							2135787948, changed, -1,
							"com.galsavik.ui.ComposableSingletons\$InstructionsKt.lambda\$2135787948.<anonymous>" +
							" (Instructions.kt:90)"
						)
					}
					// The three Instructions calls add one argument at a time: label only, then a
					// title, then a title with gutter = true. The \n in the label forces a break
					// after the first sentence, and the escaped quotes print literally.
					Instructions(
						label = "Create your Oversheet content as a separate component\n" +
						"Swap that component into the \"Contents\" property of your Oversheet " +
						"instance, and it will replace these instructions",
					)
					Instructions(
						label = "Create your Oversheet content as a separate component\n" +
						"Swap that component into the \"Contents\" property of your Oversheet " +
						"instance, and it will replace these instructions",
						title = "With Title",
					)
					Instructions(
						label = "Create your Oversheet content as a separate component\n" +
						"Swap that component into the \"Contents\" property of your Oversheet " +
						"instance, and it will replace these instructions",
						title = "With Page Gutter",
						gutter = true,
					)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			// Row orientation with Dimensions.m horizontal padding and a bottom button. The empty
			// trailing lambda fills the last parameter with no content.
			24 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							1772093973, changed, -1,
							"com.galsavik.ui.components.ComposableSingletons\$ItemGroupKt.lambda\$1772093973.<anonymous> (ItemGroup.kt:323)"
						)
					}
					// Row (with padding)
					ItemGroup(
						testTag = "example_row",
						items = sampleItems,
						orientation = ItemGroupOrientation.Row,
						onItemClicked = {},
						label = "Example Row (with padding)",
						onBackgroundClick = {},
						bottomButton = ItemGroupBottomButton(
							label = "View all specials",
							action = {},
						),
						horizontalPadding = Dimensions.m,
					) {}
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			// RowWide without horizontalPadding, and with a bottomTextButton in place of
			// bottomButton. Its icon is the Information asset.
			25 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							-699657976, changed, -1,
							"com.galsavik.ui.components.ComposableSingletons\$ItemGroupKt.lambda\$-699657976.<anonymous>" +
							" (ItemGroup.kt:350)"
						)
					}
					// Wide row without padding, includes bottom text button
					ItemGroup(
						testTag = "example_row_wide",
						items = sampleItems,
						orientation = ItemGroupOrientation.RowWide,
						onItemClicked = { },
						label = "Example Row Wide",
						onBackgroundClick = {},
						bottomTextButton = ItemGroupBottomTextButton(
							buttonTitle = "I am a text button",
							icon = Assets.MonotoneIconsComponents.Information,
							onClick = {}
						)
					) {}
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			// take(1) keeps only the first sample item. If sampleItems were empty it would return
			// an empty list rather than throw.
			26 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							701706608, changed, -1,
							"com.galsavik.ui.components.ComposableSingletons\$ItemGroupKt.lambda\$701706608.<anonymous>" +
							" (ItemGroup.kt:377)"
						)
					}
					// Row with single element
					ItemGroup(
						testTag = "example_row_single",
						label = "Example Row (single item)",
						items = sampleItems.take(1),
						orientation = ItemGroupOrientation.Row,
						onBackgroundClick = {},
						horizontalPadding = Dimensions.m,
						onItemClicked = {},
					) {}
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			// Column orientation with neither onBackgroundClick nor horizontalPadding, so both
			// take their defaults.
			27 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							954141647, changed, -1,
							"com.galsavik.ui.components.ComposableSingletons\$ItemGroupKt.lambda\$954141647.<anonymous>" +
							" (ItemGroup.kt:400)"
						)
					}
					// Column without padding
					ItemGroup(
						testTag = "example_column",
						label = "Example Column",
						items = sampleItems,
						orientation = ItemGroupOrientation.Column,
						onItemClicked = {},
						bottomButton = ItemGroupBottomButton(
							label = "View all cheeseburgers",
							action = {}
						)
					) {}
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			// The smallest ItemGroup call. It has no bottom button, padding or background handler,
			// so it relies on defaults for all of them.
			28 -> {
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							1998302658, changed, -1,
							"com.galsavik.ui.components.ComposableSingletons\$ItemGroupKt.lambda\$1998302658.<anonymous>" +
							" (ItemGroup.kt:425)"
						)
					}
					// Wide Column without padding
					ItemGroup(
						testTag = "example_column_wide",
						label = "Example Column Wide",
						items = sampleItems,
						orientation = ItemGroupOrientation.ColumnWide,
						onItemClicked = {},
					) {}
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			else -> {
				// Reached for any index outside 0 to 28, such as 29 or -1. It draws the language
				// icon tinted with the primary foreground color, using the qualified Icons
				// receiver for the same reason as branch 14.
				if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
					if (isTraceInProgress()) {
						traceEventStart(
							1152015858, changed, -1,
							"com.ralnotra.compose.feature.marketpicker.content.ComposableSingletons\$LanguagePickerButtonKt.lambda\$1152015858.<anonymous> (LanguagePickerButton.kt:52)"
						)
					}
					com.ralnotra.compose.ui.figmaexport.Icons.IcLanguageDefault32(
						tint = Colors.foregroundPrimary(),
					)
					if (isTraceInProgress()) {
						traceEventEnd()
					}
				} else {
					composer.skipToGroupEnd()
				}
			}
		}
	}
}
