/*
 * Sorts app bar items by ascending position, and compareValues ranks a null position before any
 * value if the property allows null.
 */
package app.teldeza.ui

import `in`.braneren.trainmanandroidapp.teldeZa.models.AppBarNavItemModel;

import java.util.Comparator;

class AppBarTabComparator : Comparator<AppBarNavItemModel> {
    override fun compare(first: AppBarNavItemModel, second: AppBarNavItemModel): Int {
        return compareValues(first.position, second.position)
    }
}
