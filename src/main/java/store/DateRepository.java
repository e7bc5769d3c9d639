package store;

/**
 * The store StorageModule is given and provides. Nothing calls a member on it yet.
 */
public interface DateRepository {
}
