package com

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.ralnotra.quavaza.R

/**
 * The force-update screen of ForceUpdateActivity: a message and a button that opens the store
 * address of [info].
 */
class ForceUpdateFragment : Fragment() {

    var info: ForceUpdateInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_force_update, container, false)
        view.requireViewById<Button>(R.id.force_update_button).setOnClickListener {
            info?.appStore?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        return view
    }
}
