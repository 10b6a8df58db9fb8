// Stand-in for ShareSDK's WeChat support (cn.sharesdk.wechat.utils), which isn't served: a payload
// that carries the app's own info.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
