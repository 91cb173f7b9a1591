package com.ralnotra.ordering.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.SwitchLambda
import com.ralnotra.ordering.databinding.FragmentTemporaryClosedBinding
import com.ralnotra.ordering.utils.ViewBindingHolder
import mcdonalds.core.base.BaseMarketContextWrapperFragment

@StabilityInferred(parameters = 0)
class TemporaryClosedFragment : BaseMarketContextWrapperFragment(), ViewBindingHolder<FragmentTemporaryClosedBinding> by ViewBindingHolder.ViewBindingHolderImpl() {
    /**
     * The container is not passed to inflate, so the view is created unattached. initBinding ties
     * the binding to this fragment and is given SwitchLambda(this, 9).
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(FragmentTemporaryClosedBinding.inflate(layoutInflater), this as Fragment, SwitchLambda(this, 9))
    }
}
