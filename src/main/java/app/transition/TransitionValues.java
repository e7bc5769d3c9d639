/*
 * Transition carrying a single float and a single integer, both null until assigned directly.
 */
package app.transition;

public final class TransitionValues extends BaseTransition {
	public Float floatValue;
	public Integer intValue;

	public final Float getFloatValue() {
		return floatValue;
	}

	public final Integer getIntValue() {
		return intValue;
	}
}
