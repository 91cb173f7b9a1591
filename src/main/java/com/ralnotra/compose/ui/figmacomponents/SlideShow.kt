/*
 * Converts three kinds of presentation slide into one common SlideShowSlideData and renders a list
 * of them as a horizontally paged slideshow. SlideShow owns the PagerState and draws one
 * SlideShowSlide per page. When there are at least two slides it overlays a Pagination row whose
 * previous and next buttons fade with the pager's ability to scroll each way. Button clicks clear
 * focus and then animate the pager by one page in a coroutine scope tied to the composition. Each
 * slide shows an illustration and headline, plus text links that report presses back through
 * linkPressed as a UrlLink.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.DynamicIllustration
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonInverted
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcChevronLeftDefault32
import com.ralnotra.compose.ui.figmaexport.IcChevronRightDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.ColorModeSelection
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.utils.ResourceMapper
import com.ralnotra.compose.ui.utils.extensions.animatedAlphaModifier
import com.ralnotra.core.models.UrlLink
import com.ralnotra.presentation.deals.models.DealsTutorialSlide
import com.ralnotra.presentation.onboarding.models.OnboardingInfoSlide
import com.ralnotra.presentation.registrationtutorial.models.RegistrationTutorialSlide
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.launch
import shared.utils.simplifyMethodName

/**
 * Onboarding slides keep their eyebrow, lottie and image, and every link is converted. Because id
 * and the image accessibility description are not passed here, they take whatever defaults
 * SlideShowSlideData declares.
 */
fun OnboardingInfoSlide.toSlideData(): SlideShowSlideData =
    SlideShowSlideData(
        title = title,
        text = text,
        eyebrow = eyebrow,
        lottie = lottie,
        image = image,
        links = links.map {
            Link(
                label = it.text,
                iconAccessibilityLabel = it.iconAccessibilityLabel,
                url = it.url
            )
        },
    )

/**
 * Deals slides map message to text and drop eyebrow and links. With links null, SlideShowSlide
 * ends up with an empty list and draws no link column.
 */
fun DealsTutorialSlide.toSlideData(): SlideShowSlideData =
    SlideShowSlideData(
        id = id,
        title = title,
        eyebrow = null,
        text = message,
        image = image,
        lottie = lottie,
        links = null
    )

/**
 * Registration slides are the only mapping here that passes an image accessibility description,
 * and they force lottie to null.
 */
fun RegistrationTutorialSlide.toSlideData(): SlideShowSlideData =
    SlideShowSlideData(
        id = null,
        title = title,
        eyebrow = null,
        text = text,
        image = image,
        accessibilityImageDescription = imageAccessibilityString,
        lottie = null,
        links = links.map {
            Link(
                label = it.text,
                iconAccessibilityLabel = it.iconAccessibilityLabel,
                url = it.url
            )
        },
    )

/**
 * Each page index is used directly as an index into slides. A caller passing its own state must
 * therefore keep that state's page count no larger than slides.size, or slides[it] throws.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SlideShow(
    idPath: String,
    modifier: Modifier,
    slides: List<SlideShowSlideData> = emptyList(),
    state: PagerState = rememberPagerState(pageCount = { slides.size }),
    linkPressed: (UrlLink) -> Unit,
    paginationLabel: String? = null,
    previousContentDescription: String? = null,
    nextContentDescription: String? = null,
) {
    // Name of the enclosing composable, appended to the id path for test tags
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Prefix for every test tag in this slideshow. For example, idPath "home" and a simplified
    // name of "SlideShow" give "home/SlideShow". If reflection finds no enclosing method, the name
    // part is empty.
    val id = "$idPath/$composableName"

    val scope = rememberCoroutineScope()
    // Each button's alpha follows the pager's scroll ability in that direction. The buttons stay
    // composed at the ends and only fade.
    val previousButtonAlpha = state.canScrollBackward.animatedAlphaModifier(
        animationLabel = "previous button alpha animation"
    )
    val nextButtonAlpha = state.canScrollForward.animatedAlphaModifier(
        animationLabel = "next button alpha animation"
    )
    // Keeps the page handed to Pagination a valid slide index. With 3 slides, a reported page of 5
    // becomes 2. With no slides the upper bound is maxOf(-1, 0) = 0, so the value is 0.
    val currentPage = state.currentPage.coerceIn(minimumValue = 0, maximumValue = maxOf(slides.size - 1, 0))
    val focusManager = LocalFocusManager.current
    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) {
            },
        contentAlignment = Alignment.TopStart
    ) {
        HorizontalPager(
            state = state,
            modifier = Modifier
                .testTag("$id/HorizontalPager")
                .fillMaxSize()
                .semantics(mergeDescendants = true) {
                },
            verticalAlignment = Alignment.Top,
            userScrollEnabled = true
        ) {
            // it is the page index. It also forms the page's tag, for example "home/SlideShow/2".
            SlideShowSlide(
                idPath = "$id/$it",
                modifier = Modifier
                    .fillMaxSize(),
                slideShowSlideData = slides[it],
                linkPressed = linkPressed,
            )
        }

        // With zero or one slide there is nothing to page through, so the pagination and arrow
        // buttons are not composed.
        if (slides.size > 1) {
            Pagination(
                currentPage = currentPage,
                modifier = Modifier
                    .padding(bottom = SpatialSystem.medium.value.dp)
                    .align(Alignment.BottomCenter),
                idPath = idPath,
                pageCount = state.pageCount,
                label = paginationLabel,
                header = {
                    RoundIconButtonInverted(
                        idPath = "$id/previousButton",
                        modifier = previousButtonAlpha,
                        onClick = {
                            focusManager.clearFocus()
                            scope.launch { state.animateScrollToPage(state.currentPage - 1) }
                        },
                    ) {
                        Icons.IcChevronLeftDefault32(
                            contentDescription = previousContentDescription,
                            modifier = Modifier.fillMaxSize(),
                            tint = Colors.foregroundPrimary(ColorModeSelection.INVERTED),
                        )
                    }
                },
                footer = {
                    RoundIconButtonInverted(
                        idPath = "$id/nextButton",
                        modifier = nextButtonAlpha,
                        onClick = {
                            focusManager.clearFocus()
                            scope.launch { state.animateScrollToPage(state.currentPage + 1) }
                        },
                    ) {
                        Icons.IcChevronRightDefault32(
                            contentDescription = nextContentDescription,
                            modifier = Modifier.fillMaxSize(),
                            tint = Colors.foregroundPrimary(ColorModeSelection.INVERTED),
                        )
                    }
                }
            )
        }
    }
}

/**
 * Renders one page as a vertically scrolling column: a headline with illustration first, then an
 * optional column of links. Link presses are forwarded to linkPressed with a freshly built
 * UrlLink.
 */
@Composable
fun SlideShowSlide(
    idPath: String,
    modifier: Modifier = Modifier,
    slideShowSlideData: SlideShowSlideData,
    linkPressed: (UrlLink) -> Unit,
) {
    // Name of the enclosing composable, appended to the id path for test tags
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val id = "$idPath/$composableName"

    val imageName = slideShowSlideData.image ?: ""
    val lottie = slideShowSlideData.lottie

    // ResourceMapper resolves the image name against the current Context. The result goes to
    // DynamicIllustration together with the lottie file name.
    val imageRes = ResourceMapper.fromString(imageName, LocalContext.current)
    // Links with an empty url are dropped, and a null list becomes empty, which suppresses the
    // link column. For example, three links where one has an empty url produce two TextLinks,
    // tagged with indices 0 and 1.
    val links = slideShowSlideData.links?.filter { it.url.isNotEmpty() } ?: emptyList()
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 64.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title becomes the headline and text becomes the top line. The eyebrow field is not
        // shown by this composable.
        HeadlineWithWideIllustration(
            idPath = id,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .semantics { },
            illustration = {
                DynamicIllustration(
                    idPath = id,
                    lottieFileName = lottie,
                    imageResId = imageRes,
                    contentDescription = slideShowSlideData.accessibilityImageDescription,
                )
            },
            headline = slideShowSlideData.title,
            topLine = slideShowSlideData.text,
        )

        if (links.isNotEmpty()) {
            Column(
                modifier = Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    top = SpatialSystem.medium.value.dp
                ),
                verticalArrangement = Arrangement.spacedBy(SpatialSystem.large.value.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The index is appended to the tag, so links with the same label still get
                // distinct tags.
                links.forEachIndexed { index, link ->
                    TextLink(
                        label = link.label,
                        modifier = Modifier,
                        iconStart = {},
                        onClick = { linkPressed(UrlLink(link.label, link.iconAccessibilityLabel, link.url)) },
                        idPath = "$id/$index",
                    )
                }
            }
        }
    }
}
