/*
 * Shows one address form field of the TEXTVIEW type in a RecyclerView row and reports every edit
 * back as an action. The adapter asks isForViewType whether an item belongs here, then
 * onCreateViewHolder inflates the row and onBindViewHolder hands the item to ViewHolder.bind. Bind
 * fills the title, hint, accessibility text, initial value and character counter, then attaches a
 * fresh TextWatcher. The watcher sends an OnTextChanged action through the inherited
 * actionCallback. Each holder keeps its current watcher so the next bind can detach it before it
 * writes text.
 */
package com.ralnotra.mds.delegates.field

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.CounterFocusChangeListener
import com.ComparisonIdUtil
import com.ralnotra.core.delegates.getContext
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.mds.R
import com.ralnotra.mds.address.field.FieldConfig
import com.ralnotra.mds.databinding.AddressFieldTextViewDelegateBinding
import com.ralnotra.mds.setCounterUI
import com.ralnotra.mds.setOverFlowCounterUI
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.util.AppResources
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
class AddressFieldTextViewDelegate :
    AbsAdapterActionItemDelegate<AddressFieldTextViewItem, AddressFieldTextViewDelegate.ViewHolder>(),
    KoinComponent {

    /**
     * Resolved through Koin on first access and read on each bind to build the required label.
     */
    private val remoteString: RemoteString by inject()

    /**
     * Claims only AddressFieldTextViewItems whose field type is TEXTVIEW.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int) =
        item is AddressFieldTextViewItem && item.fieldConfig.fieldTypeTextView()

    override fun onBindViewHolder(item: AddressFieldTextViewItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        // Repeats the type check from isForViewType, so an item of another field type is passed to
        // the base class but never filled in.
        if (item.fieldConfig.fieldTypeTextView()) {
            viewHolder.bind(item)
        }
    }

    /**
     * attachToParent is false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(AddressFieldTextViewDelegateBinding.inflate(parent.getInflater(), parent, false))

    inner class ViewHolder(
        val binding: AddressFieldTextViewDelegateBinding
    ): RecyclerView.ViewHolder(binding.root) {

        // Watcher attached by the last bind; null until the first bind, and replaced on each later
        // one.
        private var textWatcher: TextWatcher? = null

        fun bind(item: AddressFieldTextViewItem) {
            val remoteStringHelper = RemoteStringHelper(getContext(), remoteString)
            val fieldConfig = item.fieldConfig
            val title = fieldConfig.title
            val hint = fieldConfig.placeholder
            // Not-required fields get an empty string, so the content description then ends in a
            // trailing space.
            val required =
                if (fieldConfig.required) remoteStringHelper.get(R.string.shared_required) else ""

            binding.fieldTitle.setText(AppResources.getStringByKey(getContext(), title))
            binding.fieldTitle.setLabelFor(binding.fieldText.id)
            // Only a null title hides the label; an empty title string still shows it.
            binding.fieldTitle.setVisibility(if (title != null) View.VISIBLE else View.GONE)

            val hintTxt = AppResources.getStringByKey(getContext(), hint);
            // Required fields get " *" after the hint, so a required "Door code" hint reads "Door
            // code *".
            binding.fieldText.setHint(
                if (fieldConfig.required) ComparisonIdUtil.concatStrings(hintTxt, " *") else hintTxt
            )
            // Joins the title, the hint without the star and the required label, for example
            // "Title Hint Required".
            binding.fieldText.setContentDescription(
                "${binding.fieldTitle.text} $hintTxt $required"
            )
            // Detach the previous watcher so restoring the initial value does not emit an action
            binding.fieldText.removeTextChangedListener(textWatcher)
            // A focused field is not overwritten, so text the user is typing survives a rebind of
            // the same row.
            if (!binding.fieldText.isFocused()) {
                binding.fieldText.setText(item.initialValue)
            }
            val maxLength = getContext().resources.getInteger(R.integer.mds_edit_text_counter_max_length)
            binding.fieldTextInputLayout.setCounterUI(item.initialValue.length, maxLength, getContext())
            // The listener gets the initial length and the max length, which are fixed at bind
            // time.
            binding.fieldText.setOnFocusChangeListener(
                CounterFocusChangeListener(binding, item.initialValue.length, maxLength, this)
            )
            // A new watcher is made on each bind so it captures this item's fieldConfig and
            // maxLength.
            val textWatcher = object : TextWatcher {

                override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun afterTextChanged(sequence: Editable?) {
                    val charCount = sequence.toString().length
                    binding.fieldTextInputLayout.setOverFlowCounterUI(charCount, maxLength, getContext())
                    // Sends the whole current text on every change, not only the changed part.
                    actionCallback.onAction(
                        Action.OnTextChanged(fieldConfig, sequence.toString())
                    )
                }
            }
            binding.fieldText.addTextChangedListener(textWatcher)
            // Kept so the next bind can detach this watcher before it calls setText.
            this.textWatcher = textWatcher
        }
    }

    /**
     * Actions this delegate sends to the adapter's action callback.
     */
    sealed class Action : AdapterDelegateAction {

        data class OnTextChanged(
            val fieldConfig: FieldConfig,
            val text: String
        ) : AddressFieldTextViewDelegate.Action()
    }
}
