/*
 * Base activity that, once created, titles the screen with this activity's manifest label resource
 * and then reapplies the saved language.
 */
package in.braneren.trainmanandroidapp.appLevelUtils;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.support.LanguageHelper;

import in.braneren.trainmanandroidapp.drawerActivity.BranerenBaseDrawerActivity;

public class BaseActivityBraneren extends BranerenBaseDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // GET_META_DATA reads this activity's manifest entry; if it is not found, the title
            // stays unchanged and the language step still runs.
            ActivityInfo ai = getPackageManager().getActivityInfo(getComponentName(),
                    PackageManager.GET_META_DATA);
            int nameResource = ai.labelRes;
            setTitle(nameResource);
        } catch (PackageManager.NameNotFoundException e) {
        }

        LanguageHelper.applySavedLanguage();
    }
}
