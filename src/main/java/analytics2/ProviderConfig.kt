/*
 * Empty open base class; BaseProvider requires its config type to extend it.
 */
package analytics2

open class ProviderConfig
