package org.lannenix.commons.io;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.lannenix.lang.Nullable;

/**
 * 文件工具
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * @param file 文件
     * @return 文件不为null且存在时返回true
     */
    public static boolean exists(@Nullable File file) {
        return null != file && file.exists();
    }

    /**
     * @param path 文件路径
     * @return 文件对象（文件不一定存在）
     */
    public static File getFile(String path) {
        return new File(path);
    }

    /**
     * 如果文件不存在，则创建文件及其缺少的上级目录
     * 
     * @param parts 路径的各部分，按 {@link FileNameUtil#getFilePath(String...)} 拼接
     * @return 文件对象
     * @throws IOException 如果创建目录或者文件失败
     */
    public static File createFileIfNotFound(String... parts) throws IOException {
        File file = getFile(FileNameUtil.getFilePath(parts));
        FileUtils.createParentDirectories(file);
        file.createNewFile();
        return file;
    }

}
