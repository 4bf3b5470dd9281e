/*
 * Stores a table's records by serializing them into the file the file-based superclass picks, and
 * deserializes them back on read. The superclass decides which file and when; this class supplies
 * only the write and read steps and typed access to its properties.
 */
package org.lannenix.database.convenient.file.serialize;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import org.lannenix.core.io.file.FileReadWriter;
import org.lannenix.core.io.serialize.Serializer;
import org.lannenix.core.record.Recordable;
import org.lannenix.database.convenient.ConvenientDatabaseException;
import org.lannenix.database.convenient.ConvenientRecordList;
import org.lannenix.database.convenient.file.AbstractFileConvenientDatabase;

public class DefaultSerializeConvenientDatabase extends AbstractFileConvenientDatabase
        implements SerializeConvenientDatabase {

    private final Serializer serializer;

    public DefaultSerializeConvenientDatabase(FileReadWriter fileReadWriter,
            SerializeConvenientDatabaseProperties databaseProperties, Serializer serializer) {
        super(fileReadWriter, databaseProperties);
        this.serializer = Objects.requireNonNull(serializer, "serializer");
    }

    @Override
    protected <T extends Recordable> void writeDatabaseTableFile(List<T> recordList, File fileDatabaseTableFile)
            throws IOException, ConvenientDatabaseException {
        // Records are serialized wrapped in ConvenientRecordList, and readDatabaseTableFile casts
        // whatever it reads back to List.
        ConvenientRecordList<T> convenientRecordList = new ConvenientRecordList<>(recordList);
        serializer.serialize(convenientRecordList,
                getFileReadWriter().createFileOutputStream(fileDatabaseTableFile));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <T extends Recordable> List<T> readDatabaseTableFile(File fileDatabaseTableFile)
            throws IOException, ConvenientDatabaseException {
        // The cast checks only that the result is a List; the element types are not checked here.
        return (List<T>) serializer.deserialize(getFileReadWriter().createFileInputStream(fileDatabaseTableFile));
    }

    @Override
    public Serializer getSerializer() {
        return serializer;
    }

    @Override
    public SerializeConvenientDatabaseProperties getDatabaseProperties() {
        // This cast holds because the constructor accepts only
        // SerializeConvenientDatabaseProperties and hands that object to the superclass.
        return (SerializeConvenientDatabaseProperties) super.getDatabaseProperties();
    }
}
