/*
 * Holds the shared array helpers behind ArrayUtils: filterNotNull copies the non-null elements
 * into a fresh ArrayList through filterNotNullTo, and single returns the only char of a
 * one-element array. Each method first rejects a null array with a Kotlin intrinsics check.
 */
package collections;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

class ArrayUtilsBase extends ArrayUtilsJvm {
    ArrayUtilsBase() {
    }

    public static <T> List<T> filterNotNull(T[] elements) {
        Intrinsics.checkNotNullParameter(elements, "<this>");
        // A new list on each call, in array order; for example {"a", null, "b"} gives [a, b].
        return filterNotNullTo(elements, new ArrayList<>());
    }

    // Adds every non-null element to the destination and returns it
    public static final <C extends Collection<? super T>, T> C filterNotNullTo(T[] elements, C destination) {
        Intrinsics.checkNotNullParameter(elements, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        for (T t : elements) {
            if (t != null) {
                destination.add(t);
            }
        }
        return destination;
    }

    public static char single(char[] chars) {
        Intrinsics.checkNotNullParameter(chars, "<this>");
        // Example: {'x'} gives 'x', {} throws NoSuchElementException, and {'x', 'y'} throws
        // IllegalArgumentException.
        switch (chars.length) {
            case 0:
                throw new NoSuchElementException("Array is empty.");
            case 1:
                return chars[0];
            default:
                throw new IllegalArgumentException("Array has more than one element.");
        }
    }
}
