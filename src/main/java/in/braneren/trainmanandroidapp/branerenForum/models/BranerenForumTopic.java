/*
 * Field names follow the forum's JSON keys, so a converter that maps by name fills them without
 * annotations.
 */
package in.braneren.trainmanandroidapp.branerenForum.models;

import java.util.ArrayList;

/**
 * One forum topic of a topic list, under the forum's own JSON names.
 */
public class BranerenForumTopic {
    public int id;
    public String title;
    public String slug;
    public String excerpt;
    public int views;
    public int posts_count;
    /**
     * pinned is a boxed Boolean, so it is null rather than false when unset; check it before
     * unboxing.
     */
    public Boolean pinned;
    public ArrayList<BranerenForumTopicPoster> posters;

    /**
     * A user who posted in the topic; the first is the one who opened it.
     */
    public static class BranerenForumTopicPoster {
        public int user_id;
    }
}
