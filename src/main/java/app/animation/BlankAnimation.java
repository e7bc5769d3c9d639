/*
 * Subclasses Animation without adding members, so it behaves exactly as the base class.
 */
package app.animation;

import android.view.animation.Animation;

public final class BlankAnimation extends Animation {
}
