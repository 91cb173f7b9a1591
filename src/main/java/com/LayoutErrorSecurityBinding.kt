package com

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralnotra.quavaza.R

/**
 * Binding of layout layout_error_security (the security error screen): its title and body texts.
 */
class LayoutErrorSecurityBinding(
    private val rootView: View,
    val errorTitle: TextView,
    val errorBody: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): LayoutErrorSecurityBinding {
            val root = inflater.inflate(R.layout.layout_error_security, null, false)
            return LayoutErrorSecurityBinding(root, root.requireViewById(R.id.error_title), root.requireViewById(R.id.error_body))
        }
    }
}
