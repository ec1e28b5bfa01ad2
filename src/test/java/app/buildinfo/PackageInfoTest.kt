/*
 * Checks that the version-name and version-code extensions on the Robolectric application return
 * "1.0" and 1, the code as a Long.
 */
package app.buildinfo

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PackageInfoTest {
    @Test
    fun versionComesFromTheManifest() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("1.0", context.getVersionName())
        assertEquals(1L, context.getVersionCode())
    }
}
