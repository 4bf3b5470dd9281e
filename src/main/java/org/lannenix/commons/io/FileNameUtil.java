package org.lannenix.commons.io;

import java.io.File;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * 文件名称工具
 */
public final class FileNameUtil {

    private FileNameUtil() {
    }

    /**
     * 使用 {@link File#separator} 拼接文件路径，忽略空白的部分
     * 
     * @param parts 路径的各部分
     * @return 文件路径
     */
    public static String getFilePath(String... parts) {
        return Arrays.stream(parts).filter(StringUtils::isNotBlank).collect(Collectors.joining(File.separator));
    }

}
