// Stands in for androidx.compose.ui.layout.ContentScale under the name measure.ContentScale (see
// androidx.compose.ui.layout.ContentScale, which extends it).
package measure;

public interface ContentScale {
    z0.ContentScale.Companion Companion = z0.ContentScale.Companion;
}
