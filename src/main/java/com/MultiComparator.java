/*
 * Packs several unrelated orderings into one Comparator. kind selects the rule at compare time,
 * and target is cast to whatever that rule needs, so a mismatched target throws ClassCastException
 * on the first comparison. Some rules delegate to a two-argument function; others compare
 * parameter value counts, selector results, button state, codec scores or size distances.
 */
package com;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.video.VideoCapture;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.testing.junit.testparameterinjector.TestParameterValidator;

import java.util.Comparator;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class MultiComparator implements Comparator {
    public final int kind;
    public final Object target;

    public MultiComparator(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object left, Object right) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The function's Number result is used as the comparison result as is.
                return ((Number) ((PreviewLambda3) target).invoke(left, right)).intValue();
            case 1:
                TestParameterValidator.Context context = (TestParameterValidator.Context) target;
                // Classes with fewer specified values sort first, e.g. one with 2 values before
                // one with 5.
                return Integer.compare(context.getSpecifiedValues((Class) left).size(), context.getSpecifiedValues((Class) right).size());
            case 2:
                Function1[] selectors = (Function1[]) target;
                int result = 0;
                // The first selector giving a nonzero result decides, and later ones are not
                // invoked for this pair; an empty selector array treats every pair as equal.
                for (Function1 selector : selectors) {
                    result = ComparisonUtils.compareValues((Comparable) selector.invoke(left), (Comparable) selector.invoke(right));
                    if (result != 0) {
                        break;
                    }
                }
                return result;
            case 3:
                MaterialButtonGroup materialButtonGroup = (MaterialButtonGroup) target;
                MaterialButton materialButton = (MaterialButton) left;
                MaterialButton otherButton = (MaterialButton) right;
                int groupConstant = MaterialButtonGroup.k;
                materialButtonGroup.getClass();
                // checked buttons first, then pressed ones, then by position in the group
                int order = Boolean.valueOf(materialButton.isChecked()).compareTo(Boolean.valueOf(otherButton.isChecked()));
                if (order == 0) {
                    order = Boolean.valueOf(materialButton.isPressed()).compareTo(Boolean.valueOf(otherButton.isPressed()));
                    if (order == 0) {
                        order = Integer.compare(materialButtonGroup.indexOfChild(materialButton), materialButtonGroup.indexOfChild(otherButton));
                    }
                }
                return order;
            case 4:
                HashMap cache = MediaCodecUtil.decoderInfosCache;
                // Right minus left puts higher scores first: a score of 3 for left and 5 for right
                // gives 2, so left sorts after right.
                return ((CodecClassifier) target).score(right) - ((CodecClassifier) target).score(left);
            case 5:
                SelectionRegistrarImpl.Companion companion = SelectionRegistrarImpl.Companion;
                return ((Number) ((DispatchLambda2) target).invoke(left, right)).intValue();
            case 6:
                Rect rect = (Rect) target;
                Size size = (Size) left;
                // Distance is the sum of the absolute height and width differences; against a
                // 1920x1080 rect, a 1280x720 size scores 360 plus 640, which is 1000.
                Size otherSize = (Size) right;
                VideoCapture.Defaults defaults = VideoCapture.DEFAULT_CONFIG;
                // sizes closer to the rect's dimensions come first
                return (Math.abs(size.getHeight() - rect.height()) + Math.abs(size.getWidth() - rect.width())) - (Math.abs(otherSize.getHeight() - rect.height()) + Math.abs(otherSize.getWidth() - rect.width()));
            default:
                // Any kind above 5 uses the function's Number result directly.
                return ((Number) ((StateSaverFactory) target).invoke(left, right)).intValue();
        }
    }
}
