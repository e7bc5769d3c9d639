/*
 * Intercepts WebView resource loads: both shouldInterceptRequest overloads pass the URL to
 * resolveResource. That method returns the availability script from a local file or asset when the
 * URL equals the configured endpoint, returns a raw-resource stream for png, jpg, svg and gif
 * URLs, and returns null otherwise so WebView loads the resource itself. buildResponse wraps each
 * stream in a WebResourceResponse. Page-finished and error events go to a WebViewListener held
 * only through a weak reference, so this client never keeps the listener alive, and a null or
 * cleared reference drops the event.
 */
package webview;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.net.ThreadScheduler;
import app.support.FileStreamOpener;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.zalteBex.PnrConfig;
import in.braneren.trainmanandroidapp.trainFullDetailPage.trainAvailabilityChart.scrapper.AvailabilitySearchManager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.availability.ScraperConfig;

import kotlin.text.StringsKt;

public final class ScriptInjectingClient extends WebViewClient {
    /**
     * May be null; every callback checks both the reference and its target before using it.
     */
    public final WeakReference<WebViewListener> reference;

    public ScriptInjectingClient(@Nullable WeakReference<WebViewListener> reference) {
        super();
        this.reference = reference;
    }

    // Serves the availability script from a local copy and a stand-in stream for image requests
    @Nullable
    public final WebResourceResponse resolveResource( @NonNull String scriptSource, @NonNull  String url) {
        WebResourceResponse response = null;
        try {
            Log.d("overrideResourceRequest", url);
            // Exact string comparison against the URL built from the configured endpoint, so any
            // difference, such as an added query string, makes this false and sends the URL on to
            // the image check.
            boolean isAvlScript = Intrinsics.areEqual(url, PnrConfig.buildHttpsUrl(ScraperConfig.getAvlScriptEndpoint()));
            String mime;
            if (isAvlScript) {
                // Here the variable holds a log message, not a MIME type.
                mime = "injecting script locally: " + url;
                AvailabilitySearchManager.logStatus(mime);
                // If the script cannot be opened, response stays null and WebView fetches the
                // script from the network as usual.
                InputStream scriptStream = FileStreamOpener.openFileOrAsset(ThreadScheduler.scriptSource.getScriptPath());
                if (scriptStream != null) {
                    response = buildResponse(scriptStream, "text/javascript");
                } else {
                    mime = "file not found";
                    AvailabilitySearchManager.logStatus(mime);
                }
            } else if (!StringsKt.endsWith(url, "png", false) && !StringsKt.endsWith(url, "jpg", false) && !StringsKt.endsWith(url, "svg", false) && !StringsKt.endsWith(url, "gif", false)) {
                return null;
            } else {
                InputStream fallbackStream = openFallbackStream();
                mime = BranerenUtils.getMimeTypeFromUrl(url);
                // When this condition is false, response stays null and the default loader fetches
                // the image.
                if (BranerenUtils.hasValue(mime)  ||  fallbackStream == null ) {
                    Intrinsics.checkNotNullExpressionValue(mime, "mime");
                    response = buildResponse(fallbackStream, mime);
                }
            }
        }catch ( Exception ignored) {
        }
        return response;
    }

    @Override
    public void onPageFinished(@Nullable WebView view, @Nullable String url) {
        if ( this.reference != null) {
            WebViewListener listener = this.reference.get();
            if (listener != null) {
                listener.onPageFinished(url);
            }
        }
        // The listener is told before the default handling runs.
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(@Nullable WebView view, @Nullable String url,@Nullable Bitmap favicon) {
    }

    /**
     * Older overload with an int error code; it reports the failing URL to the listener before the
     * default handling.
     */
    @Override
    public void onReceivedError(@NonNull WebView view, int errorCode, @NonNull String description, @NonNull String failingUrl) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(failingUrl, "failingUrl");
        if (this.reference != null) {
            WebViewListener listener = this.reference.get();
            if (listener != null) {
                listener.onError(failingUrl);
            }
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @NonNull
    public final WebResourceResponse buildResponse(@Nullable InputStream stream, @NonNull String mimeType) throws IOException {
        WebResourceResponse webResourceResponse;
        // From API 21 the full constructor sets status 200 and a wildcard
        // Access-Control-Allow-Origin header, so page scripts can read the injected resource
        // across origins. Older levels get only the MIME type and encoding.
        if (BranerenUtils.isSdkAtLeast(21)) {
            Map<String, String> headers = (new HashMap<>());
            headers.put("Access-Control-Allow-Origin", "*");
            webResourceResponse =  new WebResourceResponse(mimeType, "UTF-8", 200, "OK", headers, stream) ;
        } else {
            webResourceResponse = new WebResourceResponse(mimeType, "UTF-8" , stream);
        }
        return webResourceResponse;
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(@NonNull WebView view, @NonNull String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // Older string-URL overload; a null result hands the request back to default WebView
        // handling.
        WebResourceResponse response = this.resolveResource("deprecated", url);

        return response != null ?  response : super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // Defers to the default, so this client does not take over navigation.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NonNull WebView view,@NonNull WebResourceRequest request) {


        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
     return super.shouldOverrideUrlLoading(view, request);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(@NonNull WebView view, @NonNull WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        WebResourceResponse response = null;
        // The request URI becomes a string so that both overloads share the same string matching
        // in resolveResource.
        String url = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(url, "request.url.toString()");
        response = this.resolveResource("latest", url);
        if (response == null) {
            return super.shouldInterceptRequest(view, request);
        }
        return response;
    }

    @Nullable
    public final InputStream openFallbackStream() {
        InputStream stream;
        try {
            // The same raw resource is served for every intercepted image URL; a failed lookup
            // returns null instead of throwing.
            stream = Braneren.getAppContext().getResources().openRawResource(R.raw.mock_raw_res);
        } catch (Exception ignored) {
            stream = null;
        }
        return stream;
    }

}
