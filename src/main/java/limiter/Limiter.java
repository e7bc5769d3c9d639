/*
 * An immutable rate-limit description with public fields; it does no counting itself. The builder
 * defaults are maxCount 1, an empty key and window 0, so a build with only maxCount set gives a
 * zero-length window.
 */
package limiter;

/**
 * A rate limit: at most maxCount events per window (ms), counted under key. Built with
 * builder().maxCount(..).key(..).window(..).build().
 */
public final class Limiter {
    public final long maxCount;
    public final String key;
    public final long window;

    private Limiter(Builder builder) {
        this.maxCount = builder.maxCount;
        this.key = builder.key;
        this.window = builder.window;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each setter returns the same builder, and build copies the values, so changing the builder
     * later leaves Limiters already built unchanged.
     */
    public static final class Builder {
        private long maxCount = 1L;
        private String key = "";
        private long window;

        public Builder maxCount(long maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder window(long window) {
            this.window = window;
            return this;
        }

        public Limiter build() {
            return new Limiter(this);
        }
    }
}
