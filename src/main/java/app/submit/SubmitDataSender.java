/*
 * Sends a SubmitData payload as soon as the sender is constructed. The constructor stores the data
 * and calls submit, which builds the service from the Retrofit client in ApiClients and enqueues
 * the request on a background thread. The constructor therefore returns before the request
 * completes. Each further call to submit sends the same data again.
 */
package app.submit;

import in.braneren.trainmanandroidapp.fenroRioAssistant.SubmitDataInterface;

import app.network.ApiClients;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitDataSender {
    public SubmitData data;

    public SubmitDataSender(SubmitData data) {
        this.data = data;
        submit();
    }

    public final void submit() {

        // Fire-and-forget: the result of the request is ignored.
        ApiClients.getBranerenRetrofit().create(SubmitDataInterface.class).submitData(data).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }
}
