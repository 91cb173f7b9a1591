package com

import com.ralnotra.presentation.consent.ConsentEvent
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
), (String) -> Any?
{
    override fun invoke(link: String)
    {
        // Runs the screen's local onLinkPressed: the link goes to the captured view model unchanged.
        viewModel.emit(ConsentEvent.ConsentLinkPressed(link))
    }
}
