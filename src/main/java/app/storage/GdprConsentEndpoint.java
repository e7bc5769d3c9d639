/*
 * Defines the consent endpoint at "/opengdpr", handing the type "GDPR_CONSENT" and the expected
 * payload timestamp to its base class.
 */
package app.storage;

public class GdprConsentEndpoint extends FormValidationUiState {
    public static final Logger log = Logger.getLogger(GdprConsentEndpoint.class.getSimpleName());

    public GdprConsentEndpoint(long expectedPayloadTimestamp) {
        super("GDPR_CONSENT", expectedPayloadTimestamp);
    }

    @Override
    public String getPath() {
        return "/opengdpr";
    }

    @Override
    public app.storage.CityStationSearchPresenter.Validator newResponseValidator() {
        return new ResponseValidator();
    }

    public class ResponseValidator implements app.storage.CityStationSearchPresenter.Validator {

        @Override
        public boolean isSuccessful(StatusScreen output, int responseCode, String responseBody) {
            // Only 200 counts as success, so 201 or 204 fail; output and body are ignored.
            return responseCode==200;
        }
    }
}
