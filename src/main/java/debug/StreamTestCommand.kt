/*
 * Debug dump command named "streamtest" that starts a stream test on the shared player. The
 * subcommand picks either the live or the on-demand config provider. The chosen provider is only
 * called when that subcommand runs, so each test gets the config it returns at that moment.
 */
package debug

import britetor.CommandArgs
import britetor.DumpCommand
import java.io.PrintStream
import media.playback.PlayerController2
import provider.Provider

/** command to start a new on demand or live stream test */
class StreamTestCommand(
    private val player: PlayerController2,
    private val liveServicesTest: Provider<StreamTestConfig>,
    private val odServicesTest: Provider<StreamTestConfig>,
) : DumpCommand {

    override val commandName = "streamtest"

    /**
     * Each call builds a new StreamTestHelper around the player. Any command other than the two
     * constants does nothing and writes nothing.
     */
    override fun dump(command: String, argsHelper: CommandArgs, writer: PrintStream) {
        when(command) {
            LIVE_COMMAND -> StreamTestHelper(player).startNewTest(liveServicesTest())
            OD_COMMAND -> StreamTestHelper(player).startNewTest(odServicesTest())
        }
    }

    override fun printDescription(writer: PrintStream) {
        with(writer) {
            println("Stream test :")
            println("https://docs.example/wiki/spaces/TR/pages/1760821299/Debug+utilities#Stream-testing")
            println()
            val usage = "Usage: dumpapp $commandName "
            println("$usage<command> [command-options]")
            print("$usage$LIVE_COMMAND")
            println()
            print("$usage$OD_COMMAND")
            println()
        }
    }

    companion object {
        private const val LIVE_COMMAND = "live"
        private const val OD_COMMAND = "od"
    }
}
