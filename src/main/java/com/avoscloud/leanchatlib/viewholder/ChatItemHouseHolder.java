/*
 * Shows a house-listing card in the chat list and turns taps into navigation. bindData fills the
 * picture, title and price from the message's attrs map and installs two click handlers, one on
 * the whole row and one on the booking button. Each tap shows a loading dialog and queues a
 * nest-detail request with the attrs nestID. The response is parsed with Gson and routes either to
 * the buy/rent screen or to a detail, profile or booking screen. Every bind replaces both
 * listeners, so each tap uses the attrs of the message bound at that time.
 */
package com.avoscloud.leanchatlib.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.avoscloud.leanchatlib.message.AVIMHouseMessage;
import com.google.gson.Gson;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.MyNestDetailActivity;
import com.braredex.norbeza.activitys.NestBookingActivity;
import com.braredex.norbeza.activitys.PersonalInfoActivity;
import com.braredex.norbeza.activitys.XQBuyAndRentActivity;
import com.braredex.norbeza.dialog.LoadingDialog;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.NestDetailResult;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChatItemHouseHolder extends CommonViewHolder {

    protected TextView onlineBooking;
    protected MySimpleDraweeView pic;
    protected TextView title;
    protected TextView price;
    protected AVIMHouseMessage message;

    public ChatItemHouseHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.chat_item_house_layout);
        initView();
    }

    void initView() {
        pic = (MySimpleDraweeView) itemView.findViewById(R.id.pic);
        title = (TextView) itemView.findViewById(R.id.title);
        price = (TextView) itemView.findViewById(R.id.price);
        onlineBooking = (TextView) itemView.findViewById(R.id.online_booking);
    }

    @Override
    public void bindData(Object o) {
        if (o instanceof AVIMHouseMessage) {
            message = (AVIMHouseMessage) o;
            // attrs is final so both listeners can capture it. When it is null the views keep
            // whatever the previous bind set, and the request is sent with an empty nest_id.
            final Map<String,Object> attrs = message.getAttrs();
            if (attrs != null) {
                pic.setImageURI((String) attrs.get("thumburl"));
                title.setText((String) attrs.get("title"));
                // Plain string concatenation, e.g. sign "$" and price 1200 give "$1200"; a missing
                // sign prints as "null".
                price.setText((String) attrs.get("sign") + attrs.get("price"));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getContext() must be an Activity, or this cast throws before the dialog
                    // appears. On a row tap the dialog can be dismissed by the user while the
                    // request runs.
                    final LoadingDialog progressDialog = new LoadingDialog((Activity) getContext(),
                            getContext().getString(R.string.loading));
                    progressDialog.setCancelable(true);
                    progressDialog.setCanceledOnTouchOutside(true);
                    progressDialog.show();
                    Map<String,String> params = new HashMap<>();
                    String nestID = "";
                    if (attrs != null) {
                        nestID = (String) attrs.get("nestID");
                    }
                    params.put("nest_id", nestID);
                    ZZApplication.getInstance().addToRequestQueue(new MyJsonObjectRequest("http://api.housing.example/index.php/wechatapp/nest/nestDetail"
                            , params, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            // The dialog is cancelled before parsing so it closes on success and
                            // on parse failure alike. An exception from cancel is only logged.
                            try {
                                progressDialog.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // A null body field, such as data or nest, throws inside this try
                                // and ends in the generic network toast rather than a crash.
                                NestDetailResult nestDetailResult = (new Gson()).fromJson(response.toString(), NestDetailResult.class);
                                if (nestDetailResult.code == 0) {
                                    // The status is turned into a string first, so the check works
                                    // whether the model holds it as a number or as text. Status 2
                                    // opens XQBuyAndRentActivity with the nest's hid and type "1".
                                    if (TextUtils.equals("2", "" + nestDetailResult.data.nest.status)) {
                                        Intent intent = new Intent(getContext(),XQBuyAndRentActivity.class);
                                        intent.putExtra("id", nestDetailResult.data.nest.hid);
                                        intent.putExtra("type", "1");
                                        getContext().startActivity(intent);
                                    } else {
                                        // Any other status on a row tap opens the detail screen
                                        // keyed by the nest id.
                                        Intent mIntent = new Intent(getContext(), MyNestDetailActivity.class);
                                        mIntent.putExtra("object",nestDetailResult.data.nest.id);
                                        getContext().startActivity(mIntent);
                                    }
                                } else {
                                    // A non-zero code shows the server's message text.
                                    ToastFactory.showToast(getContext(),nestDetailResult.message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastFactory.showNetToast(getContext());
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network or HTTP failure: the dialog is closed and a generic network
                            // toast is shown.
                            error.printStackTrace();
                            try {
                                progressDialog.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ToastFactory.showNetToast(getContext());
                        }
                    }));
                }
            });
            // The booking button sends the same request but takes a different route for a non-2
            // status.
            onlineBooking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final LoadingDialog progressDialog = new LoadingDialog((Activity) getContext(),
                            getContext().getString(R.string.loading));
                    // Unlike the row tap, this dialog cannot be dismissed, so the user waits until
                    // the response or the error arrives.
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    Map<String,String> params = new HashMap<>();
                    String nestID = "";
                    if (attrs != null) {
                        nestID = (String) attrs.get("nestID");
                    }
                    params.put("nest_id", nestID);
                    ZZApplication.getInstance().addToRequestQueue(new MyJsonObjectRequest("http://api.housing.example/index.php/wechatapp/nest/nestDetail"
                            , params, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                progressDialog.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                NestDetailResult nestDetailResult = (new Gson()).fromJson(response.toString(), NestDetailResult.class);
                                if (nestDetailResult.code == 0) {
                                    // Status 2 goes to buy/rent just as on a row tap. Otherwise
                                    // name, e-mail and phone are read from SharedPreferences; an
                                    // empty value in any of them opens PersonalInfoActivity first.
                                    if (TextUtils.equals("2", "" + nestDetailResult.data.nest.status)) {
                                        Intent intent = new Intent(getContext(),XQBuyAndRentActivity.class);
                                        intent.putExtra("id", nestDetailResult.data.nest.hid);
                                        intent.putExtra("type", "1");
                                        getContext().startActivity(intent);
                                    } else if (TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(getContext(),"USERINFO_NAME","")) ||
                                            TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(getContext(),"USERINFO_EMAIL","")) ||
                                            TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(getContext(),"USERINFO_QUHAOPHONE",""))) {
                                        // Booking needs name, e-mail and phone; ask for missing personal info first
                                        Intent intent = new Intent(getContext(),PersonalInfoActivity.class);
                                        // PersonalInfoActivity receives the booking screen's class
                                        // name under object3, together with the nest under
                                        // NestDetail.
                                        intent.putExtra("object3", NestBookingActivity.class.getName());
                                        intent.putExtra("NestDetail", nestDetailResult.data.nest);
                                        getContext().startActivity(intent);
                                    } else {
                                        // With all three profile fields present, the nest goes
                                        // straight to NestBookingActivity.
                                        Intent intent = new Intent(getContext(),NestBookingActivity.class);
                                        intent.putExtra("NestDetail", nestDetailResult.data.nest);
                                        getContext().startActivity(intent);
                                    }
                                } else {
                                    ToastFactory.showToast(getContext(),nestDetailResult.message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastFactory.showNetToast(getContext());
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            try {
                                progressDialog.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ToastFactory.showNetToast(getContext());
                        }
                    }));
                }
            });
        }
        // This runs outside the instanceof check, so it reads the last bound message. A failed
        // status shows a toast on every call to bindData, including rebinds of the same message.
        switch (message.getMessageStatus()) {
            case AVIMMessageStatusFailed:
                ToastFactory.showToast(itemView.getContext(),R.string.house_message_send_failed);
                break;
            default:
                break;
        }
    }

}
