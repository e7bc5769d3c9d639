/*
 * Names the screens that show sponsored ads; ValtaVioKt maps each one to a slot identifier and a
 * page name.
 */
package app.valtavio;

public enum AdPlacement {
    HOME_PAGE,
    PNR_PAGE_FORM,
    RUNNING_STATUS,
    PNR_DETAIL
}
