// Stands in for androidx.compose.ui.Alignment under the obfuscated name g0.qKw7xn25CG61VD12bShC
// (see androidx.compose.ui.Alignment): upSjVUx8xoBZkN32Z002 is Vertical, qKw7xn25CG61VD12bShC_2
// Horizontal, and ZDlzPmLD4e98BCm404bC the Companion with the scrambled getters.
package g0;

import androidx.compose.ui.BiasAlignment;

public interface qKw7xn25CG61VD12bShC extends androidx.compose.ui.Alignment {
    VxRXsyOxXfCDNa9IUTN5 ZDlzPmLD4e98BCm404bC = new VxRXsyOxXfCDNa9IUTN5();

    interface upSjVUx8xoBZkN32Z002 extends androidx.compose.ui.Alignment.Vertical {
    }

    interface qKw7xn25CG61VD12bShC_2 extends androidx.compose.ui.Alignment.Horizontal {
    }

    final class VxRXsyOxXfCDNa9IUTN5 {
        private final g0.Alignment.Companion alignments = g0.Alignment.Companion;

        public BiasAlignment GJX8bf3bPROxde7wxeVF() {
            return alignments.GJX8bf3bPROxde7wxeVF();
        }

        public BiasAlignment m5rlUb3XzK43WfqV5DT5() {
            return alignments.m5rlUb3XzK43WfqV5DT5();
        }

        public BiasAlignment FA951qTbjCXvEAJ7JpTV() {
            return alignments.FA951qTbjCXvEAJ7JpTV();
        }

        public BiasAlignment y16ucfmlvSJtvNtQx38P() {
            return alignments.y16ucfmlvSJtvNtQx38P();
        }

        public BiasAlignment xvepTbJpDDbNQL6JMFCE() {
            return alignments.xvepTbJpDDbNQL6JMFCE();
        }

        public BiasAlignment QglxIKBL2OnJG1owdFq0() {
            return alignments.QglxIKBL2OnJG1owdFq0();
        }

        public BiasAlignment y8gHik9grzakt3PHzDLq() {
            return alignments.y8gHik9grzakt3PHzDLq();
        }

        public BiasAlignment lYLMVnxNO9ZXK165x0aC() {
            return alignments.lYLMVnxNO9ZXK165x0aC();
        }

        public BiasAlignment yluVGtbtEmdg5UfKe5jx() {
            return (BiasAlignment) androidx.compose.ui.Alignment.Companion.getTopEnd();
        }

        public BiasAlignment pMdIRV1uyTNWXDM0VTdG() {
            return (BiasAlignment) androidx.compose.ui.Alignment.Companion.getBottomCenter();
        }
    }
}
