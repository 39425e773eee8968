/*
 * Forwards the wrapping of an array as a list to the Kotlin standard library for Java callers.
 */
package collections;

import kotlin.collections.ArraysKt;

import java.util.List;

class JvmArrays {

    // A fixed-size list view backed by the array
    public static <T> List<T> asList(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
