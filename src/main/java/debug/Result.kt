/*
 * Holds whether an operation succeeded, plus an error message that is null by default.
 */
package debug

data class Result(val success: Boolean, val errorMessage: String? = null)
