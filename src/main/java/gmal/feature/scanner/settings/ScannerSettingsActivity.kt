/*
 * Shows a settings screen whose up arrow acts as back. Every onCreate, whether or not state is
 * being restored, replaces the container's content with a new settings fragment.
 */
package gmal.feature.scanner.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ScannerSettingsFragment
import com.ralnotra.quavaza.R

class ScannerSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scanner_settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.settings_container, ScannerSettingsFragment())
            .commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Passes up navigation to back handling, then returns true to mark it handled.
        onBackPressed()
        return true
    }
}
