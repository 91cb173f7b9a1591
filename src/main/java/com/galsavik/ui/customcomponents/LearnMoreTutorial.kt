/*
 * Draws tutorial sections as a vertical list in which each section shows a numbered gold badge, a
 * title and description, and then an illustration. LearnMoreTutorial walks the list and hands each
 * entry to TutorialSectionItem, which stacks SectionTextContent (with NumberBadge) above a
 * fixed-height illustration box. Test tags are built as a path: idPath, then the enclosing
 * composable's name, then "section/<index>", then "illustration". Illustration height, width
 * fraction, alignment and the gap above it are each given as a portrait/landscape pair to
 * dynamicOrientationValue.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.AppImage
import com.galsavik.ui.AppImageSource
import com.galsavik.ui.dynamicOrientationValue
import com.ralnotra.presentation.c3orderwalltutorial.models.TutorialSection

import shared.utils.simplifyMethodName

/**
 * These sizes are shared by every section. The badge has a fixed 68dp size, so it does not grow
 * with the digits it shows.
 */
private val numberBadgeSize = 68.dp
private val sectionSpacing = Dimensions.xs
private val illustrationHeightPortrait = 200.dp
private val illustrationHeightLandscape = 220.dp

/** Renders the tutorial sections as a vertical list of numbered text blocks with illustrations. */
@Composable
public fun LearnMoreTutorial(
    idPath: String,
    sections: List<TutorialSection>,
    modifier: Modifier = Modifier,
) {
    // Name of the enclosing composable, used to build the test tag.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // If the enclosing method name cannot be read, orEmpty() still yields a tag, "idPath/" with a
    // trailing slash, so the tag is never null.
    val contentTag = "$idPath/${composableName.orEmpty()}"
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(contentTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The index is zero-based, so it is used as-is in the tag but shifted by one for display.
        // The third section gets tag ".../section/2" and badge "3". An empty list produces an
        // empty column.
        sections.forEachIndexed { index, section ->
            val sectionTag = "$contentTag/section/$index"
            TutorialSectionItem(
                sectionTag = sectionTag,
                sectionNumber = index + 1,
                section = section,
            )

            // Spacers go only between sections: three sections get two spacers, and a single
            // section gets none.
            if (index < sections.lastIndex) {
                Spacer(Modifier.height(sectionSpacing))
            }
        }
    }
}

/**
 * Each section's layout is chosen once per composition from the current orientation; the four
 * values below are read together so that they stay consistent.
 */
@Composable
private fun TutorialSectionItem(
    sectionTag: String,
    sectionNumber: Int,
    section: TutorialSection,
) {
    val illustrationHeight = dynamicOrientationValue(
        portrait = illustrationHeightPortrait,
        landscape = illustrationHeightLandscape,
    )

    val illustrationWidthFraction = dynamicOrientationValue(
        portrait = 0.84f,
        landscape = 0.5f,
    )
    val illustrationAlignment = dynamicOrientationValue(
        portrait = Alignment.CenterEnd,
        landscape = Alignment.Center,
    )
    // These arguments are passed by position rather than by name, so this line depends on the
    // order of dynamicOrientationValue's parameters.
    val contentSpacerHeight = dynamicOrientationValue(0.dp, Dimensions.s)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(sectionTag),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTextContent(sectionNumber = sectionNumber, section = section)

        Spacer(Modifier.height(contentSpacerHeight))

        // The box has a fixed height, while the image is square (aspectRatio 1f) with its width
        // set as a fraction of the box width. The square can therefore be larger than the box, and
        // clipToBounds keeps any overflow from drawing over neighbouring sections.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(illustrationHeight)
                .clipToBounds(),
            contentAlignment = illustrationAlignment,
        ) {
            AppImage(
                "$sectionTag/illustration",
                source = AppImageSource.Local(section.illustrationName),
                modifier = Modifier
                    .fillMaxWidth(illustrationWidthFraction)
                    .aspectRatio(1f),
                scale = ContentScale.Fit,
            )
        }
    }
}

@Composable
private fun SectionTextContent(sectionNumber: Int, section: TutorialSection, modifier: Modifier = Modifier) {
    // The badge is placed first, so the text column draws over it. Offset moves the badge without
    // changing its layout slot, so the column's start and top padding are what reserve room beside
    // it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        NumberBadge(sectionNumber.toString(), Modifier.offset(Dimensions.xs, Dimensions.l))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Dimensions.xl, top = Dimensions.l),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title's extra top padding adds to the column's top padding, pushing the title
            // below the badge's offset top edge.
            Text(
                text = section.title,
                style = GalsaVikTypographyStyles.title32Bold,
                modifier = Modifier
                    .padding(end = Dimensions.xl, top = Dimensions.xxl)
                    .semantics { testTagsAsResourceId = true },
            )

            Text(
                text = section.sectionDescription,
                style = GalsaVikTypographyStyles.body14Regular,
                modifier = Modifier.padding(end = Dimensions.xl),
            )
        }
    }
}

@Composable
private fun NumberBadge(number: String, modifier: Modifier) {
    Box(
        modifier = modifier
            .size(numberBadgeSize)
            .background(GalsaVikColors.Fill.Badge.brandGold, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The number is centred on both axes inside the fixed circle, and its colour overrides the
        // shared title style.
        Text(
            text = number,
            style = GalsaVikTypographyStyles.title32Bold.copy(color = GalsaVikColors.Text.Constant.light),
            textAlign = TextAlign.Center,
        )
    }
}
