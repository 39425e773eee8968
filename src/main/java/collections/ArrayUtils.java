/*
 * Public static entry point for array helpers; each method forwards its argument unchanged to the
 * inherited implementation of the same name.
 */
package collections;

import java.util.List;

public final class ArrayUtils extends ArrayUtilsBase {

    public static <T> List<T> asList(T[] elements) {
        return ArrayUtilsJvm.asList(elements);
    }

    public static <T> List<T> filterNotNull(T[] elements) {
        return ArrayUtilsBase.filterNotNull(elements);
    }

    public static char single(char[] chars) {
        return ArrayUtilsBase.single(chars);
    }
}
