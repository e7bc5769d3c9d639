// Stand-in for OkHttp's HttpLoggingInterceptor (okhttp3.logging, renamed logging.HttpLogger): the
// level is handed on to the real interceptor, which does the logging when a client adds this one.
package logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    private final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

    public void setLevel(Level level) {
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }
}
