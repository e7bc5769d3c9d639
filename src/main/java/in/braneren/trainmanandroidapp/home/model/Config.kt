/*
 * Holds one configuration entry: a deep link, an image URL, an ad subtype and ad ids, widget data,
 * ad models and an ad title, each of them mutable and nullable.
 */
package `in`.braneren.trainmanandroidapp.home.model

import `in`.braneren.trainmanandroidapp.home.valtavio.model.LanguageSpecificText
import `in`.braneren.trainmanandroidapp.home.valtavio.model.ValtaVioModel

data class Config(
        var deep_link: String?,
        var image_url: String?,
        var ad_subtype: String?,
        var banner_ad_id: String?,
        var native_ad_id: String?,
        var small_native_ad_id: String?,
        var data: List<WidgetData>?,
        var ads_data: List<ValtaVioModel>?,
        var ads_title: LanguageSpecificText?
)
