// Stand-in for the Google sign-in identity provider (sign-in SDK wrapper the tree lacks): init keeps
// nothing and no user ever signs in through it.
package google

import android.content.Context

object GoogleIdp {
    fun init(context: Context) {}
}
