package app.ui.binding

import app.resources6.ResourceAcquirer
import app.search.PagedSearchCallback

/**
 * The search page's listener: every callback of the result sections and their belts, plus
 * ResourceAcquirer so the result list can hand over its clean-up.
 */
interface HomeActionListener : PagedSearchCallback, ResourceAcquirer
