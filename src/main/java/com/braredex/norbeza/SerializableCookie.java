/*
 * Makes an HttpCookie storable with Java serialization, since HttpCookie is not Serializable
 * itself. It writes the cookie's attributes field by field and, on read, builds a new cookie from
 * them.
 */
package com.braredex.norbeza;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

/**
 * Serializable wrapper around an {@link HttpCookie}; after deserialization
 * the restored cookie is returned instead of the original one.
 */
public class SerializableCookie implements Serializable {

    private static final long serialVersionUID = 6374381323722046732L;
    /**
     * Both fields are transient, so default serialization skips them. After deserialization cookie
     * is null because the constructor does not run, which is why getCookie prefers restoredCookie.
     */
    private final transient HttpCookie cookie;
    private transient HttpCookie restoredCookie;

    public SerializableCookie(HttpCookie httpCookie) {
        this.cookie = httpCookie;
    }

    /**
     * Must read in exactly the order and with the types that writeObject writes; one reordered
     * field would shift every later value or fail with a cast or stream error. HttpOnly is not in
     * the stream, so the rebuilt cookie keeps its default for it.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        String name = (String) stream.readObject();
        String value = (String) stream.readObject();
        restoredCookie = new HttpCookie(name, value);
        restoredCookie.setComment((String) stream.readObject());
        restoredCookie.setCommentURL((String) stream.readObject());
        restoredCookie.setDomain((String) stream.readObject());
        restoredCookie.setMaxAge(stream.readLong());
        restoredCookie.setPath((String) stream.readObject());
        restoredCookie.setPortlist((String) stream.readObject());
        restoredCookie.setVersion(stream.readInt());
        restoredCookie.setSecure(stream.readBoolean());
        restoredCookie.setDiscard(stream.readBoolean());
    }

    /**
     * Requires a non-null cookie, since it calls getName on it directly.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.writeObject(cookie.getName());
        stream.writeObject(cookie.getValue());
        stream.writeObject(cookie.getComment());
        stream.writeObject(cookie.getCommentURL());
        stream.writeObject(cookie.getDomain());
        stream.writeLong(cookie.getMaxAge());
        stream.writeObject(cookie.getPath());
        stream.writeObject(cookie.getPortlist());
        stream.writeInt(cookie.getVersion());
        stream.writeBoolean(cookie.getSecure());
        stream.writeBoolean(cookie.getDiscard());
    }

    public HttpCookie getCookie() {
        HttpCookie bestCookie = cookie;
        if (restoredCookie != null) {
            bestCookie = restoredCookie;
        }
        return bestCookie;
    }
}
