/*
 * Maps one suggested blog from JSON by its Gson names and builds its low-resolution header image
 * URL and its public page URL, each empty when its source field is null.
 */
package in.braneren.trainmanandroidapp.blogs.blogListing;

import com.google.gson.annotations.SerializedName;

public class BlogSuggessionObject
{
    @SerializedName("slug")
    public String slug;

    @SerializedName("title")
    public String title;

    @SerializedName("desc")
    public String shortDescription;

    @SerializedName("image")
    public String headerImage;

    @SerializedName("views")
    public Long views;

    private String IMAGE_BASE_URL = "https://www.blogsite.example";

    public String getFullHeaderImageURL()
    {
        String imageURLString = "";
        // Only ".jpg" is rewritten, so "/a.jpg" becomes the base plus "/a-low-res.jpg", while
        // other extensions pass through unchanged.
        if (headerImage != null) {
            imageURLString = IMAGE_BASE_URL + headerImage;
        }
        //Return the low resolution photo.
        return imageURLString.replace(".jpg", "-low-res.jpg");
    }

    public String getFullPageURL() {
        String returnValue = "";
        if (slug != null) {
            returnValue = "https://www.blogsite.example" + "/blog/" + slug;
        }
        return returnValue;
    }
}
