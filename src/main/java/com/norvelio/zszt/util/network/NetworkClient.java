/*
 * Empty defaults for every NetworkClientInterface callback, so a caller overrides only what it
 * needs; dataSuccess and dataFailure are extra hooks that NetworkHttpClient.post calls after
 * reading the reply's status.
 */
package com.norvelio.zszt.util.network;

public abstract class NetworkClient implements NetworkClientInterface {
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(String dataCode, Object object) {

    }

    public void dataSuccess(Object object) {
        // 数据请求成功
    }

    public void dataFailure(Object object) {
        // 数据请求失败
    }

    @Override
    public void onFailure(Object object) {

    }

    @Override
    public void onCancle() {

    }

    @Override
    public void onFinish() {

    }
}
