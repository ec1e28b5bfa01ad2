package equalizer

/**
 * Base of the config an [AbstractEqualizer] subclass holds.
 */
interface EqualizerConfig
