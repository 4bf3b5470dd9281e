/*
 * Keeps each table as an XML text file. Records are bound to XML through XmlBeanBinder, optionally
 * passed through XmlCompressFormat, and written as UTF-8; reading reverses these steps. The
 * file-based superclass chooses the file and calls the write and read steps. The format flag comes
 * from XmlConvenientDatabaseProperties.
 */
package org.lannenix.database.convenient.file.xml;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.lannenix.core.io.file.FileReadWriter;
import org.lannenix.core.record.Recordable;
import org.lannenix.database.convenient.ConvenientDatabaseException;
import org.lannenix.database.convenient.ConvenientRecordList;
import org.lannenix.database.convenient.file.AbstractFileConvenientDatabase;
import org.lannenix.xml.bind.XmlBeanBinder;
import org.lannenix.xml.text.XmlCompressFormat;

public class DefaultXmlConvenientDatabase extends AbstractFileConvenientDatabase
        implements XmlConvenientDatabase {

    private final XmlBeanBinder xmlBeanBinder;

    private final XmlCompressFormat xmlCompressFormat;

    public DefaultXmlConvenientDatabase(FileReadWriter fileReadWriter,
            XmlConvenientDatabaseProperties databaseProperties, XmlBeanBinder xmlBeanBinder,
            XmlCompressFormat xmlCompressFormat) {
        super(fileReadWriter, databaseProperties);
        this.xmlBeanBinder = Objects.requireNonNull(xmlBeanBinder, "xmlBeanBinder");
        this.xmlCompressFormat = Objects.requireNonNull(xmlCompressFormat, "xmlCompressFormat");
    }

    @Override
    protected <T extends Recordable> void writeDatabaseTableFile(List<T> recordList, File fileDatabaseTableFile)
            throws IOException, ConvenientDatabaseException {

        ConvenientRecordList<T> convenientRecordList = new ConvenientRecordList<>(recordList);
        String xml = xmlBeanBinder.toXml(convenientRecordList);
        // The flag is off by default in XmlConvenientDatabaseProperties, so the binder's output is
        // written unchanged unless format is turned on.
        if (getDatabaseProperties().isFormat()) {
            xml = xmlCompressFormat.format(xml);
        }

        // This charset must match the one used in readDatabaseTableFile, or non-ASCII text would
        // not read back the same.
        getFileReadWriter().writeString(fileDatabaseTableFile, xml, "UTF-8");
    }

    @SuppressWarnings("unchecked")
    @Override
    protected <T extends Recordable> List<T> readDatabaseTableFile(File fileDatabaseTableFile)
            throws IOException, ConvenientDatabaseException {

        String fileData = getFileReadWriter().readString(fileDatabaseTableFile, "UTF-8");
        // An empty or whitespace-only file yields null rather than an empty list, so callers must
        // handle null for a table file that exists but holds nothing.
        if (StringUtils.isBlank(fileData))
            return null;

        // The cast checks only that the bound object is a List, not the types of its elements.
        return (List<T>) xmlBeanBinder.fromXml(fileData);
    }

    @Override
    public XmlBeanBinder getXmlBeanBinder() {
        return xmlBeanBinder;
    }

    @Override
    public XmlCompressFormat getXmlCompressFormat() {
        return xmlCompressFormat;
    }

    @Override
    public XmlConvenientDatabaseProperties getDatabaseProperties() {
        return (XmlConvenientDatabaseProperties) super.getDatabaseProperties();
    }

}
