package com.ralnotra.ordering.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import com.ralnotra.ordering.R
import com.ralnotra.ordering.bag.viewmodel.BagViewModel
import com.ralnotra.ordering.databinding.FragmentQuantitySelectorBottomSheetBinding
import com.ralnotra.ordering.orderViewModelStore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables

/**
 * A bottom sheet for choosing a bag line's quantity. Confirm hands a changed quantity to the bag
 * as a fragment result and closes the sheet.
 */
class QuantitySelectorBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val navArgs: QuantitySelectorBottomSheetDialogFragmentArgs by navArgs()
    private val bagViewModel: BagViewModel by orderViewModelStore()

    /** The bag line whose quantity is chosen, once the bag has it. */
    lateinit var selectedProduct: BagProduct

    /** The line's quantity and the room left in the bag. */
    var maximumPurchaseQuantity = Int.MAX_VALUE
    var binding: FragmentQuantitySelectorBottomSheetBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Ordering_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater                    : LayoutInflater,
        container                   : ViewGroup?,
        savedInstanceState          : Bundle?
    ): View {
        binding = FragmentQuantitySelectorBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // View references are dropped here. updateQuantity uses binding!!, so it must not run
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

        // This is non-null because onCreateView sets binding before onViewCreated runs.
        val binding         = this.binding!!
        val numberPicker    = binding.numberPicker
        val confirmButton   = binding.confirmButton

        binding.title.text = getString(R.string.quantity_selector_sheet_title)
        confirmButton.text = getString(R.string.general_confirm)
        // An unchanged quantity only closes the sheet; a new one goes to the bag as the result.
        confirmButton.setOnClickListener {
            if (numberPicker.value != selectedProduct.quantity) {
                setFragmentResult(REQUEST_KEY, bundleOf(REQUEST_DATA to numberPicker.value))
            }
            dismiss()
        }

        // Moving the picker updates the warning right away, before anything is confirmed.
        numberPicker.setOnValueChangedListener { _, _, newVal ->
            updateQuantity(quantity = newVal)
        }

        // The picker goes from 1 to the line's quantity plus the room left in the bag; a line no
        // longer in the bag closes the sheet, as an error does.
        Observables.combineLatest(bagViewModel.getBag(), bagViewModel.getBagProductsQuantityRemaining())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe({ (bag, remaining) ->
                val product = bag.firstOrNull { it.uuid.toString() == navArgs.productUuid }
                if (product == null) {
                    dismiss()
                } else {
                    selectedProduct = product
                    maximumPurchaseQuantity = product.quantity + remaining
                    numberPicker.wrapSelectorWheel = false
                    numberPicker.minValue = 1
                    numberPicker.maxValue = maximumPurchaseQuantity
                    numberPicker.value = product.quantity
                    updateQuantity(product.quantity)
                }
            }, { dismiss() })
    }

    fun updateQuantity(quantity: Int) {

        // With room for 10: quantity 7 leaves 3 (almost full, shown), 10 leaves 0 (full, shown),
        // and 4 leaves 6 (hidden).
        val remainingSpace  = maximumPurchaseQuantity - quantity
        val isFull          = remainingSpace <= 0
        val isAlmostFull    = remainingSpace in 1..5
        val maxQuantity     = bagViewModel.getBagItemMaxQuantity().toString()

        with(this.binding!!) {

            if (isFull) {
                warningText.text = getString(R.string.order_bag_full).replace("{maxQuantity}", maxQuantity)
            } else {
                // The plural form is chosen by remainingSpace. The text is still set when the
                // warning ends up hidden.
                warningText.text = resources.getQuantityString(R.plurals.order_bag_almost_full, remainingSpace)
                    .replace("{maxQuantity}", maxQuantity)
                    .replace("{remainingQuantity}", remainingSpace.toString())
            }
            warning.visibility = if (isFull || isAlmostFull) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /** The bag listens under this key for the chosen quantity. */
        const val REQUEST_KEY = "QuantitySelectorBottomSheetDialogFragment.key"
        const val REQUEST_DATA = "QuantitySelectorBottomSheetDialogFragment.data"
    }
}
