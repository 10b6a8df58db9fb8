// Stand-in for ShareSDK's WeChat support (cn.sharesdk.wechat.utils), which isn't served: a message
// that WeChat hands the app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    /** The message's payload. */
    public interface IMediaObject {
    }
}
