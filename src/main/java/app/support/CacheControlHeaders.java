/*
 * Picks a Cache-Control header value for a request URL by substring match. The checks run in the
 * listed order and the first match wins, so a blog-detail URL gets max-age 7200, two hours. A URL
 * with no match gets null.
 */
package app.support;

public class CacheControlHeaders {

    public static String cacheControlFor(String url) {
        if (url.contains("/services/trains/")) return "public, max-age=3600";
        if (url.contains("userregistrationservice/country")) return "public, max-age=86400";
        if (url.contains("blog/services/blog-list")) return "public, max-age=3600";
        if (url.contains("blog/services/blog-detail/")) return "public, max-age=7200";
        if (url.contains("/services/widgets/metadata/")) return "public, max-age=1800";
        if (url.contains("services/widgets/offer")) return "public, max-age=3600";
        if (url.contains("/services/post-booking/static")) return "public, max-age=1800";
        return null;
    }
}
