/*
 * Holds the searchable story list for a storybook screen and publishes it as a StateFlow. The
 * initial query filters the stories at construction, and each onSearchQueryChanged call runs the
 * same filter again. Either way the matches are grouped by their group value, the groups are
 * sorted by key, and the result goes into ComponentListUiState. The private filteredStories field
 * is replaced on every query call.
 */
package com.ralnotra.storybook.ui.componentlist

import androidx.lifecycle.ViewModel
import com.ralnotra.storybook.StoryComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StorybookComponentListViewModel(
        private val title: String,
        private val stories: List<StoryComponent>,
        private val initialQuery: String = ""
) : ViewModel() {

    /**
     * Each query filters this full list, not the previous result, so changing from "but" to "bu"
     * widens the matches again.
     */
    private val allStories: List<StoryComponent> = stories

    // Stories matching the current search query by name or function name
    private var filteredStories: List<StoryComponent> =
            if (initialQuery.isBlank()) stories
            else
                    stories.filter {
                        // Matching ignores case, so the query "btn" matches a story named
                        // "PrimaryBtn".
                        it.name.contains(initialQuery, ignoreCase = true) ||
                                it.functionName.contains(initialQuery, ignoreCase = true)
                    }

    /**
     * stories always holds the full unfiltered list; only isEmpty and sortedCategories follow the
     * query.
     */
    data class ComponentListUiState(
            val title: String = "",
            val stories: List<StoryComponent> = emptyList(),
            val searchQuery: String = "",
            val isEmpty: Boolean = false,
            val sortedCategories: List<Pair<String, List<StoryComponent>>> = emptyList(),
    )

    /**
     * Groups "Inputs" and "Buttons" come out as Buttons first, and each group keeps its stories in
     * input order.
     */
    private val mutableUiState =
            MutableStateFlow(
                    ComponentListUiState(
                            title = title,
                            stories = stories,
                            searchQuery = initialQuery,
                            isEmpty = filteredStories.isEmpty(),
                            sortedCategories =
                                    filteredStories
                                            .groupBy { it.group }
                                            .entries
                                            .sortedBy { it.key }
                                            .map { it.key to it.value },
                    )
            )

    val uiState: StateFlow<ComponentListUiState> = mutableUiState.asStateFlow()

    fun onSearchQueryChanged(query: String) {
        filteredStories =
                if (query.isBlank()) {
                    allStories
                } else {
                    allStories.filter {
                        it.name.contains(query, ignoreCase = true) ||
                                it.functionName.contains(query, ignoreCase = true)
                    }
                }
        // copy leaves title and stories unchanged and replaces only the query-dependent fields.
        mutableUiState.value =
                mutableUiState.value.copy(
                        searchQuery = query,
                        isEmpty = filteredStories.isEmpty(),
                        sortedCategories =
                                filteredStories
                                        .groupBy { it.group }
                                        .entries
                                        .sortedBy { it.key }
                                        .map { it.key to it.value }
                )
    }
}
