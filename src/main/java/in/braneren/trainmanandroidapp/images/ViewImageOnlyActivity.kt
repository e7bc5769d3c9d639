/*
 * Shows one image, passed as a Uri in the launching Intent, in a zoomable view inside the base
 * activity's container. launch stores the Uri under a private key. onCreate inflates the layout
 * into the base container, reads the Uri back under that same key, and closes the screen with a
 * toast if it is missing.
 */
package `in`.braneren.trainmanandroidapp.images

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.support.ToastHelper
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.Braneren
import `in`.braneren.trainmanandroidapp.appLevelUtils.BaseActivityBraneren
import `in`.braneren.trainmanandroidapp.custom_ui.TouchImageView

class ViewImageOnlyActivity : BaseActivityBraneren() {
    var imageUri : Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val allActivityViews: View = inflater.inflate(R.layout.activity_view_image_only, null, false)
        baseBranerenActivityMainLayoutContainer.addView(allActivityViews)

        dissableToggleLetfHomeButtonToWorkLikeBackButton()
        title = Braneren.getAppContext().getString(R.string.app_name)

        // This is null when the activity was started without the extra, for example not through
        // launch; the screen then finishes before the image view is touched.
        imageUri = intent.getParcelableExtra(imageUriKey)
        if(imageUri == null){
            ToastHelper.showToastOnClick("Something went wrong, please try again", null)
            finish()
            return
        }

        findViewById<TouchImageView>(R.id.viewImageOnlyIV).setImageURI(imageUri)
    }

    companion object {

        private val imageUriKey = "intentKeyImageUri"

        /**
         * Stores the Uri under imageUriKey, the key onCreate reads, so starting the screen through
         * here always supplies the image.
         */
        fun launch(imageUri : Uri, context : Context){
            val intent = Intent(context,`in`.braneren.trainmanandroidapp.images.ViewImageOnlyActivity::class.java)
            intent.putExtra(ViewImageOnlyActivity.imageUriKey, imageUri)
            context.startActivity(intent)
        }

    }
}
