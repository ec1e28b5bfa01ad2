/*
 * Names three logging modes: STRICT, LOG and QUIET.
 */
package app.logging2

enum class LogMode {
    STRICT,
    LOG,
    QUIET
}
