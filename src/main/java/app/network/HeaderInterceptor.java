/*
 * Adds fixed client-identification headers to every request that passes through it. It also adds a
 * bearer token from TokenStore when the request has no Authorization header of its own.
 */
package app.network;

import android.os.Build;

import in.braneren.trainmanandroidapp.branerenUserLogin.BranerenTokenObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import auth.TokenStore;

public class HeaderInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        // addHeader appends, so a request that already has one of these names ends up carrying
        // both values.
        builder.addHeader("platform", "android");
        builder.addHeader("version-name", "10.1.5.6");
        builder.addHeader("version-code", String.valueOf(467));
        builder.addHeader("os", String.valueOf(Build.VERSION.SDK_INT));

        // An Authorization header set by the caller wins, and no token lookup is made.
        if (originalRequest.header("Authorization") == null) {
            BranerenTokenObject tokenObject = TokenStore.getToken();
            if (tokenObject != null) {
                // With no stored token, or no access_token in it, the request goes out without
                // Authorization.
                if (tokenObject.access_token != null) {
                    builder.addHeader("Authorization", "Bearer " + tokenObject.access_token);
                }
            }
        }

        return chain.proceed(builder.build());
    }
}
