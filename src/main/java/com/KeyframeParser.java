/*
 * Reads an animated property's keyframe list from Lottie JSON and then links neighbouring
 * keyframes. parse walks the object looking for key "k", hands each keyframe to
 * KeyframeFactory.parse, and then calls setEndFrames to fill in end frames and end values from the
 * following keyframe. Checked exceptions from the reader are rethrown unchecked.
 */
package com;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.util.ArrayList;

public abstract class KeyframeParser {

    /**
     * Only key "k" is matched: selectName returns 0 for it, and the value of every other key is
     * skipped.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("k");

    public static ArrayList parse(JsonReader jsonReader, LottieComposition lottieComposition, float f, AnimatableValueFactory animatableValueFactory, boolean z) {
        try {
            ArrayList arrayList = new ArrayList();
            // A string in place of the object is an expression; parsing gives an empty list and
            // adds a warning to the composition.
            if (jsonReader.peek() == JsonReader.Token.STRING) {
                lottieComposition.addWarning("Lottie doesn't support expressions.");
                return arrayList;
            }
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.selectName(NAMES) != 0) {
                    jsonReader.skipValue();
                } else if (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                    jsonReader.beginArray();
                    // An array that starts with a number is one static value, parsed as a single
                    // keyframe with the animated flag false. Otherwise each element is an animated
                    // keyframe.
                    if (jsonReader.peek() == JsonReader.Token.NUMBER) {
                        arrayList.add(KeyframeFactory.parse(jsonReader, lottieComposition, f, animatableValueFactory, false, z));
                    } else {
                        while (jsonReader.hasNext()) {
                            arrayList.add(KeyframeFactory.parse(jsonReader, lottieComposition, f, animatableValueFactory, true, z));
                        }
                    }
                    jsonReader.endArray();
                } else {
                    // A value that is not an array is also parsed as one static keyframe.
                    arrayList.add(KeyframeFactory.parse(jsonReader, lottieComposition, f, animatableValueFactory, false, z));
                }
            }
            jsonReader.endObject();
            setEndFrames(arrayList);
            return arrayList;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Each keyframe ends where the next one starts, and takes the next one's start value as its
     * end value if it has none; a path keyframe then rebuilds its path. For keyframes starting at
     * frames 0, 10 and 20, the first two end at 10 and 20, and the last keeps its own end.
     */
    public static void setEndFrames(ArrayList arrayList) {
        int size = arrayList.size();
        int i = 0;
        int last;
        while (true) {
            last = size - 1;
            if (i >= last) {
                break;
            }
            Keyframe keyframe = (Keyframe) arrayList.get(i);
            i++;
            Keyframe keyframe2 = (Keyframe) arrayList.get(i);
            keyframe.endFrame = keyframe2.startFrame;
            if (keyframe.endValue == null) {
                Object startValue = keyframe2.startValue;
                if (startValue != null) {
                    keyframe.endValue = startValue;
                    if (keyframe instanceof PathKeyframe) {
                        ((PathKeyframe) keyframe).createPath();
                    }
                }
            }
        }
        Keyframe keyframe3 = (Keyframe) arrayList.get(last);
        // The last keyframe is removed when it lacks a start or end value, unless it is the only
        // keyframe in the list.
        if ((keyframe3.startValue == null || keyframe3.endValue == null) && arrayList.size() > 1) {
            arrayList.remove(keyframe3);
        }
    }

    // Rethrows checked exceptions from the reader without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
