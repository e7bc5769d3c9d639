package app.form;

import androidx.lifecycle.u_2;

public final class FormViewModel {

    public String currentInput;
    public u_2<Boolean> validState=new u_2<>();
    public u_2<Boolean> errorState=new u_2<>();
    public u_2<String> errorMessage=new u_2<>();

    /**
     * Sets the input to "" rather than null and clears both flags. currentInput stays null until
     * reset or setInput runs.
     */
    public final void reset(){
        currentInput="";
        getErrorMessage().eTbj4fQiOFerghCKwMTT("");
        getValidState().eTbj4fQiOFerghCKwMTT(false);
        getErrorState().eTbj4fQiOFerghCKwMTT(false);
    }

    public final u_2<Boolean> getErrorState() {
        return errorState;
    }

    public final void setInput(String input) {
        currentInput=input;
    }

    public final u_2<Boolean> getValidState() {
        return validState;
    }

    public final u_2<String> getErrorMessage() {
        return errorMessage;
    }

    public final String getInput() {
        return this.currentInput;
    }
}
