/*
 * A two-argument function whose kind selects one of many unrelated operations. These are Compose
 * saver steps that turn a state into saveable values, intrinsic measurement calls, fold steps over
 * a CoroutineContext, a Koin factory and a stored-payment comparator. Each branch casts its
 * arguments to the types it needs, so a caller that pairs a kind with the wrong argument types
 * gets a ClassCastException. Kinds above 20 or below 0 all fall through to the final branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material.FixedThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.WideNavigationRailState
import androidx.compose.material3.b0
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.save
import androidx.compose.ui.unit.dp
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse.Response.StoredPayment
import com.ralnotra.tin.TinManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import org.koin.core.scope.Scope

internal class StateSaverFactory(
    val kind: Int,
) : (Any?, Any?) -> Any?{
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kind 0 saves only the dismiss box's current value; the saver scope goes unused.
        if(kind==0){
            val scope = p1 as SaverScope
            val state = p2 as SwipeToDismissBoxState
            return state.currentValue
        }

        else if(kind==1){
            // Kind 1 ignores both arguments and always returns a 56.dp threshold.
            val defaultThreshold = 56.dp
            return FixedThreshold(defaultThreshold)
        }
        else if(kind==2){
            // Kind 2 throws unless both arguments are Floats, then returns 0f.
            p1 as Float
            p2 as Float
            return 0f
        }
        else if(kind==3){
            // Kind 3 saves the swipeable state's current value.
            return with(p1 as SaverScope) { (p2 as SwipeableState<*>).currentValue }
        }
        else if(kind==4){
            // Kinds 4 to 11 measure p1 with p2 as the cross-axis size. Kinds 5 and 6, 7 and 8, 9
            // and 10, and 4 and 11 each make the same call.
            return (p1 as IntrinsicMeasurable).minIntrinsicWidth(p2 as Int)
        }
        else if(kind==5){
            return (p1 as IntrinsicMeasurable).maxIntrinsicWidth(p2 as Int)
        }
        else if(kind==6){
            return (p1 as IntrinsicMeasurable).maxIntrinsicWidth(p2 as Int)
        }
        else if(kind==7){
            return (p1 as IntrinsicMeasurable).minIntrinsicHeight(p2 as Int)
        }
        else if(kind==8){
            return (p1 as IntrinsicMeasurable).minIntrinsicHeight(p2 as Int)
        }
        else if(kind==9){
            return (p1 as IntrinsicMeasurable).maxIntrinsicHeight(p2 as Int)
        }
        else if(kind==10){
            return (p1 as IntrinsicMeasurable).maxIntrinsicHeight(p2 as Int)
        }
        else if(kind==11){
            return  (p1 as IntrinsicMeasurable).minIntrinsicWidth(p2 as Int)
        }
        else if(kind==12){
            val scope = p1 as SaverScope
            val position = p2 as TextFieldScrollerPosition
            // Kind 12 saves the offset, then true for vertical orientation; a restore must read
            // them in this order.
            return listOf<Any>(position.offset, position.orientation == Orientation.Vertical)
        }
        else if(kind==13){
            val saver = p1 as SaverScope
            // Kind 13 saves the text through its own saver first, then the selection range.
            return arrayListOf<Any>(save(
                (p2 as TextFieldValue).annotatedString,
                AnnotatedStringSaver, saver),
                save((p2 as TextFieldValue).selection,
                    TextRange.Saver,
                    saver
                )
            )
        }
        else if(kind==14){
            val acc = p1
            val element = p2 as CoroutineContext.Element
            // Counts the thread context elements of a context
            if (element is ThreadContextElement<*>) {
                // Kind 14 is a fold step. Starting from 0, the first thread element returns the
                // element itself. The next sees a non-Int acc, counts it as 1 and returns 2, and a
                // third returns 3. One element therefore yields the element and n elements yield
                // n.
                val count = if (acc is Int) acc else 1
                return if (count == 0) element else count + 1
            }
            return acc
        }
        else if(kind==15){
            val foundElement = p1 as ThreadContextElement<*>?
            val element = p2 as CoroutineContext.Element
            // Kind 15 keeps the first thread context element in fold order, or null if none.
            if (foundElement != null) return foundElement // already a thread context element
            return if (element is ThreadContextElement<*>) element else null
        }
        else if(kind==16){
            val state = p1 as ThreadContextState
            val element = p2 as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                val updateContext = element as ThreadContextElement<Any?>
                // Kind 16 stores the previous thread state and its element at the same index, then
                // advances it. Both arrays need room for every thread element in the context.
                val threadState = updateContext.updateThreadContext(state.context)
                state.values[state.index] = threadState
                state.elements[state.index++] = updateContext
            }
            return state
        }
        else if(kind==17){
            val saver = p1 as SaverScope
            val state = p2 as b0

            // Kind 17 saves c and d as ints, then a, as a three-item list in this order.
            return listOf(state.c.intValue,state.d.intValue,state.a)
        }
        else if(kind==18){
            val scope = p1 as Scope
            // Kind 18 builds a TinManager from a dependency resolved in the Koin scope with no
            // qualifier or parameters.
            return TinManager(scope.get(qualifier = null, parameters = null))
        }
        else if(kind==19){
            return with(p1 as SaverScope) {
                val state = p2 as TopAppBarState
                // Kind 19 saves three floats whose order a restore must match.
                listOf(
                    state.a,  //Float is Saveable
                    state.heightOffset, //Float is Saveable
                    state.contentOffset //Float is Saveable
                )
            }
        }
        else if(kind==20){
            val a = p1 as StoredPayment
            val b = p2 as StoredPayment
            // Kind 20 compares payments by funding source: Debit first, Credit last, others
            // between. For example, Debit vs Credit gives -1, Credit vs Prepaid gives 1, and null
            // vs Debit gives 1.
            return if (a.card?.fundingSource != b.card?.fundingSource) {
                if (a.card?.fundingSource == "Debit") -1
                else if (b.card?.fundingSource == "Debit") 1
                else if (a.card?.fundingSource == "Credit") 1
                else if (b.card?.fundingSource == "Credit") -1
                else 0
            } else 0
        }
        else{
        // Kind 20 is the last specific kind; every other value saves the rail state's target
        // value.
        val state = (p1 as SaverScope)
        return (p2 as WideNavigationRailState).targetValue
        }
    }
}
