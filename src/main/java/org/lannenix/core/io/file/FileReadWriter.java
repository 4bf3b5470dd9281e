package org.lannenix.core.io.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写器
 */
public interface FileReadWriter {

    /**
     * 创建文件输出流，由调用方关闭
     * 
     * @param file 文件
     * @return 文件输出流
     * @throws IOException IO异常
     */
    OutputStream createFileOutputStream(File file) throws IOException;

    /**
     * 创建文件输入流，由调用方关闭
     * 
     * @param file 文件
     * @return 文件输入流
     * @throws IOException IO异常
     */
    InputStream createFileInputStream(File file) throws IOException;

    /**
     * 将字符串写入文件，覆盖原有内容
     * 
     * @param file 文件
     * @param data 字符串
     * @param charsetName 字符集名称
     * @throws IOException IO异常
     */
    void writeString(File file, String data, String charsetName) throws IOException;

    /**
     * 读取文件的全部内容
     * 
     * @param file 文件
     * @param charsetName 字符集名称
     * @return 文件内容
     * @throws IOException IO异常
     */
    String readString(File file, String charsetName) throws IOException;

}
