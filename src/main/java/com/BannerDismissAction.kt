/*
 * Runs one of thirty fixed actions, chosen by an integer id, against a single target object. Every
 * branch casts target to the type that its id expects, so a mismatched id and target pair throws
 * ClassCastException. Ids 0 to 28 are matched explicitly, and any other id falls through to the
 * input-method branch. Branches called only for their side effect return Unit explicitly. The
 * other branches build a new object or read a value on each call, and nothing is cached between
 * invocations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.view.inputmethod.InputMethodManager

import androidx.camera.core.featuregroup.GroupableFeature
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal
import androidx.camera.video.internal.workaround.DefaultEncoderProfilesProvider
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DrawerState
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.ui.node.requireView
import androidx.datastore.migrations.SharedPreferencesView
import androidx.sqlite.db.SupportSQLiteCompat
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitController

import com.braze.storage.EventDuplicationValidatorDataStoreProvider
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.ralnotra.compose.tooling.debugmenu.DebugMenuViewModel
import com.ralnotra.compose.ui.figmacomponents.TimeLeftData
import com.ralnotra.compose.ui.figmacomponents.TimeLeftStatus
import com.ralnotra.compose.ui.figmacomponents.toTimeLeftData
import com.ralnotra.error.ErrorFragment
import com.ralnotra.lib.stringutils.currency.DefaultCurrencyFormatterImpl
import com.ralnotra.lib.stringutils.currency.PlatformCurrencyFormatter
import com.ralnotra.lib.stringutils.energy.EnergyFormatterImpl
import com.ralnotra.lib.stringutils.energy.PlatformEnergyNumberFormatter
import com.ralnotra.mds.address.editornative.DeliveryAddressEditorViewModel
import com.ralnotra.mds.deliverytracking.DeliveryTrackingFragment
import com.ralnotra.mds.orderdetails.DeliveryOrderDetailsFragment
import com.ralnotra.ordering.FeatureBannerDelegate
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.checkout.DeliveryCheckOutFragment
import com.ralnotra.ordering.error.CriticalErrorFragment
import com.ralnotra.ordering.view.DeliveryAddressAutoSelectedDialogFragment
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardEvent
import com.ralnotra.presentation.deals.scanloyaltycard.DealsScanLoyaltyCardViewModel
import com.ralnotra.presentation.dealsdetails.DealsDetailsState
import com.ralnotra.presentation.helpandsupport.HelpAndSupportEvent
import com.ralnotra.presentation.helpandsupport.HelpAndSupportViewModel
import com.ralnotra.repository.initialization.InitializationRepositoryImpl

import java.io.File

import mcdonalds.dataprovider.resources.RemoteStringHelper

import okhttp3.internal.http2.Http2Connection

import org.koin.core.parameter.parametersOf

import unnamed.StatusLabel

/**
 * Both target and id are fixed at construction, so one instance always repeats the same branch.
 * Calling invoke again re-runs that branch, which can give a fresh object each time.
 */
class BannerDismissAction(val target: Any, val id: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (id) {
        // Returning Unit after the call keeps this branch's result independent of whatever the
        // called method returns.
        0 -> {
            (target as CriticalErrorFragment).viewModel.navigateOutOrderSection()
            Unit
        }
        1 -> (target as CursorAnchorInfoController).a()
        2 -> (target as DatePickerColors).y
        3 -> (target as DealsDetailsState.DealDetails.ExpirationTimeBanner).currentTimerContent?.toTimeLeftData()
            ?: TimeLeftData("", TimeLeftStatus.ACTIVE)
        4 -> {
            (target as DealsScanLoyaltyCardViewModel).emit(DealsScanLoyaltyCardEvent.ProblemsWithScanningPressed)
            Unit
        }
        5 -> {
            (target as DebugMenuViewModel).onCloseClicked()
            Unit
        }
        6 -> {
            val dataSource = (target as DefaultCurrencyFormatterImpl).remoteConfigDataSource
            // The seven settings are read from the remote config data source on every invoke, so
            // each formatter reflects the values current at that moment.
            PlatformCurrencyFormatter(
                dataSource.locale,
                dataSource.currencyCode,
                dataSource.formatCode,
                dataSource.negativeFormatCode,
                dataSource.groupingSeparator,
                dataSource.decimalSeparator,
                dataSource.localeOverride,
            )
        }
        7 -> (target as DefaultEncoderProfilesProvider).a.getSupportedResolutions(34)
        8 -> DefaultInAppMessageViewWrapper.a(target as DefaultInAppMessageViewWrapper)
        9 -> {
            (target as TextContextMenuSession).close()
            Unit
        }
        // If either the scroll behavior or its state is missing, this yields 0f, the same value an
        // uncollapsed bar reports.
        10 -> (target as TwoRowsTopAppBarOverrideScope).scrollBehavior?.state?.collapsedFraction ?: 0f
        11 -> {
            val fragment = target as DeliveryAddressAutoSelectedDialogFragment
            RemoteStringHelper(fragment.requireContext(), fragment.remoteString)
        }
        // Only fields whose config default is non-blank are kept. For example, fields A with
        // default "x", B with default "" and C with a null config give {A="x"}. When ids repeat,
        // toMap keeps the last pair. The copy into a mutable map lets the caller add or change
        // entries.
        12 -> (target as DeliveryAddressEditorViewModel).addressFields
            .mapNotNull { if (!it.config?.default.isNullOrBlank()) it.id to it.config!!.default else null }
            .toMap()
            .toMutableMap()
        13 -> Router(target as DeliveryCheckOutFragment, com.ralnotra.ordering.R.id.deliveryCheckOutFragment)
        // A missing arguments bundle or a missing key both end up as parametersOf(null), so the
        // consumer must accept a null code.
        14 -> parametersOf((target as DeliveryOrderDetailsFragment).arguments?.getString("checkInCode"))
        15 -> parametersOf((target as DeliveryTrackingFragment).arguments?.getString("checkInCode"))
        16 -> {
            val state = target as DrawerState
            // requireNotNull throws IllegalArgumentException with this message when the drawer's
            // density was never assigned.
            val density = requireNotNull(state.density) {
                "The density on DrawerState ($state) was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?"
            }
            // The conversion uses the drawer's own density, so the pixel value follows the screen
            // that the drawer was measured on.
            with(density) { androidx.compose.material3.a.toPx() }
        }
        17 -> with((target as androidx.compose.material.DrawerState).a()) { androidx.compose.material.c.toPx() }
        18 -> {
            val dataSource = (target as EnergyFormatterImpl).remoteConfigDataSource
            PlatformEnergyNumberFormatter(dataSource.numberFormat, dataSource.groupingSeparator, dataSource.decimalSeparator)
        }
        19 -> {
            (target as ErrorFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            Unit
        }
        20 -> EventDuplicationValidatorDataStoreProvider.Companion.b(target as SharedPreferencesView)
        21 -> {
            val backend = target as ExtensionEmbeddingBackend
            // With b null the result is always unavailable. Otherwise, SDK 31 and higher compute
            // the status from a, and older SDKs always report available.
            if (backend.b != null) {
                if (Build.VERSION.SDK_INT >= 31) {
                    androidx.window.embedding.c.a(backend.a)
                } else {
                    SplitController.SplitSupportStatus.SPLIT_AVAILABLE
                }
            } else {
                SplitController.SplitSupportStatus.SPLIT_UNAVAILABLE
            }
        }
        22 -> {
            (target as FeatureBannerDelegate).actionCallback.onAction(FeatureBannerDelegate.Action.BannerShown())
            Unit
        }
        23 -> {
            val helper = target as FrameworkSQLiteOpenHelper
            // A null name never takes the no-backup path. Framework SQLiteOpenHelper treats a null
            // name as an in-memory database.
            val name = helper.b
            // Databases may be kept in the no-backup directory instead of the default location
            val openHelper: SQLiteOpenHelper = if (name != null && helper.d) {
                // The database file is placed directly under the no-backup directory, and its
                // absolute path is passed on as the database name.
                val file = File(SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(helper.a), name)
                FrameworkOpenHelper(helper.a, file.absolutePath, DatabaseHolder(), helper.c, helper.e)
            } else {
                FrameworkOpenHelper(helper.a, helper.b, DatabaseHolder(), helper.c, helper.e)
            }
            // The write-ahead logging flag is applied after construction, so it takes effect
            // whichever of the two helpers was built.
            openHelper.setWriteAheadLoggingEnabled(helper.g)
            openHelper
        }
        // Each feature type maps to a fixed index from 0 to 4. Because this when has no else,
        // adding a new enum entry stops compilation until it is given an index.
        24 -> when ((target as GroupableFeature).featureTypeInternal) {
            FeatureTypeInternal.DYNAMIC_RANGE -> 0
            FeatureTypeInternal.FPS_RANGE -> 1
            FeatureTypeInternal.VIDEO_STABILIZATION -> 2
            FeatureTypeInternal.IMAGE_FORMAT -> 3
            FeatureTypeInternal.RECORDING_QUALITY -> 4
        }
        25 -> ComposeInputMethodManager((target as InputMethodStateHolder).requireView())
        26 -> {
            (target as HelpAndSupportViewModel).emit(HelpAndSupportEvent.CopyButtonPressed)
            Unit
        }
        27 -> Http2Connection.h(target as Http2Connection)
        // The label's state comes straight from isMarketSelected on the market data source,
        // checked at each invoke.
        28 -> StatusLabel.of("\u2705market", (target as InitializationRepositoryImpl).marketDataSource.isMarketSelected())
        else -> (target as InputMethodManagerImpl).a.context.getSystemService("input_method") as InputMethodManager
    }
}
