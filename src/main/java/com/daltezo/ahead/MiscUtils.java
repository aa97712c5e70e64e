package com.daltezo.ahead;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.KeyPathElement;

import java.util.List;

/**
 * Lottie's MiscUtils, with resolveKeyPath for the contents of this package.
 */
public class MiscUtils extends com.airbnb.lottie.utils.MiscUtils {

    /** Adds the content's key path to the accumulator when the key path fully resolves to its name at this depth. */
    public static <C extends Content & KeyPathElement> void resolveKeyPath(KeyPath keyPath, int depth,
            List<KeyPath> accumulator, KeyPath currentPartialKeyPath, C content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
        }
    }
}
