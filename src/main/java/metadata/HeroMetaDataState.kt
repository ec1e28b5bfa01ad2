/*
 * States produced by HeroMetaDataRepo from its playback and metadata flags.
 */
package metadata

enum class HeroMetaDataState {
    STATE_UNKNOWN,
    STATE_ONE,
    STATE_TWO,
    STATE_THREE,
    STATE_FOUR,
    STATE_FIVE,
    STATE_SIX,
}
