package app.binder

/** The config a [ConfigBinder] holds. */
interface BinderConfig
