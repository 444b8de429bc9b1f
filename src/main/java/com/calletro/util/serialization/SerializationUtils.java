package com.calletro.util.serialization;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;

/**
 * Class which contains serialization common methods.
 */
public class SerializationUtils {

    /**
     * Gson reference
     */
    public static Gson gson;

    /**
     * Gets Gson object to parse objects.
     *
     * @return Gson object
     */
    public static Gson getGson() {
        // Gson is built on first use and cached. Assigning the public gson field directly replaces
        // the instance every caller gets.
        if (gson == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            registerSerializationAdapters(gsonBuilder);
            gson = gsonBuilder.create();
        }

        return gson;
    }

    /**
     * Serializes an object to a byte array
     *
     * @param obj - object to serialize
     * @return the serialized bytes
     * @throws IOException
     */
    public static byte[] javaSerialize(Object obj) throws IOException {
        // obj and everything it references must be Serializable, or writeObject throws
        // NotSerializableException.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(obj);
        // close flushes the object stream; reading bos before this would miss buffered bytes.
        oos.close();
        return bos.toByteArray();
    }

    /**
     * Deserializes an object from a byte array
     *
     * @return the deserialized Object
     * @throws IOException            error occurred while reading the data
     * @throws ClassNotFoundException when defrosting, the method readObject might fail if
     *                                the class is not reachable (due to obfuscation for example).
     */
    public static Object javaDeserialize(byte[] data) throws IOException, ClassNotFoundException {

        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        // The data must start with an object stream header, such as javaSerialize writes;
        // otherwise this constructor throws StreamCorruptedException.
        ObjectInputStream ois = new ObjectInputStream(bis);
        Object obj = ois.readObject();
        ois.close();
        return obj;
    }


    /**
     * Registers serialization adapters.
     *
     * @param builder Reference to builder.
     */
    public static GsonBuilder registerSerializationAdapters(GsonBuilder builder) {
        // Nothing is registered; the builder it was given is returned, so getGson yields a default
        // Gson.
        return builder;
    }


    /**
     * Gets Json string of the object.
     *
     * @param object The object to parse to json.
     * @return Json string.
     */
    public static String toJson(Object object) {
        return getGson().toJson(object);
    }

    /**
     * Gets Json string of the object.
     *
     * @param object  The object to parse to json.
     * @param context The actual class of the object to parse.
     * @return Json string.
     */
    public static String toJson(Object object, Type context) {
        return getGson().toJson(object, context);
    }

    /**
     * Gets Json string of a specific property of the object.
     *
     * @param object   The object to be parsed.
     * @param property The property to seek in the object.
     */
    public static String toJsonNode(Object object, String property) {
        JsonElement jsonElement = getGson().toJsonTree(object);
        // The object must serialize to a JSON object; an array, primitive or null makes
        // getAsJsonObject throw IllegalStateException. If the property is absent, the whole JSON
        // is returned. For example, {"a":1,"b":2} with "a" gives 1, and with "c" gives the full
        // text.
        if (jsonElement.getAsJsonObject().has(property)) {
            return jsonElement.getAsJsonObject().get(property).toString();
        }

        return jsonElement.toString();
    }

    /**
     * Deserializes json string to object.
     *
     * @param json     Json String Representing the object.
     * @param classOfT The actual class of the object.
     * @return The deserialized object.
     * @throws JsonSyntaxException Throws JsonSyntaxException If json string has a syntax error.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {

        // Gson returns null for a null json string.
        return getGson().fromJson(json, classOfT);
    }

    /**
     * Deserializes json string to object.
     *
     * @param json    Json String Representing the object.
     * @param typeOfT The actual class of the object.
     * @return The deserialized object.
     * @throws JsonSyntaxException Throws JsonSyntaxException If json string has a syntax error.
     */
    public static <T> T fromJson(String json, Type typeOfT) throws JsonSyntaxException {
        return getGson().fromJson(json, typeOfT);
    }


}
