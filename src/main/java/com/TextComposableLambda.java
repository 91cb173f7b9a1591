/*
 * One Function2 class serves three composable call sites. Each constructor records its arguments
 * and a variant number, and invoke passes them with the Composer to BasicText for 0, ClickableText
 * for 1 or StepperRow otherwise. The fields are shared, so their meaning and cast type depend on
 * the variant, and since each constructor fixes the variant and the fields are final, every cast
 * in invoke matches what was stored.
 */
package com;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.ClickableTextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import com.galsavik.ui.components.QuantityStepperKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextComposableLambda
  implements kotlin.jvm.functions.Function2
{
  public final int variant;
  public final CharSequence text;
  public final Modifier modifier;
  public final Object styleOrOnClick;
  public final Object onTextLayoutOrLabel;
  public final int overflowOrCount;
  public final boolean softWrapOrEnabled;
  public final int maxLinesOrLimit;
  public final Object contentOrHandler;
  public final int changed;
  public final int defaults;

  /**
   * Variant 2 stores the label in text, count and limit in the two int fields, the enabled flag,
   * the click callback in styleOrOnClick, and the second label and content lambda.
   */
  public TextComposableLambda(String label, int count, int limit, boolean enabled, Function0 onClick, Modifier modifier, String secondLabel, Function2 content, int changed, int defaults)
  {
    variant = 2;
    text = label;
    overflowOrCount = count;
    maxLinesOrLimit = limit;
    softWrapOrEnabled = enabled;
    styleOrOnClick = onClick;
    this.modifier = modifier;
    onTextLayoutOrLabel = secondLabel;
    contentOrHandler = content;
    this.changed = changed;
    this.defaults = defaults;
  }
  
  /**
   * Variant 1 stores onTextLayout in onTextLayoutOrLabel and onClick in contentOrHandler, matching
   * the order in which ClickableText takes them.
   */
  public TextComposableLambda(AnnotatedString annotatedText, Modifier modifier, TextStyle style, boolean softWrap, int overflow, int maxLines, Function1 onTextLayout, Function1 onClick, int changed, int defaults)
  {
    variant = 1;
    text = annotatedText;
    this.modifier = modifier;
    styleOrOnClick = style;
    softWrapOrEnabled = softWrap;
    overflowOrCount = overflow;
    maxLinesOrLimit = maxLines;
    onTextLayoutOrLabel = onTextLayout;
    contentOrHandler = onClick;
    this.changed = changed;
    this.defaults = defaults;
  }
  
  /**
   * Variant 0 stores the inline content map in contentOrHandler.
   */
  public TextComposableLambda(AnnotatedString annotatedText, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, Map inlineContent, int changed, int defaults)
  {
    variant = 0;
    text = annotatedText;
    this.modifier = modifier;
    styleOrOnClick = style;
    onTextLayoutOrLabel = onTextLayout;
    overflowOrCount = overflow;
    softWrapOrEnabled = softWrap;
    maxLinesOrLimit = maxLines;
    contentOrHandler = inlineContent;
    this.changed = changed;
    this.defaults = defaults;
  }
  
  @Override
  public final Object invoke(Object composer, Object changedArg)
  {
    switch (variant)
    {
      case 0:
      {
        // Each branch sets bit 0 of the stored changed flags before updateChangedFlags and passes
        // defaults unchanged.
        int i = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        BasicTextKt.BasicText_4YKlhWE((AnnotatedString)text, modifier, (TextStyle)styleOrOnClick, (Function1)onTextLayoutOrLabel, overflowOrCount, softWrapOrEnabled, maxLinesOrLimit, (Map)contentOrHandler, (Composer)composer, i, defaults);
        return Unit.INSTANCE;
      }
      case 1:
      {
        int i = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        // Here softWrap comes before overflow, unlike the BasicText call.
        ClickableTextKt.ClickableText_4YKlhWE((AnnotatedString)text, modifier, (TextStyle)styleOrOnClick, softWrapOrEnabled, overflowOrCount, maxLinesOrLimit, (Function1)onTextLayoutOrLabel, (Function1)contentOrHandler, (Composer)composer, i, defaults);
        return Unit.INSTANCE;
      }
      default:
      {
        int i = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        // In this variant text must be a String, where the other two need an AnnotatedString.
        QuantityStepperKt.StepperRow((String)text, overflowOrCount, maxLinesOrLimit, softWrapOrEnabled, (Function0)styleOrOnClick, modifier, (String)onTextLayoutOrLabel, (Function2)contentOrHandler, (Composer)composer, i, defaults);
        return Unit.INSTANCE;
      }
    }
  }
}
