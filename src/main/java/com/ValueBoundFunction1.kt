/*
 * Dispatches on caseId to one of many one-argument callbacks that all use the same bound string.
 * Most cases set Compose semantics (role, content description, test tag, error) on the receiver
 * and return Unit. Others configure a wallet state store, compare a market id with the string,
 * look up work info by name or tag, or build a string. The argument is cast to the type each case
 * expects, so a mismatched argument throws ClassCastException.
 */
package com

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTag
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.SystemIdInfoDao_Impl
import androidx.work.impl.model.WorkSpec
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogAttributes
import app.gmal.mop.mcd.wallet.states.WalletAttributeKeySerializers
import app.gmal.mop.mcd.wallet.states.WalletAttributes
import app.gmal.mop.state.StateStoreBuilder
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.ralnotra.lib.gmalmopcore.utils.Attributes
import kotlin.text.isBlank
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Shared single-argument lambda bound to a string; caseId selects the behaviour.
class ValueBoundFunction1(private val value: String, private val caseId: Int) :
  (Any?) -> Any? {
  /**
   * Returns Unit for semantics and builder cases, a Boolean for the market-id checks, and the
   * callee's result otherwise.
   */
  public override operator fun invoke(p1: Any?): Any? {
    val unit: Any? =
      when (caseId) {
        0 -> {
          val semanticsPropertyReceiver: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
          semanticsPropertyReceiver.role = Role.Button
          semanticsPropertyReceiver.contentDescription = value
          Unit
        }
        1 -> {
          val stateStoreBuilder: StateStoreBuilder = p1 as StateStoreBuilder
          stateStoreBuilder.addSerializers(WalletAttributeKeySerializers.all)
          // Reuses this class with case 2 as the attribute filter, so the store accepts only
          // attributes whose wallet market id equals the bound string.
          stateStoreBuilder.acceptAttributes = ValueBoundFunction1(value, 2)
          stateStoreBuilder.expiresAfter = 14.toDuration(DurationUnit.DAYS)
          Unit
        }
        2 -> {
          val attributes: Attributes = p1 as Attributes
          // True only when the market id is present and equal to value; a missing id gives null,
          // which never equals the non-null string.
          attributes.getOrNull(WalletAttributes.marketId) == value
        }
        3 -> {
          val attributes2: Attributes = p1 as Attributes
          attributes2.getOrNull(RestaurantCatalogAttributes.marketId) == value
        }
        4 -> {
          val db: WorkDatabase = p1 as WorkDatabase
          val workSpecDao = db.workSpecDao()
          val infoForName = workSpecDao.getWorkStatusPojoForName(value)
          // The DAO result for the name goes through WorkSpec's shared mapper; case 5 does the
          // same lookup by tag.
          WorkSpec.WORK_INFO_MAPPER.apply(infoForName)
        }
        5 -> {
          val db2: WorkDatabase = p1 as WorkDatabase
          val workSpecDao2 = db2.workSpecDao()
          val infoForTag = workSpecDao2.getWorkStatusPojoForTag(value)
          WorkSpec.WORK_INFO_MAPPER.apply(infoForTag)
        }
        6 -> {
          val it: String = p1 as String
          var result: String = value
          // A blank argument wins only if it is at least as long as value: with value "ab", "   "
          // gives "   " but " " gives "ab". A non-blank argument is joined to value by
          // ComparisonIdUtil.
          if (it.isBlank()) {
            if (it.length >= value.length) {
              result = it
            }
          } else {
            result = ComparisonIdUtil.concatStrings(value, it)
          }
          result
        }
        // Appends the argument after value, so value "a" and argument "b" give "ab".
        7 -> value + (p1 as String)
        8 -> {
          val semanticsPropertyReceiver2: SemanticsPropertyReceiver =
            p1 as SemanticsPropertyReceiver
          semanticsPropertyReceiver2.testTag = value
          Unit
        }
        9 -> SystemIdInfoDao_Impl.b(value, p1 as SQLiteConnection)
        // Cases 10 to 12 behave the same, as do 13 to 15 and 18. Renumbering any of them would
        // change what existing caseIds do.
        10 -> {
          (p1 as SemanticsPropertyReceiver).error(value)
          Unit
        }
        11 -> {
          (p1 as SemanticsPropertyReceiver).error(value)
          Unit
        }
        12 -> {
          (p1 as SemanticsPropertyReceiver).error(value)
          Unit
        }
        13 -> {
          (p1 as SemanticsPropertyReceiver).contentDescription = value
          Unit
        }
        14 -> {
          (p1 as SemanticsPropertyReceiver).contentDescription = value
          Unit
        }
        15 -> {
          (p1 as SemanticsPropertyReceiver).contentDescription = value
          Unit
        }
        // Marks the node as a traversal group and describes the whole group with value.
        16 -> {
          val semanticsPropertyReceiver3: SemanticsPropertyReceiver =
            p1 as SemanticsPropertyReceiver
          semanticsPropertyReceiver3.isTraversalGroup = true
          semanticsPropertyReceiver3.contentDescription = value
          Unit
        }
        // Same as cases 0 and 19 except for the radio-button role.
        17 -> {
          val semanticsPropertyReceiver4: SemanticsPropertyReceiver =
            p1 as SemanticsPropertyReceiver
          semanticsPropertyReceiver4.role = Role.RadioButton
          semanticsPropertyReceiver4.contentDescription = value
          Unit
        }
        18 -> {
          (p1 as SemanticsPropertyReceiver).contentDescription = value
          Unit
        }
        19 -> {
          val semanticsPropertyReceiver5: SemanticsPropertyReceiver =
            p1 as SemanticsPropertyReceiver
          semanticsPropertyReceiver5.role = Role.Button
          semanticsPropertyReceiver5.contentDescription = value
          Unit
        }
        // Cases from 20 up pass the string and a BrazeUser to helper methods and return their
        // results. The else branch covers 29 and any other unlisted id, including negatives.
        20 -> UserJavascriptInterfaceBase.l(value, p1 as BrazeUser)
        21 -> UserJavascriptInterfaceBase.n(value, p1 as BrazeUser)
        22 -> UserJavascriptInterfaceBase.i(value, p1 as BrazeUser)
        23 -> UserJavascriptInterfaceBase.u(value, p1 as BrazeUser)
        24 -> UserJavascriptInterfaceBase.p(value, p1 as BrazeUser)
        25 -> UserJavascriptInterfaceBase.k(value, p1 as BrazeUser)
        26 -> UserJavascriptInterfaceBase.a(value, p1 as BrazeUser)
        27 -> UserJavascriptInterfaceBase.j(value, p1 as BrazeUser)
        28 -> UserJavascriptInterfaceBase.e(value, p1 as BrazeUser)
        else -> UserJavascriptInterfaceBase.h(value, p1 as BrazeUser)
      }
    return unit
  }
}
