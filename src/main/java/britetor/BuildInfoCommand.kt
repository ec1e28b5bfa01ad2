/*
 * A dumpapp command that prints the version name and code, the build type, or the command names of
 * the plugins in DebugManager's config. Any other command prints nothing. Build info is fetched on
 * every dump, even for list_plugins.
 */
package britetor

import app.core.res.DebugManager
import java.io.PrintStream

class BuildInfoCommand : DumpCommand {

    companion object {
        private val versionArg = "version"
        private val buildTypeArg = "build_type"
        private val listPluginsArg = "list_plugins"
    }

    override fun dump(command: String, argsHelper: CommandArgs, writer: PrintStream) {
        // This is null when DebugManager has no context, so the version and build type lines print
        // the text null in place of each value.
        val buildInfoOutput = DebugManager.contextOrNull?.let {
            DebugManager.getBuildInfo(it)
        }

        if (command == versionArg) {
            writer.println("${buildInfoOutput?.versionName} : ${buildInfoOutput?.verisionCode}")
        } else if (command == buildTypeArg) {
            writer.println("${buildInfoOutput?.buildType}")
        } else if (command == listPluginsArg) {
            val plugins = DebugManager.config.plugins
            if (plugins.isEmpty()) {
                // The message names this command because it is never listed alongside the
                // configured plugins.
                writer.println("There are no plugins available for this app other than this one (${commandName})")
            } else {
                for (plugin in plugins) {
                    writer.println("${plugin.commandName}")
                }
            }
        }
    }

    override val commandName: String
        get() {
            // This is the name shown in the usage lines and reported by BriteTorAdapter.getName.
            return "bscinfo"
        }

    /**
     * Prints a general usage line, then one line per subcommand, such as "Usage: dumpapp bscinfo
     * version".
     */
    override fun printDescription(writer: PrintStream) {
        val usage = "Usage: dumpapp $commandName "
        writer.println("$usage<command> [command-options]")
        writer.print("$usage$versionArg")
        writer.println()
        writer.print("$usage${buildTypeArg}")
        writer.println()
        writer.print("$usage${listPluginsArg}")
        writer.println()
    }
}
