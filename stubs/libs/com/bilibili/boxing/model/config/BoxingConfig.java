// A small stand-in for Boxing (com.bilibili.boxing), written for this project: the picker's settings, which the
// stand-in picker (one image, no camera) does not need to keep.
package com.bilibili.boxing.model.config;

public class BoxingConfig {
    public enum Mode {
        SINGLE_IMG
    }

    public BoxingConfig(Mode mode) {
    }

    public BoxingConfig needCamera(int cameraRes) {
        return this;
    }
}
