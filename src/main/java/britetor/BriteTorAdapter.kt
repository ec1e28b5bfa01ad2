/*
 * Adapts a DumpCommand to Stetho's dumpapp plugin interface. Each dump reads the first argument as
 * the command: with none, the description is printed; otherwise the command reads its remaining
 * arguments through the same iterator.
 */
package britetor

import com.facebook.stetho.dumpapp.ArgsHelper
import com.facebook.stetho.dumpapp.DumperContext
import com.facebook.stetho.dumpapp.DumperPlugin

class BriteTorAdapter(val plugin: DumpCommand) : DumperPlugin {

    var argsHelper : ArgsHelperImpl? = null

    override fun dump(dumpContext: DumperContext) {
        val writer = dumpContext.stdout

        val argsList = dumpContext.argsAsList.iterator()
        val argsHelper = ArgsHelperImpl(argsList)

        val cmd = argsHelper.nextOptionalArg()
        if (cmd == null) {
            plugin.printDescription(writer)
        } else {
            plugin.dump(cmd, argsHelper, writer)
        }

        // Only the helper from the most recent dump call is kept.
        this.argsHelper = argsHelper
    }

    override fun getName(): String {
        return plugin.commandName
    }

    class ArgsHelperImpl(val argsIter: Iterator<String>) : CommandArgs {
        override fun nextOptionalArg(): String? {
            return ArgsHelper.nextOptionalArg(argsIter, null)
        }
    }
}
