/*
 * Declares one disposal method for objects that hold releasable resources.
 */
package app.resources6

interface Releasable {

    fun dispose()

}
