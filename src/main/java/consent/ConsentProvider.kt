package consent

/**
 * What analytics asks of a consent provider: whether a vendor has the user's consent.
 */
interface ConsentProvider {
    fun vendorHasConsent(vendorId: String): Boolean
}
