package britetor

import java.io.PrintStream

/**
 * Hides Stetho implementation details for scripting on the command line.
 *
 * Running `dumpapp <commandName>` prints the description, while
 * `dumpapp <commandName> <command> [args]` calls [dump] with the given command.
 */

interface DumpCommand {
    /**
     * Return the command name as it will be displayed on the console
     */
    val commandName: String

    /**
     * Prints information about the command.
     */
    fun printDescription(writer: PrintStream)

    /**
     * Writes the information requested by the command to output.
     *
     * @param command The command given after the plugin name.
     * @param argsHelper Helper for the remaining arguments
     * @param writer Output to write to
     */
    fun dump(command: String, argsHelper: CommandArgs, writer: PrintStream)

}
