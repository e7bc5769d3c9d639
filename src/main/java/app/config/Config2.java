/*
 * Represents one Config row as a key-value pair with a required key and an optional value. The
 * constructor throws when key is null, which lets hashCode call key.hashCode() without a null
 * check.
 */
package app.config;

import kotlin.jvm.internal.Intrinsics;

public final class Config2 {

  public final String key;

  public final String value;

  public Config2(String key, String value) {
    Intrinsics.checkNotNullParameter(key, "key");
    this.key = key;
    this.value = value;
  }

  public final String getKey() {
    return key;
  }

  public final String getValue() {
    return value;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Config2)) return false;

    Config2 o = (Config2) other;
    if (!Intrinsics.areEqual(key, o.key)) return false;
    if (!Intrinsics.areEqual(value, o.value)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = key.hashCode();
    result = 31 * result + (value == null ? 0 : value.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Unlike the constructor, this formats a null value as the text "null".
    return "Config(key=" + key + ", value=" + value + ")";
  }
}
