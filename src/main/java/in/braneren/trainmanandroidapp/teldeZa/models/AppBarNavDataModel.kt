/*
 * Gson wrapper for the homepage tab bar list, which may be null.
 */
package `in`.braneren.trainmanandroidapp.teldeZa.models

import com.google.gson.annotations.SerializedName

data class AppBarNavDataModel(
    @SerializedName("homepage_tab_bars")
    var tabBarsList: List<AppBarNavItemModel>?
)
