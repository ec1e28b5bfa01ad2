package britetor

/**
 * Each call consumes one argument, so repeated calls walk the remaining arguments.
 */
interface CommandArgs {
    /**
     * Returns the next optional argument from the command line. If there isn't a next argument,
     * then this method will return null.
     */
    fun nextOptionalArg(): String?
}
