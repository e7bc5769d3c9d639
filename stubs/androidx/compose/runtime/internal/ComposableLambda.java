// Stands in for androidx.compose.runtime.internal.ComposableLambda: a composable lambda in the
// calling convention, (arguments..., composer, changed). It is each function type the code casts
// one to, under the real and the obfuscated names (gu).
package androidx.compose.runtime.internal;

@SuppressWarnings("rawtypes")
public interface ComposableLambda extends kotlin.jvm.functions.Function2, kotlin.jvm.functions.Function3,
        kotlin.jvm.functions.Function4, kotlin.jvm.functions.Function5, gu.c_2,
        gu.Function3, gu.d_2, gu.Function4 {
}
