/*
 * Declares no members; its package-private constructor lets classes in the package extend it.
 */
package collections;

/**
 * Root of the array helper chain; the helpers below it hold the methods.
 */
class ArrayUtilsCore {
    ArrayUtilsCore() {
    }
}
