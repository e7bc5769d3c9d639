/*
 * One train entry of string codes, names and times plus an integer distance. It derives its class
 * list without GN.
 */
package `in`.braneren.trainmanandroidapp.ixsaTor.models

import utils.StringListUtils
import java.util.LinkedList

data class ValriNix(
    val distance: Int,
    val doo: String,
    val dcode: String,
    val ocode: String,
    val dname: String,
    val tcode: String,
    val tname: String,
    val type: String,
    val oname: String,
    val tclass: String,
    val depart: String,
    val duration: String,
    val arrive:String
){
    /**
     * Splits tclass on ':', removes the first "GN" and the first "gn", and rejoins with ':', so
     * "SL:GN:3A" becomes "SL:3A". LinkedList.remove drops only the first match, so "GN:SL:GN"
     * keeps one GN. Any exception returns tclass unchanged.
     */
    val classStringWithoutGeneral: String get() {
        try{
            val classList = LinkedList(tclass.split(":"))
            if(classList.contains("GN") || classList.contains("gn")){
                classList.remove("GN")
                classList.remove("gn")
            }
            return StringListUtils.join(classList, ":")
        }catch (e:Exception){
            return tclass
        }
    }
}
