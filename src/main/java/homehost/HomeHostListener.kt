/*
 * The home tab calls the single method on whichever activity implements it.
 */
package homehost

/**
 * What the activity hosting the home tab does for it: set its action bar once home shows.
 */
interface HomeHostListener {
    fun onHomeFragmentShown()
}
