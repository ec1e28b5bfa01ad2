package uu

/**
 * The ads loader a [PlayerHelper] would attach to its media sources.
 */
enum class AdsLoaderProviderType { IMA }
