/*
 * Shows the devices of one sub-room and drives air-conditioner commands over a raw socket.
 * onInitView fetches the device list over HTTP, fills the list, and sends a tapped row either to a
 * branch picker or to a detail fragment chosen by device type. It also creates the SocketClient
 * whose delegate runs a four-step exchange. A control call first requests a list of hex command
 * strings over HTTP and sends entry 0; each accepted reply advances operatingFlag and sends the
 * next entry, while connectFlag chooses which list applies. The click handler switches panels and
 * starts open or close commands, and onDestroyView disconnects the socket.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.WorkStatusListDevModel;
import com.norvelio.zszt.model.test.WorkStatusBranchDevModel;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.ByteValueUtil;
import com.norvelio.zszt.util.views.GridSelectPopup;
import com.norvelio.zszt.util.views.MyWorkStatusAdapter;
import com.vilyever.socketclient.SocketClient;
import com.vilyever.socketclient.SocketResponsePacket;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class WorkStatusListFragment extends MyBaseFragment {

    private static final String TAG = "WorkStatusListFragment";

    @BindView(R.id.listview)
    ListView listView;

    @BindView(R.id.baseLayout)
    RelativeLayout baseLayout;
    @BindView(R.id.controlLayout)
    RelativeLayout controlLayout;
    @BindView(R.id.energyLayout)
    RelativeLayout energyLayout;
    @BindView(R.id.airDetailLayout)
    LinearLayout airDetailLayout;

    @BindView(R.id.backBtn)
    RadioButton backBtn;
    @BindView(R.id.airDevice)
    RadioButton airDevice;
    @BindView(R.id.controlBtn)
    RadioButton controlBtn;
    @BindView(R.id.settingBtn)
    RadioButton settingBtn;
    @BindView(R.id.textLayout)
    LinearLayout textLayout;
    @BindView(R.id.headerText)
    TextView headerText;
    @BindView(R.id.hintLayout)
    RelativeLayout hintLayout;
    @BindView(R.id.inTemperature)
    TextView inTemperature;
    @BindView(R.id.outTemperature)
    TextView outTemperature;

    /**
     * Created anew in each onInitView and disconnected in onDestroyView; the delegate callbacks
     * also use it to send the next step.
     */
    private SocketClient client;
    /**
     * The host comes from a system property when one is set, so it can change without editing
     * code; the port is fixed.
     */
    private String address = System.getProperty("zszt.device_host", "203.0.113.10");//服务器地址
    private int port = 4090;
    /**
     * Hex command strings from the server, indexed by step: entry 0 is sent as the login, and
     * entries 1 to 3 follow as each reply is accepted. switchResult serves open and close, and
     * settingResult serves mode setting.
     */
    private List<String> switchResult, settingResult;
    /**
     * Current step of the socket exchange, one of the DEVICE_ constants. onResponse reads it to
     * decide which reply it is parsing, and with the empty starting value it matches no case, so
     * replies are ignored.
     */
    private String operatingFlag = "";//操作标识
    /**
     * The operation under way (OPEN, CLOSE or SETTING_MODEL). It is set at the start of each
     * operation and read by onConnected and onResponse.
     */
    private String connectFlag = "";
    private static final String DEVICE_LOGIN = "device_login";
    private static final String DEVICE_SECONDSTEP = "device_second_step";
    private static final String DEVICE_THIRDSTEP = "device_third_step";
    private static final String DEVICE_FOURTHSTEP = "device_fourth_step";
    private static final String DEVICE_RECONNECT = "device_reconnect";
    private static final String OPEN = "open_air_conditioning";
    private static final String CLOSE = "close_air_conditioning";
    private static final String SETTING_MODEL = "set_air_conditioning";//设置模式

    /**
     * With this overload no room name is stored, so getString("roomName") yields null in
     * onInitView and that null is passed to setCenterViewText.
     */
    public static Fragment createNewInstance(String subRoomId) {
        Bundle bundle = new Bundle();
        bundle.putString("room_id_tag", subRoomId);
        Fragment fragment = new WorkStatusListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * These bundle keys must match the ones onInitView reads back.
     */
    public static Fragment createNewInstance(String subroomId, String subroomName) {
        Bundle bundle = new Bundle();
        bundle.putString("room_id_tag", subroomId);
        bundle.putString("roomName", subroomName);
        Fragment fragment = new WorkStatusListFragment();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_work_status_list;
    }

    /**
     * One popup is reused by showBranch for every branch list; mBranchDataList holds the last list
     * loaded into it.
     */
    GridSelectPopup gridSelectPopup;
    List<WorkStatusBranchDevModel> mBranchDataList;

    @Override
    public void onInitView(View contentView, Bundle savedInstanceState) {
        gridSelectPopup = new GridSelectPopup(activity);
        String roomName = getArguments().getString("roomName");
        setCenterViewText(roomName);
        String subroomId = getArguments().getString("room_id_tag");
        LogUtil.logI("roomId=>" + subroomId);
        NetworkUtil networkUtil = new NetworkUtil(activity);
        // The request is asynchronous, so the list fills only when dataSuccess runs; on failure
        // only the base handling applies.
        networkUtil.roomGetSubRoomDevices(subroomId, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                Log.e("测试看的", "===========================object==" + object);
                // The server answers with this text (no monitoring device at this location)
                // instead of an array, and the hint is shown. Any other value is cast to a
                // JSONArray and mapped into device models.
                if (object.equals("当前位置没有安装监测设备")) {
                    hintLayout.setVisibility(View.VISIBLE);
                } else {
                    JSONArray jsonArray = (JSONArray) object;
                    Gson gson = new Gson();
                    List<WorkStatusListDevModel> devModelList = gson.fromJson(jsonArray.toString(), new TypeToken<List<WorkStatusListDevModel>>() {
                    }.getType());
                    MyWorkStatusAdapter adapter = new MyWorkStatusAdapter(devModelList);
                    listView.setAdapter(adapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            WorkStatusListDevModel workStatusListDevModel = (WorkStatusListDevModel) parent.getItemAtPosition(position);
                            // Routing order matters: a row with 二级菜单 == 1 goes to the branch
                            // picker whatever its 设备类型. Otherwise types 45 and 50 have their own
                            // detail screens and every other type shares one. Example: 二级菜单 1 with
                            // 设备类型 45 opens the branch picker, not the type-45 screen.
                            if (workStatusListDevModel.二级菜单 == 1) {
                                //支路列表
                                showBranch(view, workStatusListDevModel);
                            } else if (workStatusListDevModel.设备类型 == 45) {
                                addFragmentToStack(WorkStatusDetailRevisionFragment2.createNewInstance(workStatusListDevModel));
                            } else if (workStatusListDevModel.设备类型 == 50) {
                                addFragmentToStack(WorkStatusDetailCenwenFragment.createNewInstance(workStatusListDevModel));
                            } else {
                                addFragmentToStack(WorkStatusDetailRevisionFragment.createNewInstance(workStatusListDevModel));
                            }
                        }
                    });
                }
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });
        //初始化socket连接信息
        client = new SocketClient(address, port);
        // The client is only created here and connects on the first control call. All timeouts are
        // in milliseconds: 15 s to connect, a heartbeat every second, and a 2-minute limit on
        // silence from the remote side.
        client.setConnectionTimeout(15 * 1000);
        client.setHeartBeatInterval(1 * 1000);
        client.setRemoteNoReplyAliveTimeout(2 * 60 * 1000);
        client.registerSocketDelegate(new SocketClient.SocketDelegate() {
            @Override
            public void onConnected(SocketClient client) {
                // Only a connection started by a control call is acted on. openAirConditioning is
                // run again with the same direction, and because the client is now connected it
                // takes the delayed-send path. A SETTING_MODEL operation is not run again here.
                if (operatingFlag.equals(DEVICE_RECONNECT)) {
                    if (connectFlag.equals(OPEN)) {
                        openAirConditioning(true);
                    } else if (connectFlag.equals(CLOSE)) {
                        openAirConditioning(false);
                    }
                }
            }

            @Override
            public void onDisconnected(SocketClient client) {

            }

            @Override
            public void onResponse(SocketClient client, SocketResponsePacket responsePacket) {
                // connectFlag picks the command list: open and close read switchResult, and mode
                // setting reads settingResult. The step checks are the same in both branches.
                if (connectFlag.equals(OPEN) || connectFlag.equals(CLOSE)) {
                    switch (operatingFlag) {
                        case DEVICE_LOGIN:
                            byte[] data = responsePacket.getData();
                            String[] strings = ByteValueUtil.bytesToHexString(data);
                            // hexAt turns a short packet into an empty string instead of an
                            // exception, so a reply shorter than 19 bytes falls through to the
                            // login-failure log.
                            String byte18 = hexAt(strings, 18);
                            // 81 at byte 18 is taken as an accepted login; any other value is
                            // logged and the exchange stops at this step.
                            if ("81".equals(byte18)) {
                                if (switchResult.size() > 0) {
                                    operatingFlag = DEVICE_SECONDSTEP;
                                    String s1 = switchResult.get(1);
                                    // The reply to this command is handled next as the
                                    // DEVICE_SECONDSTEP case.
                                    client.send(ByteValueUtil.HexString2Bytes(s1));
                                }
                            } else {
                                Log.d("TAG", "登录失败   byte[18] :" + byte18);
                            }
                            break;

                        case DEVICE_SECONDSTEP:
                            byte[] data2 = responsePacket.getData();
                            String[] strings2 = ByteValueUtil.bytesToHexString(data2);
                            String byte18_2 = hexAt(strings2, 18);
                            // 92 at byte 18 accepts the control request. Otherwise byte 23 gives
                            // the reason that is logged: 01 means the terminal is offline, and 03
                            // means another master station is operating.
                            if ("92".equals(byte18_2)) {
                                if (switchResult.size() > 0) {
                                    operatingFlag = DEVICE_THIRDSTEP;
                                    String s2 = switchResult.get(2);
                                    client.send(ByteValueUtil.HexString2Bytes(s2));
                                }
                            } else {
                                String byte23_2 = hexAt(strings2, 23);
                                if ("01".equals(byte23_2)) {
                                    Log.d("TAG", "请求控制失败   终端不在线");
                                } else if ("03".equals(byte23_2)) {
                                    Log.d("TAG", "请求控制失败   其他主站在操作");
                                } else {
                                    Log.d("TAG", "请求控制失败   byte[23]:" + byte23_2);
                                }
                            }
                            break;

                        case DEVICE_THIRDSTEP:
                            byte[] data3 = responsePacket.getData();
                            String[] strings3 = ByteValueUtil.bytesToHexString(data3);
                            String byte16_3 = hexAt(strings3, 16);
                            String byte17_3 = hexAt(strings3, 17);
                            // Bytes 16 and 17 are joined into one status. For example, 01 and 00
                            // give 0100, which moves on to the fourth step, while 02 and 00 give
                            // 0200, which is logged and ends the exchange.
                            String result_3 = byte16_3 + byte17_3;
                            if ("0100".equals(result_3)) {
                                if (switchResult.size() > 0) {
                                    operatingFlag = DEVICE_FOURTHSTEP;
                                    String s3 = switchResult.get(3);
                                    client.send(ByteValueUtil.HexString2Bytes(s3));
                                }
                            } else if ("0200".equals(result_3)) {
                                Log.d("TAG", "请求设置失败   0200");
                            } else {
                                Log.d("TAG", "请求设置失败   " + result_3);
                            }
                            break;

                        case DEVICE_FOURTHSTEP:
                            byte[] data4 = responsePacket.getData();
                            String[] strings4 = ByteValueUtil.bytesToHexString(data4);
                            String byte16_4 = hexAt(strings4, 16);
                            String byte17_4 = hexAt(strings4, 17);
                            String result_4 = byte16_4 + byte17_4;
                            // Last step: 0100 shows a success toast, 0200 shows the raw code, and
                            // any other result shows nothing. operatingFlag stays
                            // DEVICE_FOURTHSTEP, so later replies are read as fourth-step results
                            // until a new operation sets DEVICE_LOGIN.
                            if ("0100".equals(result_4)) {
                                ToastUtil.showToast(activity, "开机成功");
                            } else if ("0200".equals(result_4)) {
                                ToastUtil.showToast(activity, result_4);
                            }
                            break;
                    }
                } else if (connectFlag.equals(SETTING_MODEL)) {//设置模式
                    switch (operatingFlag) {
                        case DEVICE_LOGIN:
                            byte[] data = responsePacket.getData();
                            String[] strings = ByteValueUtil.bytesToHexString(data);
                            String byte18 = hexAt(strings, 18);
                            if ("81".equals(byte18)) {
                                if (switchResult.size() > 0) {
                                    operatingFlag = DEVICE_SECONDSTEP;
                                    String s1 = settingResult.get(1);
                                    client.send(ByteValueUtil.HexString2Bytes(s1));
                                }
                            } else {
                                Log.d("TAG", "登录失败   byte[18] :" + byte18);
                            }
                            break;

                        case DEVICE_SECONDSTEP:
                            byte[] data2 = responsePacket.getData();
                            String[] strings2 = ByteValueUtil.bytesToHexString(data2);
                            String byte18_2 = hexAt(strings2, 18);
                            if ("92".equals(byte18_2)) {
                                if (switchResult.size() > 0) {
                                    operatingFlag = DEVICE_THIRDSTEP;
                                    String s2 = settingResult.get(2);
                                    client.send(ByteValueUtil.HexString2Bytes(s2));
                                }
                            } else {
                                String byte23_2 = hexAt(strings2, 23);
                                if ("01".equals(byte23_2)) {
                                    Log.d("TAG", "请求控制失败   终端不在线");
                                } else if ("03".equals(byte23_2)) {
                                    Log.d("TAG", "请求控制失败   其他主站在操作");
                                } else {
                                    Log.d("TAG", "请求控制失败   byte[23]:" + byte23_2);
                                }
                            }
                            break;

                        case DEVICE_THIRDSTEP:
                            byte[] data3 = responsePacket.getData();
                            String[] strings3 = ByteValueUtil.bytesToHexString(data3);
                            String byte16_3 = hexAt(strings3, 16);
                            String byte17_3 = hexAt(strings3, 17);
                            String result_3 = byte16_3 + byte17_3;
                            if ("0100".equals(result_3)) {
                                if (switchResult.size() > 0) {
                                    operatingFlag = DEVICE_FOURTHSTEP;
                                    String s3 = settingResult.get(3);
                                    client.send(ByteValueUtil.HexString2Bytes(s3));
                                }
                            } else if ("0200".equals(result_3)) {
                                Log.d("TAG", "请求设置失败   0200");
                            } else {
                                Log.d("TAG", "请求设置失败   " + result_3);
                            }
                            break;

                        case DEVICE_FOURTHSTEP:
                            byte[] data4 = responsePacket.getData();
                            String[] strings4 = ByteValueUtil.bytesToHexString(data4);
                            String byte16_4 = hexAt(strings4, 16);
                            String byte17_4 = hexAt(strings4, 17);
                            String result_4 = byte16_4 + byte17_4;
                            if ("0100".equals(result_4)) {
                                ToastUtil.showToast(activity, "设置成功");
                            } else if ("0200".equals(result_4)) {
                                ToastUtil.showToast(activity, result_4);
                            }
                            break;
                    }
                }

            }
        });


    }

    @Override
    public void onDestroyView() {
        // Each onInitView builds a new client, so the connection tied to this view is closed here
        // before the base class tears the view down.
        if (client != null) {
            client.disconnect();
        }
        super.onDestroyView();
    }

    /**
     * Returns the hex byte at index, or an empty string when the array is null or the index is out
     * of range. This lets callers compare with equals without checking the length first.
     */
    private static String hexAt(String[] hex, int index) {
        return hex != null && index >= 0 && index < hex.length ? hex[index] : "";
    }

    /**
     * Loads the branches of a device that has 二级菜单 set and shows them in the grid popup, anchored
     * at the tapped row. The screen opened on selection depends on the parent's 设备类型, not the
     * branch's. Types 99 and 100 each open a detail fragment that takes both models, and any other
     * type leaves the selection without effect.
     */
    private void showBranch(View view, WorkStatusListDevModel devModel) {
        NetworkUtil networkUtil = new NetworkUtil(activity);
        networkUtil.roomSecondDataList(devModel.DeviceID, new NetworkClient() {

            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                JSONArray jsonArray = (JSONArray) object;
                Gson gson = new Gson();
                mBranchDataList = gson.fromJson(jsonArray.toString(), new TypeToken<List<WorkStatusBranchDevModel>>() {
                }.getType());
                //显示支路
                gridSelectPopup.show(view, mBranchDataList, new GridSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(View view, int position, Object object) {
                        WorkStatusBranchDevModel branchDevModel = (WorkStatusBranchDevModel) object;
                        String deviceId = branchDevModel.DeviceID;
                        switch (devModel.设备类型) {
                            case 99:
                                addFragmentToStack(WorkStatusDetailFragment3zlhlx.createNewInstance(devModel, branchDevModel));
                                break;
                            case 100:
                                addFragmentToStack(WorkStatusDetailFragment4jlhlx.createNewInstance(devModel, branchDevModel));
                                break;

                        }

                    }
                });
            }
        });
    }

    /**
     * Handles the six views that have bound listeners. backBtn restores the base layout.
     * airDevice, controlBtn and settingBtn each show one panel, hide the others and the base
     * layout, and set the header text. inTemperature starts an open command and outTemperature a
     * close command.
     */
    @Override
    @OnClick({R.id.outTemperature, R.id.inTemperature, R.id.backBtn, R.id.airDevice, R.id.controlBtn, R.id.settingBtn})
    protected void onClickView(View v) {
        super.onClickView(v);
        switch (v.getId()) {
            case R.id.outTemperature:

                openAirConditioning(false);
                break;
            case R.id.inTemperature:

                openAirConditioning(true);
                break;
            case R.id.backBtn://返回
                // The back button hides itself, since the base view is the top level; each panel
                // button shows it again.
                backBtn.setVisibility(View.GONE);
                controlLayout.setVisibility(View.GONE);
                energyLayout.setVisibility(View.GONE);
                airDetailLayout.setVisibility(View.GONE);
                baseLayout.setVisibility(View.VISIBLE);
                textLayout.setVisibility(View.VISIBLE);
                headerText.setVisibility(View.GONE);
                break;
            case R.id.airDevice:
                backBtn.setVisibility(View.VISIBLE);
                controlLayout.setVisibility(View.GONE);
                energyLayout.setVisibility(View.GONE);
                airDetailLayout.setVisibility(View.VISIBLE);
                baseLayout.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                headerText.setVisibility(View.VISIBLE);
                headerText.setText("空调详情");
                break;
            case R.id.controlBtn:
                backBtn.setVisibility(View.VISIBLE);
                controlLayout.setVisibility(View.VISIBLE);
                energyLayout.setVisibility(View.GONE);
                airDetailLayout.setVisibility(View.GONE);
                baseLayout.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                headerText.setVisibility(View.VISIBLE);
                headerText.setText("远程控制");
                break;
            case R.id.settingBtn:
                //节能设置
                backBtn.setVisibility(View.VISIBLE);
                controlLayout.setVisibility(View.GONE);
                energyLayout.setVisibility(View.VISIBLE);
                airDetailLayout.setVisibility(View.GONE);
                baseLayout.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                headerText.setVisibility(View.VISIBLE);
                headerText.setText("节能设置");

                break;
        }
    }


    /**
     * Starts an open command (isOpen true, operatingType 1) or a close command (operatingType 2).
     * switchResult is reset to empty first so the delayed send cannot reuse a list from an earlier
     * call. The HTTP reply then replaces it with the command strings.
     */
    private void openAirConditioning(boolean isOpen) {
        String operatingType = "";
        if (isOpen) {
            connectFlag = OPEN;
            operatingType = "1";
        } else {
            connectFlag = CLOSE;
            operatingType = "2";
        }
        switchResult = Collections.emptyList();
        NetworkUtil networkUtil = new NetworkUtil(activity);
        // The list arrives asynchronously. The send below waits 2 s and goes ahead only if the
        // list has arrived by then; otherwise nothing is sent for this call.
        networkUtil.telecontrolDeviceSwitch("1010011011", operatingType, new NetworkClient() {

            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                Gson gson = new Gson();
                switchResult = gson.fromJson(object.toString(), new TypeToken<List<String>>() {
                }.getType());
            }


            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });
        //已连接则延时发送登录指令，否则先建立连接
        if (client.isConnected()) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // Only this step sets DEVICE_LOGIN, so onResponse reads the first reply that
                    // follows as the login answer.
                    if (switchResult != null && switchResult.size() > 0) {
                        operatingFlag = DEVICE_LOGIN;
                        String s = switchResult.get(0);
                        client.send(ByteValueUtil.HexString2Bytes(s));
                    }
                }
            }, 2000);
        } else {
            // When the client is not connected, connect() starts and DEVICE_RECONNECT marks the
            // pending call. onConnected then runs this method again once the link is up, which
            // fetches the list a second time.
            client.connect();
            operatingFlag = DEVICE_RECONNECT;
        }
    }


    /**
     * Follows the same flow as openAirConditioning for a mode-setting command with fixed values,
     * using settingResult and connectFlag SETTING_MODEL. If a connect is needed, onConnected does
     * not run this method again, because it handles only OPEN and CLOSE.
     */
    private void airConditionRegulate() {
        connectFlag = SETTING_MODEL;
        NetworkUtil networkUtil = new NetworkUtil(activity);
        networkUtil.telecontrolRegulate("1010011011", "25", "26", "28", "0", "1", new NetworkClient() {

            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                Gson gson = new Gson();
                settingResult = gson.fromJson(object.toString(), new TypeToken<List<String>>() {
                }.getType());
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });
        //已连接则延时发送登录指令，否则先建立连接
        if (client.isConnected()) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (settingResult != null && settingResult.size() > 0) {
                        operatingFlag = DEVICE_LOGIN;
                        String s = settingResult.get(0);
                        client.send(ByteValueUtil.HexString2Bytes(s));
                    }
                }
            }, 2000);
        } else {
            client.connect();
            operatingFlag = DEVICE_RECONNECT;
        }
    }


}
