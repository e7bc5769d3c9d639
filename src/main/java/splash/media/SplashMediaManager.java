/*
 * Keeps splash-screen media files in the app's private files directory matched to the
 * "splash_mobile" remote config JSON. updateSplashMedia compares the default-media and event-media
 * versions in that config with the config saved by RemoteConfigStore. For each version that
 * differs, it downloads the new file, deletes the file named after the old URL, and stores the new
 * one under a fixed prefix plus the URL's extension. mediaWritten is shared state: saveBodyToFile
 * sets it, and updateSplashMedia reads it after each download. clearCache deletes every file with
 * either prefix, plus the saved config, once for each cacheVersion.
 */
package splash.media;

import android.content.Context;

import app.network.ApiClients;

import app.support.RemoteConfigStore;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import in.braneren.trainmanandroidapp.api.BranerenRetrofitPnrApiInterface;
import in.braneren.trainmanandroidapp.splashScreen.models.EventMedia;
import in.braneren.trainmanandroidapp.splashScreen.models.SplashMediaAndroid;
import in.braneren.trainmanandroidapp.splashScreen.models.SplashRemoteConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import kotlin.text.StringsKt;

import retrofit2.Response;
import retrofit2.Retrofit;

public final class SplashMediaManager {

    /**
     * clearCache compares this value with the one stored in preferences; changing it makes the
     * next clearCache call wipe the cache once more.
     */
    public static final int cacheVersion = 8;

    public final Context context;

    /**
     * Set to true only after a complete write. updateSplashMedia sets it back to false before
     * each download it starts.
     */
    public boolean mediaWritten;

    public SplashMediaManager(Context context) {
        this.context = context;
    }

    public static final Companion Companion = new Companion(null);

    public static final String defaultSplashPrefix = "DefaultSplash.";
    public static final String eventSplashPrefix = "EventSplash.";

    /**
     * Does nothing when no file of that name exists in the files directory.
     */
    public final void deleteCachedFile(String prefix, String cachedFileName) {
        File file = new File(context.getFilesDir(), prefix + cachedFileName);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * The returned string is never reassigned, so callers always get an empty string; the real
     * outcome is the written file and the mediaWritten flag.
     */
    public final String saveBodyToFile(ResponseBody responseBody, String prefix, String mediaName) throws IOException {

        String splashPath = "";
        // A null body returns before the flag is touched, so the caller still reads false.
        if (responseBody == null) {
            return splashPath;
        }

        InputStream inputStream = null;
        try {
            inputStream = responseBody.byteStream();
            // MODE_PRIVATE replaces any existing file of the same name; a URL ending in logo.png
            // is saved as DefaultSplash.png or EventSplash.png.
            try (FileOutputStream outputStream = context.openFileOutput(prefix + mediaName, Context.MODE_PRIVATE)) {
                byte[] buffer = new byte[4096];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();
            }
            // Reached only after the copy loop and the stream close finish; an exception during
            // the copy skips this line and is swallowed, leaving the flag false.
            mediaWritten = true;
        } catch (Exception e) {
            // Write failures are ignored
        } finally {
            // This close runs even after a swallowed copy error, and an IOException thrown here
            // does reach the caller.
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return splashPath;
    }

    /**
     * execute() runs the request on the calling thread; a network exception propagates, and an
     * unsuccessful response neither deletes nor writes anything.
     */
    public final void downloadMedia(String url, String mediaName, String prefix, String cachedFileName) throws IOException {
        Retrofit retrofitClient = ApiClients.getBranerenRetrofit();
        BranerenRetrofitPnrApiInterface retrofitAPIService = retrofitClient.create(BranerenRetrofitPnrApiInterface.class);
        Response<ResponseBody> response = retrofitAPIService.downloadFile(url).execute();
        if (response.isSuccessful()) {
            // The old file is deleted before the new body is saved, so a failed write leaves no
            // file under that old name.
            deleteCachedFile(prefix, cachedFileName);
            saveBodyToFile(response.body(), prefix, mediaName);
        }
    }

    public final boolean updateSplashMedia() throws IOException {
        // There can be changes in both splash media, one at a time may or may not have changed,
        // set the media based on version
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        String splashRemoteConfigString = remoteConfig.getString("splash_mobile");
        // When the parse yields null, neither branch below downloads anything, since both require
        // splashRemoteConfig.
        SplashRemoteConfig splashRemoteConfig = new Gson().fromJson(splashRemoteConfigString, SplashRemoteConfig.class);
        SplashRemoteConfig cachedSplashConfig = RemoteConfigStore.getSplashConfig();
        mediaWritten = false;
        boolean downloadFailed = false;

        // Update for default media if version has changed
        SplashMediaAndroid splashMediaAndroid;
        SplashMediaAndroid cachedSplashMediaAndroid;
        // areEqual treats two nulls as equal. Example: a remote version of 3 against a cached 2
        // enters the branch, and matching versions skip it.
        if (!Intrinsics.areEqual(
                splashRemoteConfig != null && (splashMediaAndroid = splashRemoteConfig.getSplashMediaAndroid()) != null
                        ? splashMediaAndroid.getVersion() : null,
                cachedSplashConfig != null && (cachedSplashMediaAndroid = cachedSplashConfig.getSplashMediaAndroid()) != null
                        ? cachedSplashMediaAndroid.getVersion() : null)){
            if (splashRemoteConfig != null) {
                splashMediaAndroid = splashRemoteConfig.getSplashMediaAndroid();
                if (splashMediaAndroid != null) {
                    String splashLogoUrl = splashMediaAndroid.getMediaUrl();
                    if (splashLogoUrl != null) {
                        // The whole URL is the fallback: a URL with no dot becomes the file name
                        // after the prefix.
                        String mediaName = StringsKt.substringAfterLast(splashLogoUrl, ".", splashLogoUrl);
                        String prefix = defaultSplashPrefix;
                        String cachedFileName;
                        if (cachedSplashConfig != null
                                && (cachedSplashMediaAndroid = cachedSplashConfig.getSplashMediaAndroid()) != null
                                && (cachedFileName = cachedSplashMediaAndroid.getMediaUrl()) != null)
                            cachedFileName = StringsKt.substringAfterLast(cachedFileName, ".", cachedFileName);
                        else cachedFileName = null;
                        // Reset so that the check below reflects only this download.
                        mediaWritten = false;
                        // String.valueOf turns a missing cached URL into "null", so the delete
                        // then targets DefaultSplash.null.
                        downloadMedia(splashLogoUrl, mediaName, prefix, String.valueOf(cachedFileName));
                        if (!mediaWritten) {
                            downloadFailed = true;
                        }
                    }
                }
            }
        }

        // Same for event media
        EventMedia latestEventMedia;
        EventMedia cachedEventMedia;
        // Same comparison as above, but for the event media version nested inside the splash
        // media.
        if (!Intrinsics.areEqual(
                splashRemoteConfig != null && (splashMediaAndroid = splashRemoteConfig.getSplashMediaAndroid()) != null
                        && (latestEventMedia = splashMediaAndroid.getEventMedia()) != null
                        ? latestEventMedia.getVersion() : null,
                cachedSplashConfig != null && (cachedSplashMediaAndroid = cachedSplashConfig.getSplashMediaAndroid()) != null
                        && (cachedEventMedia = cachedSplashMediaAndroid.getEventMedia()) != null
                        ? cachedEventMedia.getVersion() : null)){
            if (splashRemoteConfig != null) {
                splashMediaAndroid = splashRemoteConfig.getSplashMediaAndroid();
                if (splashMediaAndroid != null) {
                    EventMedia eventMedia = splashMediaAndroid.getEventMedia();
                    if (eventMedia != null) {
                        String eventMediaUrl = eventMedia.getMediaUrl();
                        if (eventMediaUrl != null) {
                            String mediaName = StringsKt.substringAfterLast(eventMediaUrl, ".", eventMediaUrl);
                            String prefix = eventSplashPrefix;
                            String cachedFileName;
                            if (cachedSplashConfig != null
                                    && (cachedSplashMediaAndroid = cachedSplashConfig.getSplashMediaAndroid()) != null
                                    && (cachedEventMedia = cachedSplashMediaAndroid.getEventMedia()) != null
                                    && (cachedFileName = cachedEventMedia.getMediaUrl()) != null) {
                                cachedFileName = StringsKt.substringAfterLast(cachedFileName, ".", cachedFileName);
                            } else cachedFileName = null;
                            // Remembers whether the default media was written, because the reset
                            // below would otherwise lose it before the check at the end.
                            boolean defaultWritten = mediaWritten;
                            mediaWritten = false;
                            downloadMedia(eventMediaUrl, mediaName, prefix, String.valueOf(cachedFileName));
                            if (!mediaWritten) {
                                downloadFailed = true;
                            }
                            // Merges both results so that the save below runs if either media file
                            // was written.
                            mediaWritten = mediaWritten || defaultWritten;
                        }
                    }
                }
            }
        }

        // The new config is saved only if every attempted download succeeded. Example: default
        // written and event failed leaves the old config saved, so both versions still differ next
        // time and both files are downloaded again.
        if (mediaWritten && !downloadFailed){
            RemoteConfigStore.saveSplashConfig(splashRemoteConfig);
        }
        // Reports whether a config was parsed, not whether anything was downloaded.
        return splashRemoteConfig != null;
    }

    /**
     * Runs once per cacheVersion: the downloaded splash media and the saved splash config are
     * dropped, so the next updateSplashMedia downloads the media again. Later calls with the same
     * version change nothing.
     */
    public final void clearCache() {
        android.content.SharedPreferences prefs = context.getSharedPreferences("com.braneren.sharedprefs", Context.MODE_PRIVATE);
        // A missing key reads as 0, so the first call on a device always clears.
        if (prefs.getInt("key_splash_cache_version", 0) == cacheVersion) {
            return;
        }
        // listFiles returns null on an I/O error or when the path is not a directory, which is why
        // the loop is guarded.
        File[] files = context.getFilesDir().listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                if (name.startsWith(defaultSplashPrefix) || name.startsWith(eventSplashPrefix)) {
                    file.delete();
                }
            }
        }
        // Clearing the saved config makes every cached version null, so the next updateSplashMedia
        // downloads any media whose version is set.
        RemoteConfigStore.saveSplashConfig(null);
        // apply() stores the version asynchronously; it is written only after the deletes above.
        prefs.edit().putInt("key_splash_cache_version", cacheVersion).apply();
    }

    public static final String readDefaultSplashPrefix() {
        return defaultSplashPrefix;
    }

    public static final String readEventSplashPrefix() {
        return eventSplashPrefix;
    }

    /**
     * Gives instance access to the two prefixes through the static read methods; the marker
     * constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }


        public String getDefaultSplashPrefix() {
            return SplashMediaManager.readDefaultSplashPrefix();
        }


        public String getEventSplashPrefix() {
            return SplashMediaManager.readEventSplashPrefix();
        }
    }
}
