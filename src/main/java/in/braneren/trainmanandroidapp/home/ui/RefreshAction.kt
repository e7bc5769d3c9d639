package `in`.braneren.trainmanandroidapp.home.ui

/**
 * Callback object that, when invoked, only calls the fragment's applyZeroPadding.
 */
internal class RefreshAction(private val fragment: HomeFragmentV2) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            applyZeroPadding()
        }
    }
}
