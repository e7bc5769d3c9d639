// Stand-in for Volley's AuthFailureError under its obfuscated name (a real AuthFailureError).
package w6;

public class VxRXsyOxXfCDNa9IUTN5 extends com.android.volley.AuthFailureError {
}
