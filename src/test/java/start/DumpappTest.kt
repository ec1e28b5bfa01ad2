package start

import android.content.Context
import app.core.res.DebugConfig
import app.core.res.DebugManager
import com.facebook.stetho.dumpapp.Dumper
import com.facebook.stetho.dumpapp.DumperPlugin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * Stetho's dumpapp in the app's process (a debug build). adb's dumpapp client reaches it through Stetho's local
 * socket, which can't open under Robolectric: this calls Stetho's dumper with the plugins the app hands Stetho and
 * the arguments the client would pass.
 */
@RunWith(RobolectricTestRunner::class)
class DumpappTest {

    @Test
    fun bscinfoPrintsTheBuildsValues() {
        assertEquals("1.0 : 1", dumpapp("bscinfo", "version"))
        assertEquals("debug", dumpapp("bscinfo", "build_type"))
    }

    companion object {
        fun dumpapp(vararg args: String): String {
            val provider = DebugManager::class.java.getDeclaredMethod("createDumperPlugins", Context::class.java,
                DebugConfig::class.java).apply { isAccessible = true }
            @Suppress("UNCHECKED_CAST")
            val plugins = provider.invoke(DebugManager, RuntimeEnvironment.getApplication(), DebugManager.config)
                as Iterable<DumperPlugin>
            val out = ByteArrayOutputStream()
            val err = ByteArrayOutputStream()
            val code = Dumper(plugins).dump(ByteArrayInputStream(ByteArray(0)), PrintStream(out, true), PrintStream(err, true),
                arrayOf(*args))
            assertEquals(err.toString(), 0, code)
            print(out)
            return out.toString().trim()
        }
    }
}
