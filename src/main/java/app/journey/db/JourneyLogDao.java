package app.journey.db;

/**
 * find returns null when no row matches, and only the first row when several do.
 */
public interface JourneyLogDao {

    /**
     * insert records, replacing on conflict
     *
     * @param journey_log: JourneyLog
     */
    void insert(final JourneyLog journey_log);

    /**
     * select journey log matching all the given columns.
     */
    JourneyLog find(final int lac, final int cid, final String mcc, final String mnc, final String trainNumber, final String date);

} // JourneyLogdao
