// Stand-in for Glide's DataSource under the imagesource package (an a7 data source).
package imagesource;

import com.bumptech.glide.load.DataSource;

public class ImageDataSource extends a7.VxRXsyOxXfCDNa9IUTN5 {
    public ImageDataSource(DataSource source) {
        super(source);
    }
}
