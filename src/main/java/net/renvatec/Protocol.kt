/*
 * Lists the two URL schemes, each carrying its lowercase scheme string.
 */
package net.renvatec

enum class Protocol(val rawValue: String) {
    HTTP("http"),
    HTTPS("https")
}
