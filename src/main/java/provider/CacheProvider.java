package provider;

/**
 * What StorageModule builds its cache from, for one kind of cached value. Nothing calls a member
 * on it yet.
 */
public interface CacheProvider<T> {
}
