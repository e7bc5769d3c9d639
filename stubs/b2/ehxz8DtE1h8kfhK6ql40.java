// Stands in for androidx.constraintlayout.compose.ConstraintLayoutScope under the obfuscated name
// b2.ehxz8DtE1h8kfhK6ql40: WexanDBwYVK6yMxDvq50 is constrainAs, pMdIRV1uyTNWXDM0VTdG
// helpersHashCode, LEeq4qrHU5M8V3lU4Nz5 reset and QglxIKBL2OnJG1owdFq0 createRefs, whose
// references (the nested qKw7xn25CG61VD12bShC) are given in order by its scrambled component names. It extends b2.ConstraintLayoutScope, the
// same scope under its other name, so it passes where that one is asked for.
package b2;

import kotlin.jvm.functions.Function1;

public class ehxz8DtE1h8kfhK6ql40 extends b2.ConstraintLayoutScope {
    @SuppressWarnings("unchecked")
    public g0.VFGsL1HFGzQl0udxEw7m WexanDBwYVK6yMxDvq50(androidx.compose.ui.Modifier modifier, androidx.constraintlayout.compose.ConstrainedLayoutReference ref, Function1 constrainBlock) {
        return constrainAs(modifier, ref, constrainBlock);
    }

    public int pMdIRV1uyTNWXDM0VTdG() {
        return getHelpersHashCode();
    }

    public void LEeq4qrHU5M8V3lU4Nz5() {
        reset();
    }

    /**
     * Only the first seven references can be reached here (indexes 0 to 6), while the library's
     * ConstrainedLayoutReferences destructures up to sixteen.
     */
    public qKw7xn25CG61VD12bShC QglxIKBL2OnJG1owdFq0() {
        return new qKw7xn25CG61VD12bShC(createRefs());
    }

    public static final class qKw7xn25CG61VD12bShC {
        private final ConstrainedLayoutReferences refs;

        qKw7xn25CG61VD12bShC(ConstrainedLayoutReferences refs) {
            this.refs = refs;
        }

        public b2.ConstrainedLayoutReference ZDlzPmLD4e98BCm404bC() {
            return refs.get(0);
        }

        public b2.ConstrainedLayoutReference pMdIRV1uyTNWXDM0VTdG() {
            return refs.get(1);
        }

        public b2.ConstrainedLayoutReference LEeq4qrHU5M8V3lU4Nz5() {
            return refs.get(2);
        }

        public b2.ConstrainedLayoutReference WexanDBwYVK6yMxDvq50() {
            return refs.get(3);
        }

        public b2.ConstrainedLayoutReference xvepTbJpDDbNQL6JMFCE() {
            return refs.get(4);
        }

        public b2.ConstrainedLayoutReference QglxIKBL2OnJG1owdFq0() {
            return refs.get(5);
        }

        public b2.ConstrainedLayoutReference lYLMVnxNO9ZXK165x0aC() {
            return refs.get(6);
        }
    }
}
