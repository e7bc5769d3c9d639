/*
 * Holds a Gson-mapped blog detail response: the blog in the nested Detail, the next and previous
 * slugs, and suggested blogs. It derives header image and page URLs from the blog's fields. Its
 * static toCalendar parses the API's timestamps, which the list adapter uses for row dates.
 */
package in.braneren.trainmanandroidapp.blogs.blogListing;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import fare.JsonArrayWrapper;

import com.google.gson.annotations.SerializedName;

public class BlogModelObject
{
    @SerializedName("blog")
    public BlogModelObject.Detail blog;

    @SerializedName("next")
    public String nextSlug;

    @SerializedName("prev")
    public String prevSlug;

    @SerializedName("random")
    public ArrayList<BlogSuggessionObject> readMoreBlogs;

    private final String key_savesBLOGDataInHistory = "key_savesBLOGDataInHistory";
    private String IMAGE_BASE_URL = "https://www.blogsite.example";


    public static Calendar toCalendar(String iso8601string) throws ParseException {
        Calendar calendar = GregorianCalendar.getInstance();
        // removed the : from date time string
        // Just to parsse it with SimpleDateFormat
        iso8601string = iso8601string.replace("Z", "+00:00");
        String s;
        try {
            // For a timestamp with seconds and no fraction, a trailing Z becomes "+00:00", so the
            // offset colon sits at index 22. Dropping it turns "...:30+00:00" into "...:30+0000",
            // which the Z pattern accepts. Strings under 23 characters throw.
            s = iso8601string.substring(0, 22) + iso8601string.substring(23);
        } catch (IndexOutOfBoundsException e) {
            throw new ParseException("Invalid length", 0);
        }
        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(s);
        calendar.setTime(date);
        return calendar;
    }


    public class Detail
    {
        public String slug;
        public String title;
        public String shortDescription;
        public String headerImage;
        public String category;
        public String createdOn;
        public String author;
        public String views;
        @SerializedName("content")
        public JsonArrayWrapper contentArray;
    }

    public long views;


    public String getFullHeaderImageURL() {
        String imageURLString = "";
        // Empty when there is no header image. Otherwise, every ".jpg" in the path is rewritten to
        // the low-resolution name.
        if (blog.headerImage != null) {
                imageURLString = IMAGE_BASE_URL + blog.headerImage;
        }
        //Return the low resolution photo.
        return imageURLString.replace(".jpg", "-low-res.jpg");
    }

    public String getFullPageURL()
    {
        String returnValue = "";
        if (blog.slug != null) {
            returnValue = "https://www.blogsite.example" + "/blog/" + blog.slug;
        }
        return returnValue;
    }
}
