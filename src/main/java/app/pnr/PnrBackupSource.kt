package app.pnr

import android.util.Base64
import app.analytics.ServiceConnectionHelper
import app.network.ApiClients
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import `in`.braneren.trainmanandroidapp.analytics.db.EventDM
import `in`.braneren.trainmanandroidapp.analytics.model.PnrEvent
import `in`.braneren.trainmanandroidapp.api.BranerenRetrofitIrctcBookingApiInterface
import `in`.braneren.trainmanandroidapp.zalteBex.PnrRequest.PnrData
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs a backup PNR lookup in three calls: fetch a request descriptor, make that GET or POST
 * request, then send the result to sendAlternatePnrSourceData. Progress goes to the listener as 0,
 * 10, 50 and 100.
 */
class PnrBackupSource(pnrAlternateApiListner: PnrAlternateListener) {

    /**
     * Each anonymous TypeToken subclass keeps the HashMap<String, String> type for Gson at
     * runtime.
     */
    class HeadersMapTypeToken : TypeToken<HashMap<String, String>>() {}
    class FormMapTypeToken : TypeToken<HashMap<String, String>>() {}

    private val errorMessage = "Unable to fetch PNR at the moment . Please try again later."

    private var analyticsEvent: EventDM? = null
    private var listener: PnrAlternateListener? = null
    private var pnrNumber: String? = null

    init {
        listener = pnrAlternateApiListner
    }

    fun fetchAlternatePnr(pnr: String?, pnrEvent: PnrEvent?) {

        listener?.onBackUpSourceProgress(0, true)

        try {

            pnrNumber = pnr

            val api = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface::class.java)
            val alternatePnrResponse: Call<PnrData?> = api.getAlternatePnrSource(pnr)

            alternatePnrResponse.enqueue(object : Callback<PnrData?> {
                override fun onFailure(call: Call<PnrData?>, t: Throwable) {
                    listener?.onBackUpSourceProgress(0,true)
                    listener?.onPnrAlternateApiFailure(errorMessage, "getAlternatePnrSource onFailure ${t.localizedMessage}")
                }

                override fun onResponse(call: Call<PnrData?>, response: Response<PnrData?>) {

                    // 10 means the descriptor arrived. POST adds 50, and 100 means the relayed
                    // data was accepted.
                    listener?.onBackUpSourceProgress(10, true)
                    if (response.body() != null) {

                        if (response.body()?.data != null) {

                            val event = pnrEvent

                            val method = response.body()?.data?.method
                            val url = response.body()?.data?.getUrl()
                            // The descriptor's url and source arrive Base64-encoded and are
                            // decoded without line wrapping.
                            val urlSt = String(Base64.decode(url, Base64.NO_WRAP))
                            val source = response.body()?.data?.getSource()
                            val sourceSt = String(Base64.decode(source, Base64.NO_WRAP))

                            if (method !== "" && method != null && urlSt !== "" && source !== "" && source != null) {

                                // The event must start before the request so that the success or
                                // failure handlers later have an event to end. Each fetch replaces
                                // the previous event.
                                startEvent(sourceSt)

                                event?.apply { hit_order = hit_order + sourceSt }
                                event?.backup_source_type = sourceSt

                                // The match is case-sensitive. Only "get" or "post" makes a
                                // request; any other method still starts the event but sends
                                // nothing.
                                if (method == "get") {
                                    fetchAlternatePnrGetRequest(response.body())
                                } else if (method == "post") {
                                    fetchAlternatePnrPostRequest(response.body())
                                }

                            } else {
                                listener?.onPnrAlternateApiFailure(errorMessage, "getAlternatePnrSource descriptor fields are invalid")
                            }
                        } else {
                            listener?.onPnrAlternateApiFailure(errorMessage, "getAlternatePnrSource response.body()!!.data is null")
                        }


                    } else {
                        listener?.onPnrAlternateApiFailure(errorMessage, "getAlternatePnrSource response.body()!!.data is null")
                    }

                }

            })

        } catch (exception: Exception) {
            // This catches only errors raised while creating and enqueueing the descriptor call.
            listener?.onPnrAlternateApiFailure(errorMessage, "getAlternatePnr catch (exception :Exception) ${exception.localizedMessage}")
        }


    }

    private fun fetchAlternatePnrGetRequest(pnrData: PnrData?) {

        if (pnrData != null) {
            try {

                val contentUrl = String(Base64.decode(pnrData.data.getUrl(), Base64.NO_WRAP))
                val headers = pnrData.data.headers?.toString()
                // headers is serialised to JSON and parsed back into a String map. A null headers
                // value gives a null map, and no headers are added.
                val headersMap = Gson().fromJson<HashMap<String, String>?>(headers, HeadersMapTypeToken().type)
                // The source stays Base64-encoded here, as in the POST path. Only the analytics
                // event uses the decoded name.
                val sourceType: String? = pnrData.data.getSource()
                val client = ApiClients.createHttpClient()
                val request = buildRequest(contentUrl, headersMap)
                val call = request?.let { client.newCall(it) }

                call?.let { FirebasePerfOkHttpClient.enqueue(it, OkHttpCallback(sourceType)) }

            } catch (exception: Exception) {
                // The failure is reported from an IO-dispatcher coroutine, so the listener is not
                // called on the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    listener?.onPnrAlternateApiFailure(errorMessage, "fetchAlternatePnrGetRequestOkhttp3 exception :Exception ${exception.localizedMessage}")
                }
            }
        }

    }

    private fun buildRequest(url: String?, headersMap: HashMap<String, String>?): Request? {

        return if (url != null) {
            val builder = Request.Builder()
                .get()
                .url(url)
            if (headersMap != null && headersMap.isNotEmpty()) {
                for (element in headersMap) {
                    // header() replaces any earlier value with the same name.
                    builder.header(element.key, element.value)
                }
            }
            builder.build()
        } else {
            null
        }
    }

    inner class OkHttpCallback(private val source: String?) : okhttp3.Callback {
        override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
            // string() reads the whole body and closes it, so the body can be read only once.
            val contentSt = response.body?.string()
            val content = contentSt?.encodeToByteArray()
            // The GET body is sent Base64-encoded under "content". For example, a body "ab" is
            // sent as "YWI=".
            val contentBase64St = Base64.encodeToString(content, Base64.NO_WRAP)
            val params = JsonObject()
            params.addProperty("source", source)
            params.addProperty("content", contentBase64St)
            sendSourceData(params, source)
        }

        override fun onFailure(call: okhttp3.Call, ioExcep: IOException) {
            // OkHttp calls this for transport errors only. HTTP error statuses go to onResponse.
            CoroutineScope(Dispatchers.IO).launch {
                listener?.onPnrAlternateApiFailure(errorMessage, "fetchAlternatePnrGetRequestOkhttp3 onFailure ${ioExcep.localizedMessage}")
            }
        }
    }

    private fun fetchAlternatePnrPostRequest(pnrData: PnrData?) {

        if (pnrData != null) {
            try {

                val headers = pnrData.data.headers?.toString()

                val urlSt = pnrData.data.getUrl()
                val urlStR = String(Base64.decode(urlSt, Base64.NO_WRAP))

                val source = pnrData.data?.getSource()

                val bodyConverter = Gson()
                // An unparsable or null header string falls back to an empty map, so the POST call
                // always gets a map.
                val headersMap = bodyConverter.fromJson<HashMap<String, String>>(headers, FormMapTypeToken().type) ?: HashMap()


                val api = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface::class.java)
                val call: Call<JsonObject?> =
                    api.makeAlternatePnrSourcePost(urlStR, headersMap, pnrData.data.getBody())
                call.enqueue(object : Callback<JsonObject?> {

                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        listener?.onPnrAlternateApiFailure(errorMessage, "makeAlternatePnrSourcePost onFailure ${t.localizedMessage}")
                    }

                    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                        listener?.onBackUpSourceProgress(50, true)
                        if (response.body() != null) {
                            // This adds "source" to the POST response so that both paths send a
                            // payload with a "source" property.
                            response.body()?.addProperty("source", source)
                            sendSourceData(response.body()!!, source)
                        } else {
                            reportFailure(errorMessage, "makeAlternatePnrSourcePost response.body() is null")
                        }
                    }

                })

            } catch (exception: Exception) {
                listener?.onPnrAlternateApiFailure(errorMessage, "fetchAlternatePnrPostRequest catch (exception :Exception) ${exception.localizedMessage}")
            }
        }

    }

    fun startEvent(eventName: String) {
        analyticsEvent = EventDM(ServiceConnectionHelper.ScrapRequestType.PNR.name, eventName)
        analyticsEvent?.start()
    }


    private fun sendSourceData(responseBody: JsonObject?, source: String?) {

        try {
            val data = ApiClients.getBranerenRetrofit().create(BranerenRetrofitIrctcBookingApiInterface::class.java)
            val alternateSourceSend: Call<JsonObject?> =
                data.sendAlternatePnrSourceData(pnrNumber, "android", "10.1.5.6", source, responseBody)

            alternateSourceSend.enqueue(object : Callback<JsonObject?> {

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    reportFailure(errorMessage, "sendAlternatePnrSourceData onFailure ${t.localizedMessage}")
                }

                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {

                    if (response.body() != null) {
                        listener?.onBackUpSourceProgress(100, true)
                        try {

                            val responseBodyString = response.body().toString()
                            val jsonResponse = JSONObject(responseBodyString)

                            listener?.onPnrAlternateApiSuccess(jsonResponse, "ytdrtfyu")

                            analyticsEvent?.end(ServiceConnectionHelper.ScrapStatus.SUCCESS.name)

                        } catch (exception: JSONException) {
                        }
                    } else {
                        reportFailure(errorMessage, "sendAlternatePnrSourceData response.body() is null")
                    }
                }
            })
        } catch (exception: Exception) {
            listener?.onPnrAlternateApiFailure(errorMessage, "sendAlternatePnrData catch (exception :Exception) ${exception.localizedMessage}")
        }

    }

    fun reportFailure(error: String, logMsg: String?) {
        // Order on failure: the progress is marked as not running, the analytics event ends as
        // FAILED, then the listener is told.
        listener?.onBackUpSourceProgress(0,false)
        analyticsEvent?.end(ServiceConnectionHelper.ScrapStatus.FAILED.name)
        listener?.onPnrAlternateApiFailure(error, logMsg)
    }

}
