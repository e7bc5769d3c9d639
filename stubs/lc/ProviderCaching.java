// Stand-in for Play Core's internal injection helpers (obfuscated as lc; renamer-invented names).
package lc;

public final class ProviderCaching {
    private ProviderCaching() {
    }

    /** A provider that asks the given one once and keeps the answer. */
    public static <T> InstanceProvider<T> cached(InstanceProvider<T> provider) {
        return new Cached<>(provider);
    }

    /** A lazy value that asks the provider on first use and keeps the answer. */
    public static <T> LazyInstance<T> lazy(InstanceProvider<T> provider) {
        return new Cached<>(provider);
    }

    private static final class Cached<T> implements InstanceProvider<T>, LazyInstance<T> {
        private InstanceProvider<T> provider;
        private volatile T value;

        Cached(InstanceProvider<T> provider) {
            this.provider = Checks.checkNotNull(provider);
        }

        @Override
        public T get() {
            T result = value;
            if (result == null) {
                synchronized (this) {
                    result = value;
                    if (result == null) {
                        result = provider.get();
                        value = result;
                        provider = null;
                    }
                }
            }
            return result;
        }
    }
}
