// Stand-in for ShareSDK, which is not on Maven Central: the SinaWeibo platform's name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
