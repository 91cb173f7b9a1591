/*
 * Shows a searchable list of markets passed in through the launching intent and returns the chosen
 * one's title to the caller. onCreate turns each MarketModelWrapper from the "market_data" extra
 * into a CountryModel, keeps the full list in models, and pushes it into the adapter's ModelStore
 * through a ModelEditor, an UpdateCommand and an UpdateDispatcher. onQueryTextChange filters that
 * same kept list and pushes the subset down the same path, so the adapter always shows models or a
 * subset of it. When request 1469 comes back with data, the returned "market_title" is passed on
 * as "selected_string_extra" and the screen finishes.
 */
package mcdonalds.marketpicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ActivityResults
import com.BaseActivity
import com.CountryClickHandler
import com.CountryLanguageAdapter
import com.CountryLanguageSelectorBinding
import com.CountryModel
import com.ModelEditor
import com.ModelStore
import com.RecyclerDivider
import com.UpdateCommand
import com.UpdateDispatcher
import com.ralnotra.quavaza.R
import mcdonalds.dataprovider.marketpicker.model.MarketModelWrapper
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel
import java.util.ArrayList
import java.util.Locale

class CountryLanguageSelectingActivity : BaseActivity(), SearchView.OnQueryTextListener {

    /**
     * Assigned in setContentView and read in onCreate after super.onCreate; being lateinit, any
     * read before assignment throws.
     */
    lateinit var mBinding: CountryLanguageSelectorBinding
    var adapter: CountryLanguageAdapter? = null
    /**
     * Full list built once in onCreate. Each search filters this list rather than the one on
     * screen, so an empty query brings every entry back.
     */
    val models = ArrayList<CountryModel>()

    /**
     * Returning false leaves submit to the SearchView's default handling; filtering is already
     * done as the text changes.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {

        // Case-insensitive substring match on either text, lowercased with the default locale.
        // Query "GER" matches text "Germany"; an empty query matches every model because every
        // string contains "".
        val modifiedModel = models.filter {
            it.text.toLowerCase(Locale.getDefault())
                .contains(newText.toLowerCase(Locale.getDefault())) ||
                    it.secondText.toLowerCase(Locale.getDefault())
                        .contains(newText.toLowerCase(Locale.getDefault()))
        }

        // Replace the adapter's items with the filtered list
        val store = adapter!!.store as ModelStore
        // The adapter is set in onCreate, so !! holds here; the cast throws ClassCastException if
        // its store is not a ModelStore.
        val editor = ModelEditor(store)
        val dispatcher = UpdateDispatcher(4, editor)
        editor.commands.add(UpdateCommand(editor, modifiedModel))
        dispatcher.dispatch()

        // With no matches the empty view replaces the blank list; any match hides it again.
        if (modifiedModel.isEmpty()) {
            mBinding.emptyView.visibility = View.VISIBLE
        } else {
            mBinding.emptyView.visibility = View.GONE
        }

        // Returns to the top so the first match is in view after the list changes.
        mBinding.recyclerView.smoothScrollToPosition(0)

        // Sent on every text change, so typing a five-letter word records five search events.
        TrackingManager.track(TrackingModel(TrackingModel.Event.CONTENT_CLICK).setButtonName(getString(R.string.quavaza_analytic_label_search)))

        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result with data for this request ends the screen with RESULT_OK and the returned
        // "market_title"; resultCode is not checked. Without data the picker stays open.
        if (requestCode == 1469) {
            if (data == null) return
            val title = data.getStringExtra("market_title")
            val returnIntent = Intent()
            // "selected_string_extra" is the key MarketPickerActivity reads back for its request
            // 7493.
            returnIntent.putExtra("selected_string_extra", title)
            setResult(Activity.RESULT_OK, returnIntent)
            ActivityResults.finish(this)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Toolbar title comes from the launching intent; it is null if the extra is absent.
        title = intent.getStringExtra("toolbar_title_extra")
        adapter = CountryLanguageAdapter(this,
            CountryClickHandler(this)
        )

        // !! makes a launch without "market_data" fail here with a NullPointerException.
        val countries =
            intent.getParcelableArrayListExtra<MarketModelWrapper>("market_data")!!

        for (marketModel in countries) {
            models.add(
                CountryModel(
                    marketModel.name,
                    marketModel.englishName,
                    marketModel.androidUrl,
                    marketModel.emojiFlag
                )
            )
        }
        // adapter was assigned just above, so this branch always runs; the initial fill uses the
        // same store path as filtering.
        if (adapter != null) {
            val store = adapter!!.store as ModelStore
            val editor = ModelEditor(store)
            val dispatcher = UpdateDispatcher(4, editor)
            editor.commands.add(UpdateCommand(editor, models))
            dispatcher.dispatch()
        }

        val layoutManager = LinearLayoutManager(this)
        // The divider follows the layout manager's orientation, vertical for a default
        // LinearLayoutManager.
        val itemDecor = RecyclerDivider(this, layoutManager.orientation)
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.addItemDecoration(itemDecor)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val menuItem = menu.findItem(R.id.action_search)
        val searchView = menuItem.actionView as SearchView
        // Registers this activity for query changes; searching is only possible after the menu is
        // created.
        searchView.setOnQueryTextListener(this)
        return true
    }

    override fun onResume() {
        super.onResume()
        val screenName = getString(R.string.quavaza_analytic_screen_country_picker)
        TrackingManager.track(
            TrackingModel(TrackingModel.Event.SCREEN_OPEN).setScreenName(screenName).setScreenClass(
                CountryLanguageSelectingActivity::class.java.simpleName
            )
        )
    }

    override fun setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.layout_country_language_selector)
    }
}
