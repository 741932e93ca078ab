/*
 * Moshi adapter that reads a JSON string into PlainString and writes it back through
 * PlainString.toString, with JSON null kept as null.
 */
package json.adapters

import model.PlainString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException

class PlainStringAdapter : JsonAdapter<PlainString?>() {
	@Throws(IOException::class)
	override fun fromJson(reader: JsonReader): PlainString? {
		if (reader.peek() == JsonReader.Token.NULL) {
			return reader.nextNull()
		}
		val plainString = reader.nextString()
		return PlainString(plainString)
	}

	@Throws(IOException::class)
	override fun toJson(writer: JsonWriter, value: PlainString?) {
		if (value === null) {
			writer.nullValue()
		} else {
			// The output matches the input only if PlainString.toString returns the wrapped text.
			writer.value(value.toString())
		}
	}
}
