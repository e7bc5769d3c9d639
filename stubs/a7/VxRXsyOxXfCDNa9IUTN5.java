// Stand-in for Glide's DataSource under its obfuscated name: carries the real DataSource of a load.
package a7;

import com.bumptech.glide.load.DataSource;

public class VxRXsyOxXfCDNa9IUTN5 {
    public final DataSource source;

    public VxRXsyOxXfCDNa9IUTN5(DataSource source) {
        this.source = source;
    }
}
