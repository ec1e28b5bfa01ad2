// Stand-in for the YouTube player wrapper (app.youtube): told when the player view has a
// controller and whether the player came up.
package app.youtube

interface ControllerAcquirer {
    fun acquire(controller: PlayerController)
    fun onInitializationSuccess(wasRestored: Boolean)
    fun onInitializationFailure(errorMessage: String?, isUserRecoverable: Boolean?, errorCode: Int?)
}
