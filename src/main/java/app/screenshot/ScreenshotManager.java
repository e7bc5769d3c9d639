/*
 * Captures a view, or an activity's whole window, to a PNG in the public Pictures directory, with
 * a strip from powered_by_braneren_view appended below it. startCapture and captureView draw the
 * view into a bitmap on the calling thread, then queue the one reused CaptureTask on a serial
 * pool. That task combines the bitmaps, writes the file and posts the Uri to a Handler on the
 * looper of the thread that built the manager. There handleMessage routes the Uri to the listener,
 * or opens the image when there is none. A static state string blocks new captures while one is
 * running, and static helpers check and request storage permission.
 */
package app.screenshot;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import com.afollestad.materialdialogs.Theme;

import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;

import androidx.core.app.ActivityCompat;

import app.support.PermissionUtils;
import app.support.ThreadPools;
import app.support.ToastHelper;

import com.afollestad.materialdialogs.DialogAction;

public class ScreenshotManager implements Handler.Callback {
    /**
     * Created by the first getInstance call, and its Handler binds to that thread's Looper, so the
     * first call has to come from a thread that has one, normally the main thread.
     */
    public static ScreenshotManager instance;
    public CaptureTask captureTask;
    /**
     * Static and shared: set to "RUNNING" when a capture starts and to "FINISHED" when
     * handleMessage runs. Capture calls made while it reads "RUNNING" return without doing
     * anything.
     */
    public static String state = "INITIATED";
    /**
     * Replaced on each capture that starts; a null listener makes handleMessage open the saved
     * image and show a toast instead.
     */
    public ScreenshotListener listener;

    public ScreenshotManager() {
        Handler handler = new Handler(this);
        // One task object serves every capture; the RUNNING gate keeps it from being retargeted
        // while it waits in the pool.
        captureTask = new CaptureTask(handler);
    }

    public static void requestStoragePermission(AppCompatActivity activity) {
        // The user's answer reaches the activity's onRequestPermissionsResult with request code
        // 104.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
    }

    public static ScreenshotManager getInstance() {
        if (instance == null) {
            instance = new ScreenshotManager();
        }
        return instance;
    }

    public static boolean checkStoragePermission(final AppCompatActivity activity) {
        int storageResult = PermissionUtils.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 192 is the result the permission check gives when the permission is granted
        if (storageResult != 192) {
            // The caller gets false at once, and the dialog appears 1000 ms later on the current
            // thread's looper. The capture has to be started again after permission is granted.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If the activity's window is gone when the delayed runnable fires, show()
                        // throws BadTokenException, which is swallowed so no dialog appears.
                        new MaterialDialog.Builder(activity).title("Permission required").theme(Theme.LIGHT)
                                .content("Please allow TrackPal permission to save files on device's memory, to let you save the screenshot for sharing with others")
                                .negativeText("OK").onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                materialDialog.dismiss();
                                requestStoragePermission(activity);
                            }
                        }).show();
                    } catch (WindowManager.BadTokenException ignore) {

                    }
                }
            }, 1000);
            return false;
        } else {
            return true;
        }
    }

    public static void openScreenshot(Uri imageUri) {
        // Starts the viewer from the application context; any failure other than a missing viewer
        // app ends in a generic toast rather than propagating.
        try {

            Intent openImageIntent = new Intent();
            openImageIntent.setAction(android.content.Intent.ACTION_VIEW);
            openImageIntent.setDataAndType(imageUri, "image/*");
            openImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Braneren.getAppContext().startActivity(openImageIntent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.showToastOnClick("No app found on the device to open the screenshot", null);
        } catch (Exception ignore) {
            ToastHelper.showToastOnClick("Sorry, some error occurred", null);
        }
    }

    public void startCapture(AppCompatActivity activity, String fileName, ScreenshotListener listener) {
        // A call made while a capture is running is dropped along with its listener.
        if (state.equals("RUNNING")) {
            return;
        }
        state = "RUNNING";
        this.listener = listener;
        // Use it in an activity to get the full view of the activity
        View v1 = activity.getWindow().getDecorView().getRootView();
        // This has to run on the UI thread, since setTarget reads the view's drawing cache before
        // the task is handed to the pool.
        captureTask.setTarget(v1, fileName);
        ThreadPools.getInstance().getSerialPool().execute(captureTask);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The state is reset before the payload is inspected, so even a message without data
        // unblocks the next capture.
        state = "FINISHED";
        Bundle data = msg.getData();
        if (data != null) {
            String dataMsg = data.getString("MSG");
            if (dataMsg != null) {
                if (dataMsg.equals("SCREENSHOT_CAPTURED")) {
                    Uri screenshotFile = data.getParcelable("DATA");
                    // With a listener, a null Uri (any failure in saveScreenshot) becomes
                    // onScreenshotFailed; without a listener, a failure produces no feedback.
                    if (screenshotFile != null) {
                        if (this.listener != null) {
                            this.listener.onScreenshotSaved(screenshotFile);
                        } else {
                            openScreenshot(screenshotFile);
                            ToastHelper.showToastOnClick("Screenshot captured and saved in " + screenshotFile.getPath(), null);
                        }
                    } else {
                        if (this.listener != null) {
                            this.listener.onScreenshotFailed();
                        }
                    }
                }
            }
        }
        return true;
    }

    public void captureView(View v1, String name, ScreenshotListener listener) {
        if (state.equals("RUNNING")) {
            return;
        }
        // Unlike startCapture, a null target is rejected before the state changes, so the gate
        // stays open.
        if (v1 == null) {
            return;
        }
        state = "RUNNING";
        this.listener = listener;
        captureTask.setTarget(v1, name);
        ThreadPools.getInstance().getSerialPool().execute(captureTask);
    }

    public interface ScreenshotListener {
        void onScreenshotSaved(Uri uri);
        void onScreenshotFailed();
    }

    public class CaptureTask implements Runnable {
        /**
         * setTarget replaces view, fileName and viewBitmap; run then reads them on a pool thread.
         */
        public View view;
        public Handler handler;
        public String fileName = null;
        public Bitmap viewBitmap;

        public CaptureTask(Handler handler) {
            this.handler = handler;
        }

        public final void setTarget(View view, String fileName) {
            this.view = view;
            this.fileName = fileName;
            // The attached view is drawn here, on the calling thread, before the task is queued.
            Bitmap captured = null;
            try {
                // If drawing fails, captured stays null. combineBitmaps then throws on it,
                // saveScreenshot returns null and the listener receives onScreenshotFailed.
                view.setDrawingCacheEnabled(true);
                captured = Bitmap.createBitmap(view.getDrawingCache());
            } catch (Exception ignore) {
            } finally {
                view.setDrawingCacheEnabled(false);
            }
            this.viewBitmap = captured;
        }

        @Override
        public void run() {
            // Every run sends one message whether the save worked or not; a null Uri signals
            // failure.
            Uri uri = saveScreenshot(view);
            Bundle data = new Bundle();
            data.putString("MSG", "SCREENSHOT_CAPTURED");
            data.putParcelable("DATA", uri);
            Message msg = handler.obtainMessage();
            msg.setData(data);
            handler.sendMessage(msg);
        }

        public final Uri saveScreenshot(View view) {
            try {
                // Example: "My PNR 123" becomes "MyPNR123" and is saved as Pictures/MyPNR123.png.
                // A name that hasValue rejects is replaced by the current time, with hours in
                // 12-hour form.
                if (!BranerenUtils.hasValue(fileName)) {
                    fileName = DateFormat.format("yyyy-MM-dd_hh:mm:ss", new Date()).toString();
                } else {
                    fileName = fileName.replaceAll(" ", "");
                }

                String imageName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + fileName + ".png";

                // create bitmap screen capture
                Bitmap bitmap = null;
                LayoutInflater inflater = LayoutInflater.from(Braneren.getAppContext());
                LinearLayout poweredByLayout = (LinearLayout) inflater.inflate(R.layout.powered_by_braneren_view, null, false);
                // The strip takes the captured view's width and a height of
                // BranerenUtils.dpFromFloat(30), so both bitmaps line up at the left edge.
                poweredByLayout.setLayoutParams(new LinearLayout.LayoutParams(view.getWidth(), BranerenUtils.dpFromFloat(30)));
                poweredByLayout.setDrawingCacheEnabled(true);
                // The strip is never attached to a window, so it is measured and laid out by hand;
                // without this layout its drawing cache would have no size.
                poweredByLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                poweredByLayout.layout(0, 0, view.getWidth(), BranerenUtils.dpFromFloat(30));

                poweredByLayout.buildDrawingCache();

                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                // The captured view goes first and the strip second, so combineBitmaps draws the
                // strip underneath.
                bitmaps.add(viewBitmap);
                bitmaps.add(Bitmap.createBitmap(poweredByLayout.getDrawingCache()));
                bitmap = combineBitmaps(bitmaps);
                poweredByLayout.setDrawingCacheEnabled(false);

                // save bitmap to the public pictures directory
                File imageFile = new File(imageName);
                if (imageFile.exists()) {
                    // When an existing file cannot be deleted, the name becomes
                    // "(n)-MyPNR123.png", with n taken from nextUniqueInt, instead of overwriting
                    // the old file.
                    if (!imageFile.delete()) {
                        int a = BranerenUtils.nextUniqueInt();
                        imageName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/(" + a + ")-" + fileName + ".png";
                        imageFile = new File(imageName);
                    }
                }
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                FileOutputStream outputStream = new FileOutputStream(imageFile);

                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();

                Uri imageUri = Uri.fromFile(imageFile);
                return imageUri;
            } catch (Exception e) {
                // Any failure, from a null bitmap to a write error, becomes a null Uri for run to
                // report.
                return null;
            }
        }

    }

    /**
     * Stacks bitmaps top to bottom at x 0. Height is the sum of all heights, and width comes from
     * comparing each bitmap with the next one. Example with saveScreenshot's two inputs: 1080×1920
     * and 1080×90 give a 1080×2010 ARGB_8888 output with the strip at y 1920.
     */
    public final Bitmap combineBitmaps(ArrayList<Bitmap> bitmaps) {
        int maxWidth = 0, outputHeight = 0;

        for(int i = 0; i < bitmaps.size(); i++) {
            if(i < bitmaps.size() - 1)
                maxWidth = bitmaps.get(i).getWidth() > bitmaps.get(i + 1).getWidth() ?
                        bitmaps.get(i).getWidth() : bitmaps.get(i + 1).getWidth();

            outputHeight = outputHeight + bitmaps.get(i).getHeight();
        }

        Bitmap output = Bitmap.createBitmap(maxWidth, outputHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        int y = 0;
        for(int i=0; i< bitmaps.size(); i++) {

            Log.d("HTML", "Combine: "+i+"/"+bitmaps.size()+1);

            // y advances by the previous bitmap's height, so each bitmap starts where the one
            // above it ends.
            if(i == 0) y = 0;
            else y = y+ bitmaps.get(i-1).getHeight();
            canvas.drawBitmap(bitmaps.get(i), 0f, y, null);
        }

        return output;
    }
}
