/*
 * A card that inflates its loader layout into itself and swallows every touch. show and hide
 * toggle its visibility.
 */
package `in`.braneren.trainmanandroidapp.custom_ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.cardview.widget.CardView
import `in`.braneren.trainmanandroidapp.R

class TMFullScreenLoader : CardView {

    var loaderView:View?=null


    constructor(context: Context,attrs: AttributeSet) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true, inflate returns the root, so loaderView is this card and show or
        // hide change the whole loader.
        loaderView = inflater.inflate(R.layout.tm_full_screen_loader_layout,this,true)

    }

    /**
     * A private Boolean overload. It sits beside View.setVisibility(Int) and does not replace it.
     */
    private fun setVisibility(shouldVisible:Boolean){
        loaderView?.let {
            it.visibility = if(shouldVisible) View.VISIBLE else View.GONE
        }
    }

    fun hide(){
        setVisibility(false)
    }

    fun show(){
        setVisibility(true)
    }


    // Consumes all touches so views behind the loader cannot be used.
    override fun onTouchEvent(e: MotionEvent): Boolean {
        return true
    }
}
