package app.torvirix.data;

import java.util.List;

/**
 * findByRequestCode gives null when no row matches, as TorvirixRouteDaoImpl shows.
 */
public interface TorvirixRouteDao {
    List<TorvirixRouteDetails> getAll();

    void delete(TorvirixRouteDetails torvirixRouteDetails);

    TorvirixRouteDetails findByRequestCode(int requestCode);
}
