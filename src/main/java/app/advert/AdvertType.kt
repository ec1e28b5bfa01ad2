package app.advert

/**
 * The kind of advert a config asks for. Each advert provider names its own kinds (its AdType or
 * Placement enum implements this).
 */
interface AdvertType
