package app.network2;

import in.braneren.trainmanandroidapp.Braneren;

import org.json.JSONException;
import org.json.JSONObject;

import w6.b_2;
import w6.i2jkdvdMG02Ph7M3qZ4t;
import w6.qlNx0DiGYsDzmM5nyJ1I;
import w6.rNbefBm4csEueC8IfO0e;

public class UncachedJsonObjectRequest extends i2jkdvdMG02Ph7M3qZ4t<JSONObject> {

    public b_2.qKw7xn25CG61VD12bShC<JSONObject> listener;
    public int timeoutMs = 15*1000;
    public String url="";

    public UncachedJsonObjectRequest(int method, String url, b_2.qKw7xn25CG61VD12bShC<JSONObject> listener, b_2.VxRXsyOxXfCDNa9IUTN5 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        // timeoutMs is already 15000 here, and reassigning it later doesn't change the value
        // passed to y.
        y(new qlNx0DiGYsDzmM5nyJ1I(this.timeoutMs, 1, 1.0f));
        this.url=url;
    }

    @Override
    public b_2<JSONObject> u(rNbefBm4csEueC8IfO0e response) {
        String jsonString = new String(response.pMdIRV1uyTNWXDM0VTdG);

        JSONObject json;
        try {
            json = new JSONObject(jsonString);
        }
        catch (JSONException e){
            json=new JSONObject();
            Braneren.getInstance().removeFromCache(url);
        }
        // Counted on every response, with no cache check.
        Braneren.getInstance().trackApiUsage(n());
        // No cache entry is passed, unlike the other request classes in this package.
        return b_2.LEeq4qrHU5M8V3lU4Nz5(json, null);
    }

    @Override
    public void yluVGtbtEmdg5UfKe5jx(JSONObject response) {
        // listener must be non-null, as the constructor stores it unchecked.
        listener.ZDlzPmLD4e98BCm404bC(response);
    }
}
