package org.lannenix.core.io.serialize;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 序列化器
 */
public interface Serializer {

    /**
     * 将对象写入输出流，写入后关闭输出流
     * 
     * @param object 对象
     * @param outputStream 输出流
     * @throws IOException IO异常
     */
    void serialize(Object object, OutputStream outputStream) throws IOException;

    /**
     * 从输入流读取一个对象，读取后关闭输入流
     * 
     * @param inputStream 输入流
     * @return 对象
     * @throws IOException IO异常，包括找不到对象的类
     */
    Object deserialize(InputStream inputStream) throws IOException;

}
