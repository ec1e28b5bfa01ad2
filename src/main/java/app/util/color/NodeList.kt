/*
 * Lets a DOM NodeList be walked with forEach by lazily mapping indices 0 until length to item(i).
 */
package app.util.color

import org.w3c.dom.Node
import org.w3c.dom.NodeList

@Suppress("unused")
inline fun NodeList.forEach(action: (Node) -> Unit) {
    (0 until this.length).asSequence().map { item(it) }.forEach(action)
}
