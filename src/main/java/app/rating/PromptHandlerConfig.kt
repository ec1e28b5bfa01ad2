package app.rating

/**
 * Base of the configs that rating prompt handlers take.
 */
abstract class PromptHandlerConfig
