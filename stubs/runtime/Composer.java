// Stands in for androidx.compose.runtime.Composer under the name runtime.Composer. Every name the
// code gives a composer (this one, v.Composer, v.rNbefBm4csEueC8IfO0e and the real
// androidx.compose.runtime.Composer) is one chain of interfaces, this one at the top: it declares
// every member the code calls, under its real and its scrambled names, and the composer that runs
// (androidx.compose.runtime.ComposerImpl) implements the bottom of the chain.
package runtime;

import kotlin.jvm.functions.Function0;

public interface Composer {
    /** The marker rememberedValue() answers when nothing is remembered at that place yet. */
    Object Empty = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };

    Companion Companion = new Companion();

    final class Companion {
        public Object getEmpty() {
            return Empty;
        }
    }

    androidx.compose.runtime.Composer startRestartGroup(int key);

    androidx.compose.runtime.ScopeUpdateScope endRestartGroup();

    void startReplaceableGroup(int key);

    void endReplaceableGroup();

    void startDefaults();

    void endDefaults();

    boolean getDefaultsInvalid();

    void skipToGroupEnd();

    boolean getSkipping();

    boolean getInserting();

    androidx.compose.runtime.Applier<?> getApplier();

    <T> T consume(androidx.compose.runtime.CompositionLocal<T> key);

    boolean changed(Object value);

    boolean changed(int value);

    boolean changed(boolean value);

    boolean changed(long value);

    boolean changed(float value);

    boolean changed(double value);

    Object rememberedValue();

    void updateRememberedValue(Object value);

    void startReusableNode();

    <T> void createNode(Function0<? extends T> factory);

    void useNode();

    void disableReusing();

    void enableReusing();

    void endNode();

    // the same members under the names some of the code calls them by

    default boolean skipping() {
        return getSkipping();
    }

    default boolean inserting() {
        return getInserting();
    }

    default void startNode() {
        // Starts a reusable node group, unlike Compose, where startNode starts a plain node group
        // and startReusableNode a reusable one.
        startReusableNode();
    }

    default androidx.compose.runtime.Applier<?> applier() {
        return getApplier();
    }

    default androidx.compose.runtime.Composer AVMVmQOLFDkRwO472xlc(int key) {
        return startRestartGroup(key);
    }

    default androidx.compose.runtime.ScopeUpdateScope h() {
        return endRestartGroup();
    }

    default void xvepTbJpDDbNQL6JMFCE(int key) {
        startReplaceableGroup(key);
    }

    default void v() {
        endReplaceableGroup();
    }

    default <T> T y8gHik9grzakt3PHzDLq(androidx.compose.runtime.CompositionLocal<T> key) {
        return consume(key);
    }

    default androidx.compose.runtime.Applier<?> f() {
        return getApplier();
    }

    default void c() {
        startReusableNode();
    }

    default boolean y16ucfmlvSJtvNtQx38P() {
        return getInserting();
    }

    default <T> void a(Function0<? extends T> factory) {
        createNode(factory);
    }

    default void p() {
        useNode();
    }

    default void e() {
        disableReusing();
    }

    default void cwKx34ZsrV2tSMUV0KxI() {
        enableReusing();
    }

    default void w() {
        endNode();
    }

    default boolean y(Object value) {
        return changed(value);
    }

    default boolean FA951qTbjCXvEAJ7JpTV(int value) {
        return changed(value);
    }

    default boolean LEeq4qrHU5M8V3lU4Nz5(boolean value) {
        return changed(value);
    }

    default boolean d() {
        return getSkipping();
    }

    default void l() {
        skipToGroupEnd();
    }

    default Object lYLMVnxNO9ZXK165x0aC() {
        return rememberedValue();
    }

    default void r(Object value) {
        updateRememberedValue(value);
    }
}
