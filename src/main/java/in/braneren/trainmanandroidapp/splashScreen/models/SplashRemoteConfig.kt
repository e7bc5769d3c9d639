/*
 * Gson root object whose only key wraps the SplashMediaAndroid settings.
 */
package `in`.braneren.trainmanandroidapp.splashScreen.models

import com.google.gson.annotations.SerializedName

data class SplashRemoteConfig (
    @SerializedName("splash_media_android")
    var splashMediaAndroid: SplashMediaAndroid? = SplashMediaAndroid()
)
