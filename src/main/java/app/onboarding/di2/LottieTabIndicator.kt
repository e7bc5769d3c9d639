package app.onboarding.di2

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import app.databinding.LottieTabsBinding
import app.ui2.setTabSelectedListener
import `in`.braneren.trainmanandroidapp.R
import java.lang.ref.WeakReference

class LottieTabIndicator(private val contextRef: WeakReference<Context>, private var host : LottieTabsBinding?) {

    companion object {
        private const val STEP_SIZE = 0.25F // factor applied to the drag distance (as a fraction of the view width)
        private const val MIDDLE_TAB_INDEX = 1 // position of the middle tab item
        private const val START_TAB_INDEX = 0 // position of the first tab item
        private const val END_TAB_INDEX = 2 // position of the last tab item
        private const val MIDDLE_TAB_PROGRESS = 0.32F // lottie's progress for the middle tab item
        private const val END_TAB_PROGRESS = 0.68F // lottie's progress for the last tab item
        private const val FIRST_TAB_PROGRESS = 0.0F // lottie's progress for the first tab item
        private const val RANGE_LOW_PROGRESS = 0.41F  // lower bound of the progress range that is dragged from a fixed base
        private const val RANGE_HIGH_PROGRESS = 0.63F // upper bound of the progress range that is dragged from a fixed base
        private const val RANGE_TOTAL_PROGRESS = 0.71F // progress from which a forward drag is measured once the press progress reaches it
        private const val MAX_PROGRESS = 1.0F // max value for lottie's progress
        private const val MIN_PROGRESS = 0.0F // min value for lottie's progress
        // progress values (in percent) at which forward playback is re-armed
        private const val FRAME_OF_RESTART = 28
        /**
         * Compared with the progress percent truncated to an integer, not with a frame number.
         */
        private const val FRAME_FOR_OPTIMISM = 61
        private const val DEFAULT_SPEED = 1.0F // forward playback speed
        private const val REVERSED_SPEED = -1.0F // reverse playback speed, used when the user dragged backwards
        private const val INCREASE_PROGRESS = 0.01F // progress added when playback resumes after the delay
        private const val RESUME_AFTER_MILLIS = 1500L // delay before forward playback resumes
    }

    private var touchFraction = 0f
    private var pressProgress = 0f
    private var mlastProgress = 0f
    private var isUserDragging = false//variable to know the state of touch

    // getting Lottie view
    private val lottieView by lazy {
        host?.animationView
    }

    // getting tabLayout
    private val tabLayout by lazy {
        host?.tabLayout
    }
    //getting the view Width
    private val viewWidth by lazy {
        // Read once, on first use, and cached afterwards.
        lottieView?.measuredWidth
    }

    // icon of the selected tab
    private val DRAWABLE_SELECTED by lazy {
        contextRef.get()?.let { ContextCompat.getDrawable(it, R.drawable.selected_dot) }
    }

    // icon of the other tabs
    private val DRAWABLE_DEFAULT by lazy {
        contextRef.get()?.let { ContextCompat.getDrawable(it, R.drawable.default_dot) }
    }

    //Setting up the listeners
    fun setup() {
        // Without a context, no listeners are attached and no icon is set.
        contextRef.get() ?: return
        addUpdateListener()
        attachTouchListener()
        attachTabListener()
        updateSelectedTabIcon(START_TAB_INDEX)
    }

    // sets the selected icon on the given tab and the default icon on the others
    private fun updateSelectedTabIcon(selectedTabIndex: Int) {
        val tabItemCount = tabLayout?.tabCount
        // An index outside the tab range leaves every icon unchanged.
        if (tabItemCount != null && tabItemCount > 0 && tabItemCount > selectedTabIndex) {
            for (i in 0 until tabItemCount) {
                if (i == selectedTabIndex) {
                    tabLayout?.getTabAt(i)?.setIcon(DRAWABLE_SELECTED)
                } else {
                    tabLayout?.getTabAt(i)?.setIcon(DRAWABLE_DEFAULT)
                }
            }
        }
    }

    // pauses the lottie animation
    private fun stopAnimation() {
        lottieView?.pauseAnimation()
    }

    // resumes the lottie animation
    private fun resumeAnimation() {
        lottieView?.resumeAnimation()
    }

    // update listener for the lottie's progress
    private fun addUpdateListener() {
        lottieView?.addAnimatorUpdateListener { valueAnimator ->
            val progressValue = (valueAnimator.animatedValue as Float)*100
            val progressValueInt = progressValue.toInt()
            // Auto-pausing is skipped during a drag so it does not fight the touch.
            if(!isUserDragging) { checkProgress(progressValueInt) }
            // 35 matches the first branch and 70 the second. Anything above 70 selects the last
            // tab.
            if(progressValueInt in 0..35){ updateSelectedTabIcon(START_TAB_INDEX)}
            else if(progressValueInt in 35..70){ updateSelectedTabIcon(MIDDLE_TAB_INDEX)}
            else {updateSelectedTabIcon(END_TAB_INDEX)}
        }
    }
    // attaching Touch listener for tracking the user's drops and drags. Depending on which increases and decreases the progress accordingly
    @SuppressLint("ClickableViewAccessibility")
    private fun attachTouchListener() {
        lottieView?.setOnTouchListener { _, event ->

            // passing the touch on to the drag handlers
            when (event.action) {
                MotionEvent.ACTION_DOWN -> onDragStart(event)
                MotionEvent.ACTION_MOVE -> onDragMove(event)
                MotionEvent.ACTION_UP -> onDragEnd()
            }
            // Consumes every event so this view keeps receiving the move and up events of the
            // gesture.
            true
        }
    }

    // moving the lottie's progress along with the drag
    private fun onDragMove(event: MotionEvent) {
        val mlastProgress = lottieView?.progress
        val viewWidth = viewWidth
        if (mlastProgress != null && viewWidth != null) {
            val touchX = event.x
            val touchFraction = touchX / viewWidth
            val newProgress = computeProgress(touchFraction)
            setProgress(newProgress)
            // Holds the progress from before this move, so onDragEnd compares against the last
            // step of the drag rather than its start.
            this.mlastProgress = mlastProgress
        }
    }

    // remembering the touch position and the progress at the start of a drag
    private fun onDragStart(event: MotionEvent) {
        stopAnimation()
        isUserDragging = true
        val viewWidth = viewWidth
        if (viewWidth != null) {
            touchFraction = event.x / viewWidth
        }
        val progress = lottieView?.progress
        if(progress != null) {
            pressProgress = progress
        }
    }

    // calculating the lottie's progress for the current touch position
    private fun computeProgress(newTouchFraction: Float?): Float {
        if (newTouchFraction != null) {
            val stepCount =
                stepProgress(newTouchFraction - touchFraction)

            // Clamp the progress to the lottie's valid range
            val newProgress = if (stepCount >= 1){
                MAX_PROGRESS
            } else if (stepCount <= 0) {
                MIN_PROGRESS
            } else {
                stepCount
            }
            return newProgress
        } else {
            return pressProgress
        }
    }

    // choosing the playback direction after a drag and resuming the animation
    private fun onDragEnd() {
        isUserDragging = false
        val mProgress = lottieView?.progress
        if (mProgress != null) {
            // Speed changes only when the last move went backwards. Otherwise the previous speed
            // is kept.
            if(mProgress < mlastProgress) {
                // Reverse playback applies between 0.28 and 0.48, or between 0.63 and 1.0.
                if (mProgress > RANGE_LOW_PROGRESS - 0.13F && mProgress < RANGE_LOW_PROGRESS + 0.07F) {
                    lottieView?.speed = REVERSED_SPEED
                } else if(mProgress > RANGE_HIGH_PROGRESS && mProgress < MAX_PROGRESS) {
                    lottieView?.speed = REVERSED_SPEED
                }
                else {
                    lottieView?.speed = DEFAULT_SPEED
                }
            }
        }
        resumeAnimation()
    }

    //adjusting the lottie's progress according to which section of lottie it belongs to
    private fun stepProgress(rawProgress: Float): Float {
        val newProgress : Float
        // Dragging right lowers progress: from a press at 0.2, moving from 0.1 to 0.5 of the width
        // gives 0.2 - 0.4 * 0.25 = 0.1. At or above RANGE_TOTAL_PROGRESS, a rightward drag starts
        // from 0.71 instead of the press value.
        if (this.pressProgress >= RANGE_TOTAL_PROGRESS && rawProgress > 0) {
            newProgress = RANGE_TOTAL_PROGRESS - rawProgress * STEP_SIZE
        }
        else if (this.pressProgress > RANGE_LOW_PROGRESS && this.pressProgress < RANGE_HIGH_PROGRESS && rawProgress > 0) {
            newProgress = (RANGE_LOW_PROGRESS - rawProgress * STEP_SIZE)
        }
        else {
            newProgress = (this.pressProgress - rawProgress * STEP_SIZE)
        }
        return newProgress
    }

    //readjusting progress according to tab's selection instead of that set by smooth scrolling
    private fun attachTabListener() {
        tabLayout?.setTabSelectedListener { tab ->
            stopAnimation()
            if (tab != null) {
                when (tab.position) {
                    START_TAB_INDEX -> setProgress(FIRST_TAB_PROGRESS)
                    MIDDLE_TAB_INDEX -> setProgress(MIDDLE_TAB_PROGRESS)
                    END_TAB_INDEX -> setProgress(END_TAB_PROGRESS)
                }

                // Runs after setProgress, so the tab's own icon replaces the one picked from
                // progress. At 0.32 the progress ranges would pick the first tab.
                updateSelectedTabIcon(tab.position)
                resumeAnimation()
            }
        }
    }

    // re-arming forward playback when the progress reaches one of the given values
    private fun checkProgress(progressValueInt : Int) {
         // Exact match on the truncated percent, so any progress in [0.28, 0.29) or [0.61, 0.62)
         // triggers it.
         if (progressValueInt == FRAME_OF_RESTART || progressValueInt == FRAME_FOR_OPTIMISM) {
            runnable()
         }
    }

    //resuming the lottie's playing in forward direction after a delay
    private fun runnable(){
        // Forward speed is set before pausing, so playback that reached this point in reverse
        // continues forward once it resumes.
        lottieView?.speed = DEFAULT_SPEED
        stopAnimation()
        val handler = Handler(Looper.getMainLooper())
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            increaseProgress()
        }, RESUME_AFTER_MILLIS)
    }

    //increasing the lottie's progress by INCREASE_PROGRESS unless the user is dragging, then resuming
    private fun increaseProgress(){
        val currentProgress = lottieView?.progress
        // A drag started during the delay keeps its own progress.
        if(currentProgress != null  && !isUserDragging) {
            // Adding 0.01 moves the truncated percent past the trigger, e.g. 0.285 becomes 0.295
            // (29), so checkProgress does not pause again at once.
            val newProgress = currentProgress + INCREASE_PROGRESS
            setProgress(newProgress)
        }
        resumeAnimation()
    }

    // setting the lottie's progress
    private fun setProgress(progress: Float) {
        lottieView?.progress = progress
    }
}
