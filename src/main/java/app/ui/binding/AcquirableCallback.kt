/*
 * Callback type that adds nothing beyond ResourceAcquirer.
 */
package app.ui.binding

import app.resources6.ResourceAcquirer

interface AcquirableCallback : ResourceAcquirer
