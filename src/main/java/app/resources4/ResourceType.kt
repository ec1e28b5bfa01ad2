/*
 * Lists resource kinds, each paired with the lowercase type name that Android uses for it.
 */
package app.resources4

enum class ResourceType(val typeName: String) {
    RAW("raw"),
    DRAWABLE("drawable"),
    COLOR("color"),
    STRING("string"),
    INTEGER("integer"),
    BOOL("bool");

}
