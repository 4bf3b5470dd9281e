/*
 * Stores each table as one file, whose path is built from the properties, the schema's database
 * and its table name. Every operation reads or writes the whole table. Insert reads the current
 * records through select, appends to them or replaces them, and hands the full list to
 * writeDatabaseTableFile. Select reads through readDatabaseTableFile and filters and sorts in
 * memory. A missing file means no data yet, so select returns null, and each IOException is
 * rethrown as ConvenientDatabaseException. Subclasses supply only the file format.
 */
package org.lannenix.database.convenient.file;

import java.io.File;
import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.lannenix.commons.io.FileNameUtil;
import org.lannenix.commons.io.FileUtil;
import org.lannenix.core.io.file.FileReadWriter;
import org.lannenix.core.matcher.ObjectMatcher;
import org.lannenix.core.record.Recordable;
import org.lannenix.database.convenient.ConvenientDatabaseException;
import org.lannenix.database.convenient.ConvenientDatabaseSchema;
import org.lannenix.database.convenient.generic.AbstractGenericConvenientDatabase;

/**
 * 基于文件的抽象便捷数据库实现。 <br/>
 * 任意时间数据库都不是线程安全的、并发最好在同一个线程中执行，其实际应用时更适合在单机上使用，尽可能可少的进行跨机使用，否则会导致使用文件在机器间传递，并出现 一致性、安全性问题
 * 
 */
public abstract class AbstractFileConvenientDatabase extends AbstractGenericConvenientDatabase implements FileConvenientDatabase {

    private final FileReadWriter fileReadWriter;

    /**
     * Read on every path computation, so changes made through its setters after construction move
     * the files used by later calls.
     */
    private final FileConvenientDatabaseProperties databaseProperties;

    /**
     * 
     * @param fileReadWriter 文件数据库读写器
     * @param databaseProperties 基于文件的数据库属性
     */
    public AbstractFileConvenientDatabase(FileReadWriter fileReadWriter, FileConvenientDatabaseProperties databaseProperties) {
        // Both dependencies are checked at construction, and the message names the missing
        // argument.
        this.fileReadWriter = Objects.requireNonNull(fileReadWriter, "fileReadWriter");
        this.databaseProperties = Objects.requireNonNull(databaseProperties, "databaseProperties");
    }

    @Override
    protected <T extends Recordable> Integer insert(ConvenientDatabaseSchema databaseSchema, List<? extends Recordable> recordList, boolean override)
            throws ConvenientDatabaseException {
        // 获取数据库表格的记录数据
        List<Recordable> sourceRecordList = select(databaseSchema);
        // When a table file exists, override clears the stored records so the file ends up holding
        // only the new ones; otherwise the new records are appended with no duplicate check.
        if (null != sourceRecordList) {
            if (override) {
                sourceRecordList.clear();
            }
            // Example: 3 stored records plus 2 without override gives 5 records written and a
            // result of 2. The list from readDatabaseTableFile must be mutable.
            recordList.forEach(sourceRecordList::add);
        } else {
            // With no file yet, the incoming list is written as is, and the override flag makes no
            // difference; the raw cast only widens the wildcard type.
            sourceRecordList = (List) recordList;
        }

        try {
            // 解决可能文件不存在的情况 文件多级目录在此方法中创建
            File fileDatabaseTableFile = getDatabaseFileTableFileIf(databaseSchema);
            // 写入文件
            writeDatabaseTableFile(sourceRecordList, fileDatabaseTableFile);
        } catch (IOException e) {
            throw new ConvenientDatabaseException(e);
        }
        // Returns the number of records passed in, not the table size after the write.
        return recordList.size();
    }

    /**
     * 将数据库表格信息写入数据库表格文件
     * 
     * @param <T> 数据记录类型
     * @param recordList 数据表格信息
     * @param databaseTableFile 数据库表格文件 文件是规范的，如果没有文件则会将其创建
     * @throws IOException IO异常
     * @throws ConvenientDatabaseException 便捷数据库异常
     */
    protected abstract <T extends Recordable> void writeDatabaseTableFile(List<T> recordList, File databaseTableFile)
            throws IOException, ConvenientDatabaseException;

    /**
     * Reads the table only to count it, then removes the whole file, so a later select returns
     * null again.
     */
    @Override
    public Integer delete(ConvenientDatabaseSchema databaseSchema) throws ConvenientDatabaseException {
        List<?> recordList = select(databaseSchema);
        FileUtils.deleteQuietly(getDatabaseFileTableFile(databaseSchema));
        // CollectionUtils.size counts null as 0, so a missing table yields 0; deleteQuietly raises
        // no error, so the count is the number of records read before deletion.
        return CollectionUtils.size(recordList);
    }

    @Override
    public <T extends Recordable> List<T> select(ConvenientDatabaseSchema databaseSchema, ObjectMatcher<T> selectCondition, Comparator<T> comparator)
            throws ConvenientDatabaseException {
        try {
            File file = getDatabaseFileTableFile(databaseSchema);
            // A missing file yields null, kept apart from an existing but empty table, which
            // yields its own empty list.
            if (!FileUtil.exists(file)) {
                return null;
            }
            List<T> recordList = readDatabaseTableFile(file);
            if (CollectionUtils.isEmpty(recordList)) {
                return recordList;
            }
            if (null != selectCondition) {
                // negate removes every record that does not match, so only matches stay.
                recordList.removeIf(selectCondition.negate());
            }
            if (null != comparator) {
                // Sorting runs in place after filtering, so only the kept records are ordered.
                recordList.sort(comparator);
            }
            return recordList;
        } catch (IOException e) {
            throw new ConvenientDatabaseException(e);
        }
    }

    /**
     * 读取数据库文件表格中的信息 文件是规范的
     * 
     * @param <T> 返回的数据表格记录类型
     * @param databaseTableFile 数据库文件表格文件 文件一定存在
     * @return 数据库文件表格中的记录信息
     * @throws IOException IO异常
     * @throws ConvenientDatabaseException 便捷数据库异常
     */
    protected abstract <T extends Recordable> List<T> readDatabaseTableFile(File databaseTableFile) throws IOException, ConvenientDatabaseException;

    @Override
    public String getDatabaseFileTableFileName(ConvenientDatabaseSchema databaseSchema) {
        // 获取数据库文件实现 表名称 默认格式为 table.filetype
        String fileName = databaseSchema.getTable();
        String databaseFileTableFileType = databaseProperties.getDatabaseFileTableFileType();
        if (StringUtils.isNotBlank(databaseFileTableFileType)) {
            // Example: table user with type json or .json gives user.json; a blank or null type
            // gives just user.
            if (!databaseFileTableFileType.startsWith(".")) {
                fileName += ".";
            }
            fileName += databaseFileTableFileType;
        }
        // The path joins the database directory, the schema's database name and the file name, so
        // each database gets its own subdirectory.
        return FileNameUtil.getFilePath(getDatabaseFileDir(), databaseSchema.getDatabase(), fileName);
    }

    /**
     * 返回 数据库文件路径：数据库文件表格目录
     * 
     * @return 数据库文件路径：数据库文件目录
     */
    protected String getDatabaseFileDir() {
        String databaseFileRootPath = databaseProperties.getDatabaseFileRootPath();
        String databaseFileRootDirName = databaseProperties.getDatabaseFileRootDirName();
        String databaseFileImplDirName = databaseProperties.getDatabaseFileImplDirName();
        // Joins root path, root directory name and implementation directory name in that order.
        return FileNameUtil.getFilePath(databaseFileRootPath, databaseFileRootDirName, databaseFileImplDirName);
    }

    /**
     * 
     * @return {@link #fileReadWriter}
     */
    @Override
    public FileReadWriter getFileReadWriter() {
        return fileReadWriter;
    }

    /**
     * 
     * @return {@link #databaseProperties}
     */
    @Override
    public FileConvenientDatabaseProperties getDatabaseProperties() {
        return databaseProperties;
    }

    /**
     * 根据数据库模式 返回 数据库文件表格的文件对象（文件规范，但不一定存在）<br/>
     * 便捷方法，等效于：<br/>
     * <code>
     *  <pre>FileUtil.getFile(getDatabaseFileTableFileName(databaseSchema));</pre>
     * </code>
     * 
     * @param databaseSchema 数据库模式
     * @return 数据库表格文件对象
     */
    protected File getDatabaseFileTableFile(ConvenientDatabaseSchema databaseSchema) {
        // Builds the File object without creating anything, so select and delete never create
        // files or directories.
        return FileUtil.getFile(getDatabaseFileTableFileName(databaseSchema));
    }

    /**
     * 根据数据库模式 返回 数据库文件表格的文件对象<br/>
     * 如果文件不存在，则创建文件。 因此多级目录、单个文件均会被创建并返回 等效于：<br/>
     * 
     * <pre>
     * <code>
     * FileUtil.createFileIfNotFound(getDatabaseFileTableFileName(databaseSchema));
     * </code>
     * </pre>
     * 
     * @param databaseSchema 数据库模式
     * @return 数据库表格文件对象
     * @throws IOException IO异常
     */
    protected File getDatabaseFileTableFileIf(ConvenientDatabaseSchema databaseSchema) throws IOException {
        // Creates missing directories and an empty file; insert calls this, so the first write
        // lays out the whole path.
        return FileUtil.createFileIfNotFound(getDatabaseFileTableFileName(databaseSchema));
    }

    /**
     * 如果文件不存在，则创建文件。 便捷方法，等效于：<br/>
     * 
     * <pre>
     * <code>
     * FileUtil.createFileIfNotFound(filename);
     * </code>
     * </pre>
     * 
     * @param filename 文件名称 将所有可变的参数进行拼接
     * @return 文件对象
     * @throws IOException 如果创建目录或者文件失败
     * @see FileUtil#createFileIfNotFound(String...)
     */
    protected File createFileIfNotFound(String... filename) throws IOException {
        // The parts of filename are joined into one path before the file is created.
        return FileUtil.createFileIfNotFound(filename);
    }

}
