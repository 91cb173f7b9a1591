package com.galsavik.ui.subcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.Radius

import shared.utils.simplifyMethodName

/**
 * 리스트 아이템 — [content] 를 탭 가능한 행으로 감싼다.
 *
 * - [enabled] 기본 true 는 행을 rounded 로 자르고 interactive 레이어 배경과 패딩을 적용한다.
 * - [enabled] false 는 rounded 와 패딩 없이 배경과 클릭만 적용한다.
 * - [onClick] 이 null 이면 클릭이 비활성화된다.
 */
@Composable
public fun ListTappableItem(
    modifier: Modifier = Modifier,
    idPath: String,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    /** true 면 행 좌우·세로 패딩이 넓고, false 면 압축된다 ([enabled] 가 true 일 때만 적용). */
    spacious: Boolean = true,
    content: @Composable () -> Unit
) {
    // The anonymous object's enclosing JVM method is this function, so the tag suffix comes from
    // its own name. If that lookup returns null, the suffix is empty and the tag ends in "/".
    val fullName = object {}.javaClass.enclosingMethod?.name
        ?.simplifyMethodName()
        ?: ""

    val mod = modifier
        .fillMaxWidth()
        .testTag("$idPath/$fullName")
        .semantics(mergeDescendants = true) {}
        .then(
            if (enabled) {
                // Clip comes first so the background and click ripple follow the rounded corners.
                // Padding comes after clickable, so the padded area is still tappable.
                Modifier
                    .clip(RoundedCornerShape(Radius.m))
                    .background(GalsaVikColors.Fill.Surface.interactiveLayer)
                    .clickable(enabled = onClick != null) { onClick?.invoke() }
                    .padding(
                        horizontal = if (spacious) Dimensions.l else Dimensions.xs,
                        vertical = if (spacious) Dimensions.m else Dimensions.xxs
                    )
            } else {
                // enabled false does not block clicks. Only a null onClick does.
                Modifier
                    .background(GalsaVikColors.Fill.Surface.interactiveLayer)
                    .clickable(enabled = onClick != null) { onClick?.invoke() }
            }
        )

    Box(
        modifier = mod,
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
