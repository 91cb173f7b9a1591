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
     * Only the first step is absolute in x, and the rest are offsets. From (2,3) with 10, 4, -5, 2
     * the pen visits (10,3), (10,7), (5,7), (5,9).
     */
    public static void appendHorizontalVerticalSteps(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    public static void appendVerticalHorizontalSteps(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    /**
     * The last step sets an absolute x, so f4 is a coordinate rather than a width.
     */
    public static void appendVerticalRelativeSteps(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
    }

    public static void appendLineVerticalHorizontal(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineTo(f4);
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

    public static PathBuilder createVerticalHorizontalPath(float x, float y, float dy, float dx) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        return pathBuilder;
    }

    /**
     * y1 and y2 are absolute y values and dx is a relative width. With moveTo(1,1) and 6, 2, 0 the
     * pen draws to (1,6), (3,6), (3,0).
     */
    public static PathBuilder createVerticalPath(float x, float y, float y1, float dx, float y2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y2);
        return pathBuilder;
    }

    public static Object resolveDynamicOrientation(DynamicOrientation dynamicOrientation, Dp dp, Composer composer, int changed) {
        return DynamicOrientationValueKt.dynamicOrientationValue(dp, VectorConvertersKt.getVectorConverter(Dp.Companion).getConvertFromVector().invoke(new AnimationVector1D(DynamicOrientationKtKt.getDp(dynamicOrientation))), composer, changed);
    }

    /**
     * Suspending call: returns the response, or the coroutine-suspended marker when it has to
     * wait.
     */
    public static Object executeStatement(HttpClient httpClient, HttpRequestBuilder httpRequestBuilder, Continuation continuation) {
        return new HttpStatement(httpRequestBuilder, httpClient).execute(continuation);
    }

    /**
     * A null errorResponse is appended as the text "null".
     */
    public static String appendErrorResponse(String prefix, C3ErrorResponse errorResponse) {
        return new StringBuilder(prefix).append(errorResponse).toString();
    }

    /**
     * In replacement, "$" and backslash are special, so literal ones must be escaped.
     */
    public static String regexReplace(String pattern, String input, String replacement) {
        return new Regex(pattern).replace(input, replacement);
    }

    public static String appendTypeDescription(String prefix, TypeDescription typeDescription) {
        return new StringBuilder(prefix).append(typeDescription).toString();
    }

    public static String appendMatcherAndText(StringBuilder sb, ElementMatcher elementMatcher, String suffix) {
        sb.append(elementMatcher);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendSequenceSize(ASN1Sequence sequence, StringBuilder sb) {
        sb.append(sequence.size());
        return sb.toString();
    }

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
     * Nodes are read after close, so the returned list ends with the close command.
     */
    public static List closeVerticalPath(PathBuilder pathBuilder, float f) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List closeLineRelativePath(PathBuilder pathBuilder, float f, float f2) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Same steps as appendVerticalRelativeSteps, then closes the subpath and returns the nodes.
     */
    public static List closeStairPath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static void lineHorizontalAndClose(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.close();
    }

    public static void horizontalLineRelativeThenLine(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * Both axes fill the space between their constraints, so the element stretches in width and
     * height.
     */
    public static void setFillToConstraints(Dimension.Companion companion, ConstrainScope constrainScope) {
        constrainScope.setWidth(companion.getFillToConstraints());
        constrainScope.setHeight(companion.getFillToConstraints());
    }

    /**
     * Returns a copy, so changes to the returned array do not reach the sequence's octet string.
     */
    public static byte[] getOctetsAt(ASN1Sequence sequence, int index) {
        return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).getOctets());
    }

    public static PathBuilder createLinePath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.lineTo(f4, f5);
        return pathBuilder;
    }

    public static void appendHorizontalLineThenVertical(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.verticalLineTo(f4);
    }

    public static void appendLineVerticalRelative(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    public static void appendRelativeLineVertical(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    public static void appendLineHorizontalVertical(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineTo(f4);
    }
}
