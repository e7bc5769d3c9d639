/*
 * Zero-argument lambda that reads the user agent from ScraperConfig; its single shared INSTANCE
 * feeds the lazy user-agent value in WebViewUtilsKt.
 */
package webview;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.availability.ScraperConfig;

public final class UserAgentInitializer extends Lambda<String> implements Function0<String> {

    public static final UserAgentInitializer INSTANCE = new UserAgentInitializer();

    public UserAgentInitializer() {
        super(0);
    }

    @Override
    public final String invoke() {
        return ScraperConfig.getUserAgent();
    }
}
