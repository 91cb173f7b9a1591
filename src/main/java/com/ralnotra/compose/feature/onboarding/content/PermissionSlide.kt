/*
 * Draws one onboarding slide that asks for a permission, and maps an OnboardingPermissionSlide
 * model into the PermissionSlideData it draws, adding the slide's page position. A
 * ConstraintLayout stacks three pieces: a scrollable column with the headline, illustration and
 * links; an optional pagination row; and a button row pinned to the bottom. Taps on links are sent
 * to the view model as events, while the two buttons call the caller's callbacks. Every child gets
 * an idPath built from the caller's path plus this composable's name.
 */
package com.ralnotra.compose.feature.onboarding.content

import androidx.compose.foundation.background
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
import com.ralnotra.compose.ui.figmacomponents.Pagination
import com.ralnotra.compose.ui.figmacomponents.TextLink
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.ResourceMapper
import com.ralnotra.presentation.onboarding.OnboardingViewModel
import com.ralnotra.presentation.onboarding.models.OnboardingPermissionSlide
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
@Suppress("MagicNumber")
internal fun PermissionSlide(
    idPath: String,
    slide: PermissionSlideData,
    viewModel: OnboardingViewModel,
    onClick: () -> Unit,
    onNegativeClick: (Boolean) -> Unit,
) {
    // Name of this composable, taken from the enclosing method of a local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Base id for every child; links add their index to it, so the second shown link gets "$id/1".
    val id = "$idPath/$composableName"
    // With no image name this stays null and no resource lookup happens; the lookup reads
    // LocalContext, so it must run inside composition.
    val imageResId: Int? = slide.image?.let { ResourceMapper.fromString(it, LocalContext.current) }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth().fillMaxHeight()
            .background(Colors.backgroundSecondary()),
    ) {
        // The pagination ref is only bound when the pagination row is drawn.
        val (scrollableContent, pagination, buttons) = createRefs()

        Column(
            modifier = Modifier
                .background(Colors.backgroundSecondary())
                .constrainAs(scrollableContent) {
                    // With top and bottom linked and the height set to fillToConstraints, the
                    // column gets a bounded height between the top and the buttons, which
                    // verticalScroll needs to scroll inside that space.
                    top.linkTo(parent.top, margin = 0.dp)
                    bottom.linkTo(buttons.top, margin = 0.dp)
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HeadlineWithWideIllustration(
                idPath = id,
                illustration = {
                    DynamicIllustration(
                        idPath = id,
                        imageResId = imageResId,
                        lottieFileName = slide.lottie,
                    )
                },
                headline = slide.title,
                topLine = slide.text,
            )

            // Links with an empty url are dropped, and the whole links column is skipped when none
            // remain; indexes count only the kept links, so for links ["a", "", "c"] the ids end
            // in 0 and 1.
            val nonEmptyLinks = slide.links.filter { it.url.isNotEmpty() }
            if (nonEmptyLinks.isNotEmpty()) {
                Column(
                    modifier = Modifier.padding(
                        start = SpatialSystem.xxlarge.value.dp,
                        top = SpatialSystem.medium.value.dp,
                        end = SpatialSystem.xxlarge.value.dp,
                        bottom = 0.dp,
                    ),
                    verticalArrangement = Arrangement.spacedBy(SpatialSystem.large.value.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    nonEmptyLinks.forEachIndexed { idx, link ->
                        TextLink(
                            idPath = "$id/$idx",
                            label = link.text,
                            iconStart = {},
                            onClick = { viewModel.emit(OnboardingEvent.LinkPressed(link)) },
                        )
                    }
                }
            }

            // Blank space at the end of the scroll content; the pagination row also sits on the
            // top edge of the buttons, over the bottom of this column, so the space lets the last
            // content scroll clear of it.
            Spacer(Modifier.size(64.dp))
        }

        // Pagination is shown only for multi-page flows; with numberOfPages 1 or 0 nothing is
        // drawn there.
        if (slide.numberOfPages > 1) {
            Pagination(
                idPath = id,
                modifier = Modifier.constrainAs(pagination) {
                    start.linkTo(parent.start, margin = 0.dp)
                    end.linkTo(parent.end, margin = 0.dp)
                    bottom.linkTo(buttons.top, margin = 0.dp)
                },
                pageCount = slide.numberOfPages,
                currentPage = slide.pageNumber,
            )
        }

        // The positive label falls back to buttonLabel, then to an empty string. The negative
        // callback is always passed false.
        ButtonContainer(
            idPath = id,
            primaryText = (
                slide.positiveButtonLabel
                    ?: slide.buttonLabel
                    ?: ""
                ),
            secondaryText = slide.negativeButtonLabel,
            onPrimaryClick = onClick,
            onSecondaryClick = { onNegativeClick(false) },
            modifier = Modifier.constrainAs(buttons) {
                // Centred horizontally and fixed to the bottom edge, so the column and pagination
                // both sit above it.
                start.linkTo(parent.start, margin = 0.dp)
                end.linkTo(parent.end, margin = 0.dp)
                bottom.linkTo(parent.bottom, margin = 0.dp)
            },
        )
    }
}

/**
 * Copies every field of the model unchanged and adds the slide's position, which PermissionSlide
 * passes to Pagination as currentPage and pageCount.
 */
fun OnboardingPermissionSlide.toPermissionSlide(
    pageNumber: Int,
    numberOfPages: Int,
): PermissionSlideData {
    return PermissionSlideData(
        id = id,
        type = type,
        image = image,
        lottie = lottie,
        title = title,
        text = text,
        buttonLabel = buttonLabel,
        positiveButtonLabel = positiveButtonLabel,
        negativeButtonLabel = negativeButtonLabel,
        eyebrow = eyebrow,
        links = links,
        pageNumber = pageNumber,
        numberOfPages = numberOfPages,
    )
}
