package app.elrivia

/**
 * Converts a string representing a map into a Map<String,String>
 */
fun String.toStringMap(): Map<String, String> =
    this.replace("{", "").replace("}", "").split(", ")
        .filter { it.isNotEmpty() }
        .associate { it.split("=").let { it[0] to it[1] } }
