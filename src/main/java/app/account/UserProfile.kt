package app.account

/**
 * Whoever knows the signed-in user. Null when nobody is signed in.
 */
interface UserProfile {
    val userID: String?
}
