// Stand-in for Play Core's internal injection helpers (obfuscated as lc; renamer-invented names).
package lc;

/** A provider set up before the one it hands on to exists; setDelegate joins them once. */
public final class DelegatingProvider<T> implements InstanceProvider<T> {
    private InstanceProvider<T> delegate;

    @Override
    public T get() {
        if (delegate == null) throw new IllegalStateException();
        return delegate.get();
    }

    @SuppressWarnings("unchecked")
    public static <T> void setDelegate(InstanceProvider<T> delegating, InstanceProvider<T> delegate) {
        Checks.checkNotNull(delegate);
        DelegatingProvider<T> provider = (DelegatingProvider<T>) delegating;
        if (provider.delegate != null) throw new IllegalStateException();
        provider.delegate = delegate;
    }
}
