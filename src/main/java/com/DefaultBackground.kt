/*
 * A single shared embedding animation background with a fixed hash code and name.
 */
package com

import androidx.window.embedding.EmbeddingAnimationBackground

object DefaultBackground : EmbeddingAnimationBackground() {

    override fun hashCode(): Int = -1375720913

    override fun toString(): String = "DefaultBackground"
}
