/*
 * Builds HowItWorksViewModel through the injected factory, then draws a Compose column with a
 * heading, numbered steps and, when the view model asks for it, a retry line that calls loadData
 * again. What the column shows depends on the view model's values when the content is composed.
 */
package `in`.braneren.trainmanandroidapp.irctcBooking.wallet.walletDetailsV2.howItWorksReferAndEarn

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.wallet.faq.HowItWorksViewModel
import dagger.android.AndroidInjection
import theme.AppTheme as BranerenAppTheme
import javax.inject.Inject

/**
 * "How refer and earn works": the title and steps that HowItWorksViewModel loads, or a retry line
 * when the load failed.
 */
class HowItWorksReferAndEarn : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: HowItWorksViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The factory is injected before the view model is asked for.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // A provider tied to this activity returns the same view model instance after a
        // configuration change, so anything already loaded is kept.
        viewModel = ViewModelProvider(this, viewModelFactory).get(HowItWorksViewModel::class.java)
        setContent {
            BranerenAppTheme {
                HowItWorksContent()
            }
        }
    }

    @Composable
    private fun HowItWorksContent() {
        Column(modifier = Modifier.padding(16.dp)) {
            val howItWorks = viewModel.howItWorks
            // With no data yet, or data without a title, the heading falls back to "How it works".
            Text(text = howItWorks?.title ?: "How it works")
            // Numbering starts at 1 from the list index: a step at index 0 shows as "1. " followed
            // by its text. No steps draws no lines.
            howItWorks?.steps?.forEachIndexed { index, step ->
                Text(text = "${index + 1}. $step", modifier = Modifier.padding(top = 8.dp))
            }
            // Comparing with true treats a null value like false, so the retry line stays hidden
            // until retryVisible is set to true.
            if (viewModel.retryVisible.value == true) {
                Text(
                    text = "Retry",
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .clickable { viewModel.loadData() }
                )
            }
        }
    }
}
