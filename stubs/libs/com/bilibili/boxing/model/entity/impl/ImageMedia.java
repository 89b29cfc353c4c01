// A small stand-in for Boxing (com.bilibili.boxing), written for this project: a picked image, which
// compress() writes as a smaller JPEG whose path getCompressPath() then gives (null until it succeeds).
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.ImageCompressor;

import java.io.File;

public class ImageMedia extends BaseMedia {
    private String mCompressPath;

    public ImageMedia(String path) {
        super(path);
    }

    public boolean compress(ImageCompressor compressor) {
        File out = compressor.compress(new File(mPath));
        mCompressPath = out != null ? out.getAbsolutePath() : null;
        return out != null;
    }

    public String getCompressPath() {
        return mCompressPath;
    }
}
