// Stand-in for jsoup's Jsoup (parse) under the tv package: hands on to the real jsoup.
package tv;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public final class HtmlParser {
    private HtmlParser() {
    }

    public static Document parse(String html) {
        return Jsoup.parse(html);
    }
}
