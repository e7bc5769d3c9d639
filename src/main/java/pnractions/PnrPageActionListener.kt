/*
 * Declares the page's click handlers with no defaults; only onBoardingStationSelected carries
 * data, a station code that may be null.
 */
package pnractions

/**
 * The actions of the PNR page's cards and sticky bars that the page itself carries out.
 */
interface PnrPageActionListener {
    fun onRefreshClicked()

    fun onBookReturnTicketClicked()

    fun onContactUsClicked()

    fun onHelpClicked()

    fun onKnowMoreClicked()

    fun onChangeBoardingStationClicked()

    fun onBoardingStationSelected(stationCode: String?)
}
