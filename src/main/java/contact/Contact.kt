package contact

/**
 * One way of reaching the current station, shown as a cell of the contacts page.
 */
class Contact(val type: ContactType, val title: String?) {

    enum class ContactType { CALL, WHATSAPP, SMS, EMAIL, RECORD }
}
