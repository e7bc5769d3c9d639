/*
 * Opens one fragment chosen by a string extra. Callers put extraValue() or getCyroRenInfoValue()
 * under extraKey() or getFragmentKey(). The companion's functions return the same two constants,
 * so either name works, and @JvmStatic lets Java call them without Companion. onCreate maps the
 * value to a fragment and closes the activity when nothing matches.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.trainListScreenV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import `in`.braneren.trainmanandroidapp.R

/**
 * Shows one fragment full screen, chosen by the value passed under extraKey() (the same key as
 * getFragmentKey()). The one value in use opens the explanation of the confirmation prediction.
 */
class SingleFragmentHelperActivity : AppCompatActivity() {

    companion object {
        private const val FRAGMENT_KEY = "SINGLE_FRAGMENT_KEY"
        private const val CYRO_REN_INFO = "CYRO_REN_INFO"

        @JvmStatic
        fun extraKey(): String = FRAGMENT_KEY

        @JvmStatic
        fun extraValue(): String = CYRO_REN_INFO

        @JvmStatic
        fun getFragmentKey(): String = FRAGMENT_KEY

        @JvmStatic
        fun getCyroRenInfoValue(): String = CYRO_REN_INFO
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain singleFragmentHelperContainer, because the fragment is placed
        // into that view.
        setContentView(R.layout.activity_single_fragment_helper)
        // An unknown or missing value leaves nothing to show.
        val fragment = when (intent.getStringExtra(FRAGMENT_KEY)) {
            CYRO_REN_INFO -> CyroRenInfoFragment()
            else -> null
        }
        if (fragment == null) {
            // The return is needed because finish does not stop the rest of onCreate from running.
            finish()
            return
        }
        // On recreation the fragment manager restores the earlier fragment by itself. Replacing it
        // again would discard that restored instance and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.singleFragmentHelperContainer, fragment)
                .commit()
        }
    }

    /**
     * The explanation of how the confirmation chance of a ticket is predicted.
     */
    class CyroRenInfoFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_cyro_ren_info, container, false)
    }
}
