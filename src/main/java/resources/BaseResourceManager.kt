package resources

import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor

/**
 * A manager of the bundled (raw) copies of the app's feeds: the map goes from a feed's file name
 * to the descriptor of its bundled copy.
 */
abstract class BaseResourceManager<C : BaseResourceConfig> {

    abstract var config: C

    abstract val resourceMap: HashMap<String, AIMBundledResourceDescriptor>?
}
