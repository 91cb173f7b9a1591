/*
 * Declares how news is loaded and how impressions and clicks are tracked by placement, with loaded
 * items published through a LiveData of a Resource list.
 */
package mcdonalds.dataprovider.news

import androidx.lifecycle.LiveData
import io.reactivex.disposables.Disposable
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.news.model.NewsDataModel

interface NewsRepository {
    fun loadNews(): Disposable

    fun trackNewsImpression(placement: String)

    fun trackNewsClick(placement: String)

    val news: LiveData<Resource<List<NewsDataModel>>>

    companion object {
        // Must be assigned before it is first read, or reading it throws
        // UninitializedPropertyAccessException.
        lateinit var implementation: NewsRepository
    }
}
