package com.ralnotra.ordering.phonenumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralnotra.compose.feature.phonenumber.PhoneNumberInputQASScreen
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasViewModel
import com.ralnotra.presentation.navigation.Navigation
import org.koin.android.ext.android.inject

/**
 * Bottom sheet of the delivery checkout that asks for the phone number: it hosts the phone number
 * screen, opens the country list for the phone code and hands the number back under [REQUEST_KEY].
 */
class PhoneNumberInputDialogComposeFragment : BottomSheetDialogFragment() {
    private val navigation: Navigation by inject()
    private val viewModel: DeliveryPhoneQasViewModel by inject()
    val routerDelegate = lazy { Router(this, R.id.phoneFieldBottomSheetDialogComposeFragment) }

    @Composable
    fun SetComposeView() {
        val params = remember {
            mutableStateOf(navigation.buildKmpRouteParams(
                RouteName.PhoneNumberQas,
                Route.PhoneNumberQas.Params(arguments?.getString("phoneNumber")),
            ))
        }
        PhoneNumberInputQASScreen(
            viewModel = viewModel,
            params = params.value,
            countryOptionNavigate = { countryCode ->
                // The country list's choice comes back as new route params, so the screen appears again with the chosen
                // code (the compiled SwitchingLambda 6 and SlotLambda 4).
                setFragmentResultListener(PhoneSelectCountryListComposeFragment.REQUEST_KEY) { _, result ->
                    result.getString(PhoneSelectCountryListComposeFragment.REQUEST_DATA_PHONE_NUMBER)?.let {
                        params.value = navigation.buildKmpRouteParams(RouteName.PhoneNumberQas, Route.PhoneNumberQas.Params(it))
                    }
                }
                routerDelegate.value.navigate(
                    PhoneNumberInputDialogComposeFragmentDirections
                        .actionPhoneFieldBottomSheetDialogComposeFragmentToPhoneSelectCountryListComposeFragment(countryCode)
                )
            },
            onPhoneNumberSubmitted = { phoneNumber ->
                setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_DATA to phoneNumber))
                dismiss()
            },
            onCancel = ::dismiss,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Ordering_BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { SetComposeView() }
        }

    companion object {
        const val REQUEST_KEY = "PhoneNumberInputDialogComposeFragment.key"
        const val REQUEST_DATA = "phoneNumber"
    }
}
