/*
 * Stateless transition with a shared DEFAULT instance to reuse instead of allocating.
 */
package app.transition;

public final class DefaultTransition extends BaseTransition {
	public static final DefaultTransition DEFAULT = new DefaultTransition();

	public DefaultTransition() {
	}
}
