package app.contract;

/**
 * Details of one transaction. Only getBalance returns a number.
 */
public interface TransactionDetails {
    String getId();

    String getPnr();

    String getAmount();

    String getCurrency();

    String getPaymentMode();

    String getDescription();

    String getDate();

    String getTrainName();

    String getType();

    String getStatus();

    String getReceiptNo();

    float getBalance();

    String getRefundId();

    String getTitle();

    String getSubtitle();

    String getOrderId();

    String getRemarks();

    /**
     * These flags are boxed Boolean, so an implementation may return null. Unboxing that null
     * throws.
     */
    Boolean getIsSuccess();

    Boolean getIsPartial();

    Boolean getIsPending();

    Boolean getIsRefund();

    Boolean getIsCredit();

    void reset();
}
