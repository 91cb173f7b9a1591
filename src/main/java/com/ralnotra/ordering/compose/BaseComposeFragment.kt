/*
 * Base fragment whose view is a ComposeView rendering the subclass's SetComposeView. The
 * composition is disposed when the view tree's lifecycle is destroyed, so it lives with the
 * fragment's view rather than the fragment. Subclasses must also supply onNavigationBack, which
 * this class never calls.
 */
package com.ralnotra.ordering.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

abstract class BaseComposeFragment : Fragment() {

    @Composable
    abstract fun SetComposeView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent { SetComposeView() }
    }

    abstract fun onNavigationBack()
}
