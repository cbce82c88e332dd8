package com.welrinor.welrinor2018.network;

/**网络请求回调
 * */
public interface MyListener<T> {
    /**网络请求失败
     * @param errorInfo 错误信息
     */
    void onError(String errorInfo);

    /**请求成功
     * @param result 解析的数据
     */
    void onSuccess(T result);
}
