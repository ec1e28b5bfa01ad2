package focus

/**
 * Marks a view that takes focus on TV. The content rows look for views of this type when they
 * track and move focus.
 */
interface TvFocusable
