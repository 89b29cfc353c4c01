// A small stand-in for Boxing (com.bilibili.boxing), written for this project: a picked media file.
package com.bilibili.boxing.model.entity;

import java.io.Serializable;

public abstract class BaseMedia implements Serializable {
    protected final String mPath;

    public BaseMedia(String path) {
        mPath = path;
    }
}
