/*
 * Builds each row in code as a bare TextView, without a layout file, and prefixes the note with a
 * bullet when it is bound.
 */
package app.zenlevio.ui

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The refund notes, one bulleted line each, in the order given.
 */
class NoteListAdapter(private val notes: ArrayList<String>) : RecyclerView.Adapter<NoteListAdapter.NoteViewHolder>() {

    class NoteViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        /**
         * Four dp converted to pixels and truncated, e.g. density 2.625 gives 10.5 and so 10 px
         * above and below.
         */
        val padding = (4 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(0, padding, 0, padding)
        return NoteViewHolder(textView)
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        holder.textView.text = "\u2022 " + notes[position]
    }

    override fun getItemCount(): Int = notes.size
}
