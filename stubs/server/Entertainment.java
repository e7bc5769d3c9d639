// Stands in for the in-train entertainment part of the app's server and the hosts behind the entertainment screen's
// other tabs, computed from data.json:
// - /services/entertainment/news: the news feed from "news": in the asked language, newest first, paged by a loaded
//   item's time;
// - /services/entertainment/video-categories and /videos?category_id=: the video categories of "video_categories"
//   with their videos, and one category's videos;
// - the blog host (ApiClients.getBlogRetrofit, setting braneren.blog.host): /blog/services/blog-list/ (the posts of
//   "blogs", newest first) and /blog/services/blog-detail/?id=slug (one post in full, with its neighbours and other
//   posts to read; each read counts a view);
// - the games publisher (ApiClients.getZalmeraRetrofit, setting braneren.games.host): /v1/games?pub_id=&active=
//   (the games of "games", only the active ones when asked).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Entertainment {
    static final int PAGE = 10;

    private final List<JsonObject> news = new ArrayList<>();
    private final List<JsonObject> videoCategories = new ArrayList<>();
    private final List<JsonObject> blogs = new ArrayList<>();
    private final List<JsonObject> games = new ArrayList<>();

    Entertainment(JsonObject data) {
        if (data.has("news")) for (JsonElement e : data.getAsJsonArray("news")) news.add(e.getAsJsonObject());
        news.sort((a, b) -> b.get("created_date").getAsString().compareTo(a.get("created_date").getAsString()));
        if (data.has("video_categories")) for (JsonElement e : data.getAsJsonArray("video_categories")) videoCategories.add(e.getAsJsonObject());
        if (data.has("blogs")) for (JsonElement e : data.getAsJsonArray("blogs")) blogs.add(e.getAsJsonObject().deepCopy());
        blogs.sort((a, b) -> b.get("createdOn").getAsString().compareTo(a.get("createdOn").getAsString()));
        if (data.has("games")) for (JsonElement e : data.getAsJsonArray("games")) games.add(e.getAsJsonObject());
    }

    void routes(StubServer s) {
        s.on("GET", "/services/entertainment/news", r -> newsPage(r.param("language"), r.param("after"), r.param("before")));
        s.on("GET", "/services/entertainment/video-categories/?", r -> success(array(videoCategories)));
        s.on("GET", "/services/entertainment/videos/?", r -> videos(r.param("category_id")));
        s.on("GET", "/blog/services/blog-list/?", r -> blogList());
        s.on("GET", "/blog/services/blog-detail/?", r -> blogDetail(r.param("id")));
        s.on("GET", "/v1/games/?", r -> games("true".equalsIgnoreCase(r.param("active"))));
    }

    /** A page of the feed: after a time, the items older than it; before a time, the items newer than it. */
    private StubServer.Reply newsPage(String language, String after, String before) {
        JsonArray page = new JsonArray();
        for (JsonObject item : news) {
            String created = item.get("created_date").getAsString();
            if (language != null && !language.equalsIgnoreCase(item.get("langCode").getAsString())) continue;
            if (after != null && created.compareTo(after) >= 0) continue;
            if (before != null && created.compareTo(before) <= 0) continue;
            if (page.size() < PAGE) page.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("data", page);
        return StubServer.Reply.ok(o);
    }

    /** The videos of one category; an unknown category has none. */
    private StubServer.Reply videos(String categoryId) {
        for (JsonObject c : videoCategories) {
            if (c.get("category_id").getAsString().equals(categoryId)) return success(c.getAsJsonArray("videos"));
        }
        return categoryId == null ? StubServer.Reply.error(400, "category_id is required") : success(new JsonArray());
    }

    /** The blog's posts, newest first, without their content. */
    private StubServer.Reply blogList() {
        JsonArray list = new JsonArray();
        for (JsonObject post : blogs) {
            JsonObject item = post.deepCopy();
            item.remove("content");
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("blogs", list);
        return StubServer.Reply.ok(o);
    }

    /** One post in full, read once more: the newer (prev) and older (next) posts' slugs, and the other posts to read. */
    private StubServer.Reply blogDetail(String slug) {
        for (int i = 0; i < blogs.size(); i++) {
            JsonObject post = blogs.get(i);
            if (!post.get("slug").getAsString().equals(slug)) continue;
            long views = post.get("views").getAsLong() + 1;
            post.addProperty("views", views);
            JsonArray others = new JsonArray();
            for (JsonObject other : blogs) {
                if (other == post) continue;
                JsonObject o = new JsonObject();
                o.add("slug", other.get("slug"));
                o.add("title", other.get("title"));
                o.add("desc", other.get("shortDescription"));
                o.add("views", other.get("views"));
                others.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("blog", post.deepCopy());
            if (i > 0) o.add("prev", blogs.get(i - 1).get("slug"));
            if (i + 1 < blogs.size()) o.add("next", blogs.get(i + 1).get("slug"));
            o.add("random", others);
            o.addProperty("views", views);
            return StubServer.Reply.ok(o);
        }
        return StubServer.Reply.error(404, "No such blog post: " + slug);
    }

    /** The publisher's games; with active, only those that are live. */
    private StubServer.Reply games(boolean activeOnly) {
        JsonArray list = new JsonArray();
        for (JsonObject game : games) {
            if (activeOnly && !game.get("active").getAsBoolean()) continue;
            list.add(game);
        }
        JsonObject o = new JsonObject();
        o.add("games", list);
        return StubServer.Reply.ok(o);
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static StubServer.Reply success(JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", data);
        return StubServer.Reply.ok(o);
    }
}
