/*
 * Holds only the id that topic posters refer to and the user's avatar template.
 */
package in.braneren.trainmanandroidapp.branerenForum.models;

/**
 * A forum user named in a topic list; avatar_template holds "{size}" for the picture's size.
 */
public class BranerenForumUser {
    public int id;
    public String avatar_template;
}
