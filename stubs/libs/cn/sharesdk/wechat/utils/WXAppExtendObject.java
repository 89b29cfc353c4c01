// A small stand-in for ShareSDK (cn.sharesdk), written for this project: the app data
// carried by a WeChat message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
