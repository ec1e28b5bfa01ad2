package user

/**
 * Told when the current user's stored values change.
 */
interface UserValueEventListener {
    fun onUserValueChanged(user: User)
}
