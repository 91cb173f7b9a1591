/*
 * Shows a help screen with a toolbar titled from a string resource and a RecyclerView backed by an
 * injected ItemAdapter. On view creation the title is set first, then the adapter is registered
 * and attached, and only then are items loaded, so they go to an adapter already bound to the
 * list.
 */
package com.ralnotra.ordering.faq

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.BaseFragment
import com.ItemAdapter
import com.google.android.material.appbar.MaterialToolbar
import com.ralnotra.ordering.R
import org.koin.android.ext.android.inject

class FaqFragment : BaseFragment(R.layout.fragment_faq) {

    private val adapter: ItemAdapter by inject()


    private fun setupCategoryList() {
        this.adapter.registerItemTypes()
        this.requireView().findViewById<RecyclerView>(R.id.categoryListRecyclerView).adapter =
                this.adapter as RecyclerView.Adapter<*>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call leaves the title unchanged when the layout has no toolbar.
        this.requireView().findViewById<MaterialToolbar>(R.id.toolbar)?.title = getString(R.string.faq_title)

        this.setupCategoryList()
        this.loadFaqs()
    }

    private fun loadFaqs() {
        // The adapter is given an empty list, and onContentLoaded runs right after it in the same
        // call.
        val items = mutableListOf<Any>()
        this.adapter.setItems(items)
        this.onContentLoaded()
    }
}
