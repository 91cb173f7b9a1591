/*
 * Packs many small callbacks into one class. Each instance holds a case number and up to three
 * captured values, and invoke runs that case's body after casting the values to the types the case
 * expects. A caller builds an instance with a matching case and arguments and passes it wherever a
 * no-argument function is taken. The fields are read-only vals, so nothing changes after
 * construction. A caseId that does not match its arguments only fails when invoke runs: a wrong
 * type throws ClassCastException, and null cast to a non-null type throws NullPointerException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.material3.selectorPos
import androidx.compose.runtime.tooling.buildTrace
import app.gmal.mop.mcd.order.internalmodels.RecentOrderStatusType
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent
import com.ralnotra.presentation.mfa.MfaEvent
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataEvent
import com.ralnotra.presentation.scanner.ScannerEvent
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * One [kotlin.jvm.functions.Function0] whose body is chosen by [caseId]; [arg0], [arg1] and [arg2]
 * hold the values that the chosen case works on.
 */
class DispatchingThunk(
    @JvmField val caseId: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Each branch returns its last expression, and a branch that ends in a plain assignment or a
     * Unit call returns Unit.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> run {
            // The Ref wrapper lets the flag be changed after this thunk is built, and that change
            // is still seen here.
            val cancelUnregisterNet = arg0 as kotlin.jvm.internal.Ref.BooleanRef
            val cancelConnectivityManagerObj = arg1 as android.net.ConnectivityManager
            val cancelCb = arg2 as androidx.work.impl.constraints.a_2
            // The callback is unregistered only if the flag is set when invoke runs; with the flag
            // false, nothing is logged or unregistered.
            if (cancelUnregisterNet.element) {
                androidx.work.Logger.get().debug(
                    androidx.work.impl.constraints.WorkConstraintsTrackerKt.a,
                    "NetworkRequestConstraintController unregister callback",
                )
                cancelConnectivityManagerObj.unregisterNetworkCallback(cancelCb)
            }
            Unit
        }
        // The text state is cleared before the change callback gets an empty string and before
        // onCancel runs, so both callbacks run with the field already empty.
        1 -> run {
            val it = arg0 as kotlin.jvm.functions.Function1<String, Unit>
            val onCancel = arg1 as kotlin.jvm.functions.Function0<Unit>
            (arg2 as androidx.compose.runtime.MutableState<String>).value = ""
            it("")
            onCancel()
            Unit
        }
        2 -> run {
            val it = arg0 as kotlin.jvm.functions.Function1<com.ralnotra.presentation.marketpicker.models.MarketPickerLanguage, Unit>
            val language = arg1 as com.ralnotra.presentation.marketpicker.models.MarketPickerLanguage
            val showDialog = arg2 as androidx.compose.runtime.MutableState<Boolean>
            // The language goes to the callback first and only then is the dialog hidden.
            it(language)
            showDialog.value = false
        }
        3 -> run {
            val content = arg0 as androidx.compose.runtime.State<*>
            val itemProvider = arg1 as androidx.compose.runtime.State<*>
            val intervalContentState = arg2 as kotlin.jvm.functions.Function0<Int>
            val content1 = content.value as kotlin.jvm.functions.Function4<Int, Int, androidx.compose.runtime.Composer, Int, Unit>
            val key = itemProvider.value as kotlin.jvm.functions.Function1<Int, Any?>
            // A new provider is built on every invoke from the Int that intervalContentState
            // returns, the key function and the content lambda, all read at that moment; the casts
            // fail if either State holds a different function type.
            IndexedItemProvider(
                intervalContentState(),
                key,
                content1,
            )
        }
        4 -> run {
            val intervalContentState = arg0 as androidx.compose.runtime.State<*>
            val state = arg1 as androidx.compose.foundation.lazy.LazyListState
            val itemScopeImpl = arg2 as androidx.compose.foundation.lazy.LazyItemScopeImpl
            val intervalContent = intervalContentState.value as androidx.compose.foundation.lazy.LazyListIntervalContent
            // The provider is rebuilt on each invoke from the interval content held at that time,
            // and its key-index map covers only state.nearestRange of that content.
            LazyListItemProviderImpl(
                state,
                intervalContent,
                itemScopeImpl,
                androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap(
                    state.nearestRange,
                    intervalContent,
                ),
            )
        }
        5 -> run {
            val onSelect = arg0 as kotlin.jvm.functions.Function1<com.galsavik.account.util.MailApp, Unit>
            val app = arg1 as com.galsavik.account.util.MailApp
            val onDismiss = arg2 as kotlin.jvm.functions.Function0<Unit>
            // The selection is reported before onDismiss runs.
            onSelect(app)
            onDismiss()
            Unit
        }
        6 -> run {
            val nodeApplier = arg0 as com.google.maps.android.compose.MapApplier
            val listenersHolder = arg1 as kotlin.jvm.functions.Function2<com.google.android.gms.maps.GoogleMap, Any?, Unit>
            // arg2 is cast to non-null Any, so a null arg2 throws NullPointerException; the node
            // gets the map that the applier holds at this moment.
            com.google.maps.android.compose.MapClickListenerNode(
                nodeApplier.map,
                listenersHolder,
                arg2 as Any,
            )
        }
        7 -> run {
            val query = arg0 as androidx.compose.runtime.MutableState<androidx.compose.ui.text.input.TextFieldValue>
            val active = arg1 as androidx.compose.runtime.MutableState<Boolean>
            val predictions = arg2 as androidx.compose.runtime.MutableState<List<*>>
            // Resets the search in three steps: it turns off active, sets the text to an empty
            // TextFieldValue and clears the predictions list.
            active.value = false
            query.value = androidx.compose.ui.text.input.TextFieldValue("")
            predictions.value = emptyList<Any?>()
        }
        8 -> run {
            val checkIsFirstDialogVisible = arg0 as kotlin.jvm.functions.Function0<Unit>
            val navController = arg1 as androidx.navigation.NavController
            val state = arg2 as androidx.compose.runtime.MutableState<Boolean>

            // When state is true, the callback runs and the result is Unit; otherwise the result
            // is the Boolean that popBackStack returns.
            if (state.value){
                checkIsFirstDialogVisible()
            } else {
                navController.popBackStack()
            }
        }
        9 -> run {
            val evState = arg0 as androidx.compose.material3.SheetState
            val scope = arg1 as kotlinx.coroutines.CoroutineScope
            val sheetState = arg2 as androidx.compose.material3.SheetState
            
            // evState is asked whether Expanded is allowed, but sheetState is the one that
            // expands, and it may be a different object; the expansion is launched on scope so
            // invoke does not wait, and the branch returns true whatever the check says.
            val canExpand = evState.anchoredDraggableState.confirmValueChange(androidx.compose.material3.SheetValue.Expanded)
            if (canExpand) {
                scope.launch { sheetState.expand() }
            }
            true
        }
        10 -> run {
            val userPrefManager = arg0 as mcdonalds.dataprovider.UserPrefManager
            val showMfaScreen = arg1 as androidx.compose.runtime.MutableState<Boolean>
            val viewModel = arg2 as com.ralnotra.presentation.mfa.MfaViewModel
            // The logout is saved and the MFA screen hidden before Logout is emitted to the view
            // model.
            userPrefManager.saveLogout()
            showMfaScreen.value = false
            viewModel.emit(MfaEvent.Logout)
        }
        11 -> run {
            val anchor = arg0 as androidx.compose.runtime.composer.gapbuffer.GapAnchor?
            val writer = arg1 as androidx.compose.runtime.composer.gapbuffer.SlotWriter
            val context = arg2 as androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
            // A null anchor leaves the writer where it is; otherwise the writer seeks to the
            // anchor first, so buildTrace runs from that position.
            if (anchor != null) writer.seek(anchor)
            val writerTrace = writer.buildTrace()
            val lastGroup = writerTrace.lastOrNull()?.groupOffset
            var frames = context.buildStackTrace(lastGroup)
            // Example: a writer trace whose last frame has offset 5, with context frames [A, B],
            // gives the writer trace followed by [A with offset 5, B]; with no writer frame or no
            // context frames, the frames are added unchanged.
            if (lastGroup != null && frames.isNotEmpty()) {
                // The first frame of the context trace takes the group offset of the writer's last frame.
                frames = listOf(frames.first().copy(groupOffset = lastGroup)) + frames.drop(1)
            }
            val stackTraceResult = writerTrace + frames
            androidx.compose.runtime.tooling.ComposeStackTrace(
                stackTraceResult,
                context.sourceInformationEnabled,
            )
         }
        12 -> run {
            val serviceStub = arg0 as app.cash.zipline.internal.bridge.OutboundCallHandler
            val serializer = arg1 as app.cash.zipline.internal.bridge.ResultOrCallbackSerializer
            val encodedArguments = arg2 as String
            // The encoded string is decoded with the given serializer through the handler's call
            // codec, and the decoded value is returned.
            serviceStub.c.callCodec.decodeResultOrCallback(serializer, encodedArguments)
        }
        13 -> run {
            // Only the error message is built here; arg0 and arg1 are inserted as they are, so a
            // null value prints as null.
            val field = arg2 as kotlinx.datetime.internal.format.parser.AssignableField<*, *>
            "Attempting to assign conflicting values '$arg0' and '$arg1' to field '${field.name}'"
        }
        14 -> run {
            val registrationSuccess = arg0 as kotlin.jvm.functions.Function0<Unit>
            val onDismiss = arg1 as kotlin.jvm.functions.Function0<Unit>
            val state = arg2 as androidx.compose.runtime.MutableState<Boolean>
            // Exactly one callback runs: registrationSuccess when state is true, onDismiss when it
            // is false.
            if (state.value) {
                registrationSuccess()
            } else {
                onDismiss()
            }
            Unit
        }
        15 -> run {
            val state = arg0 as com.ralnotra.presentation.preregistration.PreRegistrationState.PreRegistrationFields
            val firstInvalidField = arg1 as com.ralnotra.presentation.account.models.AccountRegistrationField?
            val invalidFieldFocusRequesters = arg2 as androidx.compose.runtime.snapshots.SnapshotStateMap<String, androidx.compose.ui.focus.FocusRequester>
            // Focus moves only if banner text is present and a first invalid field exists; the
            // requester is looked up by the field's toString, and a missing entry is skipped.
            if (state.invalidFieldsErrorBannerText != null) {
                firstInvalidField?.let {
                    invalidFieldFocusRequesters[it.toString()]?.requestFocus()
                }
            }
            Unit
        }
        16 -> run {
            val viewModel = arg0 as com.ralnotra.presentation.privacyanddata.PrivacyAndDataViewModel
            val it = arg1 as com.ralnotra.core.models.UrlLink
            val item = arg2 as com.ralnotra.presentation.privacyanddata.models.PrivacyAndDataItem
            // The link press is emitted together with the item's consent id.
            viewModel.emit(PrivacyAndDataEvent.PrivacyStatementLinkPressed(it, item.consentId))
        }
        17 -> run {
            val products = arg0 as MutableList<kotlin.Any?>
            val repository = arg1 as app.gmal.mop.mcd.order.builder.RecentOrderProductsBuilderV2
            val product = arg2 as app.gmal.mop.mcd.order.internalmodels.api.CartTotal.Item
            // NotSupportedOrderMode is added to products before the lookup, so it stays in the
            // list even if the lookup throws.
            products.add(RecentOrderStatusType.NotSupportedOrderMode)
            // The lookup includes unavailable and hidden items; a null result throws with the
            // product id in the message, and otherwise the item found is returned.
            repository.restaurantCatalogRepository.findItemById(
                product.id,
                includeUnavailable = true,
                includeHidden = true,
            ) ?: throw app.gmal.mop.mcd.order.builder.RecentOrderProductsBuilderException(
                "Could not find item for product " + product.id,
            )
        }
        18 -> run {
            val channel = arg0 as String?
            val channelDefinition = arg1 as app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse.ChannelMenus.Channel
            val restaurantMenusResponse = arg2 as app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse
            "Tipping: Creating repo for channel='" + channel + "', donations=" + channelDefinition.donations?.map {
                "id=${it.id}, type=${it.type}, isActive=${it.isActive}"
            } + ", availableChannels=" + restaurantMenusResponse.channelMenus.channels.keys
        }
        19 -> run {
            val manager = arg0 as com.google.maps.android.clustering.ClusterManager<com.google.maps.android.clustering.ClusterItem>?
            val onClusterClickListener = arg1 as com.google.maps.android.clustering.ClusterManager.OnClusterClickListener<com.google.maps.android.clustering.ClusterItem>
            val onClusterItemClickListener = arg2 as com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener<com.google.maps.android.clustering.ClusterItem>
            // With a null manager nothing is set; otherwise both click listeners are set on it.
            manager?.apply {
                setOnClusterClickListener(onClusterClickListener)
                setOnClusterItemClickListener(onClusterItemClickListener)
            }
            Unit
        }
        20 -> run {
            val viewModel = arg0 as com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
            val detailsState = arg1 as com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsState.DealsRedemptionDetails
            val pagerState = arg2 as androidx.compose.runtime.State<*>
            // The pager State value is read as a Number and used as an index into
            // dealRedemptionDetails, so it must be within that list's bounds or the lookup throws
            // IndexOutOfBoundsException.
            viewModel.emit(DealsRedemptionDetailsEvent.ProblemsWithScanningPressed(detailsState.dealRedemptionDetails[(pagerState.value as Number).toInt()]))
        }
        21 -> run {
            val scope = arg0 as kotlinx.coroutines.CoroutineScope
            val viewModel = arg1 as com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
            val details = arg2 as com.ralnotra.presentation.dealsredemptiondetails.models.DealRedemptionDetails
            // unreserveOffer runs in a coroutine launched on scope, so invoke returns Unit before
            // it finishes.
            scope.launch {
                viewModel.unreserveOffer(details)
            }
            Unit
        }
        22 -> run {
            val showErrorDialog = arg0 as androidx.compose.runtime.MutableState<Boolean>
            val effect = arg1 as com.ralnotra.presentation.scanner.ScannerEffect.ShowErrorDialog
            val viewModel = arg2 as com.ralnotra.presentation.scanner.ScannerViewModel
            // The dialog is hidden in every case; the cancel event is emitted only when
            // isNotNullOrEmpty accepts the saved restaurant id.
            showErrorDialog.value = false
            if (effect.savedRestaurantId.isNotNullOrEmpty()) {
                viewModel.emit(ScannerEvent.DialogCancelButtonPressed(effect.savedRestaurantId!!))
            }
            Unit
        }
        23 -> run {
            val visibility = arg0 as androidx.compose.material3.SearchBarValue
            val openEnter = arg1 as androidx.compose.animation.core.AnimationSpec<Float>
            val closeEnter = arg2 as androidx.compose.animation.core.AnimationSpec<Float>
            // The initial value and the two float animation specs are passed in the order they
            // were captured.
            androidx.compose.material3.SearchBarState(
                visibility,
                openEnter,
                closeEnter,
            )
        }
        24 -> run {
            val key = arg0 as com.ralnotra.lib.gmalmopcore.utils.AttributeKey
            val oldValue = arg1 as String?
            val newValue = arg2 as String?
            "State changed ${key.name}, old value: $oldValue, new value: $newValue"
        }
        25 -> run {
            val animationSpec = arg1 as androidx.compose.animation.core.AnimationSpec<Float>
            val confirmValueChange = arg2 as kotlin.jvm.functions.Function1<Any?, Boolean>
            // arg0 is passed without a cast as the initial value, so it may be of any type the
            // caller chose.
            androidx.compose.material.SwipeableState(
                arg0,
                animationSpec,
                confirmValueChange,
            )
        }
        26 -> run {
            val range = arg1 as androidx.compose.ui.text.AnnotatedString.Range<*>
            val uriHandler = arg2 as androidx.compose.ui.platform.UriHandler
            val annotation = range.item as androidx.compose.ui.text.LinkAnnotation
            // A Url annotation uses its own listener if it has one; otherwise the URL is opened,
            // and an IllegalArgumentException from that is swallowed.
            if (annotation is androidx.compose.ui.text.LinkAnnotation.Url) {
                val listener = annotation.linkInteractionListener
                if (listener != null) {
                    listener.onClick(annotation)
                } else {
                    try {
                        uriHandler.openUri(annotation.url)
                    } catch (ignored: IllegalArgumentException) {
                        // URLs that cannot be opened are ignored.
                    }
                }
            } else if (annotation is androidx.compose.ui.text.LinkAnnotation.Clickable) {
                val listener = annotation.linkInteractionListener
                if (listener != null) {
                    listener.onClick(annotation)
                }
            }
            Unit
        }
        27 -> run {
            val state = arg0 as androidx.compose.material3.AnalogTimePickerState
            val density = arg1 as androidx.compose.ui.unit.Density
            val modeToggleRect = arg2 as androidx.compose.runtime.MutableState<androidx.compose.ui.geometry.Rect>
            val pos = state.selectorPos
            // Each selector coordinate is converted to pixels with density before the check, and
            // the branch returns whether the mode toggle rect contains that point.
            modeToggleRect.value.contains(androidx.compose.ui.geometry.Offset(with(density) { pos.x.toPx() }, with(density) { pos.y.toPx() }))
        }
        28 -> run {
            val webAuthnApi = arg0 as com.aldabex.mobile.fortersdk.W2
            val scriptName = arg1 as String
            val script = arg2 as JSONObject
            webAuthnApi.b(scriptName, script)
        }

        else -> run {
            // Any caseId outside 0 to 28, negative ones included, lands here, so the three
            // arguments must be the window area controller, the adapter and the token, or the
            // casts throw.
            val controllerImpl = arg0 as androidx.window.area.WindowAreaControllerImpl
            val adapter = arg1 as WindowAreaStatusAdapter
            val token = arg2 as WindowAreaToken
            WindowAreaListeners.removeRearDisplayListeners(controllerImpl, adapter, token)
        }
    }
}
