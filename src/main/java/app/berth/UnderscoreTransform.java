package app.berth;

// Maps every word of the gender name to "_" when building the analytics event name
public final class UnderscoreTransform extends hu.c_2<CharSequence>
        implements kotlin.jvm.functions.Function1<String, CharSequence> {
    /**
     * Holds no state, so one shared instance serves every event name.
     */
    public static final UnderscoreTransform INSTANCE = new UnderscoreTransform();

    public UnderscoreTransform() {
        super(1);
    }

    @Override
    public final CharSequence invoke(String it) {
        return "_";
    }
}
