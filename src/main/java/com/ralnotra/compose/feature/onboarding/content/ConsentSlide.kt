/*
 * Renders one onboarding consent page as a full-height constraint layout. A scrollable column
 * holds the headline with its illustration, any links that have a url and an optional partners
 * button, above a button bar pinned to the bottom. Page dots are shown only when there is more
 * than one page. Link and partners taps reach the view model as events, while the two bottom
 * buttons report the choice through consentAccepted with true or false. The extension at the end
 * builds the display data from a domain slide plus its position in the flow.
 */
package com.ralnotra.compose.feature.onboarding.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ralnotra.presentation.onboarding.OnboardingEvent
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.DynamicIllustration
import com.ralnotra.compose.ui.figmacomponents.HeadlineWithWideIllustration
import com.ralnotra.compose.ui.figmacomponents.LinkIcon
import com.ralnotra.compose.ui.figmacomponents.Pagination
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingExtraSmallSecondary
import com.ralnotra.compose.ui.utils.ResourceMapper
import com.ralnotra.presentation.onboarding.OnboardingViewModel
import com.ralnotra.presentation.onboarding.models.OnboardingConsentSlide
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

@Composable
internal fun ConsentSlide(
    idPath: String,
    slide: ConsentSlideData,
    viewModel: OnboardingViewModel,
    consentAccepted: (Boolean) -> Unit,
) {
    // Name of this composable, appended to the id path of its children
    val composableName = object {}::class.java.enclosingMethod?.name?.let { simplifyMethodName(it) }.orEmpty()
    // Every child receives this path. For example, idPath "a" and a simplified name "b" give
    // "a/b".
    val path = "$idPath/$composableName"

    val title = slide.title
    val text = slide.text
    val imageResourceName = slide.image
    val lottie = slide.lottie
    val links = slide.links
    val negativeButtonLabel = slide.negativeButtonLabel
    val positiveButtonLabel = slide.positiveButtonLabel
    val pageNumber = slide.pageNumber
    val numberOfPages = slide.numberOfPages
    // The image name is resolved to a resource id with the current context. A null image name
    // gives a null id, which is passed as is to DynamicIllustration alongside the lottie name.
    val imageAsResourceId = imageResourceName?.let { ResourceMapper.fromString(it, LocalContext.current) }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        // Pagination only receives constraints when more than one page exists.
        val (scrollContainer, buttonContainer, pagination) = createRefs()
        Column(
            Modifier
                .constrainAs(scrollContainer) {
                    top.linkTo(parent.top)
                    bottom.linkTo(buttonContainer.top)
                    // fillToConstraints sizes the column to the exact gap between the parent top
                    // and the button bar. Long content then scrolls inside that gap instead of
                    // running under the buttons.
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeadlineWithWideIllustration(
                idPath = path,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                illustration = {
                    DynamicIllustration(
                        idPath = path,
                        imageResId = imageAsResourceId,
                        lottieFileName = lottie,
                    )
                },
                headline = title,
                topLine = text,
            )
            // Links with an empty url are dropped before indexing. Each TextLink id therefore
            // counts only the kept links: for urls ["x", "", "z"], the link with "z" gets index 1.
            val clickableLinks = links.filter { it.url.isNotEmpty() }
            if (clickableLinks.isNotEmpty()) {
                Column(
                    modifier = Modifier.padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        end = SpatialSystem.xxlarge.value.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    clickableLinks.forEachIndexed { index, link ->
                        TextLink(
                            idPath = "$path/$index",
                            label = link.text,
                            modifier = Modifier,
                            iconStart = { LinkIcon() },
                            onClick = { viewModel.emit(OnboardingEvent.LinkPressed(link)) }
                        )
                    }
                }
            }
            // The partners button needs both the flag and a non-null label. A true flag with null
            // text renders nothing.
            if (slide.showListOfPartnersButton) {
                slide.partnersListButtonText?.let {
                    FloatingExtraSmallSecondary(
                        idPath = path,
                        modifier = Modifier.padding(
                            start = SpatialSystem.xxlarge.value.dp,
                            end = SpatialSystem.xxlarge.value.dp,
                            top = SpatialSystem.large.value.dp
                        ),
                        label = it,
                        onClick = { viewModel.emit(OnboardingEvent.ListOfPartnersPressed) }
                    )
                }
            }
            Spacer(modifier = Modifier.size(64.dp))
        }
        // A single-page flow shows no pagination. pageNumber and numberOfPages are passed through
        // without range checks.
        if (numberOfPages > 1) {
            Pagination(
                idPath = path,
                modifier = Modifier.constrainAs(pagination) {
                    // The pagination top is aligned with the button bar's top, so it sits over the
                    // bar's upper edge rather than above it.
                    top.linkTo(buttonContainer.top)
                },
                pageCount = numberOfPages,
                currentPage = pageNumber
            )
        }
        // The positive label drives the primary button and reports true. The negative label drives
        // the secondary button and reports false.
        ButtonContainer(
            idPath = path,
            primaryText = positiveButtonLabel,
            secondaryText = negativeButtonLabel,
            onPrimaryClick = { consentAccepted(true) },
            onSecondaryClick = { consentAccepted(false) },
            modifier = Modifier.constrainAs(buttonContainer) {
                // Only the bottom is constrained, so the bar keeps its measured height, and its
                // top bounds the scroll column.
                bottom.linkTo(parent.bottom)
            }
        )
    }
}

/**
 * Copies the slide's fields unchanged into ConsentSlideData and adds the page number and page
 * count supplied by the caller.
 */
fun OnboardingConsentSlide.toConsentSlideData(
    pageNumber: Int,
    numberOfPages: Int,
) =
    ConsentSlideData(
        id = id,
        type = type,
        image = image,
        lottie = lottie,
        title = title,
        text = text,
        positiveButtonLabel = positiveButtonLabel,
        negativeButtonLabel = negativeButtonLabel,
        links = links,
        pageNumber = pageNumber,
        numberOfPages = numberOfPages,
        showListOfPartnersButton = showListOfPartnersButton,
        partnersListButtonText = partnersListButtonText
    )
