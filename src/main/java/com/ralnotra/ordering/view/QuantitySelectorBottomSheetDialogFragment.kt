package com.ralnotra.ordering.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.AppLoggers
import com.Bag
import com.CallbackObserver
import com.CheckoutPresenter
import com.DerivedStream
import com.ExceptionUtils
import com.InfoBottomSheetBinding
import com.KoinComponent
import com.LifecycleUtils
import com.NavigationArgsLazy
import com.QuantitySelectorViewModel
import com.RemoteStrings
import com.RxStream
import com.ScopeConverters
import com.ScopedObserver
import com.StreamDefaults
import com.TextStyle
import com.UiSchedulers
import com.ViewFinder
import com.applyStyle
import com.remoteStringOrNull
import com.ralnotra.mds.view.AccessibleNumberPicker
import com.ralnotra.ordering.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

/**
 * A bottom sheet for choosing a quantity. Confirm writes the picker value to the activity-scoped
 * presenter and closes the sheet.
 */
class QuantitySelectorBottomSheetDialogFragment : BottomSheetDialogFragment(),
    KoinComponent {

    var bag                         : Bag? = null
    private val remoteString        : RemoteStrings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<RemoteStrings>()
    }
    private val viewModel           : QuantitySelectorViewModel by NavigationArgsLazy(QuantitySelectorViewModel::class) {
        requireArguments()
    }
    /**
     * The presenter comes from the activity's ViewModelProvider, so it is shared with the host
     * activity. It is created on first access.
     */
    private val bagViewModel        : CheckoutPresenter by run {
        val ownerProducer = { requireActivity() }
        lazy(LazyThreadSafetyMode.NONE) {
            ViewModelProvider(ownerProducer()).get(CheckoutPresenter::class.java)
        }
    }

    /**
     * This stays Int.MAX_VALUE until the first limit arrives. Until then remainingSpace is huge,
     * so the warning stays hidden.
     */
    private var maxQuantity         = Int.MAX_VALUE
    private var binding             : InfoBottomSheetBinding? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Ordering_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater                    : LayoutInflater,
        container                   : ViewGroup?,
        savedInstanceState          : Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_quantity_selector_bottom_sheet, container, false)
        // Every child view of the layout is required; a missing one is reported by its resource name.
        var missingId = R.id.confirmButton
        val confirmButton = ViewFinder.findChildViewById(missingId, root) as MaterialButton?
        if (confirmButton != null) {
            missingId = R.id.icon
            if ((ViewFinder.findChildViewById(missingId, root) as AppCompatImageView?) != null) {
                missingId = R.id.numberPicker
                val numberPicker = ViewFinder.findChildViewById(missingId, root) as AccessibleNumberPicker?
                if (numberPicker != null) {
                    missingId = R.id.title
                    val title = ViewFinder.findChildViewById(missingId, root) as AppCompatTextView?
                    if (title != null) {
                        missingId = R.id.warning
                        val warning = ViewFinder.findChildViewById(missingId, root) as ConstraintLayout?
                        if (warning != null) {
                            missingId = R.id.warningText
                            val warningText = ViewFinder.findChildViewById(missingId, root) as AppCompatTextView?
                            if (warningText != null) {
                                binding = InfoBottomSheetBinding(
                                    root as ConstraintLayout,
                                    confirmButton,
                                    numberPicker,
                                    title,
                                    warning,
                                    warningText,
                                    3
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // View references are dropped here. updateBagWarning uses binding!!, so it must not run
        // after this point.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        (dialog as? BottomSheetDialog)
            ?.findViewById<View>(R.id.design_bottom_sheet)
            ?.let { contentView ->

                BottomSheetBehavior.from(contentView).run {

                    // Only landscape is adjusted. Other orientations keep the behavior's own
                    // defaults.
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                        // In landscape the sheet fills the screen and opens fully expanded.
                        contentView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        state = BottomSheetBehavior.STATE_EXPANDED
                        skipCollapsed = true
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context         = requireContext()
        val resolver        = remoteString
        // This is non-null because onCreateView sets binding before onViewCreated runs.
        val binding         = this.binding!!
        val numberPicker    = binding.numberPicker
        val confirmButton   = binding.confirmButton
        val title           = binding.title

        // A remote string is preferred, with the bundled resource as the fallback. The same
        // pattern is used for the confirm label.
        title.text = context.remoteStringOrNull(R.string.quantity_selector_sheet_title, resolver)
            ?: context.getString(R.string.quantity_selector_sheet_title)
        title.applyStyle(TextStyle.HEADING)

        confirmButton.text = context.remoteStringOrNull(R.string.general_confirm, resolver)
            ?: context.getString(R.string.general_confirm)
        confirmButton.setOnClickListener {
            bagViewModel.quantity = binding.numberPicker.value
            dismiss()
        }

        with(numberPicker) {
            // Moving the picker updates the warning right away, before anything is confirmed.
            setOnValueChangedListener { _, _, newVal ->
                updateBagWarning(quantity = newVal)
            }
            value = bagViewModel.quantity
        }

        val productId       = viewModel.productId
        val presenter       = bagViewModel
        val logger          = AppLoggers.log
        logger.tag(presenter.logTag)
        logger.d("getBag: Fetching products.")
        val bagSource = DerivedStream(
            presenter.bagRepository.observeBag(),
            { bag -> presenter.productsOf(bag) },
            StreamDefaults.comparer
        )
        // The combiner throws away the values of bagItems and selectedQuantity. Only the bag and
        // the limit reach the observer.
        val combined = RxStream.combine(
            bagSource,
            bagViewModel.bagItems(),
            bagViewModel.selectedQuantity(),
            bagViewModel.quantityLimit(),
            { bag: Bag, _: Any, _: Any, limit: Int -> bag to limit }
        ).onScheduler(UiSchedulers.main())

        // Results are delivered until the fragment is destroyed.
        val converter = ScopeConverters.from(
            LifecycleUtils.scopeUntil(lifecycle, Lifecycle.Event.ON_DESTROY)
        )
        val observer = CallbackObserver(
            { (bag, limit): Pair<Bag, Int> ->
                this.bag = bag
                maxQuantity = limit
                // On each emission, the warning is computed from this product's quantity in the
                // bag, not from the picker value.
                updateBagWarning(bag.quantityOf(productId))
            },
            { dismiss() }
        )
        try {
            combined.connect(ScopedObserver(converter.scope, observer))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw ExceptionUtils.wrap(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }
    }

    private fun updateBagWarning(quantity: Int) {

        val context         = requireContext()
        val resolver        = remoteString

        // With a limit of 10: quantity 7 leaves 3 (almost full, shown), 10 leaves 0 (full, shown),
        // and 4 leaves 6 (hidden).
        val remainingSpace  = maxQuantity - quantity
        val isFull          = remainingSpace <= 0
        val isAlmostFull    = remainingSpace in 1..5

        with(this.binding!!) {

            if (isFull) {
                val text = context.remoteStringOrNull(R.string.order_bag_full, resolver)
                    ?: context.getString(R.string.order_bag_full)
                warningText.text = text.replace(
                    "{maxQuantity}",
                    bagViewModel.quantity.toString()
                )

            } else {
                // The plural form is chosen by remainingSpace. The text is still set when the
                // warning ends up hidden.
                warningText.text = resources.getQuantityString(R.plurals.order_bag_almost_full, remainingSpace)
                    .replace(
                        "{maxQuantity}",
                        bagViewModel.quantity.toString()
                    )
                    .replace(
                        "{remainingQuantity}",
                        remainingSpace.toString()
                    )
            }
            warning.visibility = if (isFull || isAlmostFull) View.VISIBLE else View.GONE
        }
    }
}
