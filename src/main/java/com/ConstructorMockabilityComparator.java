package com;

import java.lang.reflect.Constructor;
import java.util.Comparator;

import org.mockito.internal.util.MockUtil;

/**
 * Orders constructors so that those with the largest number of arguments come first and,
 * among those with equally many, the ones with more mockable arguments come first.
 */
public final class ConstructorMockabilityComparator implements Comparator {

    @Override
    public final int compare(Object leftObject, Object rightObject) {
        final Constructor<?> left = (Constructor<?>) leftObject;
        final Constructor<?> right = (Constructor<?>) rightObject;
        // Constructors with the most arguments come first
        final int argumentsDiff = right.getParameterTypes().length - left.getParameterTypes().length;

        // A positive difference places left after right. For example, 2 against 5 parameters gives
        // 3, so the five-argument constructor sorts first.
        if (argumentsDiff != 0) {
            return argumentsDiff;
        }

        final int leftArgumentsMockabilityScore = numberOfMockableArguments(left);
        final int rightArgumentsMockabilityScore = numberOfMockableArguments(right);
        // The counts are bounded by the parameter count, so the subtraction cannot overflow.
        // Constructors equal on both keys compare as 0.
        return rightArgumentsMockabilityScore - leftArgumentsMockabilityScore;
    }

    private int numberOfMockableArguments(Constructor<?> constructor) {
        final Class<?>[] types = constructor.getParameterTypes();
        int c = 0;
        for (Class<?> type : types) {
            // Each parameter is scored separately, so a repeated type counts once per occurrence.
            c += MockUtil.typeMockabilityOf(type).mockable() ? 1 : 0;
        }
        return c;
    }
}
