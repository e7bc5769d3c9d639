/*
 * Downloads a script of a given type over the shared Retrofit client and saves its text to a
 * private app file named after the type. The constructor creates the API interface. downloadScript
 * picks an endpoint by comparing the type with three type strings from DateRepository, then runs
 * the request synchronously, so it blocks the calling thread. It returns true only after the body
 * has been written; a missing URL, a non-success response or any exception gives false.
 */
package app.net;

import android.app.Application;
import android.util.Log;

import app.network.ApiClients;

import app.availability.ScraperConfig;

import in.braneren.trainmanandroidapp.Braneren;
import in.braneren.trainmanandroidapp.BranerenUtils;
import in.braneren.trainmanandroidapp.api.BranerenRetrofitPnrApiInterface;

import java.io.FileOutputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.ResponseBody;

import app.sylania.SylaNiaUtils;

import retrofit2.Call;
import retrofit2.Response;

public final class DownloadScriptManager {
  public final BranerenRetrofitPnrApiInterface api;
  public static final ConstructorMarker Companion = new ConstructorMarker((DefaultConstructorMarker) null);

  public final boolean downloadScript(String type) {
    log("download for: " + type);
    String url = null;
    // A URL is built for any type only when the PnR script endpoint has a value, even for the
    // other two types; an unmatched type leaves url null.
    if (BranerenUtils.hasValue(in.braneren.trainmanandroidapp.zalteBex.PnrConfig.getPnrScriptEndpoint())) {
      if (type.equals(DateRepository.INSTANCE.getPnrType())) {
        url = in.braneren.trainmanandroidapp.zalteBex.PnrConfig.buildHttpsUrl(in.braneren.trainmanandroidapp.zalteBex.PnrConfig.getPnrScriptEndpoint());
      } else if (type.equals(DateRepository.INSTANCE.getAvlType())) {
        url = in.braneren.trainmanandroidapp.zalteBex.PnrConfig.buildHttpsUrl(ScraperConfig.getAvlScriptEndpoint());
      } else if (type.equals(DateRepository.INSTANCE.getSylaNiaType())) {
        url = in.braneren.trainmanandroidapp.zalteBex.PnrConfig.buildHttpsUrl(SylaNiaUtils.getRsScriptEndpoint());
      }
    }

    if (BranerenUtils.hasValue(url)) {
      this.log("url :" + url);
      Call<ResponseBody> call = this.api.downloadFile(url);

      try {
        // execute() blocks until the response arrives or throws, and the exception is caught
        // below.
        Response response = call.execute();
        Application branerenKtInstance = Braneren.getInstance();
        if (response.isSuccessful()) {
          this.log("response success, saving to device");
          Object obj = response.body();
          String body = ((ResponseBody) obj).string();
          this.log("response: " + body);
          // the script is stored in a private file named after its type
          FileOutputStream  ops = branerenKtInstance.openFileOutput(type, 0);
          byte[] bytes = body.getBytes(kotlin.text.Charsets.UTF_8);
          ops.write(bytes);
          ops.close();
          return true;
        } else {
          this.log("response not success: " + response.code() + " , " + response.message());
          return false;
        }
      } catch (Exception e) {
        this.log("exception: " + e.getLocalizedMessage());
        return false;
      }
    } else {
      this.log("invalid url");
      return false;
    }
  }

  public final void log(String message) {
    Log.d(TAG, message);
  }

  public DownloadScriptManager() {
    // Each manager builds its own interface from the shared Retrofit instance returned by
    // ApiClients.
    BranerenRetrofitPnrApiInterface client = ApiClients.getBranerenRetrofit().create(BranerenRetrofitPnrApiInterface.class);
    this.api = client;
  }

  public static final class ConstructorMarker {
    public ConstructorMarker() {
    }

    public ConstructorMarker(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final String TAG = "DOWNLOAD_SCRIPTS";
}
