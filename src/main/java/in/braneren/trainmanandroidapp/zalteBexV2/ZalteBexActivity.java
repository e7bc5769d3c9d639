/*
 * Builds the PNR search screen from its data-bound layout and acts as the PnrSheetListener for the
 * three view helpers it creates. A PNR chosen in the form opens TrainPnrDetailActivityV2 with that
 * number, and a dismiss closes this screen.
 */
package in.braneren.trainmanandroidapp.zalteBexV2;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ZalteBexActivityBinding;
import app.pnr.ui.PnrFaqBinder;
import app.pnr.ui.PnrSheetHeader;
import app.pnr.ui.PnrSheetListener;
import app.pnr.ui.ZalteBexViewHolder;

import dagger.android.AndroidInjection;

import in.braneren.trainmanandroidapp.R;
import in.braneren.trainmanandroidapp.trainPnrDetailFunctionality.bridaVioV2.TrainPnrDetailActivityV2;

/**
 * The PNR search form: the app bar, the 10-digit PNR field and the "where is my PNR" hint. A
 * submitted PNR opens its result page.
 */
public class ZalteBexActivity extends AppCompatActivity implements PnrSheetListener {
    public ViewModelProvider.Factory viewModelFactory;

    public ZalteBexActivityBinding binding;
    public PnrSheetHeader header;
    public ZalteBexViewHolder searchHolder;
    public PnrFaqBinder faqBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so whatever it sets is in place while the activity
        // restores its saved state.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zaltebex);
        // The helpers get sections whose names differ from their roles: the header takes
        // sectionFooter, the search form takes sectionBottom and the FAQ takes headerSection.
        // Moving views in the layout means changing these pairings.
        header = new PnrSheetHeader(binding.sectionFooter, this);
        searchHolder = new ZalteBexViewHolder(binding.sectionBottom, this, this);
        faqBinder = new PnrFaqBinder(binding.headerSection, this);
        // No server FAQ model is passed here; the binder gets null.
        faqBinder.bindFaq(null);
    }

    @Override
    public void onLinkClick(String pnr) {
        Intent intent = new Intent(this, TrainPnrDetailActivityV2.class);
        intent.putExtra(TrainPnrDetailActivityV2.KEY_PNR_NUMBER, pnr);
        startActivity(intent);
    }

    @Override
    public void onDismiss() {
        finish();
    }

    /**
     * This callback, and the two after it, do nothing on this screen.
     */
    @Override
    public void onItemChecked(String text, Boolean isChecked) {
    }

    @Override
    public void onHeaderClick() {
    }

    @Override
    public void onRetry() {
    }
}
