package app.floats

/**
 * A float held in an object, so that a saver can store and restore it as one value.
 */
class FloatWrapper(val value: Float)
