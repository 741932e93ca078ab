/*
 * Converts kotlinx.serialization JSON trees into org.json objects. A string is first parsed into a
 * kotlinx JsonObject, and toJSONObject then copies it key by key into a new JSONObject. Nested
 * objects and arrays are converted by toJSONObject and toJSONArray calling each other, so the
 * recursion goes as deep as the input is nested.
 */
package atd.json

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Decoding throws SerializationException when the text is not valid JSON.
 */
@Throws(SerializationException::class, IllegalArgumentException::class)
fun String.toJsonObject(): JsonObject {
    return Json.decodeFromString(JsonObject.serializer(), this)
}

@Throws(JSONException::class)
fun JsonObject.toJSONObject(): JSONObject {
    val jsonObject = JSONObject()

    // Iterated only for the side effect of filling jsonObject
    this.mapValues {
        val t = when (it.value) {
            is JsonPrimitive -> {
                val value = it.value as JsonPrimitive

                // Booleans stay booleans, every other primitive becomes its string content
                value.booleanOrNull ?: value.content
            }
            is JsonObject -> {
                (it.value as JsonObject).toJSONObject()
            }
            is JsonArray -> {
                (it.value as JsonArray).toJSONArray()
            }
            else -> null
        }

        jsonObject.put(it.key, t)
    }

    return jsonObject
}

@Throws(JSONException::class)
private fun JsonArray.toJSONArray(): JSONArray {
    val jsonArray = JSONArray()

    this.forEach {
        val t = when (it) {
            is JsonPrimitive -> {
                // This uses the same primitive rule as objects, so a number such as 42 arrives as
                // the string "42" rather than an Int.
                it.booleanOrNull ?: it.content
            }
            is JsonObject -> {
                it.toJSONObject()
            }
            is JsonArray -> {
                it.toJSONArray()
            }
            else -> null
        }

        // Elements are appended in iteration order, which keeps their array positions.
        jsonArray.put(t)
    }

    return jsonArray
}
