/*
 * Builds one comment record from a JSON object, copying its creation time, message, and author
 * name and id into public fields whenever those keys are present.
 */
package in.braneren.trainmanandroidapp.blogs.blogDetail;

import org.json.JSONObject;

public class BlogCommentObject {

    public BlogCommentObject(JSONObject comment) {

        // Any JSON error is swallowed, so fields read before the failure keep their values and the
        // rest stay null.
        try{
            if(comment.has("created_time"))
                this.createdTime = comment.getString("created_time");

            if(comment.has("message"))
                this.message = comment.getString("message");

            if(comment.has("from")){

                JSONObject fromUserObject = comment.getJSONObject("from");
                userName = fromUserObject.getString("name");
                userId = fromUserObject.getString("id");
            }
            if(comment.has("created_time"))
                this.createdTime = comment.getString("created_time");

        }
        catch (Exception e){

        }
    }

    public String createdTime;
    public String message;
    public String userId;
    public String userName;

}
