/*
 * Joins resource acquisition with the contacts adapter's selection callback.
 */
package app.ui.binding

import app.contacts.ContactsAdapter
import app.resources6.ResourceAcquirer

interface ContactSelectionListener : ResourceAcquirer, ContactsAdapter.ContactSelectionListener
