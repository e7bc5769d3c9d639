/*
 * Runs suspend network calls on the IO dispatcher and folds the outcome into Result, turning
 * thrown errors into Idle or GenericError values and decoding an HTTP error body into
 * ErrorResponse with Gson where possible.
 */
package app.support

import com.google.gson.Gson
import `in`.braneren.trainmanandroidapp.irctcBooking.models.ErrorResponse
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

fun parseErrorBody(e: HttpException): ErrorResponse? {
    return try {
        // Null when there is no response or no error body, and also null if Gson parsing throws.
        e.response()?.errorBody()?.let { Gson().fromJson(it.charStream(), ErrorResponse::class.java) }
    } catch (exception: Exception) {
        null
    }
}

fun parseHttpError(e: HttpException): ErrorResponse? {
    return parseErrorBody(e)
}

suspend fun <T : Any> safeApiCall(call: suspend () -> T): Result<T> {
    return withContext(Dispatchers.IO) {
        try {
            Result.Success(call.invoke())
        } catch (e: Throwable) {
            when (e) {
                is IOException -> Result.Idle()
                is HttpException -> {
                    // For example, a 404 whose body is valid ErrorResponse JSON becomes
                    // GenericError with code 404 and the parsed body.
                    val code = e.code()
                    val response = parseHttpError(e)
                    Result.GenericError(code, response)
                }

                is UnknownHostException -> {
                    Result.GenericError(null, null)
                }

                else -> {
                    Result.GenericError(null, null)
                }
            }
        }
    }
}
