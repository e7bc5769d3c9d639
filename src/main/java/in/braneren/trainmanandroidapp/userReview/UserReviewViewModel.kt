/*
 * Posts a user review through UserReviewRepository on the IO dispatcher and exposes the outcome as
 * LiveData. A success with a body publishes the response, errors and idle results publish null,
 * and an empty success publishes nothing.
 */
package `in`.braneren.trainmanandroidapp.userReview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.Result
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserReviewViewModel @Inject constructor(private val repository: UserReviewRepository) :
    ViewModel() {
    private val userReview = MutableLiveData<UserReviewResponse?>()
    val userReviewResponse: LiveData<UserReviewResponse?> get() = userReview

    /**
     * postValue is used because the coroutine runs off the main thread. A Success whose value is
     * null returns early, so observers keep the previous value.
     */
    fun postUserReview(userReviewRequest: UserReviewRequest): Job = viewModelScope.launch(
        Dispatchers.IO) { when (val result = repository.postUserReview(userReviewRequest)) {
        is Result.Success -> { userReview.postValue(result.value ?: return@launch) }
        is Result.GenericError -> { userReview.postValue(null) }
        is Result.Idle -> { userReview.postValue(null) }
    } }
}
