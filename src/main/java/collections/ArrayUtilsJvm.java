/*
 * Wraps an array as a List through JvmArrays.asList, and rejects both a null array and a null
 * result with Kotlin intrinsics checks.
 */
package collections;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

class ArrayUtilsJvm extends ArrayUtilsCore {
    ArrayUtilsJvm() {
    }

    public static <T> List<T> asList(T[] elements) {
        Intrinsics.checkNotNullParameter(elements, "<this>");
        List<T> list = JvmArrays.asList(elements);
        Intrinsics.checkNotNullExpressionValue(list, "asList(this)");
        return list;
    }
}
