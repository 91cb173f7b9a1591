/*
 * Exposes bonus banners as a subject that replays the latest list to each new subscriber.
 */
package mcdonalds.dataprovider.bonusbanner
import io.reactivex.subjects.BehaviorSubject


interface BonusBannersRepository {
    val bonusBannersData: BehaviorSubject<out List<BonusBannerDataModel>>
}
