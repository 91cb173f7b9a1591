package com

import com.ralnotra.compose.feature.consents.content.ConsentsSelectionContentKt
import com.ralnotra.presentation.consent.ConsentViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Callable reference of arity 1. The name and signature identify the target, so references to the
 * same function compare equal.
 */
class ConsentLinkPressedReference(
    @JvmField val viewModel: ConsentViewModel
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "onLinkPressed",
    "ConsentSelectionContent\$onLinkPressed(Lcom/ralnotra/presentation/consent/ConsentViewModel;Ljava/lang/String;)V",
    0
), (String) -> Unit
{
    override fun invoke(link: String)
    {
        // Forwards the link and the captured view model unchanged.
        ConsentsSelectionContentKt.`_access$ConsentSelectionContent$onLinkPressed`(viewModel, link)
    }
}
