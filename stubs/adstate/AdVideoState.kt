// Stand-in for the ad SDK's video advert state (adstate.AdVideoState), which no registry serves.
package adstate

enum class AdVideoState { Idle, Playing, Paused, Completed }
