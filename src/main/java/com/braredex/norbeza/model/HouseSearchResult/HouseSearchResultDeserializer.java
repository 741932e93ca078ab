/*
 * Turns the search response JSON into a HouseSearchResult by hand. It reads the top-level code and
 * message and, for code 401, posts a LogoutEvent and calls clearUserLoginInfo. It then walks the
 * data array group by group. Each group's entries are parsed with Gson as a list or as a map of
 * lists, and the group's type is stamped on every entry.
 */
package com.braredex.norbeza.model.HouseSearchResult;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.events.LogoutEvent;
import com.braredex.norbeza.model.HouseSearchResult.HouseSearchResult.DataEntity;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HouseSearchResultDeserializer implements JsonDeserializer<HouseSearchResult> {
    @Override
    public HouseSearchResult deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {

        HouseSearchResult result = new HouseSearchResult();
        JsonObject obj = jsonElement.getAsJsonObject();
        // Precondition: the JSON must have code and message keys, because get returns null for a
        // missing key and the chained getAs call then throws.
        result.code = obj.get("code").getAsInt();

        // Any exception from the logout handling is printed and swallowed, so parsing still
        // finishes.
        try {
            if(result.code == 401){

                EventBus.getDefault().post(new LogoutEvent());

                ZZApplication.getInstance().clearUserLoginInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        result.message = obj.get("message").getAsString();
        JsonElement data = obj.get("data");
        // When data is not an array, result.data is left null rather than an empty list.
        if(data.isJsonArray()){
            Gson gson = new Gson();
            JsonArray childs = data.getAsJsonArray();
            result.data = new ArrayList<>();
            DataEntity dataEntity;
            for (JsonElement js :childs){
                JsonObject group = js.getAsJsonObject();
                dataEntity = new DataEntity();
                dataEntity.code = group.get("code").getAsString();
                dataEntity.type = group.get("type").getAsInt();
                if(group.has("data")){

                    // An anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds DataEntity1 objects rather than untyped maps.
                    List<DataEntity.DataEntity1> entries = gson.fromJson(group.get("data"), new TypeToken<ArrayList<DataEntity.DataEntity1>>(){}.getType());
                    dataEntity.data = entries;
                    // fromJson returns null for a JSON null value, hence the check.
                    if (entries != null) {
                        for(int i=0; i<entries.size(); i++){
                            // Overwrites any type from the entry's own JSON with the group's; for
                            // example, every entry of a type 3 group gets type 3.
                            entries.get(i).type = dataEntity.type;
                        }
                    }

                }else if(group.has("datamap")){
                    // The JSON key is datamap in lower case and is matched here by hand. It is
                    // checked only when the group has no data key.
                    Map<String,ArrayList<DataEntity.DataEntity1>> dataMap = gson.fromJson(
                            group.get("datamap"),new TypeToken<Map<String,ArrayList<DataEntity.DataEntity1>>>(){}.getType());
                    dataEntity.dataMap = dataMap;
                    if (dataMap != null) {
                        for (ArrayList<DataEntity.DataEntity1> dataEntity1s: dataMap.values()){
                            if (dataEntity1s != null) {
                                for(DataEntity.DataEntity1 entity1: dataEntity1s){
                                    entity1.type = dataEntity.type;
                                }
                            }
                        }
                    }

                }
                // Groups with neither key are still added, with both data and dataMap null.
                result.data.add(dataEntity);
            }
        }

        return result;
    }
}
