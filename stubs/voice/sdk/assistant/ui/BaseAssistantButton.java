// Stand-in for the Slang voice assistant SDK (voice.sdk): no voice engine runs here; the assistant is never initialised.
package voice.sdk.assistant.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class BaseAssistantButton extends AppCompatImageButton {
    public BaseAssistantButton(Context context) {
        super(context);
    }

    public BaseAssistantButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseAssistantButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
