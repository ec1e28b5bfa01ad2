/*
 * Declares a contract for taking a Releasable; implementations define what acquiring means.
 */
package app.resources6

interface ResourceAcquirer {

    fun acquire(releasable: Releasable)

}
