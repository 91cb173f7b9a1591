/*
 * Builds an Android view animation for the given context when asked.
 */
package com;

import android.content.Context;
import android.view.animation.Animation;

public interface AnimationFactory {
    Animation createAnimation(Context context);
}
