package com.ralnotra.ordering.onboarding

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.ralnotra.mds.base.setNoneNavigationIcon
import com.ralnotra.ordering.R
import com.ralnotra.ordering.databinding.FragmentTemporaryClosedBinding
import com.ralnotra.ordering.utils.ViewBindingHolder
import mcdonalds.core.base.BaseMarketContextWrapperFragment
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription

@StabilityInferred(parameters = 0)
class TemporaryClosedFragment : BaseMarketContextWrapperFragment(), ViewBindingHolder<FragmentTemporaryClosedBinding> by ViewBindingHolder.ViewBindingHolderImpl() {
    /**
     * The container is not passed to inflate, so the view is created unattached. initBinding ties
     * the binding to this fragment and fills it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(FragmentTemporaryClosedBinding.inflate(layoutInflater), this as Fragment) { binding ->
            // The compiled SwitchLambda 9: the title without a navigation icon, the image hidden in landscape, the headline
            // (a heading) and the message.
            binding.toolbar.title = getString(R.string.order_temporarily_disabled_view_title)
            binding.toolbar.setNoneNavigationIcon()
            binding.image.isVisible = resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
            binding.headline.text = getString(R.string.order_temporarily_disabled_headline)
            binding.headline.setRoleDescription(Role.HEADING)
            binding.message.text = getString(R.string.order_temporarily_disabled_message)
        }
    }
}
