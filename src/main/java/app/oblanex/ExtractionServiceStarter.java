/*
 * Contract for starting a given asset pack extraction service.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

public interface ExtractionServiceStarter {

  void startExtractionService(AssetPackExtractionService service);
}
