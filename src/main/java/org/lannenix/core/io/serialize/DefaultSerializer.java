/*
 * Writes and reads one object with Java's built-in object streams, and both methods close the
 * stream they receive. A class missing at read time surfaces as an IOException wrapping the
 * ClassNotFoundException.
 */
package org.lannenix.core.io.serialize;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * 默认序列化器，基于java序列化
 */
public class DefaultSerializer implements Serializer {

    @Override
    public void serialize(Object object, OutputStream outputStream) throws IOException {
        // Declaring the passed stream in the try header closes it even if the ObjectOutputStream
        // constructor, which writes the stream header, throws.
        try (OutputStream out = outputStream; ObjectOutputStream objectOutputStream = new ObjectOutputStream(out)) {
            objectOutputStream.writeObject(object);
        }
    }

    @Override
    public Object deserialize(InputStream inputStream) throws IOException {
        try (InputStream in = inputStream; ObjectInputStream objectInputStream = new ObjectInputStream(in)) {
            return objectInputStream.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }

}
