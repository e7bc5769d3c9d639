// Stand-in for the Truecaller SDK's OAuth client (renamed oauth.OAuthClient): the client a launcher
// is built with. Truecaller is not installed here, so it is never asked to do anything.
package oauth;

public class OAuthClient {
}
