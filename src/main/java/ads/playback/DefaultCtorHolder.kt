/*
 * Declares an empty class that has only the implicit no-argument constructor.
 */
package ads.playback

class DefaultCtorHolder
