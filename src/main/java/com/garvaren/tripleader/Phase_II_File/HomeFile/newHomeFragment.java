/*
 * Builds a home screen fragment whose header shows the cached account's avatar, phone and store
 * name, and whose two three-column grids list pending items fetched from the server. The account
 * JSON cached in MMKV under "gysinfoModel" decides which controls show: a getIsSupplier value of 0
 * masks the phone and shows the scan tile, while 1 shows the full phone, the message icon and the
 * supplier panel. onCreateView builds the views and empty adapters once, and each onResume
 * reapplies the header and refetches both grids. Scanning passes a permission gate into
 * DefinedActivity, and the scanned or typed code is posted to the server, whose returned URL opens
 * in WebViewActivity.
 */
package com.garvaren.tripleader.Phase_II_File.HomeFile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garvaren.tripleader.GuDaConfigs;
import com.garvaren.tripleader.HomeFile.WebViewActivity;
import com.garvaren.tripleader.Phase_II_File.ScanCode.DefinedActivity;
import com.garvaren.tripleader.R;
import com.garvaren.tripleader.Utils.EventBusMessage;
import com.garvaren.tripleader.Utils.HttpRequestUtils;
import com.garvaren.tripleader.Utils.Model.gysinfoModel;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.huawei.hms.ml.scan.HmsScan;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lazy.library.logging.Logcat;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class newHomeFragment extends Fragment {


    /**
     * Cached root view; onCreateView reuses it, so the views, listeners and adapters below are set
     * up only once per fragment instance.
     */
    View rootview;
    RelativeLayout Saoma_view;
    LinearLayout daichuli_orderView, daichuli_shiwuView;
    RecyclerView itemTableView1, itemTableView2;
    homeItemAdapter mAdapter1, mAdapter2;
    /**
     * These lists back mAdapter1 and mAdapter2; Get_supplierCarInfo refills them in place and then
     * notifies the adapter, rather than replacing the list objects.
     */
    private ArrayList<item_btn_model> ListArray1 = new ArrayList();
    private ArrayList<item_btn_model> ListArray2 = new ArrayList();

    EditText yzm_edit;
    ImageView yanzheng_image, message_home_image;

    TextView mendianName;
    RelativeLayout gongyingshang_View, ZY_saomaView, Edit_View;

    /**
     * Account parsed from the MMKV "gysinfoModel" JSON, rebuilt on each onCreateView and onResume.
     */
    gysinfoModel gysMode = null;
    RoundedImageView touxiang_image;
    TextView phoneTitle;
    /**
     * Default MMKV store, read for the cached account JSON and for the request token.
     */
    public MMKV kv = MMKV.defaultMMKV();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment's view is recreated, the cached root is first detached from its
        // previous parent, since a view can have only one parent, and then returned without
        // rebuilding anything.
        if (rootview != null) {
            ViewGroup parent = (ViewGroup) rootview.getParent();
            if (parent != null) {
                parent.removeView(rootview);
            }
            return rootview;
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.new_homefrgment_layout, container, false);
        touxiang_image = rootview.findViewById(R.id.touxiang_image);
        phoneTitle = rootview.findViewById(R.id.phoneTitle);
        mendianName = rootview.findViewById(R.id.mendianName);
        message_home_image = rootview.findViewById(R.id.message_home_image);

        // Posts an EventBusMessage with id 20000 on the default bus; this icon is made visible
        // only when getIsSupplier is 1.
        message_home_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusMessage message = new EventBusMessage();
                message.id = 20000;
                EventBus.getDefault().post(message);
            }
        });

        yzm_edit = rootview.findViewById(R.id.yzm_edit);
        yanzheng_image = rootview.findViewById(R.id.yanzheng_image);
        yanzheng_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A manually typed code goes through the same qrCode_touch request as a scanned
                // one; an empty field does nothing.
                if (yzm_edit.getText().toString().length() > 0) {
                    qrCode_touch(yzm_edit.getText().toString());
                }
            }
        });

        gongyingshang_View = rootview.findViewById(R.id.gongyingshang_View);
        Edit_View = rootview.findViewById(R.id.Edit_View);

        Saoma_view = rootview.findViewById(R.id.Saoma_view);
        Saoma_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five permissions must be granted to open the scanner; if any one is missing,
                // the explanation dialog runs instead and no scanner opens on that tap.
                if (XXPermissions.isGranted(getContext(), "android.permission.READ_MEDIA_IMAGES") &&
                        XXPermissions.isGranted(getContext(), "android.permission.READ_MEDIA_VIDEO") &&
                        XXPermissions.isGranted(getContext(), "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") &&
                        XXPermissions.isGranted(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") &&
                        XXPermissions.isGranted(getContext(), "android.permission.CAMERA")) {
                    //如果已授权

                    push_scanView();


                } else {
                    tisp_DialogView();
                }
            }
        });

        daichuli_orderView = rootview.findViewById(R.id.daichuli_orderView);
        itemTableView1 = rootview.findViewById(R.id.itemTableView1);
        daichuli_shiwuView = rootview.findViewById(R.id.daichuli_shiwuView);
        itemTableView2 = rootview.findViewById(R.id.itemTableView2);
        ZY_saomaView = rootview.findViewById(R.id.ZY_saomaView);
        // Same permission gate as Saoma_view; this tile is made visible only when getIsSupplier is
        // 0.
        ZY_saomaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XXPermissions.isGranted(getContext(), "android.permission.READ_MEDIA_IMAGES") &&
                        XXPermissions.isGranted(getContext(), "android.permission.READ_MEDIA_VIDEO") &&
                        XXPermissions.isGranted(getContext(), "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") &&
                        XXPermissions.isGranted(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") &&
                        XXPermissions.isGranted(getContext(), "android.permission.CAMERA")) {
                    //如果已授权

                    push_scanView();


                } else {
                    tisp_DialogView();
                }
            }
        });
        // Both grids are built while their lists are still empty; Get_supplierCarInfo, called from
        // onResume, fills them later.
        addTableView1();
        addTableView2();

        // An empty default means no cached account, in which case the header keeps its inflated
        // layout state.
        String gysapijson = kv.decodeString("gysinfoModel", "");
        if (gysapijson.length() > 0) {
            try {
                JSONObject json = new JSONObject(gysapijson);
                gysMode = new gysinfoModel(json);
                // Only 0 and 1 are handled; any other value leaves the header text and all tile
                // visibilities as inflated.
                if (gysMode.getIsSupplier() == 0) {
//            /*自营门店*/
                    Glide.with(getActivity()).load(gysMode.getHeadImg()).into(touxiang_image);
                    phoneTitle.setText(mobileStr(gysMode.getMobile()));
                    mendianName.setText(gysMode.getStoreName());
                    message_home_image.setVisibility(View.GONE);
                    ZY_saomaView.setVisibility(View.VISIBLE);
                    gongyingshang_View.setVisibility(View.GONE);

                } else if (gysMode.getIsSupplier() == 1) {
//            /*供应商*/
                    Glide.with(getActivity()).load(gysMode.getHeadImg()).into(touxiang_image);
                    // Suppliers see the full number, unlike the masked mobileStr form used in the
                    // branch above.
                    phoneTitle.setText(gysMode.getMobile());
                    mendianName.setText(gysMode.getStoreName());
                    message_home_image.setVisibility(View.VISIBLE);
                    ZY_saomaView.setVisibility(View.GONE);
                    gongyingshang_View.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                Logcat.e("数据解析错误");
                // Malformed cached JSON is rethrown unchecked, so the fragment crashes instead of
                // showing a partial header.
                throw new RuntimeException(e);
            }
        }
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the same header logic as onCreateView, so changes to the cached account appear
        // when the fragment resumes.
        String gysapijson = kv.decodeString("gysinfoModel", "");
        if (gysapijson.length() > 0) {
            try {
                JSONObject json = new JSONObject(gysapijson);
                gysMode = new gysinfoModel(json);
                // phoneTitle is null only before the views exist; in that case the header update
                // is skipped while gysMode is still refreshed.
                if (phoneTitle != null) {
                    if (gysMode.getIsSupplier() == 0) {
//            /*自营门店*/
                        Glide.with(getActivity()).load(gysMode.getHeadImg()).into(touxiang_image);
                        phoneTitle.setText(mobileStr(gysMode.getMobile()));
                        mendianName.setText(gysMode.getStoreName());
                        message_home_image.setVisibility(View.GONE);
                        ZY_saomaView.setVisibility(View.VISIBLE);
                        gongyingshang_View.setVisibility(View.GONE);
                    } else if (gysMode.getIsSupplier() == 1) {
//            /*供应商*/
                        Glide.with(getActivity()).load(gysMode.getHeadImg()).into(touxiang_image);
                        phoneTitle.setText(gysMode.getMobile());
                        mendianName.setText(gysMode.getStoreName());
                        message_home_image.setVisibility(View.VISIBLE);
                        ZY_saomaView.setVisibility(View.GONE);
                        gongyingshang_View.setVisibility(View.VISIBLE);
                    }

                }
            } catch (JSONException e) {
                Logcat.e("数据解析错误");
                throw new RuntimeException(e);
            }
        }
        // Refetches both grids on every resume, including the first one right after onCreateView.
        Get_supplierCarInfo();
    }


    /**
     * Links the startActivityForResult call in push_scanView to the matching check in
     * onActivityResult, which the fragment receives with the same request code.
     */
    private static final int REQUEST_CODE_DEFINE = 273;

    public void push_scanView() {
        Intent intent = new Intent(getActivity(), DefinedActivity.class);
        startActivityForResult(intent, REQUEST_CODE_DEFINE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without an Intent are ignored, and resultCode is never checked, so only the
        // request code and the presence of data decide whether the scan is handled.
        if (data == null) {
            return;
        }
        // Process the result returned by the scan screen.
        if (requestCode == REQUEST_CODE_DEFINE) {
            handleAlbumPic(data);
        }
    }

    private void handleAlbumPic(Intent intent) {
        // The scanner returns an HmsScan under DefinedActivity.SCAN_RESULT; its raw original value
        // is the code sent to the server.
        HmsScan hmsScan = intent.getParcelableExtra(DefinedActivity.SCAN_RESULT);
        String originalValue = hmsScan.getOriginalValue();
        Logcat.e("originalValue==== " + originalValue);
        if (originalValue.length() > 0) {
            qrCode_touch(originalValue);
        } else {
            ToastUtils.show("二维码格式错误");
        }
    }

    public void addTableView1() {
        // mAdapter1 is built around ListArray1 itself, so later in-place changes to that list
        // reach the grid after notifyDataSetChanged.
        mAdapter1 = new homeItemAdapter(R.layout.home_item_cell_layout, ListArray1);
        mAdapter1.setHomecontext(getContext());
        //打开加载动画
        mAdapter1.openLoadAnimation();

        // The span count comes from returnCount, which gives 3 columns regardless of size, so the
        // layout manager needs no change when items arrive later.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(returnCount(ListArray1.size()), StaggeredGridLayoutManager.VERTICAL);
        itemTableView1.setLayoutManager(manager);
        itemTableView1.setAdapter(mAdapter1);
        mAdapter1.notifyDataSetChanged();
        mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.e("tableview1 index === " + position);
                EventBusMessage message = new EventBusMessage();
                message.id = 90000;
                // The item's Type picks the target: Type 1 passes the row position, Types 2 to 5
                // map to fixed IDStr and nameStr pairs (for example, Type 4 gives 1003 and "2"),
                // and any other Type leaves both at their defaults.
                if (ListArray1.get(position).getType() == 1) {
                    message.IDStr = position;
                } else if (ListArray1.get(position).getType() == 2) {
                    message.IDStr = 1001;
                    message.nameStr = "2";
                } else if (ListArray1.get(position).getType() == 3) {
                    message.IDStr = 1001;
                    message.nameStr = "4";
                } else if (ListArray1.get(position).getType() == 4) {
                    message.IDStr = 1003;
                    message.nameStr = "2";
                } else if (ListArray1.get(position).getType() == 5) {
                    message.IDStr = 1004;
                    message.nameStr = "3";
                }
                // The inner message is not posted directly; it travels wrapped in an outer message
                // with id 10000 on the default EventBus.
                EventBusMessage message2;
                message2 = new EventBusMessage();
                message2.id = 10000;
                message2.event = message;
                EventBus.getDefault().post(message2);
            }
        });
        /**
         * Item的子控件点击事件
         */
        itemTableView1.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {

                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Builds the second grid the same way as addTableView1, but over ListArray2 and with a click
     * mapping based only on the item Type.
     */
    public void addTableView2() {
        mAdapter2 = new homeItemAdapter(R.layout.home_item_cell_layout, ListArray2);
        mAdapter2.setHomecontext(getContext());
        //打开加载动画
        mAdapter2.openLoadAnimation();

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(returnCount(ListArray2.size()), StaggeredGridLayoutManager.VERTICAL);
        itemTableView2.setLayoutManager(manager);
        itemTableView2.setAdapter(mAdapter2);
        mAdapter2.notifyDataSetChanged();
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logcat.e("tableview2 index === " + position);
                EventBusMessage message = new EventBusMessage();
                message.id = 90000;
                // Unlike the first grid, the target comes from Type alone: Type 3 gives 1994 + 3 =
                // 1997, and the row position is not used.
                message.IDStr = 1994 + ListArray2.get(position).getType();
                EventBusMessage message2;
                message2 = new EventBusMessage();
                message2.id = 10000;
                message2.event = message;
                EventBus.getDefault().post(message2);
            }
        });
        /**
         * Item的子控件点击事件
         */
        itemTableView2.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {

                }
            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * Masks the middle five digits of an 11-character number, keeping the first three and the last
     * three: 13812345678 becomes 138*****678. Any other length returns an empty string, so the
     * phone line shows blank.
     */
    public String mobileStr(String mobile) {
        String phone = "";
        if (mobile.length() == 11) {
            phone = mobile.substring(0, 3) + "*****" + mobile.substring(8, mobile.length());
        }
        return phone;
    }

    /**
     * Shows the explanation dialog that comes before the system permission request; Cancel only
     * closes it, while Confirm closes it and then calls fileQX. The backdrop mask is black at
     * alpha 160 of 255.
     */
    public void tisp_DialogView() {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.xc_quanxian_tisp_layout) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                Button btnCancel = v.findViewById(R.id.login_out_btn_cancel);
                Button btnConfirm = v.findViewById(R.id.login_out_btn_ok);
                TextView update_title = v.findViewById(R.id.update_title);
                update_title.setText("提示");
                TextView update_content = v.findViewById(R.id.tisp_con);
                update_content.setText("相机权限的申请仅用于实现应用中的拍照/上传图片功能，不会用于任何其他用途。如您不同意可以拒绝授权，但可能会因此无法为您提供完整的服务。是否申请？");
                btnCancel.setText("取消");
                btnConfirm.setText("申请");

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        fileQX();
                    }
                });

            }
        }).setMaskColor(Color.argb(160, 0, 0, 0));
    }

    /**
     * Requests the same five permissions the scan tiles check; the interceptor only delegates to
     * the default launch. Opening the scanner happens only in the tile click handlers, not here.
     */
    public void fileQX() {
        XXPermissions.with(getActivity())
                .permission("android.permission.READ_MEDIA_IMAGES")
                .permission("android.permission.READ_MEDIA_VIDEO")
                .permission("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.CAMERA")
                .interceptor(new IPermissionInterceptor() {
                    @Override
                    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                    }
                })
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant shows a hint to enable the permissions in settings and
                        // stops; a full grant falls through with nothing further to do.
                        if (!all) {
                            ToastUtils.show("请去设置界面开启相册访问权限！");
                            return;
                        }
                    }
                });
    }


    /**
     * Shows a wait dialog, then POSTs the code together with the stored token and Source "1";
     * every response branch dismisses the dialog. Code 200 with a non-empty data.Url opens that
     * URL in WebViewActivity under the extra "StrURL", a 200 with an empty Url reports a bad code,
     * and any other code shows the server's message.
     */
    public void qrCode_touch(String QrCode) {
        WaitDialog.show("Loading");
        HttpRequest.POST(getContext(),
                GuDaConfigs.apiurlMode.getSupplierIndexQrcode(),
                new Parameter().add("token", kv.decodeString("token", "")).add("Source", "1"),
                new Parameter().add("Code", QrCode),
                new ResponseListener() {
                    @Override
                    public void onResponse(String response, Exception error) {
                        if (error == null) {
                            if (response != null && response.length() > 0) {
                                try {
                                    JSONObject json = new JSONObject(response);
                                    int code = json.getInt("code");
                                    Logcat.e("response==== " + response);
                                    String message = json.getString("message");
                                    // Dismissed before branching on code, so each later path
                                    // starts with the dialog closed; a JSONException thrown before
                                    // this point is dismissed in the catch instead.
                                    WaitDialog.dismiss();
                                    if (code == 200) {
                                        JSONObject data = json.getJSONObject("data");
                                        Logcat.e("datajson.toString() == " + data.toString());
                                        String Url = data.getString("Url");
                                        if (Url.length() > 0) {
                                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                            intent.putExtra("StrURL", Url);
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.show("二维码格式错误！");
                                        }
                                    } else {
                                        ToastUtils.show(message);
                                    }
                                } catch (JSONException e) {
                                    WaitDialog.dismiss();
                                    ToastUtils.show("数据处理失败");
                                    e.printStackTrace();
                                }

                            } else {
                                WaitDialog.dismiss();
                                ToastUtils.show("网络错误！");
                            }

                        } else {    //接口异常回调
                            WaitDialog.dismiss();
                            ToastUtils.show(error.toString());
                            Logcat.e("error === " + error.toString());
                        }
                    }
                });
    }

    /**
     * Loads the statistics that feed both grids: data.List.PendingOrder fills ListArray1 and
     * data.List.PendingMatter fills ListArray2, and each grid's section is hidden when its array
     * is empty.
     */
    public void Get_supplierCarInfo() {
        HttpRequestUtils.GET(getContext(), GuDaConfigs.apiurlMode.getSupplierCarOrderStatistical(), null, new ResponseListener() {
            @Override
            public void onResponse(String response, Exception error) {
                if (error == null) {
                    Logcat.e("GuDaConfigs.apiurlMode.getSupplierCarOrderStatistical() ==== " + response);
                    try {
                        JSONObject json = new JSONObject(response);
                        int code = json.getInt("code");
                        String message = json.getString("message");
                        // Closes any wait dialog that is showing; this request does not open one
                        // itself.
                        WaitDialog.dismiss();
                        if (code == 200) {
                            JSONObject data = json.getJSONObject("data");
                            JSONObject List = data.getJSONObject("List");
                            ListArray1.clear();
                            // getJSONArray throws JSONException when the key is missing or is not
                            // an array, which sends that case to the catch and its toast; the
                            // length check handles an empty array.
                            if (List.getJSONArray("PendingOrder") != null && List.getJSONArray("PendingOrder").length() > 0) {
                                JSONArray PendingOrder = List.getJSONArray("PendingOrder");

                                for (int i = 0; i < PendingOrder.length(); i++) {
                                    JSONObject gongnengobj = PendingOrder.getJSONObject(i);
                                    // Each object becomes one cell, and its Type later decides the
                                    // click target.
                                    item_btn_model model = new item_btn_model(gongnengobj);
                                    ListArray1.add(model);
                                }
                                mAdapter1.notifyDataSetChanged();

                                daichuli_orderView.setVisibility(View.VISIBLE);
                            } else {
                                ListArray1.clear();
                                mAdapter1.notifyDataSetChanged();

                                daichuli_orderView.setVisibility(View.GONE);
                            }

                            if (List.getJSONArray("PendingMatter") != null && List.getJSONArray("PendingMatter").length() > 0) {
                                JSONArray PendingMatter = List.getJSONArray("PendingMatter");
                                // ListArray2 is cleared in both branches, so items from an earlier
                                // response never remain.
                                ListArray2.clear();
                                for (int j = 0; j < PendingMatter.length(); j++) {
                                    JSONObject gongnengobj = PendingMatter.getJSONObject(j);
                                    item_btn_model model = new item_btn_model(gongnengobj);
                                    ListArray2.add(model);
                                }
                                mAdapter2.notifyDataSetChanged();
                                daichuli_shiwuView.setVisibility(View.VISIBLE);
                            } else {
                                ListArray2.clear();
                                mAdapter2.notifyDataSetChanged();
                                daichuli_shiwuView.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-200 code shows the server message and leaves both grids and
                            // their sections as they were.
                            ToastUtils.show(message);
                        }
                    } catch (JSONException e) {
                        WaitDialog.dismiss();
                        ToastUtils.show("数据处理失败");
                        e.printStackTrace();
                    }
                } else {
                    WaitDialog.dismiss();
                    ToastUtils.show("请求失败");
                }
            }
        });
    }

    /**
     * Ignores size and always returns 3; for example, 7 items lay out in a vertical staggered grid
     * of three columns, roughly as rows of 3, 3 and 1.
     */
    public int returnCount(int size) {
        int count = 3;//每行显示3个。
        return count;

    }
}
