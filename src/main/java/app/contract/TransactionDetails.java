package app.contract;

/**
 * What the running status card reads from its presenter: the summary texts, the delay flags and
 * the journey progress. Only getJourneyProgress returns a number.
 */
public interface TransactionDetails {
    String getNextStopDistance();

    String getLastCheckedTime();

    String getReachedStationName();

    String getMainStationDeparture();

    String getBoardingName();

    String getBoardingDistance();

    String getDestinationName();

    String getMainReachedStationName();

    String getTrainTitle();

    String getMainStationDelay();

    String getNextStopArrival();

    float getJourneyProgress();

    String getBoardingStationName();

    String getBoardingDeparture();

    String getStatusSummary();

    String getDelayStatus();

    String getNextStopName();

    /**
     * These flags are boxed Boolean, so an implementation may return null. Unboxing that null
     * throws.
     */
    Boolean isBoardingDelayed();

    Boolean isAlarming();

    Boolean isMainStationDelayed();

    Boolean isNextStopDelayed();

    Boolean hasReachedBoarding();

    void reload();
}
