package cache;

/**
 * The cache StorageModule builds and provides. Nothing calls a member on it yet.
 */
public interface CityStationSearchPresenter {
}
