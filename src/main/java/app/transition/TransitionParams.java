/*
 * Transition holding optional float and integer pairs; both public fields start null, and the
 * getters return them as set.
 */
package app.transition;

import app.route.Pair2;

public final class TransitionParams extends BaseTransition {
	public Pair2<Float, Float> floatRange;
	public Pair2<Integer, Integer> intRange;

	public final Pair2<Float, Float> getFloatRange() {
		return floatRange;
	}

	public final Pair2<Integer, Integer> getIntRange() {
		return intRange;
	}
}
