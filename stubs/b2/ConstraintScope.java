// Stands in for androidx.constraintlayout.compose.ConstrainScope under the name b2.ConstraintScope
// (see b2.ConstrainScope): the nested Vertical and Horizontal link a side with the mask of the
// arguments left out (linkTo$default).
package b2;

public class ConstraintScope extends ConstrainScope {
    public ConstraintScope(Object id) {
        super(id);
    }

    public static class Vertical {
        /**
         * Both linkTo$default bodies are empty, so nothing is linked, unlike the library.
         */
        public static void linkTo$default(Object side, Object anchor, float margin, int mask, Object marker) {
        }
    }

    public static class Horizontal {
        public static void linkTo$default(Object side, Object anchor, float margin, int mask, Object marker) {
        }
    }
}
