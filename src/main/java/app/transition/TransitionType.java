/*
 * Lists the transition kinds available: no transition, or a fade.
 */
package app.transition;

public enum TransitionType {
	NONE, FADE
}
