/*
 * Deep-copies a Serializable object graph by serializing it into an in-memory byte array and
 * deserializing those bytes into new objects.
 */
package com.privilin.etherealsoundelderly.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableUtils {

    /**
     * Any exception is printed and null is returned, for example NotSerializableException from a
     * field whose type is not Serializable.
     */
    public static <T extends Serializable> T copy(T object) {
        T t = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(object);
            out.close();

            ByteArrayInputStream bin = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream in = new ObjectInputStream(bin);
            t = (T) in.readObject();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }
}
