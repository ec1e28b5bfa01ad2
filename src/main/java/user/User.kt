package user

/**
 * A signed-in (or anonymous) user as the authentication services hand it around.
 */
interface User
