/*
 * Renders the body of an alert dialog: a top-start column holding the optional leading, headline
 * and supporting text slots, each with its own content colour and, for text, a dialog font token,
 * followed by an end-aligned box holding the actions. Both layout nodes follow the same sequence:
 * capture the key hash and locals, create or reuse the node, then apply the measure policy,
 * locals, key hash and modifier. Optional slots sit in replace groups so composition stays
 * consistent when a slot turns null or non-null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.e
import androidx.compose.material3.internal.ProvideContentColorTextStyle
import androidx.compose.material3.tokens.DialogTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

public class AlertDialogContentLambda(
    public val leading: (@Composable () -> Unit)?,
    public val headline: (@Composable () -> Unit)?,
    public val supportingText: (@Composable () -> Unit)?,
    public val leadingContentColor: Color,
    public val headlineContentColor: Color,
    public val supportingTextContentColor: Color,
    public val actionsContentColor: Color,
    public val actions: @Composable () -> Unit,
) : Function2<Composer, Int, Unit> {

    public override operator fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and shouldExecute then lets the
        // composer skip; the lowest bit is passed on as the flags.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                // Tracing is only started when a trace is in progress, and the matching end below
                // is guarded the same way.
                traceEventStart(-652798794, changed, -1, "androidx.compose.material3.AlertDialogContent.<anonymous> (AlertDialog.kt:315)");
            }
            // Column node that holds the dialog slots.
            val columnModifier = Modifier.padding(e);
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start);
            // Key hash and locals are captured before the node is started, then written into it
            // below.
            val columnKeyHash = currentCompositeKeyHash;
            val columnLocalMap = composer.currentCompositionLocalMap;
            val materializedColumnModifier = composer.materializeModifier(columnModifier);
            val columnConstructor = ComposeUiNode.Constructor;
            // Creating a layout node requires an applier; invalidApplier is invoked when the
            // composer has none.
            if (composer.applier == null) {
                invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new node is created; on recomposition the existing node at
            // this position is reused.
            if (composer.inserting) {
                composer.createNode(columnConstructor);
            } else {
                composer.useNode();
            }
            val columnUpdater = Updater<ComposeUiNode>(composer);
            val setColumnKeyHash = LayoutNodeUpdates.applyPolicyAndLocals(ComposeUiNode, columnUpdater, columnPolicy, composer, columnLocalMap);
            // The key hash is only written when the node is new or the remembered value differs,
            // which avoids a redundant write on recompositions where it is unchanged.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                LayoutNodeUpdates.applyCompositeKeyHash(columnKeyHash, columnUpdater, columnKeyHash, setColumnKeyHash);
            }
            columnUpdater.set(materializedColumnModifier, ComposeUiNode.SetModifier);

            val leading = this.leading;
            if (leading == null) {
                // Distinct group keys for the null and non-null cases keep the composer from
                // matching one shape's slot data against the other.
                composer.startReplaceGroup(346092326);
            } else {
                composer.startReplaceGroup(346092327);
                // The leading slot only overrides LocalContentColor; unlike the headline and
                // supporting text it gets no text style.
                CompositionLocalProvider(
                    LocalContentColor provides leadingContentColor,
                    rememberComposableLambda(-1128150638, true, DialogLeadingSlot(ColumnScopeInstance, leading)) as @Composable () -> Unit,
                );
            }
            // Closes whichever replace group was opened above, so start and end stay balanced in
            // both branches.
            composer.endReplaceGroup();

            val headline = this.headline;
            if (headline == null) {
                composer.startReplaceGroup(346396529);
            } else {
                composer.startReplaceGroup(346396530);
                val headlineStyle = DialogTokens.HeadlineFont.value;
                // The headline slot also receives the leading content, which may be null here.
                val headlineContent = rememberComposableLambda(71284337, true, DialogHeadlineSlot(ColumnScopeInstance, leading, headline));
                ProvideContentColorTextStyle(headlineContentColor, headlineStyle, headlineContent as @Composable () -> Unit);
            }
            composer.endReplaceGroup();

            val supportingText = this.supportingText;
            if (supportingText == null) {
                composer.startReplaceGroup(347174009);
            } else {
                composer.startReplaceGroup(347174010);
                val supportingTextStyle = DialogTokens.SupportingTextFont.value;
                // Supporting text is wrapped the same way, with its own colour and
                // SupportingTextFont.
                val supportingTextContent = rememberComposableLambda(705583346, true, DialogSupportingTextSlot(ColumnScopeInstance, supportingText));
                ProvideContentColorTextStyle(supportingTextContentColor, supportingTextStyle, supportingTextContent as @Composable () -> Unit);
            }
            composer.endReplaceGroup();

            // Box node aligned to the end that holds the actions.
            val actionsModifier = with(ColumnScopeInstance) { Modifier.align(Alignment.End) };
            // The actions box lays out its content from the top start, while its modifier aligns
            // the box itself to the column's end.
            val actionsPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false);
            val actionsKeyHash = currentCompositeKeyHash;
            val actionsLocalMap = composer.currentCompositionLocalMap;
            val materializedActionsModifier = composer.materializeModifier(actionsModifier);
            val actionsConstructor = ComposeUiNode.Constructor;
            if (composer.applier == null) {
                invalidApplier();
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(actionsConstructor);
            } else {
                composer.useNode();
            }
            val actionsUpdater = Updater<ComposeUiNode>(composer);
            val setActionsKeyHash = LayoutNodeUpdates.applyPolicyAndLocals(ComposeUiNode, actionsUpdater, actionsPolicy, composer, actionsLocalMap);
            if (composer.inserting || composer.rememberedValue() != actionsKeyHash) {
                LayoutNodeUpdates.applyCompositeKeyHash(actionsKeyHash, actionsUpdater, actionsKeyHash, setActionsKeyHash);
            }
            actionsUpdater.set(materializedActionsModifier, ComposeUiNode.SetModifier);
            val actionsStyle = DialogTokens.ActionLabelTextFont.value;
            // actions is not nullable, so whenever the body runs this box and its content are
            // emitted, styled with ActionLabelTextFont and actionsContentColor.
            ProvideContentColorTextStyle(actionsContentColor, actionsStyle, actions);
            // The helper's result decides whether the trace started above is ended.
            if (LayoutNodeUpdates.endNodesAndCheckTrace(composer)) {
                traceEventEnd();
            }
        } else {
            // With parameters unchanged and skipping allowed, the group's previous content is kept
            // as is.
            composer.skipToGroupEnd();
        }
    }
}
