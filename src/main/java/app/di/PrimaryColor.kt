/*
 * Holds the primary colour as a non-null string.
 */
package app.di

class PrimaryColor(val color: String)
