package app.api.model;

public class AssistResponse {
    @og.JsonFieldName("responseMessage")
    public String responseMessage ;

    /**
     * Boxed Integer, so it can be null; check before unboxing to int.
     */
    @og.JsonFieldName("responseCode")
    public Integer responseCode ;

    @og.JsonFieldName("assistBaseSRO")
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
