package app.auth

/**
 * One sign-in request, handed to a CurrentRequestHolder while it is being handled.
 */
class Request
