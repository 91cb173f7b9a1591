/*
 * Puts several one-argument callbacks behind a single function type. They toggle loading, map the
 * chosen pod to a sort order, wrap a distance check in a Single, route on a location result, clear
 * the location, show errors, rebuild the pod list and track shipping info. Each branch casts p1 to
 * the payload it expects, so a wrong payload throws ClassCastException. Branch 6 stores the data
 * on the fragment and then reads it back to build the list and the bottom button.
 */
package com

import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import com.google.android.gms.maps.model.LatLng
import com.ralnotra.core.delegates.SpaceItem
import com.ralnotra.ordering.R
import com.ralnotra.ordering.delegates.AlertCardItem
import com.ralnotra.ordering.delegates.Headline2Item
import com.ralnotra.ordering.delegates.PickupOptionItem
import com.ralnotra.ordering.pickupoption.PickupOptionsFragment
import com.ralnotra.ordering.pickupoption.PickupOptionsFragmentDirections
import com.ralnotra.ordering.pickupoption.viewmodel.PickupOptionsFragmentViewModel
import io.reactivex.Single
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.ordering.Optional
import mcdonalds.dataprovider.tuple.Quadruple

// Callbacks of PickupOptionsFragment; the index selects which one runs.
public class PickupOptionsFunction(val fragment: PickupOptionsFragment, val index: Int) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  public override operator fun invoke(p1: Any?): Any? {
    return when(index) {
  0 -> {
    // p1 is the loading flag. True shows the loading state, and false shows content.
    if (p1 as Boolean) {
      fragment.showLceLoading()
    } else {
      fragment.showLceContent()
    }
    Unit
  }
  1 -> {
    // The selected pod's distance warning radius in metres. No pod or an unmatched type gives
    // Int.MAX_VALUE, so no distance warns. The first matching branch wins.
    val type = ((p1 as Optional<*>).value as PointOfDistribution?)?.type
    when(type) {
      PodType.CURBSIDE -> fragment.curbsideSortOrder
      in PodType.tableServiceType -> fragment.tableServiceSortOrder
      in PodType.counterType -> fragment.counterSortOrder
      PodType.DRIVE_THRU -> fragment.driveThruSortOrder
      else -> Int.MAX_VALUE
    }
  }
  // Defers checkDistance until subscription and hands it the Triple and the emitter; the Single
  // emits only when the fragment signals success or error through that emitter.
  2 -> Single.create<Any?> { fragment.checkDistance(p1 as Triple<*, *, *>, it) }
  3 -> {
    val pair = p1 as Pair<*, *>
    // A true first value means a location is available, and the second value, possibly null,
    // becomes the user location; false goes straight to checkout.
    if (pair.first as Boolean) {
      fragment.setUserLocation(pair.second as LatLng?)
    } else {
      fragment.routerLazy.value.navigate(PickupOptionsFragmentDirections.actionPickupOptionsFragmentToCheckOutFragment())
    }
    Unit
  }
  4 -> {
    fragment.setUserLocation(null)
    Unit
  }
  5 -> {
    fragment.showLceError(p1 as Throwable)
    Unit
  }
  6 -> {
    // Stored first because the loop below reads the pods and the selection back from the fragment.
    fragment.pickupOptionsData = p1 as PickupOptionsFragmentViewModel.PickupOptionsData
    // Disabled up front; it is re-enabled only inside the loop when some pod's type matches the
    // selected one, so with no selection or no match it stays off.
    fragment.binding.button.setEnabled(false)
    val items = arrayListOf<AdapterDelegateItem>()
    // The list order is spacer, title, spacer, one item per pod in iteration order, then an
    // optional disclaimer block.
    items.add(SpaceItem(fragment.resources.getDimension(R.dimen.material_baseline_grid_x4).toInt()))
    items.add(Headline2Item(fragment.translations.get(R.string.order_select_pod_title)))
    items.add(SpaceItem(fragment.resources.getDimension(R.dimen.material_baseline_grid_x2).toInt()))
    val podIterator = fragment.pickupOptionsData.pods.iterator()
    while (podIterator.hasNext()) {
      val pod = podIterator.next()
      var selected = false
      // Every pod sharing the selected type is marked, for example two pods of one type both show
      // as chosen.
      if(fragment.pickupOptionsData.selectedPointOfDistribution != null && pod.type == fragment.pickupOptionsData.selectedPointOfDistribution?.type) {
        selected = true
        fragment.binding.button.setEnabled(true)
      }

      // Unlike selected, this is also true when nothing is selected and the pod's type is null,
      // since null equals null.
      val isSelected = fragment.pickupOptionsData.selectedPointOfDistribution?.type == pod.type

      val extraText = fragment.buildExtraText(pod, isSelected, fragment.pickupOptionsData.selectedLocationId)
      var takeOutPodFee = fragment.buildTakeoutFeeText(pod, fragment.pickupOptionsData.selectedPointOfDistribution?.type == pod.type)
      val typeSelected = fragment.pickupOptionsData.selectedPointOfDistribution?.type == pod.type
      val driveThruArriveMessage = fragment.pickupOptionsData.driveThruArriveMessage
      // Only a selected drive-thru pod gets the arrival notice; every other pod passes null.
      var furtherArriveAt = if(pod.type == PodType.DRIVE_THRU && typeSelected) {
        fragment.viewModelLazy.value.getDriveThruNoticeText(driveThruArriveMessage, fragment.requireContext())
      } else {
        null
      }

      val configurationManager = fragment.config
      items.add(PickupOptionItem(pod, selected, takeOutPodFee, extraText, furtherArriveAt, configurationManager))
    }

    fragment.pickupOptionsData.chosenMenuType
    // The disclaimer, framed by two spacers, is added only when the order view model asks for it
    // before checkout.
    if(fragment.orderViewModel.showPriceDisclaimerBeforeCheckout) {
      items.add(SpaceItem(fragment.resources.getDimension(R.dimen.material_baseline_grid_x3).toInt()))
      items.add(AlertCardItem(fragment.translations.get(R.string.order_price_may_change_disclaimer)))
      items.add(SpaceItem(fragment.resources.getDimension(R.dimen.material_baseline_grid_x3).toInt()))
    }

    // Replaces the whole adapter list on each data update.
    fragment.adapterLazy.value.setItems(items)
    val button = fragment.binding.button
    button.setText(fragment.translations.get(R.string.order_select_pod_bottombar_next))
    button.setOnClickListener { fragment.goOnToCheckout() }
    Unit
  }
  else -> {
    // Serves every index other than 0 to 6; the Quadruple carries two lists, an Optional pod and a
    // flag, and tracking is skipped when no pod or type is present.
    val quadruple = p1 as Quadruple<*, *, *, *>
    val type = ((quadruple.third as Optional<*>).value as PointOfDistribution?)?.type
    if (type != null) {
      fragment.analyticsViewModel.trackShippingInfo(quadruple.first as List<Nothing>, quadruple.second as List<Nothing>, type.name, quadruple.fourth as Boolean)
    }
    Unit
  }

}
  }
}
