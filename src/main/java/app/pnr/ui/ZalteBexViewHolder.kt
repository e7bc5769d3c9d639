/*
 * Manages a PNR entry field taken from SearchInputBinding, and every view and the context may be
 * null, in which case each step does nothing. A text watcher enables the submit view only at
 * exactly 10 characters, swaps the back and clear icons between empty and filled states, and
 * changes letter spacing and typeface. On construction the field is focused and the click handlers
 * are wired. After 200 ms the clipboard text is typed into the field one character at a time,
 * unless it matches a saved PNR. Submit and back report to PnrSheetListener.
 */
package app.pnr.ui

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.booking6.DispatchQueue
import app.databinding.SearchInputBinding
import app.support.PnrSaveUtils
import app.support.ToastHelper
import app.ui2.clearText
import `in`.braneren.trainmanandroidapp.R
import `in`.braneren.trainmanandroidapp.BranerenUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.core.content.res.ResourcesCompat

class ZalteBexViewHolder(
    binding: SearchInputBinding?,
    private var context: Context?,
    private var listener: PnrSheetListener?,
) {

    private var pnrEditText: EditText? = binding?.inputField
    private var backButton: ImageView? = binding?.searchIcon
    private var keyboardButton: ImageView? = binding?.clearIcon
    private var submitButton: View? = binding?.resultsLayout
    private var clearButton: ImageView? = binding?.clearIcon

    /**
     * Submit starts disabled here because the watcher only updates that state when the text later
     * changes.
     */
    init {
        pnrEditText?.requestFocus()
        backButton?.setOnClickListener(this::onBackClick)
        keyboardButton?.setOnClickListener(this::onKeyboardClick)
        submitButton?.setOnClickListener(this::onSubmitClick)
        clearButton?.setOnClickListener(this::onClearClick)
        setSubmitEnabled(false)
        addPnrTextWatcher()
        setUpClipboardPnrIntoEditText()
    }

    /**
     * The length is checked again, so a submit view that is somehow enabled still sends nothing
     * unless the text is 10 characters long. Spaces count toward those 10, but trim drops them
     * from the value that is sent.
     */
    private fun onSubmitClick(view: View?) {
       pnrEditText?.text?.let {
           if(it.length == 10){
               listener?.onLinkClick(pnrEditText?.text.toString().trim())
           }
       }
    }

   private fun onBackClick(view: View?) {
        listener?.onDismiss()
    }

    fun onKeyboardClick(view: View?) {
        pnrEditText?.let { it.clearText() }
    }

    /**
     * Empty text is ignored. After clearing, the icons are put back in their empty-field state.
     */
    private fun onClearClick(view: View?) {
        pnrEditText?.text?.let {
            if (it.length >= 1) {
                pnrEditText?.let { it.clearText() }
                setIconsVisible(true)
            }
        }
    }

    /**
     * Spacing and typeface change only when the current spacing differs from the target. Typing
     * the first digit sets 0.3 and bold, and later digits skip both steps. At length 0 the spacing
     * returns to 0.0 with poppins_medium, or with the default typeface if that font fails to load.
     * With a null context the spacing still resets, but the bold typeface stays.
     */
    fun updateLetterSpacing(length: Int) {
        val currentLetterSpacing = pnrEditText?.letterSpacing
        if (length > 0) {
            if (currentLetterSpacing != 0.3f) {
                pnrEditText?.letterSpacing = 0.3f
                pnrEditText?.setTypeface(pnrEditText?.typeface, Typeface.BOLD)
            }
        } else {
            if (currentLetterSpacing != 0.0f) {
                pnrEditText?.letterSpacing = 0.0f
                context?.let {
                    val customTypeface = ResourcesCompat.getFont(it, R.font.poppins_medium)
                    if (customTypeface != null) {
                        pnrEditText?.typeface = customTypeface
                    } else {
                        pnrEditText?.typeface = Typeface.DEFAULT
                    }
                }
            }
        }
    }

    /**
     * true is the empty-field state: back is shown and clear is INVISIBLE, so it keeps its space.
     * false reverses this. A visibility is only written when it differs from the current one.
     */
    fun setIconsVisible(shouldShow: Boolean) {
        if (shouldShow) {
            if (backButton?.visibility != View.VISIBLE) {
                backButton?.visibility = View.VISIBLE
            }
            if (clearButton?.visibility != View.INVISIBLE) {
                clearButton?.visibility = View.INVISIBLE
            }
        } else {
            if (backButton?.visibility != View.INVISIBLE) {
                backButton?.visibility = View.INVISIBLE
            }
            if (clearButton?.visibility != View.VISIBLE) {
                clearButton?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * launch returns at once, so this catch covers only starting the coroutine. Failures inside it
     * are handled by the catch in checkTextFromClipboard. The scope is new and is not tied to any
     * lifecycle.
     */
    fun setUpClipboardPnrIntoEditText() {
        pnrEditText?.let {
            try {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(200)
                    checkTextFromClipboard()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Only text that parses as a Double is set. For example, "1234567890" is accepted, while
     * "12AB" shows the invalid-PNR toast. Null and empty input are ignored.
     */
    fun setPnrText(text: String?) {
        text?.let {
            if (text.isNotEmpty()) {
                try {
                    text.toDouble()
                    pnrEditText?.setText(text)
                } catch (e: Exception) {
                    if (e is NumberFormatException) {
                        ToastHelper.showToastOnClick("Please enter a valid pnr", null)
                    } else {
                        ToastHelper.showToastOnClick("Please try again", null)
                    }
                }
            }
        }
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        submitButton?.isFocusable = enabled
        submitButton?.isEnabled = enabled
        submitButton?.isClickable = enabled
    }

    // Types a PNR found on the clipboard into the field unless it is already saved.
    private suspend fun checkTextFromClipboard() {
        // Only the first clip item is read. A null context makes the cast fail, and the empty
        // catch swallows that failure.
        try {
            val clipboardManager =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = clipboardManager.primaryClip
            clipData?.getItemAt(0)?.text?.let{
                val clipboardText = it.toString()
                if(BranerenUtils.isValidDateString(clipboardText)){
                    var isAlreadySavedPNR = false
                    // The saved list arrives through a callback, and the flag is set and read
                    // inside the same main-thread block. return@forEach skips only the current
                    // item, so the scan continues, but once the flag is true it stays true. The
                    // comparison ignores case.
                    PnrSaveUtils.getAllSavedPNR {
                        DispatchQueue.launchOnMain {
                            it?.forEach {
                                it?.pnrNumber?.let {
                                    if(it.equals(clipboardText,true)) {
                                        isAlreadySavedPNR = true
                                        return@forEach
                                    }
                                }
                            }
                            if(!isAlreadySavedPNR) {
                                animateEditTextString(clipboardText)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {  }
    }

    /**
     * Each step sets a longer prefix after 40 ms. For example, "1234" appears as "1", "12", "123"
     * and "1234" over about 160 ms. Every setText triggers the watcher, which updates the cursor,
     * icons and spacing at each step.
     */
    private suspend fun animateEditTextString(text: String) {
        val sb = StringBuilder()
        if(text.isNotEmpty()){
            withContext(Dispatchers.Main) {
                for (index in 0 until text.length) {
                    sb.append(text.get(index))
                    delay(40)
                    pnrEditText?.setText(sb.toString())
                }
            }
        }
    }

    private fun addPnrTextWatcher() {
        pnrEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The cursor is kept at the end of the text. At 9 characters submit stays disabled, at
            // 10 it is enabled, and at 11 it is disabled again. If any step throws, the spacing is
            // reset to 0 and the cursor moves to the start.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    try {
                        val cursorPos = s.length
                        pnrEditText?.setSelection(cursorPos)
                        val length = s.toString().length
                        if (length == 10) {
                            setSubmitEnabled(true)
                        } else {
                            setSubmitEnabled(false)
                        }
                        if (s.toString().length == 0) {
                            setIconsVisible(true)
                        } else if (s.toString().length > 0) {
                            setIconsVisible(false)
                        }
                        updateLetterSpacing(s.toString().length)
                    } catch (e: Exception) {
                        pnrEditText?.letterSpacing = 0f
                        pnrEditText?.setSelection(0)
                    }
                }
            }
        })
    }

}
