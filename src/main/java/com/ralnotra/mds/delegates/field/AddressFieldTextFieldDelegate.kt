/*
 * Shows one text field of an address form as a row in a delegate-based RecyclerView adapter and
 * reports each edit through the adapter's action callback. The adapter uses this delegate for
 * AddressFieldTextFieldItem entries. onCreateViewHolder inflates the layout, and onBindViewHolder
 * binds the holder only when the config is a text field. Binding fills the title, placeholder and
 * spoken text, restores the starting text, sets the keyboard type, and then attaches a new watcher
 * that sends OnTextChanged. Each holder keeps its own watcher, so a recycled holder can detach the
 * previous item's watcher.
 */
package com.ralnotra.mds.delegates.field

import android.text.InputType
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.context
import com.ralnotra.core.delegates.inflater
import com.ralnotra.mds.R
import com.ralnotra.mds.address.field.FieldConfig
import com.ralnotra.mds.databinding.AddressFieldTextFieldDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.util.AppResources
import mcdonalds.dataprovider.resources.RemoteString
import mcdonalds.dataprovider.resources.RemoteStringHelper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class AddressFieldTextFieldDelegate :
    AbsAdapterActionItemDelegate<AddressFieldTextFieldItem, AddressFieldTextFieldDelegate.ViewHolder>(),
    KoinComponent {

    /**
     * Injected lazily and used on every bind to look up the localized required label.
     */
    private val remoteString: RemoteString by inject()

    override fun onCreateViewHolder(parent: ViewGroup): AddressFieldTextFieldDelegate.ViewHolder {
        // Not attached to the parent here, because RecyclerView adds the row view itself.
        val binding = AddressFieldTextFieldDelegateBinding.inflate(parent.inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is AddressFieldTextFieldItem
    }

    override fun onBindViewHolder(
        item: AddressFieldTextFieldItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        // Views are not touched for configs that are not text fields.
        if (item.fieldConfig.fieldTypeTextField()) {
            viewHolder.bind(item)
        }
    }

    internal inner class ViewHolder(
        private val binding: AddressFieldTextFieldDelegateBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the listener from the latest bind so the next bind can remove it. It is null
         * before the first bind.
         */
        private var textWatcher: TextWatcher? = null

        fun bind(item: AddressFieldTextFieldItem) {
            binding.apply {
                val remoteStringHelper = RemoteStringHelper(context, remoteString)
                val fieldConfig = item.fieldConfig

                // This is empty for optional fields, so their content description ends in a
                // trailing space.
                val required = if (fieldConfig.required) remoteStringHelper.get(R.string.shared_required) else ""

                fieldTitle.text = AppResources.getStringByKey(context, fieldConfig.title)
                fieldTitle.isGone = fieldConfig.title == null

                val placeholder = AppResources.getStringByKey(context, fieldConfig.placeholder)
                // Required fields get a trailing " *", so a placeholder of "Street" is shown as
                // "Street *".
                fieldPlaceholder.text =
                    if (fieldConfig.required) "$placeholder *" else placeholder
                // The spoken text uses the placeholder without the asterisk and ends with the
                // required label instead.
                fieldPlaceholder.contentDescription = "${fieldTitle.text} $placeholder $required"
                fieldPlaceholder.isGone = fieldConfig.placeholder == null

                // Drop the watcher of the previous binding before the text is reset.
                fieldText.removeTextChangedListener(textWatcher)

                // A focused field is not overwritten, so a rebind does not erase text the user is
                // typing.
                if (!fieldText.isFocused) {
                    fieldText.setText(item.initialText)
                }

                // Only the exact string "NUMBER" selects a numeric keyboard. Any other value,
                // including null, falls back to plain text.
                fieldText.inputType = when (fieldConfig.type) {
                    "NUMBER" -> {
                        InputType.TYPE_CLASS_NUMBER
                    }
                    else -> {
                        InputType.TYPE_CLASS_TEXT
                    }
                }

                // The watcher is attached after setText, so setting the starting text sends no
                // action. Each later edit sends the full current text, not the change.
                textWatcher = fieldText.doAfterTextChanged {
                    actionCallback.onAction(
                        Action.OnTextChanged(
                            fieldConfig = fieldConfig,
                            text = it.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * These are the actions this delegate sends to the adapter's callback. OnTextChanged is the
     * only subtype.
     */
    sealed class Action : AdapterDelegateAction {

        data class OnTextChanged(
            val fieldConfig: FieldConfig,
            val text: String
        ) : Action()
    }
}
