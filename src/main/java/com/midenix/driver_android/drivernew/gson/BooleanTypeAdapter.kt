package com.midenix.driver_android.drivernew.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * JSON null maps to false, and input that neither reading accepts also yields false rather than
 * failing the parse.
 */
class BooleanTypeAdapter : JsonDeserializer<Boolean> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean {
        return if (json.isJsonNull) {
            false
        } else try {
            // Only "true" or "false" (in any case) read as a boolean; 1, "1" and the rest fail here and
            // go to the numeric reading.
            json.asString.lowercase().toBooleanStrict()
        } catch (e: Exception) {
            // Fall back to numeric form, where 1 means true
            try {
                json.asInt == 1
            } catch (ignore: Exception) {
                false
            }
        }
    }
}
