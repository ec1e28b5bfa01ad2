// Stand-in for the Facebook sign-in identity provider (sign-in SDK wrapper the tree lacks): init keeps
// nothing and no user ever signs in through it.
package facebook

import android.content.Context

object FacebookIdp {
    fun init(context: Context) {}
}
