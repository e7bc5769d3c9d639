/*
 * Users and topics come as separate lists. Each topic's posters carry a user_id and users holds
 * each id with its avatar, so the two are joined by id.
 */
package in.braneren.trainmanandroidapp.branerenForum.models;

import java.util.ArrayList;

/**
 * The forum's answer to a list of latest topics (overall, by tag or by category): the users it
 * names and the topics.
 */
public class BranerenForumTagSearchResponseObject {
    public ArrayList<BranerenForumUser> users;
    public TopicList topic_list;

    /**
     * Nested to match the answer's topic_list object.
     */
    public static class TopicList {
        public ArrayList<BranerenForumTopic> topics;
    }
}
