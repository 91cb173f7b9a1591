package com.ralnotra.compose.feature.globalcampaign

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.components.FullScreenLoader
import shared.utils.simplifyMethodName

@Composable
fun LoadingScreen(idPath: String) {
    // The anonymous object's enclosing method is this composable, which gives its name for the uid.
    val simpleMethodName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // If no enclosing method is found, the name part is empty and the uid ends in a slash.
    val uidFull = "$idPath/$simpleMethodName"

    Box(modifier = Modifier.fillMaxSize())
    FullScreenLoader(idPath = uidFull)
}
