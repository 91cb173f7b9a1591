/*
 * Returns the one PreviewView given at construction on every call, ignoring the supplied context.
 */
package com

import android.content.Context
import androidx.camera.view.PreviewView

class PreviewViewProvider(
    private val previewView: PreviewView
) : Function1<Context, PreviewView> {
    override fun invoke(context: Context) = previewView
}
