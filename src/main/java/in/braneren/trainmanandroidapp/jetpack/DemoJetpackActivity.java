/*
 * Activity that installs composable content on creation, passing itself and a loader lambda taken
 * from a shared demo instance.
 */
package in.braneren.trainmanandroidapp.jetpack;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import app.demo.DemoLambdas;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DemoJetpackActivity extends ComponentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first so the activity's lifecycle and saved state are set up before content is
        // attached.
        super.onCreate(savedInstanceState);
        // Sets the composable content of this activity
        fCUI8OFTEl9xOimgucpH.VxRXsyOxXfCDNa9IUTN5.pMdIRV1uyTNWXDM0VTdG(this,null,
                DemoLambdas.instance.getLoaderLambda3(),1,null);
    }

    public Map<Integer,View> views=new LinkedHashMap<Integer,View>();
}
