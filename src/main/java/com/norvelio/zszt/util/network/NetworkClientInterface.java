/*
 * Callbacks for the stages of a request, plus the status codes the server returns.
 * NetworkHttpClient turns the server's integer status into text and compares it with DATA_SUCCESS,
 * DATA_FAILURE and TOKEN_INVALID to decide which callback runs.
 */
package com.norvelio.zszt.util.network;

public interface NetworkClientInterface {

    /**
     * 请求开始
     */
    void onStart();

    /**
     * 请求成功
     *
     * @param dataCode {@link #DATA_SUCCESS} 数据请求成功, {@link
     *                 #DATA_FAILURE} 数据请求失败, {@link #TOKEN_INVALID}
     *                 token失效, 需要重新登录.
     * @param object   请求的数据信息
     */
    void onSuccess(String dataCode, Object object);

    /**
     * 请求失败
     */
    void onFailure(Object object);

    /**
     * 请求取消
     */
    void onCancle();

    /**
     * 请求结束
     */
    void onFinish();

    /**
     * 服务器返回数据请求状态码, 数据请求成功, 返回1
     */
    String DATA_SUCCESS = "1";
    /**
     * 服务器返回数据请求状态码, 数据请求失败, 返回0
     */
    String DATA_FAILURE = "0";
    /**
     * 服务器返回数据请求状态码, token失效, 返回-1
     */
    String TOKEN_INVALID = "-1";
}
