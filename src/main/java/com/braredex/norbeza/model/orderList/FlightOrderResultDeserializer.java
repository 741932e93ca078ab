/*
 * Builds a FlightOrderResult from the server JSON by hand so that each order item becomes the
 * subclass its orderType names. It copies code, message and returnurl, and on code 401 it posts a
 * LogoutEvent and clears the stored login. It then takes the first non-empty order array among
 * data.orders, data.ticketOrders and data.carOrders. Each item is mapped by orderType with a plain
 * Gson: 1 is ticket, 2 insurance, 3 baggage, 4 car and 5 visa.
 */
package com.braredex.norbeza.model.orderList;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.events.LogoutEvent;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;

public class FlightOrderResultDeserializer implements JsonDeserializer<FlightOrderResult> {

    @Override
    public FlightOrderResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        FlightOrderResult result = new FlightOrderResult();

        JsonObject jsonObject = json.getAsJsonObject();
        // code is read first so that the 401 handling below can see it, and it must be present as
        // a number.
        result.code = jsonObject.get("code").getAsInt();
        try {
            // A 401 response still goes on to parse message, returnurl and data, and the try only
            // keeps an exception from the event post or the login clearing from stopping the
            // parse.
            if (result.code == 401) {//401默认登陆过期
                EventBus.getDefault().post(new LogoutEvent());//是否退出登陆弹框提示
                ZZApplication.getInstance().clearUserLoginInfo();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        result.message = jsonObject.get("message").getAsString();
        result.returnurl = jsonObject.get("returnurl").getAsString();
        JsonElement dataElement = jsonObject.get("data");
        // If data is absent or is not an object, the result keeps the empty orders list it was
        // created with.
        if (dataElement != null && dataElement.isJsonObject()) {
            JsonObject dataObject = dataElement.getAsJsonObject();
            JsonElement ordersElement = dataObject.get("orders");
            JsonArray ordersArray;
            // 依次尝试 orders、ticketOrders、carOrders，取第一个非空的列表
            if (ordersElement == null || ordersElement.isJsonNull() || (ordersElement.isJsonArray() && ordersElement.getAsJsonArray().size() == 0)) {
                // For example, if orders is [] and ticketOrders holds two items, ticketOrders is
                // used and carOrders is never read.
                ordersElement = dataObject.get("ticketOrders");
                if (ordersElement == null || ordersElement.isJsonNull() || (ordersElement.isJsonArray() && ordersElement.getAsJsonArray().size() == 0)) {
                    ordersElement = dataObject.get("carOrders");
                    if (ordersElement == null || ordersElement.isJsonNull() || (ordersElement.isJsonArray() && ordersElement.getAsJsonArray().size() == 0)) {
                        // All three keys are missing, null or hold empty arrays, so the result returns
                        // with an empty list.
                        return result;
                    }
                    else {
                        ordersArray = ordersElement.getAsJsonArray();
                    }
                }
                else {
                    ordersArray = ordersElement.getAsJsonArray();
                }
            }
            else {
                ordersArray = ordersElement.getAsJsonArray();
            }

            // This Gson does not have this deserializer registered, so it maps each item directly
            // onto the chosen subclass by field name, including the inherited orderType and
            // countdown.
            Gson gson = new Gson();
            for (JsonElement item : ordersArray) {
                // Each item must carry an integer orderType, and a value outside 1 to 5 matches no
                // branch, so that item is dropped without error.
                int orderType = item.getAsJsonObject().get("orderType").getAsInt();
                if (orderType == 1) {
                    result.data.orders.add(gson.fromJson(item, TicketOrderEntity.class));
                }
                else if (orderType == 2) {
                    result.data.orders.add(gson.fromJson(item, InsuranceOrderEntity.class));
                }
                else if (orderType == 3) {
                    result.data.orders.add(gson.fromJson(item, BaggageOrderEntity.class));
                }
                else if (orderType == 4) {
                    result.data.orders.add(gson.fromJson(item, CarOrderEntity.class));
                }
                else if (orderType == 5) {
                    result.data.orders.add(gson.fromJson(item, VisaOrderEntity.class));
                }
            }
        }
        return result;
    }
}
