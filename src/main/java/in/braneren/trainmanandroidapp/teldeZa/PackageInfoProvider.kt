/*
 * Looks up this app's own PackageInfo through the activity's package manager, with no extra flags.
 */
package `in`.braneren.trainmanandroidapp.teldeZa

import android.content.pm.PackageInfo

internal class PackageInfoProvider(private val activity: TeldeZaMainActivityV2) : () -> PackageInfo {
    override fun invoke(): PackageInfo {
        return activity.packageManager.getPackageInfo(activity.packageName, 0)
    }
}
