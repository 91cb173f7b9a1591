/*
 * Semantics block for a deal image. When isNotNullOrEmpty holds for the image description, the
 * image is announced with the Image role and that text. Otherwise it is marked invisible to the
 * user.
 */
package com

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.presentation.dealsdetails.DealsDetailsState

class DealImageSemantics(private val deal: DealsDetailsState.DealDetails) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        val imageDescription = deal.imageDescription
        if (imageDescription.isNotNullOrEmpty()) {
            var text = deal.imageDescription
            // contentDescription needs a non-null String, so a null read here falls back to empty
            // text.
            if (text == null) {
                text = ""
            }
            semantics.contentDescription = text
            semantics.role = Role.Image
        } else {
            semantics.invisibleToUser()
        }
    }
}
