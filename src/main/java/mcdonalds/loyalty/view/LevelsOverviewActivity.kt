/*
 * Lists user levels in a vertical RecyclerView. The levels are a fixed list of four Level entries
 * built in onCreate, not data loaded from anywhere. setContentView inflates the activity binding
 * and keeps a separate reference to its nested content binding. onCreate then attaches a
 * LevelAdapter, using the card item layout, and a LinearLayoutManager to that content's recycler
 * view.
 */
package mcdonalds.loyalty.view

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ActivityLevelsOverviewBinding
import com.BaseActivity
import com.ContentLevelsOverviewBinding
import com.Level
import com.LevelAdapter
import com.ralnotra.quavaza.R

/**
 * LevelsOverviewActivity listing the levels
 */
class LevelsOverviewActivity : BaseActivity() {

    private lateinit var binding: ActivityLevelsOverviewBinding
    /**
     * The same object as binding.contentLevelsOverview, which is read through both names in
     * onCreate.
     */
    private lateinit var contentLevelsOverviewBinding: ContentLevelsOverviewBinding

    override fun setContentView() {
        binding = ActivityLevelsOverviewBinding.inflate(layoutInflater)
        contentLevelsOverviewBinding = binding.contentLevelsOverview
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Level"
        setStatusBarColorToThemeColor()
        val userLevelList = listOf<Level>(Level("Foo"), Level("Bar"), Level("Baz"), Level("Qux"))
        val levelAdapter = LevelAdapter(R.layout.levels_overview_card_item, userLevelList, 4)
        contentLevelsOverviewBinding.levelsRecyclerView.adapter = levelAdapter
        binding.contentLevelsOverview.levelsRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    /**
     * The toolbar's up action is handled like a back press and is always reported as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
