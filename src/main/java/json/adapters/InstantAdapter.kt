/*
 * Moshi adapter that maps kotlinx-datetime Instant to and from its ISO-8601 text, with JSON null
 * mapped to null both ways.
 */
package json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException
import kotlinx.datetime.Instant
import kotlinx.datetime.toInstant

class InstantAdapter : JsonAdapter<Instant>() {
	@Throws(IOException::class)
	override fun fromJson(reader: JsonReader): Instant? {
		if (reader.peek() == JsonReader.Token.NULL) {
			return reader.nextNull<Instant>()
		}
		var timeRFC3339: String
		timeRFC3339 = reader.nextString()
		// toInstant throws on text it cannot parse, so a malformed timestamp fails the whole read.
		return timeRFC3339.toInstant()
	}

	@Throws(IOException::class)
	override fun toJson(writer: JsonWriter, value: Instant?) {
		if (value == null) {
			writer.nullValue()
		} else {
			// Writes the ISO-8601 form, which fromJson parses back.
			writer.value(value.toString())
		}
	}
}
