/*
 * Social list listener that can also acquire resources.
 */
package app.ui.binding

import app.resources6.ResourceAcquirer
import ui.home.social.SocialListAdapter

interface SocialItemCallback : SocialListAdapter.SocialListListener, ResourceAcquirer
