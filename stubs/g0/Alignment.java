// Stands in for androidx.compose.ui.Alignment under the obfuscated name g0.Alignment (see
// androidx.compose.ui.Alignment). Companion (also ZDlzPmLD4e98BCm404bC) hands out the alignments
// under their real and scrambled getter names; nothing is laid out, so only the kind matters.
package g0;

import androidx.compose.ui.BiasAlignment;

public interface Alignment extends androidx.compose.ui.Alignment {
    Companion Companion = new Companion();

    Companion ZDlzPmLD4e98BCm404bC = Companion;

    BiasAlignment TopStart = (BiasAlignment) androidx.compose.ui.Alignment.Companion.getTopStart();

    interface Horizontal extends androidx.compose.ui.Alignment.Horizontal {
    }

    interface Vertical extends androidx.compose.ui.Alignment.Vertical {
    }

    interface upSjVUx8xoBZkN32Z002 extends androidx.compose.ui.Alignment.Vertical {
    }

    final class Companion {
        private static BiasAlignment of(Object alignment) {
            return (BiasAlignment) alignment;
        }

        public BiasAlignment getTop() {
            return of(androidx.compose.ui.Alignment.Companion.getTop());
        }

        public BiasAlignment getTopStart() {
            return of(androidx.compose.ui.Alignment.Companion.getTopStart());
        }

        public BiasAlignment getStart() {
            return of(androidx.compose.ui.Alignment.Companion.getStart());
        }

        public BiasAlignment getCenterHorizontally() {
            return of(androidx.compose.ui.Alignment.Companion.getCenterHorizontally());
        }

        public BiasAlignment getCenterVertically() {
            return m5rlUb3XzK43WfqV5DT5();
        }

        public BiasAlignment GJX8bf3bPROxde7wxeVF() {
            return getTop();
        }

        public BiasAlignment m5rlUb3XzK43WfqV5DT5() {
            return of(androidx.compose.ui.Alignment.Companion.getCenterVertically());
        }

        public BiasAlignment FA951qTbjCXvEAJ7JpTV() {
            return getStart();
        }

        public BiasAlignment QglxIKBL2OnJG1owdFq0() {
            return getCenterHorizontally();
        }

        public BiasAlignment y16ucfmlvSJtvNtQx38P() {
            return getTopStart();
        }

        public BiasAlignment xvepTbJpDDbNQL6JMFCE() {
            return of(androidx.compose.ui.Alignment.Companion.getCenter());
        }

        public BiasAlignment y8gHik9grzakt3PHzDLq() {
            return of(androidx.compose.ui.Alignment.Companion.getCenter());
        }

        public BiasAlignment lYLMVnxNO9ZXK165x0aC() {
            return of(androidx.compose.ui.Alignment.Companion.getCenter());
        }

        public BiasAlignment WexanDBwYVK6yMxDvq50() {
            return of(androidx.compose.ui.Alignment.Companion.getCenterEnd());
        }
    }
}
