/*
 * Holds the play bar background colour, which may be null.
 */
package app.di

class PlayBarBgColor(val color: String?)
