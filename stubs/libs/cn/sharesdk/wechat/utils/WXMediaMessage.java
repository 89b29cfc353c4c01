// A small stand-in for ShareSDK (cn.sharesdk), written for this project: a message
// that WeChat hands to the app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
