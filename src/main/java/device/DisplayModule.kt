/*
 * Reports a device as rooted when any package from a fixed list is installed.
 */
package device

import android.content.Context
import android.content.pm.PackageManager

/**
 * The splash screen's device root check, beside the file check of model.SheetType: a rooted
 * device usually has a root manager app installed.
 */
object DisplayModule {
    private val rootManagerPackages = listOf(
        "com.topjohnwu.magisk",
        "eu.chainfire.supersu",
        "com.noshufou.android.su",
        "com.koushikdutta.superuser",
        "com.thirdparty.superuser",
        "com.yellowes.su"
    )

    @JvmStatic
    fun isDeviceRooted(context: Context): Boolean {
        val packageManager = context.packageManager
        // any stops at the first installed package. getPackageInfo throws NameNotFoundException
        // for a package that is absent, and that case counts as false, so with none installed the
        // result is false.
        return rootManagerPackages.any { packageName ->
            try {
                packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }
}
