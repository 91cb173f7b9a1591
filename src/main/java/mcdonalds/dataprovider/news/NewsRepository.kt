package mcdonalds.dataprovider.news

import androidx.lifecycle.b
import com.LoadNewsResult

interface NewsRepository {
    fun loadNews(): LoadNewsResult

    fun trackNewsImpression(placement: String)

    fun trackNewsClick(placement: String)

    val news: b

    companion object {
        /**
         * Must be assigned before first read, or access throws
         * UninitializedPropertyAccessException.
         */
        lateinit var implementation: NewsRepository
    }
}
