/*
 * Holds one blog listing entry and builds the low-resolution URL of its header image.
 */
package `in`.braneren.trainmanandroidapp.blogs.blogListing

data class BlogListObject(var category: String, var author: String, var title: String, var views: Int,
                          var shortDescription: String, var slug: String, var createdOn: String,
                          var headerImage: String?)

{

    fun getFullHeaderImageURL(): String
    {
        // A null headerImage gives an empty string; otherwise the site host is prefixed and every
        // ".jpg" becomes "-low-res.jpg", so "/a.jpg" ends in "/a-low-res.jpg".
        return if(headerImage!=null)
            ("https://www.railsite.example$headerImage").replace(".jpg","-low-res.jpg",false)
        else
            ""
    }
}
