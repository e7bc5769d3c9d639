/*
 * Holds a form's raw input text and three LiveData values (valid flag, error flag, error message);
 * reset() returns them to empty and false, while setInput and getInput only store and read the
 * text and never touch the LiveData values.
 */
package app.form;

import androidx.lifecycle.MutableLiveData;

public final class FormViewModel {

    public String currentInput;
    public MutableLiveData<Boolean> validState=new MutableLiveData<>();
    public MutableLiveData<Boolean> errorState=new MutableLiveData<>();
    public MutableLiveData<String> errorMessage=new MutableLiveData<>();

    /**
     * LiveData.setValue must run on the main thread, so reset() must be called from it.
     */
    public final void reset(){
        currentInput="";
        getErrorMessage().setValue("");
        getValidState().setValue(false);
        getErrorState().setValue(false);
    }

    public final MutableLiveData<Boolean> getErrorState() {
        return errorState;
    }

    public final void setInput(String input) {
        currentInput=input;
    }

    public final MutableLiveData<Boolean> getValidState() {
        return validState;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public final String getInput() {
        return this.currentInput;
    }
}
