/*
 * Stores the body of a successful result in the view model's pnrFileBody by casting the result to
 * Success.
 */
package app.pnr.viewmodel

import app.support.Result
import okhttp3.ResponseBody

internal class ErsPdfLambda(
    private val vm: BridaVioViewModel,
) : (Result<ResponseBody>) -> Unit {
  override fun invoke(result: Result<ResponseBody>) {
    vm.pnrFileBody.value = (result as Result.Success<ResponseBody>).value
  }
}
