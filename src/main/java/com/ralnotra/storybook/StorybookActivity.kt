/*
 * Hosts the Storybook UI. It loads the combined registry's stories and shows the home list; when a
 * story is picked, it composes a canvas around that story's content until back clears the choice.
 */
package com.ralnotra.storybook

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

public class StorybookActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // remember keeps the list across recompositions, because each getRegistry call rescans
            // providers through ServiceLoader.
            val stories = remember { Storybook.getRegistry().stories }
            StorybookTheme {
                // This is plain remember, so the selected story is lost when the activity is
                // recreated.
                val selectedStory = remember { mutableStateOf<StoryComponent?>(null) }

                HomeScreen(
                    stories = stories,
                    onNavigate = { selectedStory.value = it }
                )

                // The title capitalises only its first character, so button becomes Button;
                // galsaVik stories also get the v1 label.
                selectedStory.value?.let { story ->
                    StorybookCanvas(
                        groupLabel = story.group,
                        title = story.name.replaceFirstChar { it.uppercase() },
                        gmaLabel = if (story.isGalsaVik) "v1" else null,
                        packageName = story.packageName,
                        path = story.functionName,
                        onBackPress = { selectedStory.value = null }
                    ) { story.content.invoke() }
                }
            }
        }
    }
}
