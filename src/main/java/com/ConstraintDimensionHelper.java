/*
 * Static helpers with no shared state, grouped in one abstract class. Most of them are Compose
 * PathBuilder shortcuts that add a fixed run of absolute and relative line steps. Some start a new
 * builder with moveTo, and some close the path and return its node list. The rest reset a
 * ConstraintLayout scope, read ASN.1 sequence elements, join strings, run a regex replace, execute
 * an HTTP statement, or add algorithm entries to a configurable provider. Each PathBuilder helper
 * continues from wherever the caller left the pen, and parameter order, not the names, decides
 * which value is a coordinate and which is an offset.
 */
package com;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.unit.Dp;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Dimension;

import app.mcdonalds.renridex.api.C3ErrorResponse;

import com.galsavik.figma.tokens.android.tokens.DynamicOrientation;
import com.galsavik.figma.tokens.android.tokens.DynamicOrientationKtKt;
import com.galsavik.ui.DynamicOrientationValueKt;

import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.statement.HttpStatement;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.text.Regex;

import net.bytebuddy.description.type.TypeDescription;
import net.bytebuddy.matcher.ElementMatcher;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.bouncycastle.util.Arrays;

public abstract class ConstraintDimensionHelper {
    /**
     * Only the first step is absolute. From a pen at (0,0) with x=4, dy1=2, dx=3, dy2=-1, the pen
     * visits (4,0), (4,2), (7,2) and ends at (7,1).
     */
    public static void appendHorizontalVerticalSteps(PathBuilder pathBuilder, float x, float dy1, float dx, float dy2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy2);
    }

    /**
     * Only y is absolute. From (1,1) with y=5, dx1=2, dy=-3, dx2=1, the pen visits (1,5), (3,5),
     * (3,2) and ends at (4,2).
     */
    public static void appendVerticalHorizontalSteps(PathBuilder pathBuilder, float y, float dx1, float dy, float dx2) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx2);
    }

    /**
     * The last step sets an absolute x, so x is a coordinate rather than a width.
     */
    public static void appendVerticalRelativeSteps(PathBuilder pathBuilder, float dy1, float dx, float dy2, float x) {
        // From (2,2) with dy1=1, dx=3, dy2=1, x=0, the pen visits (2,3), (5,3), (5,4) and ends at
        // (0,4).
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineTo(x);
    }

    /**
     * Every step is absolute, so only the first segment depends on the starting pen. With (1,1),
     * y2=4, x2=0, the pen goes to (1,1), then (1,4), then (0,4).
     */
    public static void appendLineVerticalHorizontal(PathBuilder pathBuilder, float x1, float y1, float y2, float x2) {
        pathBuilder.lineTo(x1, y1);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineTo(x2);
    }

    /**
     * Reads the helpers hash before reset, so the caller gets the value from the finished pass.
     * The replace group keyed by groupKey is opened after reset, and the caller must close it.
     */
    public static int resetConstraintScope(ConstraintLayoutScope constraintLayoutScope, Composer composer, int groupKey) {
        int helpersHashCode = constraintLayoutScope.getHelpersHashCode();
        constraintLayoutScope.reset();
        composer.startReplaceGroup(groupKey);
        return helpersHashCode;
    }

    /**
     * Throws if the element at index is missing or is not an ASN.1 integer. intValueExact throws
     * ArithmeticException when the value does not fit in an int.
     */
    public static int getIntAt(ASN1Sequence sequence, int index) {
        return ASN1Integer.getInstance(sequence.getObjectAt(index)).intValueExact();
    }

    /**
     * Returns the builder still open, so the caller can keep adding steps. After moveTo(2,3) with
     * dy=4 and dx=-2, the pen ends at (0,7).
     */
    public static PathBuilder createVerticalHorizontalPath(float x, float y, float dy, float dx) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        return pathBuilder;
    }

    /**
     * y2 and y3 are absolute y values and dx is a relative width. With moveTo(1,1) and 6, 2, 0 the
     * pen draws to (1,6), (3,6), (3,0).
     */
    public static PathBuilder createVerticalPath(float x, float y1, float y2, float dx, float y3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y1);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y3);
        return pathBuilder;
    }

    /**
     * The float from getDp is wrapped in an AnimationVector1D and turned into a Dp by the Dp
     * vector converter. That Dp goes to dynamicOrientationValue together with dp, composer and
     * changed.
     */
    public static Object resolveDynamicOrientation(DynamicOrientation dynamicOrientation, Dp dp, Composer composer, int changed) {
        return DynamicOrientationValueKt.dynamicOrientationValue(dp, VectorConvertersKt.getVectorConverter(Dp.Companion).getConvertFromVector().invoke(new AnimationVector1D(DynamicOrientationKtKt.getDp(dynamicOrientation))), composer, changed);
    }

    /**
     * The continuation is passed straight to execute as a suspend call, so the result is either
     * the response or Kotlin's suspension marker.
     */
    public static Object executeStatement(HttpClient httpClient, HttpRequestBuilder httpRequestBuilder, Continuation continuation) {
        return new HttpStatement(httpRequestBuilder, httpClient).execute(continuation);
    }

    /**
     * The StringBuilder(String) constructor throws on a null prefix, while a null errorResponse is
     * appended as the text "null".
     */
    public static String appendErrorResponse(String prefix, C3ErrorResponse errorResponse) {
        return new StringBuilder(prefix).append(errorResponse).toString();
    }

    /**
     * In replacement, "$" and backslash are special, so literal ones must be escaped.
     */
    public static String regexReplace(String pattern, String input, String replacement) {
        // Kotlin's Regex.replace replaces every match, not only the first one.
        return new Regex(pattern).replace(input, replacement);
    }

    /**
     * Same null behaviour as appendErrorResponse: the prefix must not be null, and a null
     * typeDescription becomes "null".
     */
    public static String appendTypeDescription(String prefix, TypeDescription typeDescription) {
        return new StringBuilder(prefix).append(typeDescription).toString();
    }

    /**
     * Appends into the caller's builder and returns all of its text, so anything already in sb
     * comes first in the result.
     */
    public static String appendMatcherAndText(StringBuilder sb, ElementMatcher elementMatcher, String suffix) {
        sb.append(elementMatcher);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Appends only the element count, as decimal digits, and sb keeps that text after the call.
     */
    public static String appendSequenceSize(ASN1Sequence sequence, StringBuilder sb) {
        sb.append(sequence.size());
        return sb.toString();
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending. A null argument is
     * appended as "null".
     */
    public static StringBuilder concatToBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Mutates the caller's builder: the OID text is appended to whatever prefix it already holds,
     * and that string becomes the key registered for value. A fresh builder seeded with nextPrefix is
     * returned for the next key.
     */
    public static StringBuilder registerOidAlgorithm(StringBuilder sb, ASN1ObjectIdentifier identifier, ConfigurableProvider configurableProvider, String value, String nextPrefix) {
        sb.append(identifier);
        configurableProvider.addAlgorithm(sb.toString(), value);
        return new StringBuilder(nextPrefix);
    }

    /**
     * Registers key as a key for value, then returns a new builder seeded with nextPrefix so
     * registrations can be chained.
     */
    public static StringBuilder registerAlgorithmBuilder(ConfigurableProvider configurableProvider, String key, String value, String nextPrefix) {
        configurableProvider.addAlgorithm(key, value);
        return new StringBuilder(nextPrefix);
    }

    /**
     * close() draws back to the start of the current subpath. The returned list holds every node
     * in the builder, including nodes added before this call.
     */
    public static List closeVerticalPath(PathBuilder pathBuilder, float y) {
        pathBuilder.verticalLineTo(y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The offset is measured from the current pen, and close then joins back to the point of the
     * last moveTo.
     */
    public static List closeLineRelativePath(PathBuilder pathBuilder, float dx, float dy) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Runs the same four steps as appendVerticalRelativeSteps, then closes the path and returns
     * all of its nodes.
     */
    public static List closeStairPath(PathBuilder pathBuilder, float dy1, float dx, float dy2, float x) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The line end is absolute and the width is relative. For example, lineTo(5,5) with dx=-5
     * leaves the pen at (0,5) before close.
     */
    public static void lineHorizontalAndClose(PathBuilder pathBuilder, float x, float y, float dx) {
        pathBuilder.lineTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.close();
    }

    /**
     * The second and third arguments form one diagonal offset. From (0,0) with 2, 1, 3, -3, the
     * pen visits (2,0), (3,3) and ends at (3,0).
     */
    public static void horizontalLineRelativeThenLine(PathBuilder pathBuilder, float dx1, float dx2, float dy1, float dy2) {
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.lineToRelative(dx2, dy1);
        pathBuilder.verticalLineToRelative(dy2);
    }

    /**
     * Both width and height are set to fill the space between the element's constraints. The
     * companion only supplies that value.
     */
    public static void setFillToConstraints(Dimension.Companion companion, ConstrainScope constrainScope) {
        constrainScope.setWidth(companion.getFillToConstraints());
        constrainScope.setHeight(companion.getFillToConstraints());
    }

    /**
     * Returns a clone, so callers can change the array without touching the parsed octet string.
     * Throws if the element is missing or is not an octet string.
     */
    public static byte[] getOctetsAt(ASN1Sequence sequence, int index) {
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets());
    }

    /**
     * The horizontal step keeps y1. After moveTo(0,0) with x2=4, x3=6, y2=2, the pen goes to (4,0)
     * and then diagonally to (6,2).
     */
    public static PathBuilder createLinePath(float x1, float y1, float x2, float x3, float y2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x1, y1);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.lineTo(x3, y2);
        return pathBuilder;
    }

    /**
     * Only the first step is relative. After lineTo(x, y1), the vertical step ends at (x, y2).
     */
    public static void appendHorizontalLineThenVertical(PathBuilder pathBuilder, float dx, float x, float y1, float y2) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineTo(x, y1);
        pathBuilder.verticalLineTo(y2);
    }

    /**
     * The pen ends at (x + dx, y2), because only the last step is relative.
     */
    public static void appendLineVerticalRelative(PathBuilder pathBuilder, float x, float y1, float y2, float dx) {
        pathBuilder.lineTo(x, y1);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.horizontalLineToRelative(dx);
    }

    /**
     * From (1,1) with dx1=2, dy=2, y=0, dx2=-3, the pen visits (3,3), (3,0) and ends at (0,0).
     */
    public static void appendRelativeLineVertical(PathBuilder pathBuilder, float dx1, float dy, float y, float dx2) {
        pathBuilder.lineToRelative(dx1, dy);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineToRelative(dx2);
    }

    /**
     * Every step is absolute, so the pen ends at (x2, y2) wherever it started. It reaches that
     * point through the corner (x2, y1), whereas appendLineVerticalHorizontal goes through (x1,
     * y2).
     */
    public static void appendLineHorizontalVertical(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.lineTo(x1, y1);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineTo(y2);
    }
}
