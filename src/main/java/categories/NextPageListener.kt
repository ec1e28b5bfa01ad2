package categories

/**
 * A host that moves on to the next page when its content is done.
 */
interface NextPageListener {
    fun showNextPage()
}
