/*
 * Suggests full email addresses in an AutoCompleteTextView by pairing whatever the user typed
 * before "@" with each known domain. The filter builds the suggestion list in performFiltering,
 * which Android runs off the UI thread. publishResults then swaps that list into the emails field
 * and notifies the adapter. getView, getItem and getCount all read that same list, and it changes
 * only in publishResults.
 */
package app.booking.ui3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import `in`.braneren.trainmanandroidapp.R

class EmailSuggestAdapter(private val context: Context?) : BaseAdapter(), Filterable {
    private var emails: ArrayList<String> = arrayListOf()
    /**
     * Set by the owner; its handler is used to drop pending callbacks before new results are
     * shown, and nothing is removed while this is null.
     */
    var autoCompleteView: AutoCompleteTextView? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row when one is given; otherwise it inflates a new row, and a null
        // context makes the LayoutInflater cast fail.
        val view = convertView ?: run {
            val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            inflater.inflate(R.layout.spinner_item_layout, parent, false)
        }
        view.findViewById<TextView>(android.R.id.text1).text = emails[position]
        return view
    }

    override fun getItem(position: Int): String = emails[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = emails.size

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val results = FilterResults()
                synchronized(results) {
                    // Splitting on "@" turns "ram@gm" into prefix "ram" and domain prefix "gm", so
                    // only domains starting with "gm" are suggested; text without "@" pairs the
                    // prefix with every domain.
                    val tokenList = charSequence?.split(*arrayOf("@"))
                    // A null query leaves the results empty with count 0, so publishResults clears
                    // the list.
                    if(!tokenList.isNullOrEmpty()) {
                        val prefix = tokenList[0]
                        val domainPrefix: String? = if (tokenList.size >= 2) {
                            tokenList[1]
                        }else {
                            null
                        }
                        val emailsList = ArrayList<String>()
                        for (domain in EmailDomains.domains) {
                            if(domainPrefix != null) {
                                if(domain.startsWith(domainPrefix)) {
                                    emailsList.add("$prefix@$domain")
                                }
                            }else{
                                emailsList.add("$prefix@$domain")
                            }
                        }
                        results.values = emailsList
                        results.count = EmailDomains.domains.size
                    }
                }
                return results
            }

            override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
                autoCompleteView?.handler?.removeCallbacksAndMessages(null)
                if (results != null && results.count > 0) {
                    emails = results.values as ArrayList<String>
                } else {
                    emails.clear()
                }
                notifyDataSetChanged()
            }
        }
    }

}
