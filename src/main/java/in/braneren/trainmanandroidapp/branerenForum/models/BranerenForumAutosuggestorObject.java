/*
 * A plain holder with public fields and no accessors: like_count stays 0 and the strings stay null
 * until set.
 */
package in.braneren.trainmanandroidapp.branerenForum.models;

/**
 * One suggestion of the forum search box: a post that matched, with its topic.
 */
public class BranerenForumAutosuggestorObject {
    public String topicTitle;
    public String topicId;
    public String topicSlug;
    public String postUserName;
    public String postBlurb;
    public String user_avatar_template;
    public int like_count;
}
