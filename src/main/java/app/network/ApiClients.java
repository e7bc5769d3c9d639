/*
 * Supplies the OkHttp clients and Retrofit instances for the app's own API, the blog, IRCTC, a
 * forum and a games host. Most builders add HeaderInterceptor as an application interceptor and
 * cacheControlInterceptor as a network interceptor, and share one lazily created disk cache, so
 * stored responses follow the policies from CacheControlHeaders. The blog, app, timeout, forum and
 * games instances are built on first use into public static fields and then reused.
 * getIrctcRetrofit, createRetrofit and createHttpClient build new objects on each call. The IRCTC
 * and forum instances use neither the interceptors nor the cache.
 */
package app.network;

import app.support.CacheControlHeaders;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClients {
    // Replaces the server's cache headers with the cache policy configured for the request path
    public static final Interceptor cacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Response originalResponse = chain.proceed(chain.request());

            final String path = originalResponse.request()
                    .url()
                    .uri()
                    .getPath();

            final String cacheControl = CacheControlHeaders.cacheControlFor(path);
            // With no configured policy, both headers are stripped and none is set, so the
            // server's own directives no longer apply.
            if (cacheControl == null) {
                return originalResponse
                        .newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader("Cache-Control")
                        .build();
            }

            return originalResponse
                    .newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", cacheControl)
                    .build();
        }
    };

    /**
     * Returns a new client on every call, all sharing one Cache over the "responses" directory,
     * limited to 8 * 1024 * 1024 = 8,388,608 bytes. HeaderInterceptor runs before the cache and
     * cacheControlInterceptor after it.
     */
    public static OkHttpClient createHttpClient() {
        Cache cache = getResponseCache();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(cacheControlInterceptor)
                .addInterceptor(new HeaderInterceptor())
                .cache(cache)
                .build();
    }

    public static OkHttpClient getHttpClient() {
        OkHttpClient client = createHttpClient();
        return client;
    }

    public static Retrofit blogRetrofit;

    /**
     * Built on the first call and then reused. The field is public, so setting it to null makes
     * the next call rebuild it. The blog host is the system property braneren.blog.host when set
     * (a run points it at a server on this machine), else the blog's own host.
     */
    public static Retrofit getBlogRetrofit() {
        if (blogRetrofit == null) {
            Cache cache = getResponseCache();

            OkHttpClient client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(cacheControlInterceptor)
                    .addInterceptor(new HeaderInterceptor())
                    .cache(cache)
                    .build();

            // The RxJava2 adapter lets blog service methods return RxJava 2 types as well as Call.
            blogRetrofit = new Retrofit.Builder()
                    .baseUrl("https://" + System.getProperty("braneren.blog.host", "blog.railguide.example"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        }

        return blogRetrofit;
    }

    public static Retrofit branerenRetrofit;

    /**
     * BranerenUtils.baseUrl is read only when this instance is first built. Later changes to it do
     * not reach the cached Retrofit.
     */
    public static Retrofit getBranerenRetrofit() {
        if (branerenRetrofit == null) {
            Cache cache = getResponseCache();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(cacheControlInterceptor)
                    .addInterceptor(new HeaderInterceptor())
                    .cache(cache)
                    .build();

            branerenRetrofit = new Retrofit.Builder()
                    .baseUrl("https://" + BranerenUtils.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();
        }

        return branerenRetrofit;
    }

    public static Retrofit getIrctcRetrofit() {

        CookieManager cookieManager = new CookieManager();
        // ACCEPT_ALL stores cookies from any host. The manager is new on each call, so returned
        // instances never share cookies.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        JavaNetCookieJar javaNetCookieJar = new JavaNetCookieJar(cookieManager);
        httpClient.cookieJar(javaNetCookieJar);
        // No call adapter is added, so only Retrofit's built-in return types such as Call work on
        // this instance.
        Retrofit irctcRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.irctc.co.in")
                .client(httpClient.build())
                .build();


        return irctcRetrofit;
    }

    public static Retrofit forumRetrofit;

    public static Retrofit timeoutRetrofit;

    public static Retrofit getTimeoutRetrofit() {
        if (timeoutRetrofit == null) {
            Cache cache = getResponseCache();

            // 30-second connect and read timeouts; the write timeout keeps OkHttp's default.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(cacheControlInterceptor)
                    .addInterceptor(new HeaderInterceptor())
                    .cache(cache)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();

            // Same base URL as getBranerenRetrofit, but without the RxJava adapter.
            timeoutRetrofit = new Retrofit.Builder()
                    .baseUrl("https://" + BranerenUtils.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        return timeoutRetrofit;
    }

    public static Retrofit getForumRetrofit() {
        if (forumRetrofit == null) {
            // Uses Retrofit's default client, so forum requests skip HeaderInterceptor and the
            // shared cache.
            forumRetrofit = new Retrofit.Builder()
                    .baseUrl("https://forum.railguide.example")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return forumRetrofit;
    }

    public static Retrofit zalmeraRetrofit;

    /**
     * Uses a client from getHttpClient, so these requests carry the same app headers and cache
     * policy as the app's own API. The games host is the system property braneren.games.host when
     * set (a run points it at a server on this machine), else the games publisher's own host.
     */
    public static Retrofit getZalmeraRetrofit() {
        if (zalmeraRetrofit == null) {
            zalmeraRetrofit = new Retrofit.Builder()
                    .baseUrl("https://" + System.getProperty("braneren.games.host", "pub.zalmera.com"))
                    .client(getHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return zalmeraRetrofit;
    }

    /**
     * timeout is in milliseconds and applies to connect, read and write; for example, 15000 gives
     * 15 seconds each. Each call builds a new instance and reads BranerenUtils.baseUrl at that
     * moment.
     */
    public static Retrofit createRetrofit(long timeout) {
        Cache cache = getResponseCache();

        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(cacheControlInterceptor)
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .cache(cache)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://" + BranerenUtils.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        return retrofit;
    }

    /**
     * A single Cache object owns the "responses" directory for every client that uses a cache.
     */
    private static Cache responseCache;

    /**
     * synchronized, so concurrent first calls create only one Cache. Braneren.getAppContext() must
     * already be usable on the first call.
     */
    private static synchronized Cache getResponseCache() {
        if (responseCache == null) {
            File httpCacheDirectory = new File(Braneren.getAppContext().getCacheDir(), "responses");
            responseCache = new Cache(httpCacheDirectory, 8 * 1024 * 1024);
        }
        return responseCache;
    }
}
