/*
 * Implements file reading and writing by passing each call to commons-io FileUtils, which creates
 * missing parent directories when opening a file for output or writing a string. Reads fail with
 * IOException when the file is missing or is a directory, and writeString replaces any existing
 * content.
 */
package org.lannenix.core.io.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.FileUtils;

/**
 * 默认文件读写器，基于 commons-io {@link FileUtils}
 */
public class DefaultFileReadWriter implements FileReadWriter {

    @Override
    public OutputStream createFileOutputStream(File file) throws IOException {
        return FileUtils.openOutputStream(file);
    }

    @Override
    public InputStream createFileInputStream(File file) throws IOException {
        return FileUtils.openInputStream(file);
    }

    @Override
    public void writeString(File file, String data, String charsetName) throws IOException {
        FileUtils.writeStringToFile(file, data, charsetName);
    }

    @Override
    public String readString(File file, String charsetName) throws IOException {
        return FileUtils.readFileToString(file, charsetName);
    }

}
