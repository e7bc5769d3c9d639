/*
 * Creates a new PackStoreImpl on each get() call, using the context from the context factory.
 */
package app.oblanex;

public final class StoreProvider implements internal.Factory {

    public final internal.Factory contextProvider;

    public StoreProvider(internal.Factory contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new PackStoreImpl(((ContextHolder) contextProvider).getContext());
    }
}
