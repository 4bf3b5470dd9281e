/*
 * Builds a DefaultXmlConvenientDatabase from settings gathered through chained setters. The file
 * reader-writer, bean binder and compress formatter must all be set before create(). Properties
 * are optional and default to a new XmlConvenientDatabaseProperties, whose format flag is off.
 */
package org.lannenix.database.convenient.file.xml;

import org.lannenix.core.io.file.FileReadWriter;
import org.lannenix.database.convenient.generic.GenericConvenientDatabase;
import org.lannenix.database.convenient.generic.factory.AbstractGenericConvenientDatabaseFactory;
import org.lannenix.util.Assert;
import org.lannenix.xml.bind.XmlBeanBinder;
import org.lannenix.xml.text.XmlCompressFormat;

public class DefaultXmlConvenientDatabaseFactory extends AbstractGenericConvenientDatabaseFactory {

    private FileReadWriter fileReadWriter;

    private XmlConvenientDatabaseProperties databaseProperties;

    private XmlBeanBinder xmlBeanBinder;

    private XmlCompressFormat xmlCompressFormat;

    @Override
    public GenericConvenientDatabase create() {
        // All three required collaborators are checked before anything is built.
        Assert.notNull(fileReadWriter, "fileReadWriter cannot be null");
        Assert.notNull(xmlBeanBinder, "xmlBeanBinder cannot be null");
        Assert.notNull(xmlCompressFormat, "xmlCompressFormat cannot be null");

        // default properties
        if (null == databaseProperties) {
            // The default is kept in the field, so repeated create() calls and
            // getDatabaseProperties() use this same object, and databases built by this factory
            // share one properties instance.
            databaseProperties = new XmlConvenientDatabaseProperties();
        }

        // Each call builds a new database, but the collaborators are passed by reference, so they
        // are shared among all databases this factory creates.
        return new DefaultXmlConvenientDatabase(fileReadWriter, databaseProperties, xmlBeanBinder,
                xmlCompressFormat);
    }

    public FileReadWriter getFileReadWriter() {
        return fileReadWriter;
    }

    /**
     * Each setter returns this for chaining, e.g.
     * setFileReadWriter(rw).setXmlBeanBinder(b).setXmlCompressFormat(f).create().
     */
    public DefaultXmlConvenientDatabaseFactory setFileReadWriter(FileReadWriter fileReadWriter) {
        this.fileReadWriter = fileReadWriter;
        return this;
    }

    public XmlConvenientDatabaseProperties getDatabaseProperties() {
        return databaseProperties;
    }

    public DefaultXmlConvenientDatabaseFactory setDatabaseProperties(
            XmlConvenientDatabaseProperties databaseProperties) {
        this.databaseProperties = databaseProperties;
        return this;
    }

    public XmlBeanBinder getXmlBeanBinder() {
        return xmlBeanBinder;
    }

    public DefaultXmlConvenientDatabaseFactory setXmlBeanBinder(XmlBeanBinder xmlBeanBinder) {
        this.xmlBeanBinder = xmlBeanBinder;
        return this;
    }

    public XmlCompressFormat getXmlCompressFormat() {
        return xmlCompressFormat;
    }

    public DefaultXmlConvenientDatabaseFactory setXmlCompressFormat(
            XmlCompressFormat xmlCompressFormat) {
        this.xmlCompressFormat = xmlCompressFormat;
        return this;
    }
}
