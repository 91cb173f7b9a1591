package com

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import mcdonalds.dataprovider.general.module.ModuleManager
import mcdonalds.dataprovider.general.module.NavPoint

/**
 * Base of the legacy screens: sets the content view, then the toolbar, in onCreate; shows
 * fragments in the container and opens links through the loaded modules.
 */
abstract class BaseActivity : AppCompatActivity(), UrlNavigator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView()
        initToolBar()
    }

    /** A screen with its own layout sets it here; the default holds one fragment container. */
    open fun setContentView() {
        setContentView(R.layout.legacy_base_activity)
    }

    open fun getContainerResource(): Int = R.id.legacy_base_container

    open fun initToolBar() {}

    fun initToolBar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    open fun getAnalyticsScreenName(): String? = null

    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(getContainerResource(), fragment).commit()
    }

    /** A link no module maps to a screen is handed to the modules to invoke. */
    override fun navigateByUrl(url: String) {
        val manager = ModuleManager.getManager()
        val navPoint = manager.mapNavigationUrl(url)
        when (navPoint?.type) {
            NavPoint.NavPointType.Fragment -> replaceFragment(navPoint.fragment!!)
            NavPoint.NavPointType.Activity -> startActivity(navPoint.intent)
            NavPoint.NavPointType.ActivityForResult -> startActivityForResult(navPoint.intent!!, navPoint.requestCode)
            else -> manager.mapModuleInvokeUrl(url, this)
        }
    }
}
