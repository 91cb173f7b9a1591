package com.ralnotra.compose.ui.components

/**
 * Empty marker class.
 */
private class PreviewAppImageComposableName
