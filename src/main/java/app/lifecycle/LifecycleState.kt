/*
 * Lists lifecycle stages in create-to-destroy order, plus a separate UNKNOWN value.
 */
package app.lifecycle

enum class LifecycleState {
    UNKNOWN,
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY,
}
