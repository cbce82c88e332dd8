// Stand-in for ShareSDK, which is not on Maven Central: the QZone platform's name.
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";
}
