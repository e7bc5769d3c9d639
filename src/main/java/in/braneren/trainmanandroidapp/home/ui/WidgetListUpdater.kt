/*
 * Drops every widget of type "app_next" from the view model's widget list by assigning a filtered
 * copy to the LiveData; a null list stays null.
 */
package `in`.braneren.trainmanandroidapp.home.ui

import `in`.braneren.trainmanandroidapp.home.model.Widget

internal class WidgetListUpdater(private val fragment: HomeFragmentV2) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            homeViewModel?.widgetsLiveData?.value = homeViewModel?.widgetsLiveData?.value?.filter {
                it.widget_type.type != "app_next"
            } as MutableList<Widget>?
        }
    }
}
