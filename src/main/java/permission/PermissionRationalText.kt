/*
 * Holds the rationale message and its negative and positive texts for a permission prompt.
 */
package permission

data class PermissionRationalText (
    val permissionRational: String,
    val permissionRationalNegativeText: String,
    val permissionRationalPositiveText: String,
) {
    /**
     * Printed under a name that differs from this class's name.
     */
    override fun toString(): String =
        "AIMPermissionsRationalText(permissionRational=$permissionRational, " +
            "permissionRationalNegativeText=$permissionRationalNegativeText, " +
            "permissionRationalPositiveText=$permissionRationalPositiveText)"
}
