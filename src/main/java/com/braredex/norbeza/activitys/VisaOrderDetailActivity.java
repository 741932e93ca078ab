/*
 * Shows one visa order, identified by the orderId intent extra, and lets the user cancel it,
 * confirm receipt, pay, or open a consultation about it. firstRequest posts the id, parses the
 * reply with Gson into mResult and fills the bound views, including one inflated row per applicant
 * and a five-step progress strip driven by the numeric isPaied field. Cancel and confirm each ask
 * first through QueDingDialog, post the id to their own endpoint and, on a zero code, call
 * CheckFirstRequest(0) to reload the whole screen. The price popup reads mResult, so it depends on
 * a successful load.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.VisaOrderDetailResult;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VisaOrderDetailActivity extends BaseActivity {
	@Bind(R.id.backBtn)
	ImageButton backBtn;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.previewBtn)
	TextView previewBtn;
	@Bind(R.id.rightBtn)
	ImageButton rightBtn;
	@Bind(R.id.visa_order_stats1)
	ImageView visaOrderStats1;
	@Bind(R.id.visa_order_stats2)
	ImageView visaOrderStats2;
	@Bind(R.id.visa_order_stats3)
	ImageView visaOrderStats3;
	@Bind(R.id.visa_order_stats4)
	ImageView visaOrderStats4;
	@Bind(R.id.visa_order_stats5)
	ImageView visaOrderStats5;
	@Bind(R.id.order_num)
	TextView orderNum;
	@Bind(R.id.order_price)
	TextView orderPrice;
	@Bind(R.id.visa_country)
	TextView visaCountry;
	@Bind(R.id.visa_type)
	TextView visaType;
	@Bind(R.id.visa_handle_period)
	TextView visaHandlePeriod;
	@Bind(R.id.apply_info_layout)
	LinearLayout applyInfoLayout;
	@Bind(R.id.contacts_phone)
	TextView contactsPhone;
	@Bind(R.id.contacts_email)
	TextView contactsEmail;
	@Bind(R.id.contacts_name)
	TextView contactsName;
	@Bind(R.id.mail_information)
	TextView mailInformation;
	@Bind(R.id.cancel_order)
	Button cancelOrder;
	@Bind(R.id.confirm_receive)
	Button confirmReceive;
	@Bind(R.id.sign)
	TextView sign;
	@Bind(R.id.price)
	TextView price;
	@Bind(R.id.go_pay)
	TextView goPay;
	@Bind(R.id.arrow_up)
	ImageView arrowUp;
	@Bind(R.id.tijiao_layout)
	RelativeLayout tijiaoLayout;
	@Bind(R.id.zzFrameLayout)
	ZZFrameLayout zzFrameLayout;
	@Bind(R.id.visa_stats_layout1)
	LinearLayout visaStatsLayout1;
	@Bind(R.id.visa_stats_layout2)
	FrameLayout visaStatsLayout2;
	/**
	 * Set from every parsed detail reply, even one with a non-zero code, and read later by the
	 * price popup. It stays null until a reply parses.
	 */
	VisaOrderDetailResult mResult;
	/**
	 * Taken from the intent in initData and sent unchanged in every request. A missing extra
	 * leaves it null.
	 */
	String orderId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_visa_order_detail);
		// The cancel and confirm handlers call the same CheckFirstRequest to reload, so the first
		// load and later refreshes share one path.
		CheckFirstRequest(0);
	}

	@Override
	public void initData() {
		orderId = getIntent().getStringExtra("orderId");
	}

	@Override
	public void initView() {
		// Must follow setContentView, because every binding is required and the lookup happens in
		// the activity's current content.
		ButterKnife.bind(this);
		rightBtn.setVisibility(View.VISIBLE);
		arrowUp.setVisibility(View.GONE);
		// Opens the consultation entry with order details
		rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Route and date entries go in as empty strings keyed by string resources. Only
				// the order number and the source label carry values.
				Map<String, String> userInfoExtra = new HashMap<>();
				userInfoExtra.put(getString(R.string.start_place), "");
				userInfoExtra.put(getString(R.string.start_date), "");
				userInfoExtra.put(getString(R.string.arrive_place), "");
				userInfoExtra.put(getString(R.string.return_date), "");
				userInfoExtra.put("订单号", orderId);
				userInfoExtra.put("flightFlag", "");
				userInfoExtra.put("来源", "签证订单详情");
				mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn);
			}
		});
	}

	@Override
	public String getTitleString() {
		// Returns null here; the title text is set from the order status in firstRequest instead.
		return null;
	}

	@Override
	public void firstRequest(int mState) {
		HashMap<String, String> param = new HashMap<>();
		param.put("orderId", orderId);
		mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.travel-service.example/airticket3.4/AirTicket/visa/orderDetail", param, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				MMLog.v(response.toString());
				try {
					// Parsing and all view updates share one try block, so a malformed reply, or a
					// missing nested field such as data or passengers, lands in the catch below
					// and shows the network error state.
					mResult = new Gson().fromJson(response.toString(), VisaOrderDetailResult.class);
					if (mResult.code == 0) {
						showData(1);
						orderNum.setText(mResult.data.orderId);
						orderPrice.setText(MessageFormat.format("¥{0}", mResult.data.totalPrice));
						visaCountry.setText(mResult.data.countryName);
						visaType.setText(VisaBookingActivity.getVisaTypeTextId(mResult.data.visaType));
						visaHandlePeriod.setText(mResult.data.managementCycle);

						// Old applicant rows are removed first, so a reload after cancel or
						// confirm does not append a second set.
						applyInfoLayout.removeAllViews();
						for (int i = 0; i < mResult.data.passengers.size(); i++) {
							VisaOrderDetailResult.DataEntity.PassengersEntity passengersEntity = mResult.data.passengers.get(i);
							View v = View.inflate(mActivity, R.layout.item_visa_order_detail_apply_info, null);
							TextView applicantText = (TextView) v.findViewById(R.id.applicant_text);
							TextView place_province = (TextView) v.findViewById(R.id.place_province);
							TextView applicant_type = (TextView) v.findViewById(R.id.applicant_type);
							TextView name = (TextView) v.findViewById(R.id.name);
							// Rows are numbered from one: index 0 gives the applicant label
							// followed by 1.
							applicantText.setText(MessageFormat.format("{0}{1}", getString(R.string.applicant), "" + (i + 1)));
							place_province.setText(MessageFormat.format("{0}({1})", passengersEntity.provinceName, passengersEntity.consularDistrict));
							applicant_type.setText(VisaBookingActivity.getVisaCustTypeTextId(passengersEntity.custType));
							name.setText(MessageFormat.format("{0}/{1}", passengersEntity.surname, passengersEntity.givenname));
							applyInfoLayout.addView(v);
						}
						contactsPhone.setText(mResult.data.contactMobile);
						contactsEmail.setText(mResult.data.contactEmail);
						contactsName.setText(mResult.data.contactName);
						mailInformation.setText(mResult.data.area + mResult.data.address);
						// -1 stands for an isPaied value that is not an integer. In that case
						// every step icon is unselected, the status layouts stay visible, and the
						// cancel, confirm and pay controls are hidden.
						int status = -1;
						try {
							status = Integer.parseInt(mResult.data.isPaied);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (title != null) {
							// The title is chosen from the raw string, so a value outside "0" to
							// "5" leaves the title unchanged while the step strip still follows
							// the parsed number.
							switch (mResult.data.isPaied) {
								case "0":
									title.setText(R.string.constant_type1_house_pay_result);
									break;
								case "1":
									title.setText(R.string.visa_order_stat1);
									break;
								case "2":
									title.setText(R.string.visa_order_stat2);
									break;
								case "3":
									title.setText(R.string.visa_order_stat3);
									break;
								case "4":
									title.setText(R.string.visa_order_stat4);
									break;
								case "5":
									title.setText(R.string.visa_order_stat5);
									break;
							}
						}
						// Status 4 hides both status layouts; every other value, including -1,
						// shows them.
						visaStatsLayout1.setVisibility(status == 4 ? View.GONE : View.VISIBLE);
						visaStatsLayout2.setVisibility(status == 4 ? View.GONE : View.VISIBLE);
						// Each step icon is selected once the status reaches its threshold. For
						// example, status 2 selects steps one to three and status 3 adds step
						// four. Step five needs 5, so status 4 also leaves it unselected.
						visaOrderStats1.setSelected(status >= 0);
						visaOrderStats2.setSelected(status >= 1);
						visaOrderStats3.setSelected(status >= 2);
						visaOrderStats4.setSelected(status >= 3);
						visaOrderStats5.setSelected(status >= 5);
						// Only status 3 offers confirm receipt, and only status 0 offers cancel
						// plus the payment bar with its price.
						confirmReceive.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
						cancelOrder.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
						tijiaoLayout.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
						price.setText(mResult.data.totalPrice);
					} else {
						// A non-zero code shows the error state and the server's message.
						showNetError(0);
						ToastFactory.showToast(mActivity, mResult.message);
					}
				} catch (Exception e) {
					e.printStackTrace();
					showNetError(0);
					ToastFactory.showNetToast(mActivity);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				showNetError(0);
				ToastFactory.showNetToast(mActivity);
			}
		}));
	}

	/**
	 * One handler serves the four listed ids and switches on the tapped view's id.
	 */
	@OnClick({R.id.cancel_order, R.id.go_pay, R.id.arrow_up, R.id.confirm_receive})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.cancel_order:
				// Nothing is sent until the user confirms in the dialog; the dialog's cancel
				// callback does nothing.
				new QueDingDialog(mActivity, getString(R.string.jporder_hint3), new QueDingDialog.OnClickListener() {
					@Override
					public void queding() {
						// showDialog is paired with cancelDialog in both the success and error
						// callbacks, so the progress dialog closes however the request ends.
						showDialog();
						HashMap<String, String> param = new HashMap<String, String>();
						param.put("orderId", orderId);
						mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.travel-service.example/airticket3.4/AirTicket/visa/cancel", param,
								new Response.Listener<JSONObject>() {
									@Override
									public void onResponse(JSONObject response) {
										cancelDialog();
										MMLog.v(response.toString());
										try {
											BaseData baseData = new Gson().fromJson(response.toString(), BaseData.class);
											// Only a zero code reloads the order. The server's
											// message is shown either way, and a reply Gson cannot
											// parse falls through to the generic network toast.
											if (baseData.code == 0) {
												//取消成功
												CheckFirstRequest(0);
											}
											ToastFactory.showToast(mActivity, baseData.message);
										} catch (Exception e) {
											e.printStackTrace();
											ToastFactory.showNetToast(mActivity);
										}
									}
								}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								ToastFactory.showNetToast(mContext);
								cancelDialog();
							}
						}));
					}

					@Override
					public void cancel() {

					}
				}).show();
				break;
			case R.id.go_pay: {
				Intent i = new Intent(mActivity, JiPiaoAllPayActivity.class);
				i.putExtra("orderId", orderId);
				// The payment screen gets the order id and the fixed order type "13". This screen
				// then finishes, so it is not left beneath the payment screen.
				i.putExtra("orderType", "13");
				startActivity(i);
				finish();
			}
			break;
			case R.id.arrow_up: {
				// The arrow switches to its down icon while the popup is open, and onDismiss
				// switches it back.
				arrowUp.setImageResource(R.drawable.xia_jiantou);
				// The dp values 48, 48 and 1 are converted to pixels for the screen density and
				// passed to showUp, with the payment bar as anchor.
				int mw = (int) ScreenUtils.dpToPx(mContext, 48);
				int mh = (int) ScreenUtils.dpToPx(mContext, 48);
				int ph = (int) ScreenUtils.dpToPx(mContext, 1f);
				MyPopupWindow.showUp(this, R.layout.pop_visa_price_info, new MyPopupWindow.InitView() {
					@Override
					public void init(View v, PopupWindow p) {
						TextView pricePer = (TextView) v.findViewById(R.id.price_per);
						TextView num = (TextView) v.findViewById(R.id.num);
						// Reads mResult.data, so it needs a loaded order. The count is set only
						// when passengers is non-empty; otherwise the layout's own text stays.
						pricePer.setText("¥" + mResult.data.totalPrice);
						if (!ListUtils.isEmpty(mResult.data.passengers)) {
							num.setText("×" + mResult.data.passengers.size());
						}
					}
				}, tijiaoLayout, mw, mh, 0, ph, new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						arrowUp.setImageResource(R.drawable.shang_jiantou);
					}
				});
			}
			break;
			case R.id.confirm_receive:
				new QueDingDialog(mActivity, getString(R.string.confirm_receive_hint), new QueDingDialog.OnClickListener() {
					@Override
					public void queding() {
						// Same flow as cancel, against the confirm-receipt endpoint: a zero code
						// reloads, the server message is shown, and the progress dialog closes on
						// every outcome.
						showDialog();
						HashMap<String, String> param = new HashMap<String, String>();
						param.put("orderId", orderId);
						mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.travel-service.example/airticket3.4/AirTicket/visa/confirmReceipt", param,
								new Response.Listener<JSONObject>() {
									@Override
									public void onResponse(JSONObject response) {
										cancelDialog();
										MMLog.v(response.toString());
										try {
											BaseData baseData = new Gson().fromJson(response.toString(), BaseData.class);
											if (baseData.code == 0) {
												//确认收货成功
												CheckFirstRequest(0);
											}
											ToastFactory.showToast(mActivity, baseData.message);
										} catch (Exception e) {
											e.printStackTrace();
											ToastFactory.showNetToast(mActivity);
										}
									}
								}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								ToastFactory.showNetToast(mContext);
								cancelDialog();
							}
						}));
					}

					@Override
					public void cancel() {

					}
				}).show();
				break;

		}
	}
}
