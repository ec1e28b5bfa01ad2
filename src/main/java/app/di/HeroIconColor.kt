package app.di

/**
 * Wrapper type for the hero icon colour.
 */
class HeroIconColor(val color: Int)
