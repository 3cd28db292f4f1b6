// Stand-in for the Qiyu customer-service SDK's image loader interface (com.qiyukf.unicorn.api.UnicornImageLoader),
// which the app implements so the SDK can load pictures.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
