/*
 * Holds a nullable, replaceable transform of type T for a builder's main or error image.
 */
package image

interface TransformHolder<T> {
    var transform: T?
}
