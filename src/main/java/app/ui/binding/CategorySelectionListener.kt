/*
 * Joins resource acquisition with the category adapter's selection callback.
 */
package app.ui.binding

import app.resources6.ResourceAcquirer
import ui.categories.CategoryRowAdapter

interface CategorySelectionListener : ResourceAcquirer, CategoryRowAdapter.OnCategorySelectedListener
