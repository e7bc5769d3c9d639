/*
 * Gson-mapped reply holding a message, a nullable Integer code and one PaymentOption, each read
 * from the JSON key in its annotation and exposed through getters.
 */
package app.api.model;

public class AssistResponse {
    @com.google.gson.annotations.SerializedName("responseMessage")
    public String responseMessage ;

    @com.google.gson.annotations.SerializedName("responseCode")
    public Integer responseCode ;

    @com.google.gson.annotations.SerializedName("assistBaseSRO")
    public PaymentOption assistBaseSRO ;

    public String getResponseMessage() {
        return responseMessage;
    }

    public PaymentOption getAssistBaseSRO() {
        return assistBaseSRO;
    }

    public Integer getResponseCode() {
        return responseCode;
    }
}
