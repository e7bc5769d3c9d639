// Stand-in for ButterKnife's butterknife.internal.Utils under its obfuscated name: hands on to the
// real Utils.
package h5;

import android.view.View;

import butterknife.internal.Utils;

public final class upSjVUx8xoBZkN32Z002 {
    private upSjVUx8xoBZkN32Z002() {
    }

    /** findRequiredViewAsType */
    public static <T> T LEeq4qrHU5M8V3lU4Nz5(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /** findRequiredView */
    public static View pMdIRV1uyTNWXDM0VTdG(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }
}
