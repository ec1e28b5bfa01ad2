/*
 * Contract for a unit of work started by calling exec.
 */
package tasks

interface Task {

    fun exec()

}
