// Stands in for balloon-compose's rememberBalloonBuilder under the obfuscated name
// xh.ehxz8DtE1h8kfhK6ql40, in the calling convention (ZDlzPmLD4e98BCm404bC): a real
// com.skydoves.balloon.Balloon.Builder for the composition's context, configured by the block once
// and remembered.
package xh;

import android.content.Context;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import com.skydoves.balloon.Balloon;
import kotlin.jvm.functions.Function1;

public final class ehxz8DtE1h8kfhK6ql40 {
    private ehxz8DtE1h8kfhK6ql40() {
    }

    @SuppressWarnings("unchecked")
    public static Balloon.Builder ZDlzPmLD4e98BCm404bC(Object key, Function1 block, runtime.Composer composer, int changed, int mask) {
        Object remembered = composer.rememberedValue();
        if (remembered == runtime.Composer.Empty) {
            Context context = ((ComposerImpl) composer).consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Balloon.Builder builder = new Balloon.Builder(context);
            block.invoke(builder);
            remembered = builder;
            composer.updateRememberedValue(remembered);
        }
        return (Balloon.Builder) remembered;
    }
}
