// Stands in for androidx.compose.foundation.layout.BoxScope under the name h.TfRe8DuI2Jil8lf3GEkp (see
// androidx.compose.foundation.layout.Layouts.kt; pMdIRV1uyTNWXDM0VTdG is align).
package h;

public interface TfRe8DuI2Jil8lf3GEkp extends androidx.compose.foundation.layout.BoxScope {
    default g0.VFGsL1HFGzQl0udxEw7m pMdIRV1uyTNWXDM0VTdG(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment) {
        return (g0.VFGsL1HFGzQl0udxEw7m) align(modifier, alignment);
    }
}
