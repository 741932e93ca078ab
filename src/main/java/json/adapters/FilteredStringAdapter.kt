/*
 * Moshi adapter for PlainString whose output does not round-trip: reading back what it wrote
 * yields a PlainString wrapping the placeholder, while null stays JSON null.
 */
package json.adapters

import model.PlainString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException

/**
 * Reads strings as they are, but writes a placeholder instead of their value
 */
class FilteredStringAdapter : JsonAdapter<PlainString?>() {
	@Throws(IOException::class)
	override fun fromJson(reader: JsonReader): PlainString? {
		// A null token is consumed with nextNull, since nextString would fail on it.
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
			writer.value("FILTERED")
		}
	}
}
