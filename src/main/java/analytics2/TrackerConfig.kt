/*
 * Empty open base class; BaseTracker requires its config type to extend it.
 */
package analytics2

open class TrackerConfig
