package anonymous

import user.User

/**
 * The user when nobody is signed in.
 */
class AnonymousUser : User
