/*
 * Decides whether a URL's host or any of its parent domains is on a fixed list of ad and tracking
 * hosts, and builds an empty text/plain WebResourceResponse. isBlockedUrl parses the URL with
 * OkHttp's HttpUrl and passes the host, or "" when parsing fails, to isBlockedHost. isBlockedHost
 * checks the host against the list and then recurses on the part after the first dot. The list is
 * copied into a new HashSet on every check.
 */
package app.net;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashSet;

import okhttp3.HttpUrl;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class AdHostFilter {

  public static final AdHostFilter instance = new AdHostFilter();

  public static final String[] blockedHosts = {
      "adservice.google.com", "adservice.google.com.mt", "clientmetrics-pa.googleapis.com",
      "googleadservices.com", "googlesyndication.com", "googletagmanager.com", "googletagservices" +
      ".com", "mail-ads.google.com", "pagead.l.google.com", "partnerad.l.google.com",
      "wintricksbanner.googlepages.com", "video-stats.video.google.com",
      "doubleclick.com", "doubleclick.de", "doubleclick.net",
      "doublepimp.com"
  };


  /**
   * Null, empty or dot-free hosts give false; e.g. "a.doubleclick.net" misses, then
   * "doubleclick.net" matches, giving true.
   */
  public final boolean isBlockedHost(final String host) {
    if (TextUtils.isEmpty(host)) {
      return false;
    }

    // hosts without a dot are never blocked
    final int index = StringsKt.indexOf(host, ".", 0, false);
    if (index >= 0) {

      // check the host itself, then its super domains
      final HashSet<String> blocked = getBlockedHostSet();
      if (blocked.contains(host)) {
        return true;
      }

      final int nextIndex = index + 1;
      // A trailing dot, as in "foo.", leaves no parent domain to test, so the result is false.
      if (nextIndex >= host.length()) {
        return false;
      }

      final String parentHost = host.substring(nextIndex);
      if (isBlockedHost(parentHost)) {
        return true;
      }
    }

    return false;
  }

  /**
   * Builds a new set from blockedHosts on each call, once per recursion level of isBlockedHost.
   */
  public final HashSet<String> getBlockedHostSet() {
    final HashSet<String> blocked = new HashSet<>();
    CollectionsKt.addAll(blocked, blockedHosts);
    return blocked;
  }

  public final boolean isBlockedUrl(final String url) {
    final HttpUrl parsedUrl = HttpUrl.Companion.parse(url);
    final String host = parsedUrl != null ? parsedUrl.host() : null;
    // An unparsable URL yields the empty host, which is never blocked.
    return isBlockedHost(host != null ? host : "");
  }

  public final WebResourceResponse createEmptyResponse() {
    byte[] bytes = "".getBytes(kotlin.text.Charsets.UTF_8);
    final InputStream responseData = new ByteArrayInputStream(bytes);
    return new WebResourceResponse("text/plain", "utf-8", responseData);
  }
}
