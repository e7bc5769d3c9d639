// Stands in for androidx.compose.ui.Alignment under the name ui.Alignment (see
// androidx.compose.ui.Alignment).
package ui;

import androidx.compose.ui.BiasAlignment;

public interface Alignment extends androidx.compose.ui.Alignment {
    Companion Companion = new Companion();

    interface Vertical extends androidx.compose.ui.Alignment.Vertical {
    }

    interface Horizontal extends androidx.compose.ui.Alignment.Horizontal {
    }

    final class Companion {
        private final g0.Alignment.Companion alignments = g0.Alignment.Companion;

        public BiasAlignment getTop() {
            return alignments.getTop();
        }

        public BiasAlignment getStart() {
            return alignments.getStart();
        }

        public BiasAlignment getTopStart() {
            return alignments.getTopStart();
        }

        public BiasAlignment getCenter() {
            return (BiasAlignment) androidx.compose.ui.Alignment.Companion.getCenter();
        }

        public BiasAlignment getCenterVertically() {
            return alignments.m5rlUb3XzK43WfqV5DT5();
        }

        public BiasAlignment getBottomCenter() {
            return (BiasAlignment) androidx.compose.ui.Alignment.Companion.getBottomCenter();
        }

        public BiasAlignment m5rlUb3XzK43WfqV5DT5() {
            return alignments.m5rlUb3XzK43WfqV5DT5();
        }

        public BiasAlignment FA951qTbjCXvEAJ7JpTV() {
            return alignments.FA951qTbjCXvEAJ7JpTV();
        }
    }
}
