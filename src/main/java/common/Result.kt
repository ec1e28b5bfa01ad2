package common

/**
 * An outcome and the exception that went with it (the callers' Pair<value, Exception>).
 */
typealias Result<A, B> = Pair<A, B>
