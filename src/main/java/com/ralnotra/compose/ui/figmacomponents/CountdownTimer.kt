/*
 * Shows a countdown to a target instant, plus a digit that animates when its text changes.
 * CountdownTimer reads the system clock once a second into state. Each change recomposes it,
 * recomputing days, hours, minutes and seconds with getTime and passing them, with a width-based
 * scale, to CountdownTimerContent. AnimatedNumber slides and fades from the old text to the new
 * one. Both build a test tag by joining idPath with the name of the enclosing function.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.CountdownAnimationContent
import com.CountdownTimerContent
import com.PathJoiner
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.uiPaletteGold400
import com.ralnotra.compose.ui.utils.TimeUnit
import com.ralnotra.compose.ui.utils.getTime
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import kotlin.time.Clock
import kotlin.time.Instant

import kotlinx.coroutines.delay

import shared.utils.simplifyMethodName

@Composable
fun CountdownTimer(
  idPath: String,
  modifier: Modifier = Modifier,
  instant: Instant,
  color: Color? = null,
  showDays: Boolean? = null,
  showHours: Boolean? = null,
  showMinutes: Boolean? = null,
  showSeconds: Boolean? = null,
  width: Dp? = null
) {
  // The anonymous object's class is declared inside this function, so enclosingMethod gives the
  // function's JVM name. If that lookup returns null, the name becomes an empty string.
  val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
  val componentName: String = PathJoiner.join(idPath, "/", composableName)

  // Sizes are scaled against a 375 dp reference width.
  val baseWidth = 375.dp
  // An explicit width takes priority over the device's screen width.
  val screenWidth = width ?: LocalConfiguration.current.screenWidthDp.dp
  // Dividing Dp by Dp gives a plain Float. For example, 750.dp gives a ratio of 2.0 and a 375 dp
  // screen gives 1.0.
  val ratio = screenWidth / baseWidth

  val heightReference = 38.dp
  val numberWidth = 44.dp
  val gapReference = SpatialSystem.xxlarge.value.dp
  val resolvedColor = color ?: Colors.uiPaletteGold400()
  // Each unit is shown unless its flag is explicitly false, so null counts as visible.
  val daysVisible = showDays ?: true
  val hoursVisible = showHours ?: true
  val minutesVisible = showMinutes ?: true
  val secondsVisible = showSeconds ?: true
  // remember keeps this value across recompositions. Assigning it in the loop below triggers a
  // recomposition, which recomputes the four time values.
  var currentTime by remember {
    mutableStateOf(Clock.System.now())
  }
  val days = getTime(currentTime, instant, TimeUnit.DAYS)
  val hours = getTime(currentTime, instant, TimeUnit.HOURS)
  val minutes = getTime(currentTime, instant, TimeUnit.MINUTES)
  val seconds = getTime(currentTime, instant, TimeUnit.SECONDS)

  // Keyed on Unit, the effect starts once when the composable enters composition and is cancelled
  // when it leaves. That cancellation is the only way out of the endless loop.
  LaunchedEffect(Unit) {
    // Actualiza la hora actual cada segundo.
    while (true) {
      delay(1000L)
      currentTime = Clock.System.now()
    }
  }
  // Los relojes se mantienen en LTR incluso si la app está en RTL.
  CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
    CountdownTimerContent(
      modifier = modifier,
      spacing = gapReference,
      tag = componentName,
      endTime = instant,
      scale = ratio,
      showDays = daysVisible,
      digitHeight = heightReference,
      digitWidth = numberWidth,
      days = days,
      textColor = resolvedColor,
      showHours = hoursVisible,
      hours = hours,
      showMinutes = minutesVisible,
      minutes = minutes,
      showSeconds = secondsVisible,
      seconds = seconds
    )
  }
}

@Composable
fun AnimatedNumber(
  idPath: String,
  modifier: Modifier,
  text: String,
  color: Color
) {
  val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
  val componentName = PathJoiner.join(idPath, "/", composableName)

  Column(
    modifier = modifier
      .testTag(componentName)
      .graphicsLayer {
        // The layer clips its drawing to the node's bounds.
        clip = true
      }
      .drawWithContent {
        // Only the top edge is moved, to 64 px above the node. The other edges keep their
        // defaults, which match the node's size.
        clipRect(
          top = -64f
        ) {
          this@drawWithContent.drawContent()
        }
      },
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // A transition runs only when text differs from the current value. The new text comes in from
    // one full height below while the old text leaves upward by its full height, and both fade.
    AnimatedContent(
      text,
      transitionSpec = {
        (slideInVertically { height -> height } + fadeIn()) togetherWith
          (slideOutVertically { height -> -height } + fadeOut())
      },
      label = "Countdown animation"
    ) {
      // it is the text value for this content slot, either outgoing or incoming. The tag passed
      // here is the joined component name, not idPath.
      CountdownAnimationContent(
        componentName = componentName,
        text = it,
        color = color
      )
    }
  }
}
