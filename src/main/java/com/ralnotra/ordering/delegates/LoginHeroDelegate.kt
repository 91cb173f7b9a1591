/*
 * Binds a LoginHeroItem into a hero row that shows a headline and a login button. isForViewType
 * claims LoginHeroItem entries, onCreateViewHolder inflates the row, and onBindViewHolder runs the
 * base bind before the ViewHolder fills the views. Button clicks are sent as a ClickAction with
 * the bound item, through the action callback that is read at bind time.
 */
package com.ralnotra.ordering.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnotra.core.delegates.getInflater
import com.ralnotra.ordering.databinding.ItemHeroLoginDelegateBinding
import mcdonalds.core.delegatesadapter.AbsAdapterActionItemDelegate
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription

class LoginHeroDelegate :
    AbsAdapterActionItemDelegate<LoginHeroItem, LoginHeroDelegate.ViewHolder>(){
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int,
    ) = item is LoginHeroItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemHeroLoginDelegateBinding.inflate(parent.getInflater(), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: LoginHeroItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: LoginHeroItem) : Action()
    }

    inner class ViewHolder(private val binding: ItemHeroLoginDelegateBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LoginHeroItem){
            // The callback is captured at bind time.
            val callback = actionCallback
            // Because the callback was copied into a local, a callback set after this bind is not
            // used until the row is bound again.
            binding.loginButton.setOnClickListener { callback?.onAction(Action.ClickAction(item)) }
            binding.loginHeadline.text = item.headline
            // Marks the headline with a heading role for accessibility services.
            binding.loginHeadline.setRoleDescription(Role.HEADING)
            binding.loginButton.text = item.buttonText
        }
    }
}
