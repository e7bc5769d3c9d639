/*
 * Builds the train list from TrainSearchJobTest's search intent and waits for rows, then clicks
 * the footer share button. The activity it starts must be ViewScreenShotActivity. Its "data" extra
 * must be a Uri pointing at a non-empty file, and its "text" extra must contain the route path.
 */
package in.braneren.trainmanandroidapp.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import in.braneren.trainmanandroidapp.AppTestSupport;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2.TrainListIrctcActivityV2;
import in.braneren.trainmanandroidapp.screenshotUtils.ViewScreenShotActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sharing a result: the train list's share button captures the screen into a picture and opens the preview with it and
 * the list's share text. (The preview itself cannot show here: Robolectric's legacy graphics do not decode the saved
 * picture, and its native graphics abort this JVM.)
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotShareJobTest extends AppTestSupport {

    @Test
    public void trainListShareCapturesScreenAndOpensPreview() {
        // Storage write permission is granted before the activity starts, since the capture writes
        // the picture to a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TrainListIrctcActivityV2 list = Robolectric.buildActivity(TrainListIrctcActivityV2.class,
                TrainSearchJobTest.searchIntent("NDLS", "MMCT", 3)).setup().get();
        RecyclerView rows = list.findViewById(R.id.suggestionsList);
        // Share is pressed only after the adapter has rows, so the capture holds a filled list.
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0));

        list.binding.footerInclude.shareButton.performClick();
        // The start may come after the capture, so it is peeked until present and only then taken
        // with getNextStartedActivity.
        assertTrue(waitFor(() -> shadowOf(list).peekNextStartedActivity() != null));
        Intent preview = shadowOf(list).getNextStartedActivity();
        assertEquals(ViewScreenShotActivity.class.getName(), preview.getComponent().getClassName());
        Uri image = preview.getParcelableExtra("data");
        assertNotNull(image);

        // The Uri's path is read as a local file; a length above zero shows the picture was
        // actually written, not just named.
        assertTrue(new File(image.getPath()).length() > 0);
        // The share text itself is the assertion message, so a failure prints what was sent.
        assertTrue(preview.getStringExtra("text"), preview.getStringExtra("text").contains("/trains/NDLS/MMCT"));
    }
}
