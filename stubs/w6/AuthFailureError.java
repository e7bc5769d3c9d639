// Stand-in for Volley's AuthFailureError under the w6 package (a real AuthFailureError).
package w6;

public class AuthFailureError extends com.android.volley.AuthFailureError {
}
