/*
 * Empty common supertype for the transition parameter and value classes.
 */
package app.transition;

public abstract class BaseTransition {
	public BaseTransition() {
	}
}
