/*
 * Empty activity that the default auth config uses for every screen class.
 */
package auth

import androidx.appcompat.app.AppCompatActivity

class DefaultHomeActivity : AppCompatActivity()
