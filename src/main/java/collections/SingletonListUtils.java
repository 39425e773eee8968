/*
 * Builds a one-element list with Collections.singletonList, which cannot be modified, and checks
 * that the returned list is not null.
 */
package collections;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;

class SingletonListUtils {

    public static <T> List<T> singletonList(T element) {
        List<T> list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
        return list;
    }
}
