package in.sydatia.assistants.train;

import android.content.Context;
import android.util.AttributeSet;

import voice.sdk.assistant.ui.BaseAssistantButton;

/**
 * Assistant button view that can be placed in a layout file. All of its behaviour
 * comes from {@link BaseAssistantButton}.
 */
public class SlangTrainAssistantButton extends BaseAssistantButton {
    public SlangTrainAssistantButton(Context context) {
        super(context);
    }

    public SlangTrainAssistantButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These constructors match the standard view constructors, so the button can be made in code
     * or inflated from a layout with attributes and a style.
     */
    public SlangTrainAssistantButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
