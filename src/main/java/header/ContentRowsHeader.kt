package header

/**
 * Marks a view that AIMTVContentRowsView may use as its header (crHeaderView): shown while focus
 * is in the first row, slid away otherwise.
 */
interface ContentRowsHeader
