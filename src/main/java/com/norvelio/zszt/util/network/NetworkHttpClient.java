/*
 * Sends POST requests through one static loopj AsyncHttpClient and turns each JSON reply into
 * calls on a NetworkClient. A caller creates an instance with a Context, which sets the SSL socket
 * factory and picks the base address. It may call setNeedDialog, then calls post. post runs
 * initClient, adds the stored user's id and token to the parameters, and registers a handler. The
 * handler shows and removes a ProgressUtil around the request and reads the reply's status field
 * to choose dataSuccess or dataFailure, or onFailure on HTTP errors. It ends with onFinish.
 */
package com.norvelio.zszt.util.network;

import android.content.Context;
import android.util.Log;

import com.norvelio.zszt.R;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.ProgressUtil;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.MySSLSocketFactory;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpVersion;
import cz.msebera.android.httpclient.conn.scheme.PlainSocketFactory;
import cz.msebera.android.httpclient.conn.scheme.Scheme;
import cz.msebera.android.httpclient.conn.scheme.SchemeRegistry;
import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;
import cz.msebera.android.httpclient.params.BasicHttpParams;
import cz.msebera.android.httpclient.params.HttpConnectionParams;
import cz.msebera.android.httpclient.params.HttpParams;
import cz.msebera.android.httpclient.params.HttpProtocolParams;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import org.json.JSONObject;

/**
 * 使用loopj的异步网络请求类
 */
public class NetworkHttpClient {
    private static final String TAG = "NetworkHttpClient";
    /**
     * Static, so every NetworkHttpClient shares this one client. Each constructor call replaces
     * its socket factory, and each initClient resets its timeouts.
     */
    private static AsyncHttpClient client = new AsyncHttpClient(); // 实例话对象
    protected Context mContext;
    protected ProgressUtil progressUtil;
    // 网络请求对象
    // 服务器域名
    private static final String BASE_URL_APP = "https://app.example/";
    public static final String BASE_URL_DEBUG = "http://debug.app.example/";
    /**
     * Set per instance in the constructor: the system property zszt.base_url when present,
     * otherwise BASE_URL_APP. The path given to post is appended to it as plain text.
     */
    private String BASE_URL;

    /**
     * Needs a Context whose resources contain R.raw.certificate. If getSocketFactory fails it
     * returns null, and that null is what the shared client is given.
     */
    public NetworkHttpClient(Context context) {
        this.mContext = context;
        // 上下文对象
        client.setSSLSocketFactory(getSocketFactory(context));
        // 配置异步网络请求对象的SLL证书
        // 设置 zszt.base_url 可指向其他服务器(如本机的替代后台)
        BASE_URL = System.getProperty("zszt.base_url", BASE_URL_APP);
    }

    /**
     * 初始化网络请求
     */
    public void initClient() {
        // Called at the start of every post, so retries are set to zero and the connect and
        // response timeouts are reapplied each time (60 * 1000 = 60000 ms).
        if (client != null) {
            // 配置链接超时
            client.setMaxRetriesAndTimeout(0, 60 * 1000);
            client.setTimeout(60 * 1000); // 设置链接超时
            client.setResponseTimeout(60 * 1000); // 设置等答案的时间
        }
        // A new ProgressUtil is made for each post. The handler callbacks read this field when
        // they run, so they act on whichever ProgressUtil the latest initClient on this instance
        // created.
        progressUtil = new ProgressUtil(mContext);
        // 对对话框进行实例化
    }

    /**
     * Read by the handler through NetworkHttpClient.this in onStart, onFinish and onRetry, not
     * copied when post is called. A later setNeedDialog on the same instance therefore affects
     * requests still in flight.
     */
    private boolean isNeedDialog = true;

    public void setNeedDialog(boolean isNeedDialog) {
        this.isNeedDialog = isNeedDialog;
    }

    /**
     * networkClient never gets onStart or onSuccess from this method; it only receives
     * dataSuccess, dataFailure, onFailure for JSON error replies, and onFinish.
     */
    public void post(final String url, final RequestParams params, final NetworkClient networkClient) {
        initClient(); // 对网络请求进行初始化配置
        UserModel user;
        user = SharedPreferencesUtil.getInstance(mContext).getUser();
        // Credentials are added only when both a stored user and a params object exist; with null
        // params the request is sent with no parameters. Concatenating with "" turns a null token
        // into the text "null".
        if (user != null && params != null) {
            params.put("userid", user.UserID + "");
            params.put("token", user.token + "");
            LogUtil.logE("userid" + user.UserID + "");
        }

        Log.e(TAG, BASE_URL + url);
        client.post(this.BASE_URL + url, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                LogUtil.logI("URL=>" + NetworkHttpClient.this.BASE_URL + url + "\nPARAMS=>" + String.valueOf(params));
                LogUtil.logJson(response.toString());
                // 往网络请求添加一个成功响应的处理函数
                int dataCode;
                // Any exception here is logged and swallowed, for example a reply without an
                // integer status or a success reply without a data key. networkClient then gets no
                // data callback for that reply, though onFinish still follows.
                try {
                    // The integer is turned into text before it is compared with the interface
                    // constants. Status 1 goes to dataSuccess, 0 to dataFailure, and -1 only shows
                    // a toast; any other value, such as 2, matches no branch and is ignored.
                    dataCode = response.getInt("status");
                    // 服务器返回状态码, 1=成功, 0=失败, -1=token失效
                    if (("" + dataCode).equals(NetworkClientInterface.DATA_SUCCESS)) {
                        // 成功
                        Object data = response.get("data");
                        networkClient.dataSuccess(data);
                    } else if (("" + dataCode).equals(NetworkClientInterface.DATA_FAILURE)) {
                        // 失败
                        Object data = response.get("errorMsg");
                        // dataFailure is called only together with the toast, once errorMsg is
                        // found and is not null.
                        if (data != null) {
                            ToastUtil.showToast(mContext, data.toString());
                            networkClient.dataFailure(data);
                        }
                    } else if (("" + dataCode).equals(NetworkClientInterface.TOKEN_INVALID)) {
                        // token失效
                        Object data = response.get("errorMsg");
                        // For a token-invalid reply networkClient gets no data callback; only the
                        // message is shown.
                        if (data != null) {
                            ToastUtil.showToast(mContext, data.toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.logE(e.getMessage());
                    Log.e("DemoApp", "虽然onSuccess,但还是被catch了");
                }
            }

            // Called for HTTP failures whose body is a JSON object, or empty, in which case
            // errorResponse is null. After logging and a toast, networkClient.onFailure receives
            // that body as is.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);

                LogUtil.logE("onFailure URL=>" + NetworkHttpClient.this.BASE_URL + url + "\nPARAMS=>" + String.valueOf(params));
                LogUtil.logE("onFailure code=>" + statusCode + " throwable: " + throwable.getMessage());
                // 出错时, 网络请求错误.
                LogUtil.logE("onFailure 服务器异常, 请重试");
                ToastUtil.showToast(mContext, "服务器异常, 请重试");
                networkClient.onFailure(errorResponse);
            }

            // Called when the failure body is plain text rather than JSON. It only logs, so
            // networkClient.onFailure is not called on this path.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e(TAG, "onFailure:" + throwable.getMessage() + "   xxx:" + responseString + "statusCode:" + statusCode);
            }

            @Override
            public void onStart() {
                super.onStart();
                if (NetworkHttpClient.this.isNeedDialog) {
                    // Shown with no message; onFinish and onRetry remove it under the same flag.
                    progressUtil.show(null); // 仅显示进度不加载message
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                if (NetworkHttpClient.this.isNeedDialog) {
                    progressUtil.remove();
                }
                // Runs after the dialog is removed, on both the success and the failure paths.
                networkClient.onFinish();
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            // Each retry attempt removes the dialog and shows a no-connection toast.
            @Override
            public void onRetry(int retryNo) {
                super.onRetry(retryNo);
                // 在重新连接时，去掉progressDialog
                if (NetworkHttpClient.this.isNeedDialog) {
                    progressUtil.remove();
                }
                ToastUtil.showToast(mContext,"网络没有连接");
                // 网络是否连接有问题
            }
        });
    }

    // token失效
    private void toLogin() {

    }

    /**
     * Builds a registry that maps http to port 80 with the plain factory and https to port 443
     * with the keystore-backed factory from getSocketFactory. Every exception is swallowed. For
     * example, if getSocketFactory returned null, setHostnameVerifier throws and the method
     * returns null.
     */
    public static SchemeRegistry getSchemeRegistry(Context context) {
        SchemeRegistry registry = null;
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);

            SSLSocketFactory factory = getSocketFactory(context);
            factory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            HttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, 10000);
            HttpConnectionParams.setSoTimeout(params, 10000);

            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, "UTF-8");

            registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(),
                    80));
            registry.register(new Scheme("https", factory, 443));

        } catch (Exception e) {
        }

        return registry;
    }


    /**
     * Loads the PKCS12 file R.raw.certificate into a KeyStore with the password below and wraps it
     * in a MySSLSocketFactory. Any of the listed exceptions is printed and null is returned
     * instead, which both callers pass on.
     */
    private static MySSLSocketFactory getSocketFactory(Context context) {
        MySSLSocketFactory sf = null;
        //PKCS12为证书库类型，password为证书库密码
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            InputStream ins = context.getResources().openRawResource(R.raw.certificate);
            String keyStorePass = "KEYSTORE_PASSWORD";

            keyStore.load(ins, keyStorePass.toCharArray());

            // Both createSocket overrides below hand their work to this standard SSLSocketFactory
            // built on the same keystore. Sockets therefore come from it rather than from
            // MySSLSocketFactory's own implementation.
            final SSLSocketFactory verified = new SSLSocketFactory(keyStore);
            sf = new MySSLSocketFactory(keyStore) {
                @Override
                public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
                    return verified.createSocket(socket, host, port, autoClose);
                }

                @Override
                public Socket createSocket() throws IOException {
                    return verified.createSocket();
                }
            };
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return sf;
    }
}
