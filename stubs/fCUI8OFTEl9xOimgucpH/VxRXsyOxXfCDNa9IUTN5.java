// Stands in for androidx.activity.compose.ComponentActivityKt under its obfuscated name
// fCUI8OFTEl9xOimgucpH.VxRXsyOxXfCDNa9IUTN5: setContent$default hands on to the Compose stand-in's
// androidx.activity.compose.ComponentActivityKt.setContent.
package fCUI8OFTEl9xOimgucpH;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

import kotlin.jvm.functions.Function2;

public final class VxRXsyOxXfCDNa9IUTN5 {
    private VxRXsyOxXfCDNa9IUTN5() {
    }

    /** setContent$default(activity, parent, content): bit 1 of mask leaves parent at its default (null) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void pMdIRV1uyTNWXDM0VTdG(ComponentActivity activity, Object parent, Function2 content, int mask,
            Object marker) {
        ComponentActivityKt.setContent(activity, (mask & 1) != 0 ? null : parent, content);
    }
}
