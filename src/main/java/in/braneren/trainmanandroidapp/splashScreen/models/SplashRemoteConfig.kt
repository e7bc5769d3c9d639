package `in`.braneren.trainmanandroidapp.splashScreen.models

import og.upSjVUx8xoBZkN32Z002

/**
 * Defaults to an empty SplashMediaAndroid, whose own scalar fields start null.
 */
data class SplashRemoteConfig (
    @upSjVUx8xoBZkN32Z002("splash_media_android")
    var splashMediaAndroid: SplashMediaAndroid? = SplashMediaAndroid()
)
