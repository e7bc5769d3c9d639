/*
 * Holds the string values that name wallet transaction kinds.
 */
package in.braneren.trainmanandroidapp.irctcBooking.wallet.models;

public final class TransactionItemDMKt {
  public static final String CREDIT = "CREDIT";

  public static final String DEBIT = "DEBIT";

  /**
   * The value is "EXPIRE", not the field name.
   */
  public static final String EXPIRED = "EXPIRE";

  public static final String REFUND = "REFUND";
}
