/*
 * Gives an activity a map from Integer keys to View objects, kept in insertion order by
 * LinkedHashMap.
 */
package in.braneren.trainmanandroidapp;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewCacheActivity extends AppCompatActivity {
  public Map<Integer, View> views = new LinkedHashMap<>();
}
