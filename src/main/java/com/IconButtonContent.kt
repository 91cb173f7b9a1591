/*
 * Draws a clickable icon chosen by type. Type 0 gives a Material 3 IconButton showing
 * ic_clear_root, and any other value gives the QR code icon, which is clipped to rounded corners
 * and made clickable with a ripple. Both branches use the caller's interaction source and click
 * handler. Both also put imagedescription into semantics as the content description.
 */
package com

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IcQrCodeDefault32
import com.ralnotra.compose.ui.utils.extensions.onClick
import com.telnevel.figma.tokens.android.tokens.CornerRadius

@Composable
internal fun IconButtonContent(
    type: Int,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
    imagedescription: String,
) {
    when (type) {
        0 -> {
            IconButton(
                onClick = onClick,
                modifier = Modifier.semantics { contentDescription = imagedescription },
                interactionSource = interactionSource
            ) {
                // The description is null here because the IconButton's semantics already carry
                // imagedescription, so the icon adds no second description.
                Icon(imageVector = ic_clear_root, contentDescription = null)
            }
        }

        else -> {

            // clip comes before onClick, so the ripple is drawn inside the rounded shape, whose
            // radius comes from CornerRadius.s.
            Icons.IcQrCodeDefault32(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(Dp(CornerRadius.s.value)))
                    .onClick(
                        interactionSource = interactionSource,
                        indication = ripple(),
                        onClick = onClick
                    )
                    .semantics {
                        contentDescription = imagedescription
                    }
            )
        }
    }

}
