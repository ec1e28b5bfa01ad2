/*
 * Joins resource acquisition with the news feed adapter's item selection callback.
 */
package app.ui.binding

import app.resources6.ResourceAcquirer
import newsfeed.NewsFeedAdapter

interface NewsItemsCallback : ResourceAcquirer, NewsFeedAdapter.NewsItemSelectedListener
