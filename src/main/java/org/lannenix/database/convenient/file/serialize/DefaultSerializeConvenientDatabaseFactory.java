/*
 * Builds a DefaultSerializeConvenientDatabase from settings collected through chained setters. The
 * file reader-writer and serializer must be set before create(). Properties are optional and fall
 * back to a fresh SerializeConvenientDatabaseProperties.
 */
package org.lannenix.database.convenient.file.serialize;

import org.lannenix.core.io.file.FileReadWriter;
import org.lannenix.core.io.serialize.Serializer;
import org.lannenix.database.convenient.generic.GenericConvenientDatabase;
import org.lannenix.database.convenient.generic.factory.AbstractGenericConvenientDatabaseFactory;
import org.lannenix.util.Assert;

public class DefaultSerializeConvenientDatabaseFactory extends AbstractGenericConvenientDatabaseFactory {

    // *************************** config ****************************

    private FileReadWriter fileReadWriter;

    private SerializeConvenientDatabaseProperties databaseProperties;

    private Serializer serializer;

    // *************************** method ****************************

    @Override
    public GenericConvenientDatabase create() {
        // Both required collaborators are checked first, so nothing is constructed when either one
        // is missing.
        Assert.notNull(fileReadWriter, "fileReadWriter cannot be null");
        Assert.notNull(serializer, "serializer cannot be null");

        // default properties
        if (null == databaseProperties) {
            // The default is stored in the field, so later create() calls and
            // getDatabaseProperties() return this same object, and every database built by this
            // factory shares it.
            databaseProperties = new SerializeConvenientDatabaseProperties();
        }

        return new DefaultSerializeConvenientDatabase(fileReadWriter, databaseProperties,
                serializer);
    }

    // *************************** get and set ****************************

    public FileReadWriter getFileReadWriter() {
        return fileReadWriter;
    }

    /**
     * Each setter returns this so configuration can be chained, e.g.
     * setFileReadWriter(rw).setSerializer(s).create().
     */
    public DefaultSerializeConvenientDatabaseFactory setFileReadWriter(FileReadWriter fileReadWriter) {
        this.fileReadWriter = fileReadWriter;
        return this;
    }

    public SerializeConvenientDatabaseProperties getDatabaseProperties() {
        return databaseProperties;
    }

    public DefaultSerializeConvenientDatabaseFactory setDatabaseProperties(
            SerializeConvenientDatabaseProperties databaseProperties) {
        this.databaseProperties = databaseProperties;
        return this;
    }

    public Serializer getSerializer() {
        return serializer;
    }

    public DefaultSerializeConvenientDatabaseFactory setSerializer(Serializer serializer) {
        this.serializer = serializer;
        return this;
    }
}
