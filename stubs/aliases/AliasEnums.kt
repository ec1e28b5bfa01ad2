// Stand-in for an ad SDK's enums that serialise by an alias string (the SDK is not served by any
// registry). Their constants are unknown here; only `alias` is called.
package aliases

enum class AliasEnumOne(val alias: String)

enum class AliasEnumTwo(val alias: String)

enum class AliasEnumThree(val alias: String)
