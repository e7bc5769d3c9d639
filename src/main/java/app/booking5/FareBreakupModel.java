/*
 * Holds one fare-breakdown line that Gson fills from JSON through the @SerializedName keys. The
 * no-argument constructor goes through the mask constructor with every bit set, so each field
 * starts null except isHighlighted, which starts FALSE. equals, hashCode and toString all cover
 * the same five fields.
 */
package app.booking5;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class FareBreakupModel {

  @SerializedName("key")
  public String key;

  @SerializedName("text")
  public String text;

  /**
   * Boxed, so an absent amount stays null instead of becoming 0.0.
   */
  @SerializedName("value")
  public Double value;

  @SerializedName("strike_through_value")
  public Double strikeThroughValue;

  @SerializedName("is_highlighted")
  public Boolean isHighlighted;

  public FareBreakupModel(
            String key,
            String text,
            Double value,
            Double strikeThroughValue,
            Boolean isHighlighted
    ) {
      this.key = key;
      this.text = text;
      this.value = value;
      this.strikeThroughValue = strikeThroughValue;
      this.isHighlighted = isHighlighted;
    }

  public final Double getValue() {
      return value;
  }

  public final Boolean isHighlighted() {
    return isHighlighted;
  }

  public final Double getStrikeThroughValue() {
    return strikeThroughValue;
  }

  public final String getText() {
    return text;
  }

  /**
   * Each set bit in variable replaces one argument with its default. Bits 1, 2, 4 and 8 null out
   * key, text, value and strikeThroughValue, and bit 16 sets isHighlighted to FALSE. For example,
   * variable 5 (1+4) nulls key and value and keeps the other three. defaultVal is not read.
   */
  public FareBreakupModel(
          String keyModel,
          String textModel,
          Double valueModel,
          Double strikeThroughValue2,
          Boolean highlighted,
          int variable,
          DefaultConstructorMarker defaultVal) {
    this(
        ((variable & 1) != 0) ? null : keyModel,
        ((variable & 2) != 0) ? null : textModel,
        ((variable & 4) != 0) ? null : valueModel,
        ((variable & 8) != 0) ? null : strikeThroughValue2,
        ((variable & 16) != 0) ? Boolean.FALSE : highlighted);
  }

  public FareBreakupModel() {
    // 31 is 1+2+4+8+16, so every passed null is replaced by its default.
    this(null, null, null, null, null, 31, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FareBreakupModel)) return false;

    FareBreakupModel o = (FareBreakupModel) other;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so 0.0 and -0.0
    // compare unequal here.
    if (!Intrinsics.areEqual(key, o.key)) return false;
    if (!Intrinsics.areEqual(text, o.text)) return false;
    if (!Intrinsics.areEqual(value, o.value)) return false;
    if (!Intrinsics.areEqual(strikeThroughValue, o.strikeThroughValue)) {
      return false;
    }
    if (!Intrinsics.areEqual(isHighlighted, o.isHighlighted)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Null counts as 0, which keeps hashing consistent with equals.
    int result = (key == null ? 0 : key.hashCode());
    result = 31 * result + (text == null ? 0 : text.hashCode());
    result = 31 * result + (value == null ? 0 : value.hashCode());
    result = 31 * result + (strikeThroughValue == null ? 0 : strikeThroughValue.hashCode());
    result = 31 * result + (isHighlighted == null ? 0 : isHighlighted.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "FareBreakupModel("
        + "key=" + key
        + ", text=" + text
        + ", value=" + value
        + ", strikeThroughValue=" + strikeThroughValue
        + ", isHighlighted=" + isHighlighted + ")";
  }
}
