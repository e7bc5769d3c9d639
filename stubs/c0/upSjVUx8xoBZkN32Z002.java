// Stands in for androidx.compose.runtime.internal.ComposableLambdaKt under the name c0.upSjVUx8xoBZkN32Z002
// (pMdIRV1uyTNWXDM0VTdG is composableLambda, LEeq4qrHU5M8V3lU4Nz5 composableLambdaInstance).
package c0;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class upSjVUx8xoBZkN32Z002 {
    private upSjVUx8xoBZkN32Z002() {
    }

    public static ComposableLambda pMdIRV1uyTNWXDM0VTdG(runtime.Composer composer, int key, boolean tracked, Object block) {
        return new ComposableLambdaImpl(key, block);
    }

    public static ComposableLambda LEeq4qrHU5M8V3lU4Nz5(int key, boolean tracked, Object block) {
        return new ComposableLambdaImpl(key, block);
    }
}
