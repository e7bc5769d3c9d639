// Stands in for com.google.gson.GsonBuilder under its obfuscated name ng.ehxz8DtE1h8kfhK6ql40: it
// holds a real GsonBuilder and hands each call on to it.
package ng;

import com.google.gson.GsonBuilder;

public final class ehxz8DtE1h8kfhK6ql40 {
    private final GsonBuilder builder;

    public ehxz8DtE1h8kfhK6ql40() {
        this(new GsonBuilder());
    }

    ehxz8DtE1h8kfhK6ql40(GsonBuilder builder) {
        this.builder = builder;
    }

    /** setDateFormat(pattern) */
    public ehxz8DtE1h8kfhK6ql40 WexanDBwYVK6yMxDvq50(String pattern) {
        builder.setDateFormat(pattern);
        return this;
    }

    /** create */
    public qlNx0DiGYsDzmM5nyJ1I pMdIRV1uyTNWXDM0VTdG() {
        return new qlNx0DiGYsDzmM5nyJ1I(builder.create());
    }
}
