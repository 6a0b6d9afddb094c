/*
 * Builds one form request per server action and posts it through the single NetworkHttpClient that
 * the instance owns. Every request method follows the same path: it creates a RequestParams (or
 * passes null), puts the caller's values under the server's key names, then calls post once. The
 * call passes a relative path whose query string carries the g, m and a values, and hands the
 * caller's NetworkClient through untouched. Every request method returns void and reads no
 * response, so results reach the caller only through that NetworkClient. Construct the object with
 * a Context first; setNeedDialog can be chained before any request.
 */
package com.norvelio.zszt.util.network;

import android.content.Context;

import com.loopj.android.http.RequestParams;

/**
 * Each instance wraps exactly one NetworkHttpClient, created in the constructor. The flag set
 * through setNeedDialog and every post made by this object therefore go to the same client object.
 */
public class NetworkUtil {

    private static final String TAG = "NetworkUtil";

    /**
     * Assigned once in the constructor and never reassigned; setNeedDialog and all the request
     * methods act on this one client.
     */
    private NetworkHttpClient networkHttpClient;
    /**
     * Public and mutable; holds the same Context that the constructor hands to the
     * NetworkHttpClient.
     */
    public Context mContext;

    /**
     * 获取实例
     *
     * @param context
     */
    public NetworkUtil(Context context) {
        // The client is built here, before any request method can run, so the request methods
        // never see a null networkHttpClient once construction has returned.
        this.mContext = context;
        networkHttpClient = new NetworkHttpClient(context);
    }

    /**
     * Forwards the flag to the shared client and returns this, so a caller can write new
     * NetworkUtil(ctx).setNeedDialog(false).getHomeData(client) in one expression. The flag lands
     * on the same client that every later call from this instance posts through.
     */
    public NetworkUtil setNeedDialog(boolean isNeedDialog) {
        networkHttpClient.setNeedDialog(isNeedDialog);
        return this;
    }

    /**
     * 请求phone信息
     */
    public void loginGetPhone(final NetworkClient networkClient) {
        // Passes null instead of a RequestParams, so no form object is built at all; getVersion
        // does the same, while most other parameterless calls pass an empty RequestParams.
        networkHttpClient.post("index.php?g=App&m=Login&a=get_phone", null, networkClient);
    }

    /**
     * 请求请求首页数据
     */
    public void getHomeData(final NetworkClient networkClient) {
        // An empty RequestParams is posted, with no fields in it, unlike the null passed by
        // loginGetPhone.
        RequestParams requestParams = new RequestParams();
        networkHttpClient.post("index.php?g=App&m=Index&a=zsindex", requestParams, networkClient);
    }


    /**
     * 请求version信息
     */
    public void getVersion(final NetworkClient networkClient) {
        // Same null-params form as loginGetPhone; only the check_version action in the path tells
        // the two requests apart.
        networkHttpClient.post("index.php?g=App&m=Login&a=check_version", null, networkClient);
    }

    /**
     * 用户登陆
     *
     * @param username
     * @param password
     * @param networkClient
     */
    public void loginLogin(String username, String password, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Both credentials are put exactly as given; this method does no hashing, trimming or
        // checking before they go into the form.
        requestParams.put("username", username);
        requestParams.put("password", password);
        networkHttpClient.post("index.php?g=App&m=Login&a=login", requestParams, networkClient);
    }

    /**
     * 首页数据配置.状态
     *
     * @param status
     * @param server
     * @param networkClient
     */
    public void indexGetRoomData(String[] status, String[] server, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // These are String arrays, so RequestParams' array-accepting put is used rather than the
        // plain String one. How several values are laid out in the form follows that library's
        // handling of arrays.
        requestParams.put("status", status);
        requestParams.put("server", server);
        networkHttpClient.post("index.php?g=App&m=Index&a=get_roomdata", requestParams, networkClient);
    }

    /**
     * 首页数据配置.保存
     *
     * @param status
     * @param server
     * @param networkClient
     */
    public void indexSaveRoomData(String[] status, String[] server, final NetworkClient networkClient) {
        // Builds the same two array fields as indexGetRoomData; only the save_roomdata action
        // differs, so any change to the field layout belongs in both methods.
        RequestParams requestParams = new RequestParams();
        requestParams.put("status", status);
        requestParams.put("server", server);
        networkHttpClient.post("index.php?g=App&m=Index&a=save_roomdata", requestParams, networkClient);
    }

    /**
     * 首页.设备所有信息
     *
     * @param networkClient
     */
    public void indexGetAreaRoom(final NetworkClient networkClient) {
        // Sends an empty form; the get_arearoom action in the path is the only input.
        RequestParams requestParams = new RequestParams();
        networkHttpClient.post("index.php?g=App&m=Index&a=get_arearoom", requestParams, networkClient);
    }

    /**************************************************首页****************************************************************/
    /**
     * 首页更换城市
     *
     * @param city
     * @param networkClient
     */
    public void indexIndexIndex(String city, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // The city string is sent as given, with no check for null or empty text.
        requestParams.put("city", city);
        networkHttpClient.post("index.php?g=App&m=Index&a=index_index", requestParams, networkClient);
    }

    /**
     * 首页
     * 获取项目名称列表
     *
     * @param text
     * @param networkClient
     */
    public void indexGetRoomname(String text, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // The single search string goes out under the key text, the same key indexGetRoomlist uses
        // below.
        requestParams.put("text", text);
        networkHttpClient.post("index.php?g=App&m=Index&a=get_roomname", requestParams, networkClient);
    }

    /**
     * 首页
     * 获取项目列表
     *
     * @param type
     * @param networkClient
     */
    public void indexGetRoomlist(String text, String type, final NetworkClient networkClient) {
        // indexGetRoomlist and indexGetRoomList (further down) both post to the Index module's
        // get_roomlist. This one sends text and type; the other sends an empty form, and the two
        // names differ only in the case of one letter.
        RequestParams requestParams = new RequestParams();
        requestParams.put("text", text);
        requestParams.put("type", type);
        networkHttpClient.post("index.php?g=App&m=Index&a=get_roomlist", requestParams, networkClient);
    }

    /**
     * 首页
     * 主界面全部/忽略
     *
     * @param type
     * @param networkClient
     */
    public void indexIndexAll(Integer type, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // type is an Integer, not an int, so Java picks RequestParams' Object-typed put, which
        // needs no unboxing; infoCentreGetMonthList does the same.
        requestParams.put("type", type);
        networkHttpClient.post("index.php?g=App&m=Index&a=index_all", requestParams, networkClient);
    }

    /**
     * 首页
     * 一键处理
     *
     * @param data          忽略列表
     * @param networkClient
     */
    public void indexIndexAdd(Object data, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // data is declared as Object, so whatever the caller passes goes to RequestParams'
        // Object-typed put. Its encoding in the form depends on its runtime type as that library
        // handles it.
        requestParams.put("data", data);
        networkHttpClient.post("index.php?g=App&m=Index&a=index_add", requestParams, networkClient);
    }

    /**
     * 首页
     * 一键取消
     *
     * @param data          忽略列表
     * @param networkClient
     */
    public void indexIndexDel(Object data, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Builds the same single data field as indexIndexAdd; only the index_del action differs.
        requestParams.put("data", data);
        networkHttpClient.post("index.php?g=App&m=Index&a=index_del", requestParams, networkClient);
    }

    /**
     * 首页
     * 获取历史数据及次数
     *
     */
    public void indexGetLishi(final NetworkClient networkClient) {
        // Empty form; the get_lishi action alone selects what the server returns.
        RequestParams requestParams = new RequestParams();
        networkHttpClient.post("index.php?g=App&m=Index&a=get_lishi", requestParams, networkClient);
    }

    /**
     * 首页
     * 获取搜索列表
     *
     */
    public void indexGetRoomList(final NetworkClient networkClient) {
        // Same action as indexGetRoomlist but with no text or type fields at all.
        RequestParams requestParams = new RequestParams();
        networkHttpClient.post("index.php?g=App&m=Index&a=get_roomlist", requestParams, networkClient);
    }

    /**
     * 首页
     * 获取周工单
     *
     */
    public void indexGetWeekOrder(final NetworkClient networkClient) {
        // Empty form posted to get_weekorder.
        RequestParams requestParams = new RequestParams();
        networkHttpClient.post("index.php?g=App&m=Index&a=get_weekorder", requestParams, networkClient);
    }

    /**************************************************城市****************************************************************/
    public void roomIndexCityList(final NetworkClient networkClient) {
        // Empty form posted to the Room module's index_citylist.
        RequestParams requestParams = new RequestParams();
        networkHttpClient.post("index.php?g=App&m=Room&a=index_citylist", requestParams, networkClient);

    }

    /**************************************************区域****************************************************************/
    /**
     * 获取所有区域
     * <p>
     *
     * @param networkClient
     */
    public void roomRoomGetArea(String type, String city, String area, String erection, String status, String level, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // The six filters go out under keys equal to their parameter names. type is the first
        // parameter but is put fifth; the put order does not matter to the form, so callers must
        // match arguments by the position in the signature.
        requestParams.put("city", city);
        requestParams.put("area", area);
        requestParams.put("erection", erection);
        requestParams.put("status", status);
        requestParams.put("type", type);
        requestParams.put("level", level);
        networkHttpClient.post("index.php?g=App&m=Room&a=room_getarea", requestParams, networkClient);
    }

    /**
     * 获取项目详情
     * <p>
     *
     * @param roomid
     * @param networkClient
     */
    public void roomRoomInfo(String roomid, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // The roomid string is sent unchanged; the same roomid key is used by get_subrooms,
        // realdatalist and several calls below.
        requestParams.put("roomid", roomid);
        networkHttpClient.post("index.php?g=App&m=Room&a=roominfo", requestParams, networkClient);
    }

    /**
     * 获取子项目
     * <p>
     *
     * @param roomid
     * @param networkClient
     */
    public void roomGetSubRooms(String roomid, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("roomid", roomid);
        networkHttpClient.post("index.php?g=App&m=Room&a=get_subrooms", requestParams, networkClient);
    }


    /**
     * 获取分项下子项
     * <p>
     *
     * @param subroomid
     * @param networkClient
     */
    public void roomGetSubRoomDevices(String subroomid, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Sends under the key subroomid, not roomid, so the id passed here goes to a differently
        // named field than in roomGetSubRooms.
        requestParams.put("subroomid", subroomid);
        networkHttpClient.post("index.php?g=App&m=Room&a=get_subroomdevices", requestParams, networkClient);
    }

    /**
     * 获取分项下实时数据（首页）
     *
     *
     * @param roomid
     * @param networkClient
     */
    public void roomRealDataList(String roomid, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Single roomid field posted to realdatalist.
        requestParams.put("roomid", roomid);
        networkHttpClient.post("index.php?g=App&m=Room&a=realdatalist", requestParams, networkClient);
    }

    /**
     * 获取所有实时数据详情1
     * <p>
     *
     * @param deviceid
     * @param networkClient
     */
    public void roomSecondDataList(String deviceid, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Single deviceid field posted to seconddatalist.
        requestParams.put("deviceid", deviceid);
        networkHttpClient.post("index.php?g=App&m=Room&a=seconddatalist", requestParams, networkClient);
    }

    /**
     * 获取实时数据详情2
     * <p>
     *
     * @param deviceid
     * @param networkClient
     */
    public void roomRealdataInfo(String deviceid, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Same single deviceid field as roomSecondDataList; only the realdatainfo action differs.
        requestParams.put("deviceid", deviceid);
        networkHttpClient.post("index.php?g=App&m=Room&a=realdatainfo", requestParams, networkClient);
    }

    /**
     * 获取实时数据详情3（返回数据不同）
     * <p>
     *
     * @param deviceid
     * @param networkClient
     */
    public void roomDeviceRealTimeData(String deviceid, int diveceType, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceid", deviceid);
        // diveceType is an int and is put directly, so RequestParams' int overload turns it into
        // text. get_hourhistorydata converts with + "" before putting instead; both give the same
        // digits, for example 4 becomes "4".
        requestParams.put("devicetype", diveceType);
        networkHttpClient.post("index.php?g=App&m=Room&a=get_devicerealtimedata", requestParams, networkClient);
    }

    /**
     * 获取历史数据列表(一天和一个月)
     * <p>
     *
     * @param deviceid
     * @param networkClient
     */
    public void roomGetDeivceHistoryData(String deviceid,int diveceType, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceid", deviceid);
        // Same deviceid and int devicetype pair as roomDeviceRealTimeData, posted to
        // get_devicehistorydata.
        requestParams.put("devicetype", diveceType);
        networkHttpClient.post("index.php?g=App&m=Room&a=get_devicehistorydata", requestParams, networkClient);
    }


    /**
     * 历史数据详情（小时）
     * <p>
     *
     * @param deviceid
     */
    public void get_hourhistorydata(String deviceid, int diveceType, String time, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceid", deviceid);
        // + "" turns the int into its decimal text before the String put, so 2 goes out as "2".
        requestParams.put("devicetype", diveceType + "");
        requestParams.put("time", time);
        networkHttpClient.post("index.php?g=App&m=Room&a=get_hourhistorydata", requestParams, networkClient);
    }


    /**
     * 历史数据详情（全部）
     * <p>
     *
     * @param deviceid
     */
    public void get_fullhistorydata(String deviceid, int diveceType, String time, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceid", deviceid);
        // Shares all three keys and the conversion of diveceType with get_hourhistorydata; only
        // the get_fullhistorydata action differs.
        requestParams.put("devicetype", diveceType + "");
        requestParams.put("time", time);
        networkHttpClient.post("index.php?g=App&m=Room&a=get_fullhistorydata", requestParams, networkClient);
    }


    /**
     * 环境数据图片
     * <p>
     *
     * @param roomid
     * @param type
     * @param time
     * @param networkClient
     */
    public void roomGetPic(String roomid, String type, String time, String time1, String time2, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("roomid", roomid);
        requestParams.put("type", type);
        // Three time fields, time, time1 and time2, are sent under those exact keys. roomGetMedia
        // below sends only time1 and time2.
        requestParams.put("time", time);
        requestParams.put("time1", time1);
        requestParams.put("time2", time2);
        networkHttpClient.post("index.php?g=App&m=Room&a=get_pic", requestParams, networkClient);
    }

    /**
     * 环境数据视频
     * <p>
     *
     * @param roomid
     * @param time1
     * @param time2
     * @param networkClient
     */
    public void roomGetMedia(String roomid, String time1, String time2, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // roomid plus the time1 and time2 pair, each sent as given.
        requestParams.put("roomid", roomid);
        requestParams.put("time1", time1);
        requestParams.put("time2", time2);
        networkHttpClient.post("index.php?g=App&m=Room&a=get_media", requestParams, networkClient);
    }

    /**
     * 工单信息
     * <p>
     *
     * @param roomid
     * @param pageNum
     * @param numPerPage
     * @param networkClient
     */
    public void roomGetWorkorder(String roomid, String pageNum, String numPerPage, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("roomid", roomid);
        // pageNum and numPerPage are Strings here and sent as given, so the caller picks the page
        // size. The InfoCentre work-order calls below fix numPerPage at "20" instead.
        requestParams.put("pageNum", pageNum);
        requestParams.put("numPerPage", numPerPage);
        networkHttpClient.post("index.php?g=App&m=Room&a=get_workorder", requestParams, networkClient);
    }

    /**
     * 工单率
     * <p>
     *
     * @param networkClient
     */
    public void roomGetOrderReport(String roomid, String type, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // roomid and type are sent as given to the Room module's get_orderreport.
        requestParams.put("roomid", roomid);
        requestParams.put("type", type);
        networkHttpClient.post("index.php?g=App&m=Room&a=get_orderreport", requestParams, networkClient);
    }

    /**
     * 图例信息接口
     * <p>
     *
     * @param alarmmsgid
     * @param networkClient
     */
    public void roomGetReportInfo(String alarmmsgid, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Uses the alarmmsgid key, but posts to the Room module rather than InfoCentre.
        requestParams.put("alarmmsgid", alarmmsgid);
        networkHttpClient.post("index.php?g=App&m=Room&a=get_reportinfo", requestParams, networkClient);
    }

    /**
     * 月度报告列表
     * <p>
     *
     * @param roomid
     * @param networkClient
     */
    public void roomGetMonthReportList(String roomid, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Room module's get_monthreportlist with roomid only. infoCentreGetMonthReportList posts
        // to the same action name in InfoCentre and adds a time field.
        requestParams.put("roomid", roomid);
        networkHttpClient.post("index.php?g=App&m=Room&a=get_monthreportlist", requestParams, networkClient);
    }

    /**
     * 月度报告详情接口
     * <p>
     *
     * @param reportid
     */
    public void roomGetMonthReportInfo(String reportid, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // The reportid argument goes out under the key reportid, unlike the InfoCentreNew detail
        // calls, which send it as monthlyId.
        requestParams.put("reportid", reportid);
        networkHttpClient.post("index.php?g=App&m=Room&a=get_monthreportinfo", requestParams, networkClient);
    }

    /**
     * 新 月度报告详情
     * @param reportid
     * @param networkClient
     */
    public void InfoCentreNewMonthlyDetail(String reportid, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // The reportid argument is sent under the key monthlyId; infocentreNewMonthReportDetail
        // further down builds this identical request.
        requestParams.put("monthlyId", reportid);
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=monthlyDetail", requestParams, networkClient);
    }

    /**************************************************设置****************************************************************/
    /**
     * 保存手机号
     * <p>
     *
     * @param phone
     * @param networkClient
     */
    public void publicSavePhone(String phone, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Single phone field posted to the Public module's save_phone.
        requestParams.put("phone", phone);
        networkHttpClient.post("index.php?g=App&m=Public&a=save_phone", requestParams, networkClient);
    }

    /**
     * 修改密码
     * <p>
     *
     * @param UserID
     * @param password1
     * @param password2
     * @param password3
     * @param networkClient
     */
    public void publicSavePassword(String UserID, String password1, String password2, String password3, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // UserID keeps its mixed case as the key. The three password fields are put as given; this
        // method does not compare password2 with password3 or check them in any way.
        requestParams.put("UserID", UserID);
        requestParams.put("password1", password1);
        requestParams.put("password2", password2);
        requestParams.put("password3", password3);
        networkHttpClient.post("index.php?g=App&m=Public&a=save_password", requestParams, networkClient);
    }

    /**
     * 意见反馈
     * <p>
     *
     * @param phone
     * @param content
     * @param networkClient
     */
    public void publicAddFeedback(String phone, String content, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // phone and content are put as given, with no length or empty check.
        requestParams.put("phone", phone);
        requestParams.put("content", content);
        networkHttpClient.post("index.php?g=App&m=Public&a=add_feedback", requestParams, networkClient);
    }

    /**************************************************信息****************************************************************/
    /**
     * 获得消息筛选中的项目列表
     *
     * @param networkClient
     */
    public void infoCentreGetRoomList(final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Empty form to the InfoCentre module's get_roomlist, a different module from the Index
        // get_roomlist calls above.
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=get_roomlist", requestParams, networkClient);
    }

    /**
     * 消息弹出项目信息筛选中的服务列表
     *
     * @param networkClient
     */
    public void infoCentreGetServerList(final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Empty form to get_serverlist.
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=get_serverlist", requestParams, networkClient);
    }

    /**
     * 获取全部工单
     * <p>
     *
     * @param pageNum
     * @param networkClient
     */
    public void infoCentreGetWorkOrder_all(String pageNum, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum", pageNum);
        // numPerPage is fixed at "20" and type at "1". The other two get_workorder callers below
        // send type "2" and "3" to the same action, so type is what tells those three requests
        // apart.
        requestParams.put("numPerPage", "20");
        requestParams.put("type", "1");
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=get_workorder", requestParams, networkClient);
    }

    /**
     * 获取工单信息
     * <p>
     *
     * @param pageNum
     * @param datetime
     * @param status
     * @param step
     * @param networkClient
     */
    public void infoCentreGetWorkOrder_work(String pageNum, String datetime, String status, String step, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum", pageNum);
        requestParams.put("numPerPage", "20");
        requestParams.put("datetime", datetime);
        requestParams.put("status", status);
        requestParams.put("step", step);
        // type "2" marks this as the work-order variant; datetime, status and step are sent as
        // given alongside the fixed page size of 20.
        requestParams.put("type", "2");
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=get_workorder", requestParams, networkClient);
    }

    /**
     * 全部工单
     *
     * @param pageNum
     * @param networkClient
     */
    public void infoCentreNeworderList(String pageNum, String roomId, String orderId, String status, String source,
                                       String location, String content, String start, String end, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum", pageNum);
        // Posts to InfoCentreNew's orderList with the page size fixed at "20". The nine other
        // fields are Strings sent exactly as the caller passes them, null or not.
        requestParams.put("numPerPage", "20");
        requestParams.put("roomId", roomId);
        requestParams.put("orderId", orderId);
        requestParams.put("status", status);
        requestParams.put("source", source);
        requestParams.put("location", location);
        requestParams.put("content", content);
        requestParams.put("start", start);
        requestParams.put("end", end);
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=orderList", requestParams, networkClient);
    }

    /**
     * 获取月度信息
     * <p>
     *
     * @param pageNum
     * @param datetime
     * @param roomid
     * @param networkClient
     */
    public void infoCentreGetWorkOrder_month(String pageNum, String datetime, String roomid, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageNum", pageNum);
        requestParams.put("numPerPage", "20");
        requestParams.put("datetime", datetime);
        requestParams.put("roomid", roomid);
        // type "3" marks the monthly variant, which also carries datetime and roomid.
        requestParams.put("type", "3");
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=get_workorder", requestParams, networkClient);
    }


    /**
     * 月度报告列表
     * <p>
     *
     * @param type
     * @param networkClient
     */
    public void infoCentreGetMonthList(Integer type, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // The Integer type goes through the Object-typed put, as in indexIndexAll.
        requestParams.put("type", type);
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=get_monthlist", requestParams, networkClient);
    }


    /**
     * 获取消息示数
     * <p>
     *
     * @param networkClient
     */
    public void infoCentreGetMessageNum(final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Empty form posted to get_messagenum.
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=get_messagenum", requestParams, networkClient);
    }

    /**
     * 原始报警信息
     * <p>
     *
     * @param alarmmsgid
     * @param networkClient
     */
    public void infoCentreGetAlarmMsgInfo(String alarmmsgid, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Single alarmmsgid field posted to get_alarminfo's neighbour action get_alarmmsginfo.
        requestParams.put("alarmmsgid", alarmmsgid);
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=get_alarmmsginfo", requestParams, networkClient);
    }

    /**
     * 报警信息图表分析
     * <p>
     *
     * @param alarmmsgid
     * @param reuserid
     * @param reusername
     * @param networkClient
     */
    public void infoCentreGetAlarmMsgData(String alarmmsgid, String reuserid, String reusername, String toolid, String toolname, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Five fields in signature order: the alarm id, then a reuserid and reusername pair, then
        // a toolid and toolname pair, each sent as given.
        requestParams.put("alarmmsgid", alarmmsgid);
        requestParams.put("reuserid", reuserid);
        requestParams.put("reusername", reusername);
        requestParams.put("toolid", toolid);
        requestParams.put("toolname", toolname);
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=get_alarmmsgdata", requestParams, networkClient);
    }


    /**
     * 接收工单 改变工单状态
     */
    public void infoCentreNewOrderReceive(String orderId, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Single orderId field posted to InfoCentreNew's orderReceive.
        requestParams.put("orderId", orderId);
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=orderReceive", requestParams, networkClient);
    }

    /**
     * 改变报警状态
     */
    public void infoCentreNewAlarmMsgData(String orderId, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Builds exactly the same request as infoCentreNewOrderReceive, with the same orderId key
        // and the same orderReceive action, so the two methods produce identical posts as the code
        // stands.
        requestParams.put("orderId", orderId);
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=orderReceive", requestParams, networkClient);
    }


    /**
     * 报警信息
     * <p>
     *
     * @param alarmmsgid
     * @param networkClient
     */
    public void infoCentreGetAlarmInfo(String alarmmsgid, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Single alarmmsgid field posted to get_alarminfo.
        requestParams.put("alarmmsgid", alarmmsgid);
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=get_alarminfo", requestParams, networkClient);
    }

    /**
     * 新 工单/报警详情
     *
     * @param flay
     * @param id            flay=1 orderId  flay=2 eventId
     * @param networkClient
     */
    public void infoCentreNewOrderDetail(int flay, String id, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // flay picks the key. With flay 1 and id "57" the form is orderId=57; with flay 2 it is
        // eventId=57. Any other flay, such as 0, puts nothing, and orderDetail is still posted
        // with an empty form.
        if (flay == 1) {
            requestParams.put("orderId", id);
        } else if (flay == 2) {
            requestParams.put("eventId", id);
        }
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=orderDetail", requestParams, networkClient);
    }

    /**
     * 新增申请
     *
     * @param networkClient
     */
    public void infoCentreAddApply(Integer roomid, String roomname,
                                   Integer serverid, String time, String username, String phone, String content,
                                   final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // The Integer ids become text through + "", so roomid 12 is sent as "12", and a null
        // roomid is sent as the literal text "null" rather than being left out. On the String
        // fields + "" only changes null to "null".
        requestParams.put("roomid", roomid + "");
        // roomname alone skips the + "" step, so a null here reaches RequestParams as null, not as
        // the text "null".
        requestParams.put("roomname", roomname);
        requestParams.put("serverid", serverid + "");
        requestParams.put("time", time + "");
        requestParams.put("username", username + "");
        requestParams.put("phone", phone + "");
        requestParams.put("content", content + "");
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=add_apply", requestParams, networkClient);
    }

    /**
     * InfoCentreNew counterpart of infoCentreAddApply. It takes the same values except roomname,
     * uses camelCase keys (roomId, serverId, userName) and posts to orderApply; null values again
     * become "null" through + "".
     */
    public void infoCentreNewAddApply(Integer roomid, Integer serverid, String time,
                                      String username, String phone, String content,
                                      final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("roomId", roomid + "");
        requestParams.put("serverId", serverid + "");
        requestParams.put("time", time + "");
        requestParams.put("userName", username + "");
        requestParams.put("phone", phone + "");
        requestParams.put("content", content + "");
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=orderApply", requestParams, networkClient);
    }

    /**
     * 获取报警状态
     *
     * @param alarmmsgid
     * @param networkClient
     */
    public void infoCentreGetAlarmStatus(String alarmmsgid, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Single alarmmsgid field posted to get_alarmstatus.
        requestParams.put("alarmmsgid", alarmmsgid);
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=get_alarmstatus", requestParams, networkClient);
    }

    /**
     * 工单状态 已处理或已完成
     * <p>
     *
     * @param networkClient
     */
    public void infoCentreNewOrderStatus(String orderId, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Single orderId field posted to InfoCentreNew's orderStatus.
        requestParams.put("orderId", orderId);
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=orderStatus", requestParams, networkClient);
    }

    /**
     * 获取该项目最新完成报告id
     *
     * @param roomid
     * @param time
     * @param networkClient
     */
    public void infoCentreGetMonthReportList(String roomid, String time, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Posts roomid and time to InfoCentre's get_monthreportlist; roomGetMonthReportList uses
        // the same action name in the Room module without time.
        requestParams.put("roomid", roomid);
        requestParams.put("time", time);
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=get_monthreportlist", requestParams, networkClient);
    }

    /**
     * 获取报告内容
     * <p>
     *
     * @param alarmmsgid
     * @param networkClient
     */
    public void infoCentreGetContent(String alarmmsgid, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // Single alarmmsgid field posted to get_content.
        requestParams.put("alarmmsgid", alarmmsgid);
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=get_content", requestParams, networkClient);
    }

    /**
     * 开始处理工单
     *
     * @param alarmmsgid
     * @param networkClient
     */
    public void infoCentreRealOrder(Integer alarmmsgid, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // The Integer id is turned into text with + "" and sent under the key alaemmsgid, spelled
        // differently from the alarmmsgid key most alarm calls use. The key string, not the
        // parameter name, is what the request carries.
        requestParams.put("alaemmsgid", alarmmsgid + "");
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=real_order", requestParams, networkClient);
    }

    /**
     * 工单确认到达
     * <p>
     *
     * @param networkClient
     */
    public void infoCentreNewOrderConfirm(String orderId, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // orderId is already a String, so + "" only turns a null into "null".
        requestParams.put("orderId", orderId + "");
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=orderConfirm", requestParams, networkClient);
    }


    /**
     * 获取签到
     * <p>
     *
     * @param alarmmsgid
     * @param networkClient
     */
    public void infoCentreSignin(String alarmmsgid, String lat, String lng, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // lat and lng are taken as Strings and sent as given, apart from null becoming "null";
        // this method does no range or number check.
        requestParams.put("alarmmsgid", alarmmsgid + "");
        requestParams.put("lat", lat + "");
        requestParams.put("lng", lng + "");
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=sign_in", requestParams, networkClient);
    }

    /**
     * 新 到达
     *
     * @param networkClient
     */

    public void infoCentreNewSignin(String orderId, String lat, String lng, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // InfoCentreNew variant of the sign-in: orderId replaces alarmmsgid and the action is
        // orderReach; lat and lng are handled the same way.
        requestParams.put("orderId", orderId + "");
        requestParams.put("lat", lat + "");
        requestParams.put("lng", lng + "");
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=orderReach", requestParams, networkClient);
    }

    /**
     * 上传图片 normal
     * <p>
     *
     * @param alarmmsgid
     * @param picurl
     * @param textarea
     * @param is_text1
     * @param is_text2
     * @param is_text3
     * @param networkClient
     */
    public void infoCentreUploadPicNormal(String alarmmsgid, String picurl, String textarea, Integer is_text1, Integer is_text2, Integer is_text3, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("alaemmsgid", alarmmsgid + "");
        requestParams.put("picurl", picurl);
        // type is fixed at "1" here. infoCentreUploadPicAlert sends "2" to the same upload_pic
        // action, so type is what separates the two forms. Both use the alaemmsgid key spelling.
        requestParams.put("type", "1");
        requestParams.put("textarea", textarea);
        // The three Integer flags are sent as text, for example 1 becomes "1", and a null flag
        // becomes "null".
        requestParams.put("is_text1", is_text1 + "");
        requestParams.put("is_text2", is_text2 + "");
        requestParams.put("is_text3", is_text3 + "");
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=upload_pic", requestParams, networkClient);
    }

    /**
     * 上传图片 alert
     * <p>
     *
     * @param alarmmsgid
     * @param picurl
     * @param text1
     * @param text2
     * @param text3
     * @param networkClient
     */
    public void infoCentreUploadPicAlert(String alarmmsgid, String picurl, String text1, String text2, String text3, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("alaemmsgid", alarmmsgid + "");
        requestParams.put("picurl", picurl);
        // type "2" selects the alert form of upload_pic, which carries text1 to text3 instead of
        // textarea and the three is_text flags.
        requestParams.put("type", "2");
        requestParams.put("text1", text1);
        requestParams.put("text2", text2);
        requestParams.put("text3", text3);
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=upload_pic", requestParams, networkClient);
    }


    /**
     * 上传 处理图片和内容
     * <p>
     *
     * @param orderId
     * @param picurl
     * @param text1
     * @param text2
     * @param text3
     * @param text4
     * @param networkClient
     */

    public void infoCentreNewOrderDeal(String orderId,
                                       String picurl, String text1, String text2, String text3, String text4, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("orderId", orderId + "");
        // The picurl argument goes out under the key pics, while text1 to text4 keep their own
        // names.
        requestParams.put("pics", picurl);
        requestParams.put("text1", text1);
        requestParams.put("text2", text2);
        requestParams.put("text3", text3);
        requestParams.put("text4", text4);
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=orderDeal", requestParams, networkClient);
    }

    /**
     * 新 报告列表
     *
     * @param roomId
     * @param pageNum
     * @param orderId
     * @param status
     * @param location
     * @param content
     * @param start
     * @param end
     * @param networkClient
     */
    public void infoCentreNewReportList(String roomId, int pageNum, String orderId, String status, String source,
                                        String location, String content, String start, String end, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        // roomId is already a String, so + "" only turns a null into "null"; the other filter
        // Strings are put raw.
        requestParams.put("roomId", roomId + "");
        requestParams.put("orderId", orderId);
        requestParams.put("status", status);
        requestParams.put("source", source);
        requestParams.put("location", location);
        requestParams.put("content", content);
        requestParams.put("start", start);
        requestParams.put("end", end);
        // Paging keys here are perPageNum, fixed at "10", and numPage, which takes the int pageNum
        // through RequestParams' int put. The other list calls in this class use numPerPage and
        // pageNum instead.
        requestParams.put("perPageNum", "10");
        requestParams.put("numPage", pageNum);
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=reportList", requestParams, networkClient);
    }

    /**
     * 上传评价
     * <p>
     *
     * @param alarmmsgid
     * @param start1
     * @param start2
     * @param start3
     * @param start4
     * @param content
     * @param networkClient
     */
    public void infoCentreAddContent(String alarmmsgid, Float start1, Float start2, Float start3, Float start4, String content, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("alarmmsgid", alarmmsgid);
        // Each Float rating becomes text through + "", so 4.5f is sent as "4.5", 4f as "4.0", and
        // a null rating as "null".
        requestParams.put("start1", start1 + "");
        requestParams.put("start2", start2 + "");
        requestParams.put("start3", start3 + "");
        requestParams.put("start4", start4 + "");
        requestParams.put("content", content);
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=add_content", requestParams, networkClient);
    }


    /**
     * InfoCentreNew counterpart of infoCentreAddContent: a single int star replaces the four Float
     * ratings and is sent as text, so 5 goes out as "5", posted to orderEvaluate.
     */
    public void infoCentreNewAddContent(String orderId,
                                        int star, String content, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("orderId", orderId);
        requestParams.put("star", star + "");
        requestParams.put("content", content);
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=orderEvaluate", requestParams, networkClient);
    }

    //事件管理
    public void infoCenterEventList(String roomId, int pageNum, final NetworkClient networkClient) {
        RequestParams params = new RequestParams();
        // This two-argument overload posts to the InfoCentre module with the key roomid in lower
        // case. The longer overload below posts to InfoCentreNew with roomId. numPerPage goes in
        // as the int 10 and pageNum as text.
        params.put("roomid", roomId);
        params.put("numPerPage", 10);
        params.put("pageNum", pageNum + "");

        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=eventList", params, networkClient);
    }

    /**
     * 事件管理
     *
     * @param roomId
     * @param pageNum
     * @param eventId
     * @param deviceName
     * @param eventName
     * @param startTime
     * @param endTime
     * @param situation
     * @param networkClient
     */
    public void infoCenterEventList(String roomId, int pageNum,
                                    String eventId, String deviceName, String eventName,
                                    String startTime, String endTime, String situation, final NetworkClient networkClient) {
        RequestParams params = new RequestParams();
        params.put("roomId", roomId);
        params.put("numPerPage", 10);
        params.put("pageNum", pageNum + "");
        params.put("eventId", eventId);
        // Field names on the wire differ from the parameter names: deviceName goes as location,
        // eventName as content, startTime and endTime as start and end, and situation as isOrder.
        params.put("location", deviceName);
        params.put("content", eventName);
        params.put("start", startTime);
        params.put("end", endTime);
        params.put("isOrder", situation);

        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=eventList", params, networkClient);
    }

    /**
     * 获取事件详情
     *
     * @param eventId
     * @param networkClient
     */
    public void infoCenterGetEvent(String eventId,
                                   final NetworkClient networkClient) {
        RequestParams params = new RequestParams();
        // Single eventId field posted to eventDetail.
        params.put("eventId", eventId);
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=eventDetail", params, networkClient);
    }

    /**
     * 消息提醒
     *
     * @param roomId
     * @param pageNum
     * @param passed
     * @param type
     * @param remindNum
     * @param roomName
     * @param expireBegin
     * @param expireEnd
     * @param remindBegin
     * @param remindEnd
     * @param networkClient
     */
    public void infoCenterRemindList(String roomId, int pageNum,
                                     String passed, String type, String remindNum, String roomName,
                                     String expireBegin, String expireEnd, String remindBegin, String remindEnd,
                                     final NetworkClient networkClient) {
        RequestParams params = new RequestParams();
        params.put("roomId", roomId);
        params.put("numPerPage", 10);
        params.put("pageNum", pageNum + "");
        params.put("passed", passed);
        params.put("type", type);
        // The two date ranges map onto numbered keys: expireBegin and expireEnd become start and
        // end, and remindBegin and remindEnd become start1 and end1. remindNum is sent as remindId
        // and numPerPage is fixed at 10.
        params.put("start", expireBegin);
        params.put("end", expireEnd);
        params.put("start1", remindBegin);
        params.put("end1", remindEnd);
        params.put("roomName", roomName);
        params.put("remindId", remindNum);
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=remindList", params, networkClient);
    }

    /**
     * Sends remindId to the InfoCentre module's changeRemindStatus;
     * infoCenterNewChangeRemindStatus below builds the same form for the InfoCentreNew module.
     */
    public void infoCenterChangeRemindStatus(String id,
                                             final NetworkClient networkClient) {
        RequestParams params = new RequestParams();
        params.put("remindId", id);
        networkHttpClient.post("index.php?g=App&m=InfoCentre&a=changeRemindStatus", params,
                networkClient);
    }

    /**
     * Same single remindId field as infoCenterChangeRemindStatus; only the InfoCentreNew module in
     * the path differs.
     */
    public void infoCenterNewChangeRemindStatus(String id,
                                                final NetworkClient networkClient) {
        RequestParams params = new RequestParams();
        params.put("remindId", id);
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=changeRemindStatus", params,
                networkClient);
    }

    /**********
     * 新月度报告
     *********/

    public void infoCentreNewMonthlyInit(final NetworkClient networkClient) {
        // Empty form posted to monthlyInit.
        RequestParams params = new RequestParams();
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=monthlyInit", params,
                networkClient);
    }

    /**
     * Overloaded with the three-String version below; both post to monthlyList. This one filters
     * by roomId, the other by roomName with a start and end range, and Java picks between them by
     * argument count and types alone.
     */
    public void infoCentreNewMonthlyList(String roomId,
                                         final NetworkClient networkClient) {
        RequestParams params = new RequestParams();
        params.put("roomId", roomId);
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=monthlyList", params,
                networkClient);
    }

    public void infoCentreNewMonthlyList(String roomName, String startTime, String endTime,
                                         final NetworkClient networkClient) {
        RequestParams params = new RequestParams();
        // roomName, startTime and endTime go out as roomName, start and end; no roomId field is
        // sent by this overload.
        params.put("roomName", roomName);
        params.put("start", startTime);
        params.put("end", endTime);
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=monthlyList", params,
                networkClient);
    }

    public void infoCentreNewDelReportPic(String orderId, String picUrl, final NetworkClient networkClient) {
        RequestParams params = new RequestParams();
        // orderId and picUrl are sent together, the picture under the key pic, to delReportPic.
        params.put("orderId", orderId);
        params.put("pic", picUrl);
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=delReportPic", params,
                networkClient);
    }

    /**
     * Sends the same monthlyId field to the same monthlyDetail action as
     * InfoCentreNewMonthlyDetail, so both methods produce one identical request.
     */
    public void infocentreNewMonthReportDetail(String reportid, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("monthlyId", reportid);
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=monthlyDetail", requestParams, networkClient);
    }

    /**
     * level is sent as text under the key type, for example 2 becomes "2", alongside monthlyId and
     * content.
     */
    public void infocentreNewMonthlyAdvise(String monthlyId, int level, String content, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("monthlyId", monthlyId);
        requestParams.put("type", level + "");
        requestParams.put("content", content);
        networkHttpClient.post("index.php?g=App&m=InfoCentreNew&a=monthlyAdvise", requestParams, networkClient);
    }


    /*******************
     * 远程控制
     *******************/

    public void telecontrolDeviceSwitch(String deviceId, String status, final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceId", deviceId);
        // The status argument is sent under the key type, not status, together with deviceId.
        requestParams.put("type", status);
        networkHttpClient.post("index.php?g=App&m=Telecontrol&a=deviceSwitch", requestParams, networkClient);
    }


    /**
     * Forwards deviceId and five free-form values to the Telecontrol module's regulate action.
     * This method gives the values no meaning, checks none of them and sends each under its own
     * paramN key.
     */
    public void telecontrolRegulate(String deviceId, String param1, String param2, String param3, String param4, String param5,
                                    final NetworkClient networkClient) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("deviceId", deviceId);
        requestParams.put("param1", param1);
        requestParams.put("param2", param2);
        requestParams.put("param3", param3);
        requestParams.put("param4", param4);
        requestParams.put("param5", param5);
        networkHttpClient.post("index.php?g=App&m=Telecontrol&a=regulate", requestParams, networkClient);
    }

}
