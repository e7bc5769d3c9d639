package app.state

/**
 * Receiver of the save steps in app.saver: the scope a saver runs in while it turns a value into
 * its saved form.
 */
interface SaveScope
