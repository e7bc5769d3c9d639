package booking

/**
 * Marks the container that hosts the continue-your-booking widget and its sheet on the home page.
 */
interface CityStationSearchPresenter
