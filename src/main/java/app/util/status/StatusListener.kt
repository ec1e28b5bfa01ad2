package app.util.status

/**
 * Common type of the listeners that are told the outcome status of a process once it completes.
 */
interface StatusListener
